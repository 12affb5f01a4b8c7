/*
 * Runs as the onStart step of the bounty-detail flow: it waits delayTime, then shows the progress
 * bar before upstream emits anything.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelGetBountyDetailsClosure1x1(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BountyDetailResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BountyDetailResponse>) {
        delay(viewModel.delayTime)
        // The detail collector hides this indicator again when a response arrives.
        viewModel.showProgressBar(true)
    }
}
