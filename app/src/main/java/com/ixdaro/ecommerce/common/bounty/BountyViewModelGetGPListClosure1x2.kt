/*
 * Fits the Flow.catch action shape for the transaction-list flow: every upstream exception goes to
 * handleErrorWithFlow, and no replacement value is emitted.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelGetGPListClosure1x2(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BountyTransactionResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BountyTransactionResponse>, error: Throwable) {
        viewModel.handleErrorWithFlow(error)
    }
}
