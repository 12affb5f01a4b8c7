/*
 * Handles a failed user-vote request by passing the error to the view model and publishing an
 * empty vote map, so observers still get a non-null map.
 */
package com.ixdaro.ecommerce.contest.viewmodel

import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

internal class ContestLandingViewModelHasUserVotedClosure1x2(private val viewModel: ContestLandingViewModel) :
    suspend (FlowCollector<ContestUserVoteParentModel>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ContestUserVoteParentModel>, error: Throwable) {
        viewModel.handleErrorWithFlow(error)
        viewModel.userVotes.value = HashMap()
    }
}
