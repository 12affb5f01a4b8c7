/*
 * Error hook for the gift-list flow that passes every thrown error to the view model's shared flow
 * error handler.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGetGiftListClosure1x2(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BountyGiftResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BountyGiftResponse>, throwable: Throwable) {
        viewModel.handleErrorWithFlow(throwable)
    }
}
