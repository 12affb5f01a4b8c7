/*
 * Terminal collector for the buzzed-contact flow: each emitted response replaces the value held in
 * the view model's buzzedContact.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelBuzzContactClosure1x3(private val viewModel: BountyViewModel): FlowCollector<BuzzedContactResponse> {
    private suspend fun publishResponse(response: BuzzedContactResponse) {
        // Assigning the value overwrites any earlier response, so a second emission replaces the
        // first.
        viewModel.buzzedContact.value = response
    }

    override suspend fun emit(value: BuzzedContactResponse) {
        publishResponse(value)
    }
}
