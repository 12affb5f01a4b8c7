/*
 * Builds a filter request for a page of posts and emits the result once into the given collector,
 * acting as the producer block of a flow. The request combines the default order and relations
 * with the caller's skip and limit. It is turned into JSON with the repository's Gson instance and
 * sent to the posts endpoint as its where parameter.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.model.where.defaultOrder
import com.g3.community_core.data.model.where.defaultRelations
import kotlinx.coroutines.flow.FlowCollector

internal class PollRepositoryGetPollsClosure(
    private val profileGuid: String?,
    private val sort: String?,
    private val order: String?,
    private val limit: Int,
    private val skip: Int,
    private val repository: PollRepository
) : suspend (FlowCollector<NetworkResult.Success<List<PostResponse>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<NetworkResult.Success<List<PostResponse>>>) {

        // The where clause always asks for status 1 on the given url.
        val filterRequest = FilterRequest(
            order = defaultOrder(),
            relationalEntity = defaultRelations(),
            skip = skip,
            limit = limit,
            where = WhereRequest(
                urlManagerUrl = profileGuid,
                statusId = 1,
            )
        )

        // getPosts takes the filter as a JSON string; skip 20 with limit 10, for example, asks for
        // at most ten posts after the first twenty.
        val encoded = repository.gson.toJson(filterRequest)
        val response = repository.api.getPosts(where = encoded).data
        // A missing body still yields Success, with null data, so collectors must handle a null
        // list.
        collector.emit(NetworkResult.Success(response?.data))
    }
}
