/*
 * Wraps an upstream flow of post results and re-emits each result in order. For a success, the
 * list goes through PostResponse.filterBlocked and each remaining item is copied with its type set
 * to poll. Any other result is forwarded unchanged. Nothing runs until collect is called, and each
 * collection collects the source again.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms raw post results into poll-specific data with forced POLL type
 */
@Suppress("UNCHECKED_CAST")
class PollRepositoryGetPollsInlinedMapClosure(
    private val source: Flow<NetworkResult<List<PostResponse>>>
) : Flow<NetworkResult<List<PostResponse>>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<List<PostResponse>>>) {
        source.collect { mixedTypeResult ->
            val pollOnlyResult = when (mixedTypeResult) {
                is NetworkResult.Success -> {
                    // The cast is unchecked, as suppressed on the class, and a null list is passed
                    // to filterBlocked as it is.
                    val pollsOnly = PostResponse
                        .filterBlocked(mixedTypeResult.data as List<PostResponse>?)
                        .map { poll ->
                            poll.copy(
                                postType = PostType.POLL
                            )
                        }
                    NetworkResult.Success(data = pollsOnly)
                }
                else -> mixedTypeResult
            }
            collector.emit(pollOnlyResult)
        }
    }
}
