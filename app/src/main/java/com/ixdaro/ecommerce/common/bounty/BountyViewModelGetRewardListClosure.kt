/*
 * Loads one page of reward history by asking the use case for that page, then running start,
 * failure and response handlers over the resulting flow, all sharing the same view model.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class BountyViewModelGetRewardListClosure(private val viewModel: BountyViewModel, private val page: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onStart runs before the request, and catch covers only upstream failures, not the
        // collector.
        viewModel.bountyUseCase.getBountyRewards(
            page, null, false
        )
            .onStart {
                // On page 1 this clears pending rewards, then shows progress.
                RewardListOnStart(page, viewModel).invoke()
            }
            .catch {
                RewardListOnError(viewModel).invoke(it)
            }
            .collect(
                RewardListCollector(viewModel)
            )
    }
}
