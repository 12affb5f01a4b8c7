/*
 * Start hook for the golden-buzz flow: it only suspends for the view model's delay time before the
 * upstream flow starts.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGoldenBuzzClosure1x1x1(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BuzzedContactResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BuzzedContactResponse>) {
        delay(viewModel.delayTime)
    }
}
