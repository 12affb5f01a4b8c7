/*
 * Error hook for the non-registered-member flow: the view model handles the error first, then
 * pages after the first also open the contact sync screen.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGetNonRegisteredMemberClosure1x2(
    private val viewModel: BountyViewModel,
    private val isFirstPage: Boolean
) : suspend (FlowCollector<BountyNonRegisteredResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BountyNonRegisteredResponse>, throwable: Throwable) {
        viewModel.handleErrorWithFlow(throwable)
        // On the first page, only the error handling runs.
        if (isFirstPage.not()) {
            viewModel.showContactSyncScreen()
        }
    }
}
