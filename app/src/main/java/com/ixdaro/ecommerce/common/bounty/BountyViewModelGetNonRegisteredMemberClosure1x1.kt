/*
 * Start hook for the non-registered-member flow; the first page passes through with no wait and no
 * progress bar.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGetNonRegisteredMemberClosure1x1(
    private val isFirstPage: Boolean,
    private val viewModel: BountyViewModel
) : suspend (FlowCollector<BountyNonRegisteredResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BountyNonRegisteredResponse>) {
        if (isFirstPage.not()) {
            // The wait comes before the bar is shown, so the bar stays hidden during the pause.
            delay(viewModel.delayTime)
            viewModel.showProgressBar(true)
        }
    }
}
