package com.ixdaro.ecommerce.contest.viewmodel

import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

internal class ContestLandingViewModelHasUserVotedClosure1x3(private val viewModel: ContestLandingViewModel,
                                     private val scope: CoroutineScope) : FlowCollector<ContestUserVoteParentModel> {
    /**
     * An empty map is published when data is null; if no entry has isYourVote true, the previous
     * value is left unchanged.
     */
    override suspend fun emit(value: ContestUserVoteParentModel) {
        viewModel.showProgressBar(false)
        val data = value.data
        if (data != null) {
            // Publishes only the first entry the user has voted for
            for ((s, contestUserVoteModel) in data) {
                // Only an explicit true counts; false and null are both skipped.
                if (contestUserVoteModel.isYourVote == true) {
                    viewModel.userVotes.value = hashMapOf(s to contestUserVoteModel)
                    break
                }
            }
        } else viewModel.userVotes.value = HashMap()
    }
}
