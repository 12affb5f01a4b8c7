/*
 * Runs as the onStart step of the transaction-list flow. Page 1 starts from an empty
 * walletTransactions list, while any other page keeps the existing entries. It then shows
 * progress.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelGetGPListClosure1x1(private val page: Int,private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BountyTransactionResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BountyTransactionResponse>) {
        if(page==1)  viewModel.walletTransactions.clear()
        viewModel.showProgressBar(true)
    }
}
