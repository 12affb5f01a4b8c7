/*
 * Fits the Flow.catch action shape for the expiring-reward flow: exceptions from upstream or
 * onStart go to handleErrorWithFlow, and nothing is emitted instead.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class ExpiringRewardListErrorHandler(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BountyRewardResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BountyRewardResponse>, error: Throwable) {
        viewModel.handleErrorWithFlow(error)
    }
}
