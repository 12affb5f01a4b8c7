/*
 * Fetches one post by id through the repository's API and emits it as a success result into a
 * caller-supplied collector.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.model.where.defaultOrder
import com.g3.community_core.data.model.where.defaultRelations
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun fetchPostDetail(
    repository: FeedRepository,
    postId: String,
    collector: FlowCollector<NetworkResult.Success<PostResponse>>,
) {
    // Filters to the given id only, with the shared default relations and ordering.
    val request = FilterRequest(
        where = WhereRequest(id = postId),
        relationalEntity = defaultRelations(),
        order = defaultOrder()
    )
    val json = repository.gson.toJson(request)
    // The request is sent as a JSON string; with no try/catch here, a failing call throws to the
    // caller instead of emitting an error result.
    val response = repository.communityApi.getPostDetail(payload = json, isDetail = true)
    collector.emit(NetworkResult.Success(response.data))
}
