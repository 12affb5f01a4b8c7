/*
 * The callback a leaderboard row reports taps through, giving the row index and contestant.
 */
package com.ixdaro.ecommerce.contest.adapter

import com.ixdaro.ecommerce.v2.contest.ContestantListModel

interface ContestantLeaderboardInteractor {
    fun onContestantSelected(index: Int, contestant: ContestantListModel)
}
