/*
 * Collects the expiring-reward flow: each emission hides the progress bar that
 * ExpiringRewardListOnStart showed and stores the response in _rewardResponse.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class ExpiringRewardListCollector(private val viewModel: BountyViewModel): FlowCollector<BountyRewardResponse> {
    private suspend fun publishRewards(response: BountyRewardResponse) {
        viewModel.showProgressBar(false)
        viewModel._rewardResponse.value = response
    }

    override suspend fun emit(value: BountyRewardResponse) {
        publishRewards(value)
    }
}
