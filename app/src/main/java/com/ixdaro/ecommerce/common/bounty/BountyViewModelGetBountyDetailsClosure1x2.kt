/*
 * Fits the Flow.catch action shape for the bounty-detail flow: any upstream or onStart exception
 * goes to handleErrorWithFlow, and nothing is emitted in its place.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelGetBountyDetailsClosure1x2(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BountyDetailResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BountyDetailResponse>, error: Throwable) {
        viewModel.handleErrorWithFlow(error)
    }
}
