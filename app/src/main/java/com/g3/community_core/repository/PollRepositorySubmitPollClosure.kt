/*
 * A producer block that emits one initial-state result and then finishes, so a flow built on it
 * starts idle.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.FlowCollector

internal class PollRepositorySubmitPollClosure :
    suspend (FlowCollector<NetworkResult<JsonElement>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<NetworkResult<JsonElement>>) {
        collector.emit(NetworkResult.InitialState())
    }
}
