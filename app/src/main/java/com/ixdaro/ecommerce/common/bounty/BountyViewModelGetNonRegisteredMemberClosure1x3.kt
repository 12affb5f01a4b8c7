/*
 * Collects non-registered-member responses: it hides progress, then either publishes a non-empty
 * member list or falls back to the contact sync screen.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGetNonRegisteredMemberClosure1x3(
    private val viewModel: BountyViewModel
) : FlowCollector<BountyNonRegisteredResponse> {
    override suspend fun emit(value: BountyNonRegisteredResponse) {
        viewModel.showProgressBar(false)
        val nonRegisteredMembers = value.members
        // Null and empty member lists both take the else branch.
        if (nonRegisteredMembers.isNullOrEmpty().not()) {
            // Padding and shuffling run before the response is published.
            viewModel.padAndShuffleMembers(value.members)
            viewModel._nonRegisteredResponse.value = value
        } else {
            // Buzz state is reset before the sync screen opens.
            viewModel.resetBuzzState()
            viewModel.showContactSyncScreen()
        }
    }
}
