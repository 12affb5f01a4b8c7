/*
 * Wraps the view model's active-contest lookup as a suspend function that takes a CoroutineScope,
 * so it can be handed to code expecting such a block and run inside a coroutine.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData

import kotlinx.coroutines.CoroutineScope

/* suspend block to fetch active contests */
internal class GamificationTrackingViewModelFetchUserContestsDetailsActiveContestsClosure1x1(
    private val viewModel: GamificationTrackingViewModel
) : suspend (CoroutineScope) -> Result<List<GamificationContestData>> {
    /**
     * Returns whatever Result getActiveContests produces, success or error, without inspecting or
     * changing it.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<List<GamificationContestData>> =
        viewModel.getActiveContests()
}
