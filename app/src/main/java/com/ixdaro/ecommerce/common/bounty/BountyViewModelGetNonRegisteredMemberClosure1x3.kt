package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGetNonRegisteredMemberClosure1x3(
    private val viewModel: BountyViewModel
) : FlowCollector<BountyNonRegisteredResponse> {
    override suspend fun emit(value: BountyNonRegisteredResponse) {
        viewModel.setProgressBar(false)
        val nonRegisteredMembers = value.getMembers()
        // Members are padded and published only when present; a null or empty list clears buzz
        // state instead.
        if (nonRegisteredMembers.isNullOrEmpty().not()) {
            viewModel.padMembers(value.getMembers())
            viewModel.getNonRegisteredResponseState().value = value
        } else {
            viewModel.clearBuzzState()
            viewModel.showContactSync()
        }
    }
}
