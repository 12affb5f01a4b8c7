/*
 * Reacts to a failed rewards fetch: it hides the progress bar, hands the error to the view model's
 * handler, then clears the rewards.
 */
package com.ixdaro.ecommerce.contest.viewmodel

import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import kotlinx.coroutines.flow.FlowCollector

internal class ContestLandingViewModelGetContestantRewardsClosure1x2(private val viewModel: ContestLandingViewModel) :
    suspend (FlowCollector<List<GamificationContestData>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<GamificationContestData>>, error: Throwable) {
        viewModel.showProgressBar(false)
        viewModel.handleErrorWithFlow(error)
        // Publishes null rather than an empty list, so observers must handle null.
        viewModel.rewardsData.value = null
    }
}
