/*
 * Turns the progress bar on when the user-vote request begins, matching the shape of a flow
 * onStart action; nothing is emitted.
 */
package com.ixdaro.ecommerce.contest.viewmodel

import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel
import kotlinx.coroutines.flow.FlowCollector

internal class ContestLandingViewModelHasUserVotedClosure1x1(private val viewModel: ContestLandingViewModel) :
    suspend (FlowCollector<ContestUserVoteParentModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ContestUserVoteParentModel>) {
        viewModel.showProgressBar(true)
    }
}
