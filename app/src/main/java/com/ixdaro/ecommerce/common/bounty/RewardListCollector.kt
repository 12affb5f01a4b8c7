/*
 * Collects reward responses: it hides the progress bar, then publishes each response to the
 * pending reward holder.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class RewardListCollector(private val viewModel: BountyViewModel) :
    FlowCollector<BountyRewardResponse> {
    override suspend fun emit(value: BountyRewardResponse) {
        viewModel.showProgressBar(false)
        viewModel._pendingRewardResponse.value = value
    }
}
