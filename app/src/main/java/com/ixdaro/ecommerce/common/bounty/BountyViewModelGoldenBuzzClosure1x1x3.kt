/*
 * Collects golden-buzz responses and stores each one in buzzedContact; unlike the other
 * collectors, it leaves the progress bar alone.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGoldenBuzzClosure1x1x3(private val viewModel: BountyViewModel) :
    FlowCollector<BuzzedContactResponse> {
    override suspend fun emit(value: BuzzedContactResponse) {
        viewModel.buzzedContact.value = value
    }
}
