/*
 * Forwards every result from a submit flow unchanged and, for each success, first publishes a
 * poll-vote credit reward event for the given post id on the shared event bus.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.eventbus.CreditRewardsEvent
import com.g3.community_core.eventbus.RewardAction
import com.g3.community_core.eventbus.RewardActionEventBus
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PollRepositorySubmitPollInlinedMapClosure(
    private val source: Flow<NetworkResult<JsonElement>>,
    private val postId: String
) : Flow<NetworkResult<JsonElement>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<JsonElement>>) {
        source.collect { networkResult ->
            if (networkResult is NetworkResult.Success) {
                // Publishing comes before the emit, so the event goes out even if the downstream
                // collector then fails, and two successes publish two events.
                RewardActionEventBus.publish(
                    CreditRewardsEvent(
                        RewardAction.VOTE_POLL, postId = postId
                    )
                )
            }
            collector.emit(networkResult)
        }
    }
}
