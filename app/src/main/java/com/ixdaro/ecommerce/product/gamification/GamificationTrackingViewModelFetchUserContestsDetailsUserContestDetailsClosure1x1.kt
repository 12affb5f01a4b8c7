/*
 * Binds one contest id to the view model's user-contest-details lookup and exposes it as a suspend
 * block over a CoroutineScope.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData

import kotlinx.coroutines.CoroutineScope

/* suspend block to fetch user contest details */
internal class GamificationTrackingViewModelFetchUserContestsDetailsUserContestDetailsClosure1x1(
    private val viewModel: GamificationTrackingViewModel,
    private val contestId: String
) : suspend (CoroutineScope) -> Result<List<UserGamificationData>> {
    /**
     * The id is a val fixed at construction, so every invocation of one instance queries the same
     * contest.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<List<UserGamificationData>> =
        viewModel.getUserContestsDetails(contestId)
}
