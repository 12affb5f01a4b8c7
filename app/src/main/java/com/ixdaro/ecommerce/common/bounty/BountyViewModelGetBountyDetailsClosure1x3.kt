/*
 * Collects bounty details: each emission hides the progress bar and stores the response in the
 * view model's _bountyDetail holder.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

internal class BountyViewModelGetBountyDetailsClosure1x3(private val viewModel: BountyViewModel): FlowCollector<BountyDetailResponse> {
    private suspend fun publishDetails(response: BountyDetailResponse) {
        // The progress bar is hidden before the value is stored, which ends the indicator that the
        // onStart step turned on.
        viewModel.showProgressBar(false)
        viewModel._bountyDetail.value = response
    }

    override suspend fun emit(value: BountyDetailResponse) {
        publishDetails(value)
    }
}
