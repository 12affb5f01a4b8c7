/*
 * Collects gift responses: for each one it hides the progress bar, then publishes the response
 * through the gifts holder.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGetGiftListClosure1x3(private val viewModel: BountyViewModel) :
    FlowCollector<BountyGiftResponse> {
    override suspend fun emit(value: BountyGiftResponse) {
        viewModel.showProgressBar(false)
        viewModel._gifts.value = value
    }
}
