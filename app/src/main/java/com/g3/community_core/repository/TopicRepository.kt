/*
 * Fetches topics as a cold flow: getTopics builds a where filter from the configured vendor code
 * and visibility, serializes it with Gson for the API call, and emits one Success of the returned
 * topics, with shared network handling from applyCommonSideEffects.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TopicRepository @Inject constructor(
    private val api: G3CommunityApi,
    private val gson: Gson
) {
    fun getTopics(
        isPublic: Boolean? = null
    ): Flow<NetworkResult<List<TopicResponse>>> {
        // A missing config or vendor code falls back to an empty string instead of failing.
        val baseUrl = G3CommunityCore.instance.config?.sourceVendorCode.orEmpty()
        val where = WhereRequest(
            urlManagerUrl = baseUrl,
            isPublic = isPublic
        )
        val filterRequest = FilterRequest(where = where)

        // Nothing is requested until collection, and each new collector repeats the call.
        return flow {
            val filterJson = gson.toJson(filterRequest)
            // If response.data or its nested data is null, the emitted Success holds null rather
            // than an empty list.
            val response = api.getTopics(filterJson)
            // Only topics with status 1 are emitted
            emit(
                NetworkResult.Success(
                    response.data?.data?.filter {
                        it.statusId == 1
                    }
                )
            )
        }.applyCommonSideEffects()
    }
}
