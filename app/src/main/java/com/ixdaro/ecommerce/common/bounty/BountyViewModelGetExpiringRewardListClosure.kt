/*
 * Loads one page of expiring rewards by asking bountyUseCase for that page, then collecting the
 * flow into the view model. onStart runs before upstream emits: it clears the list for page 1 and
 * shows progress.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class BountyViewModelGetExpiringRewardListClosure(private val viewModel: BountyViewModel, private val page: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.bountyUseCase.getBountyRewards(page,null,true)
                .onStart(ExpiringRewardListOnStart(page, viewModel))
                .catch(ExpiringRewardListErrorHandler(viewModel))

        // collect suspends until the flow completes or catch ends it, so the caller waits for the
        // whole page load.
        flow.collect(ExpiringRewardListCollector(viewModel))
    }
}
