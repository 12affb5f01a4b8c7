/*
 * Marks which leaderboard contestant the user voted for: the first vote entry with isYourVote true
 * is kept, its key is compared with each contestant id, and the matching contestant gets
 * hasUserVoted set to true before the list is returned. The contestant objects are changed in
 * place, not copied.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.v2.contest.ContestUserVoteModel
import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.ixdaro.ecommerce.v2.contest.ContestantListParentModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope

internal class NewWidgetViewModelHandleContestLeaderboardWidgetClosure1x1(
    private val scope: CoroutineScope
) : suspend (ContestantListParentModel, ContestUserVoteParentModel) -> List<ContestantListModel> {

    override suspend fun invoke(
        contestLeaderBoard: ContestantListParentModel,
        contestUserVoteModelTemp: ContestUserVoteParentModel
    ): List<ContestantListModel> {
        Logger.d("BiggBossWidget: handleContestLeaderboardWidget::contestLeaderBoard:$contestLeaderBoard : userVoted:$contestUserVoteModelTemp")
        var contestUserMap = emptyMap<String, ContestUserVoteModel>()
        // Only the first entry the user voted for is kept
        val votes = contestUserVoteModelTemp.data
        if (votes != null) {
            for ((key, contestUserVoteModel) in votes) {
                // A null isYourVote counts as not voted.
                if (contestUserVoteModel.isYourVote ?: false) {
                    contestUserMap = hashMapOf(Pair(key, contestUserVoteModel))
                    break
                }
            }
        }
        // Votes {a: false, b: true} with contestants [id a, id b] keep only b, so clickedIndex
        // ends at 1; with several matches the last index wins, and -1 means none.
        var clickedIndex = -1
        contestLeaderBoard.data?.forEachIndexed { index, contestantListModel ->
            if (contestUserMap.keys.contains(contestantListModel.id)) {
                clickedIndex = index
            }
        }
        if (clickedIndex > -1) {
            contestLeaderBoard.data?.get(clickedIndex)?.hasUserVoted = true
        }
        Logger.d("BiggBossWidget: handleContestLeaderboardWidget::contestLeaderBoard:$contestLeaderBoard")

        // A null data list returns an empty list.
        return contestLeaderBoard.data ?: emptyList()
    }
}
