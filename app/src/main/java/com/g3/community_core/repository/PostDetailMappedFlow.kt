/*
 * Turns a flow of feed results into a flow of post results: collecting it collects the source and
 * passes each item to a PostDetailCollector.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PostDetailMappedFlow(
    private val source: Flow<NetworkResult<FeedResponse>>,
    private val repository: FeedRepository,
) : Flow<NetworkResult<PostResponse>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<PostResponse>>) {
        // Each collect call starts a fresh collection of the source.
        source.collect(PostDetailCollector(collector, repository))
    }
}
