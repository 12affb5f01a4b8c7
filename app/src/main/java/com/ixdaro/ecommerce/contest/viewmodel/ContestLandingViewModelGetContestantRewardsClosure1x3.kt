/*
 * Takes a successful rewards list, hides the progress bar and publishes the list to rewardsData as
 * it is, including when it is empty.
 */
package com.ixdaro.ecommerce.contest.viewmodel

import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData

internal class ContestLandingViewModelGetContestantRewardsClosure1x3(private val viewModel: ContestLandingViewModel) :
    suspend (List<GamificationContestData>) -> Unit {
    override suspend fun invoke(items: List<GamificationContestData>) {
        viewModel.showProgressBar(false)
        viewModel.rewardsData.value = items
    }
}
