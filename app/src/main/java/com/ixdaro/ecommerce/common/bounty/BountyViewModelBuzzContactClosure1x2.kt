/*
 * Fits the Flow.catch action shape for the buzzed-contact flow: every exception from upstream goes
 * to the view model's handleErrorWithFlow, and no fallback value is emitted.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelBuzzContactClosure1x2(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BuzzedContactResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BuzzedContactResponse>, error: Throwable) {
        viewModel.handleErrorWithFlow(error)
    }
}
