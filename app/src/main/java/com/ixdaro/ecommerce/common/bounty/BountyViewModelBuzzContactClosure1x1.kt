/*
 * Fits the Flow.onStart action shape for the buzzed-contact flow: it only suspends for the view
 * model's delayTime before upstream work starts, and emits nothing.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelBuzzContactClosure1x1(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BuzzedContactResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BuzzedContactResponse>) {
        delay(viewModel.delayTime)
    }
}
