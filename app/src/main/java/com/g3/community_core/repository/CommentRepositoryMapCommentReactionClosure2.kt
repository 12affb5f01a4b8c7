/*
 * Turns a comment-list network result into a new Success whose comments have each been mapped by
 * CommentRepositoryMapCommentReactionListOfCommentClosure2x1x1 with the repository. It runs as a
 * suspend function on the scope the caller passes in.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.generic.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class CommentRepositoryMapCommentReactionClosure2(
    private val result: NetworkResult<List<CommentResponse>>,
    private val repository: CommentRepository
) : suspend (CoroutineScope) -> NetworkResult<List<CommentResponse>> {

    override suspend fun invoke(scope: CoroutineScope): NetworkResult<List<CommentResponse>> {
        // Any result that is not Success is returned as is, and no mapping runs.
        if (result !is NetworkResult.Success) {
            return result
        }
        // A null data list counts as empty, so the result is a Success with an empty list.
        val comments = result.data ?: emptyList()
        // Each comment is mapped in parallel on the IO dispatcher, then all results are awaited
        val mappedComments = comments.map { comment ->
            scope.async(
                Dispatchers.IO,
                block = CommentRepositoryMapCommentReactionListOfCommentClosure2x1x1(repository, comment)
            )
        }.awaitAll()
        // awaitAll keeps the original comment order, and if any mapping throws, awaitAll rethrows
        // and no Success is returned.
        return NetworkResult.Success(mappedComments)
    }
}
