/*
 * Start hook for a paged gift-list load that runs before any response arrives, and it always ends
 * by showing the progress bar.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGetGiftListClosure1x1(
    private val page: Int,
    private val viewModel: BountyViewModel
) : suspend (FlowCollector<BountyGiftResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BountyGiftResponse>) {
        // Only page 1 clears, so later pages keep the gifts already stored.
        if (page == 1) {
            viewModel.giftList.clear()
        }
        viewModel.showProgressBar(true)
    }
}
