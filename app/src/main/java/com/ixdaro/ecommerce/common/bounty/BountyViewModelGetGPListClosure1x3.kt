/*
 * Collects transaction pages: each emission hides the progress bar, shows the bounty balance only
 * for page 1, and stores the response in _transactions.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelGetGPListClosure1x3(private val viewModel: BountyViewModel,
                               private val page: Int): FlowCollector<BountyTransactionResponse> {
    private suspend fun publishTransactions(response: BountyTransactionResponse) {
        viewModel.showProgressBar(false)
        // Later pages leave balance visibility as it is. For example, page 2 only hides progress
        // and updates _transactions.
        if(page==1) {
            viewModel.showBountyBalance(true)
        }
        viewModel._transactions.value = response
    }

    override suspend fun emit(value: BountyTransactionResponse) {
        publishTransactions(value)
    }
}
