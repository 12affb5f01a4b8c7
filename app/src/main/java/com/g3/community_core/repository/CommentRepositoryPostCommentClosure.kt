/*
 * Emits a single NetworkResult.InitialState into the given flow collector and does nothing else,
 * as a suspend block that takes the collector.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.generic.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class CommentRepositoryPostCommentClosure :
    suspend (FlowCollector<NetworkResult<CommentResponse>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<NetworkResult<CommentResponse>>) {
        collector.emit(NetworkResult.InitialState())
    }
}
