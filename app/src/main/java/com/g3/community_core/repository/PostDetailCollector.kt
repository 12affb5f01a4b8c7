/*
 * Turns each feed result into a single-post result and passes it straight to the downstream
 * collector. Success feeds go through the repository's enrichFeed first; other states are rebuilt
 * for the post type, an error keeping its throwable and its message, or an empty one when the
 * message is null.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PostDetailCollector(
    private val collector: FlowCollector<NetworkResult<PostResponse>>,
    private val repository: FeedRepository,
) : FlowCollector<NetworkResult<FeedResponse>> {
    /**
     * The downstream emit is awaited inside this call, so the upstream producer waits until the
     * wrapped collector finishes with each item.
     */
    override suspend fun emit(value: NetworkResult<FeedResponse>) {
        val mapped = when (value) {
            is NetworkResult.Error -> NetworkResult.Error(value.message.orEmpty(), value.throwable)
            is NetworkResult.InitialState -> NetworkResult.InitialState()
            is NetworkResult.Loading -> NetworkResult.Loading()
            is NetworkResult.Success -> {
                val mappedFeed = repository.enrichFeed(value).data
                // Only the first post of the enriched feed is kept; an empty or null feed gives
                // Success with null data.
                NetworkResult.Success(mappedFeed?.post?.firstOrNull())
            }
        }
        collector.emit(mapped)
    }
}
