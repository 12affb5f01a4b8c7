/*
 * Emits exactly one default ContestUserVoteParentModel, built from the value 0, into the collector
 * passed in, then returns.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel
import kotlinx.coroutines.flow.FlowCollector

internal class NewWidgetViewModelHandleContestLeaderboardWidgetUserVotedFlowClosure1x1 :
    suspend (FlowCollector<ContestUserVoteParentModel>) -> Unit {

    override suspend fun invoke(emitter: FlowCollector<ContestUserVoteParentModel>) {
        val defaultUserVoteModel = ContestUserVoteParentModel(0)
        emitter.emit(defaultUserVoteModel)
    }
}
