/*
 * onStart step of the expiring-reward load. Page 1 empties rewardList so the first page starts
 * fresh, while other pages keep it. Progress then stays shown until the collector hides it.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class ExpiringRewardListOnStart(private val page: Int,private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BountyRewardResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BountyRewardResponse>) {
        if(page==1)  viewModel.rewardList.clear()
        viewModel.showProgressBar(true)
    }
}
