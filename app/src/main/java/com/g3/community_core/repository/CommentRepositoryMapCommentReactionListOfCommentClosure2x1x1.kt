/*
 * Rebuilds one comment with a reaction status. It queries reactionRepository for the comment's
 * reactions, waits for the first non-Loading result, and writes a statusId derived from the first
 * item's like count into a copy of the comment.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.generic.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CommentRepositoryMapCommentReactionListOfCommentClosure2x1x1(
    private val repository: CommentRepository,
    private val comment: CommentResponse,
) : suspend (CoroutineScope) -> CommentResponse {
    override suspend fun invoke(scope: CoroutineScope): CommentResponse {
        val id = comment.id.orEmpty()
        val items = repository.reactionRepository
            .getEntityReaction(id, EntityType.COMMENT.value)
            .first { it !is NetworkResult.Loading }
            ?.data
        // With no items or no reactionsType, reaction is null, so the count is null and likeType
        // becomes 2.
        val reaction = items?.firstOrNull()?.reactionsType
        // A like count of exactly 1 maps to type 1, anything else to 2.
        val likeType = reaction?.likeCount.let { count ->
            if (count == 1) 1 else 2
        }

        // If comment.reactions is null, the copy keeps it null and the derived status is dropped.
        return comment.copy(
            reactions = comment.reactions?.copy(
                statusId = likeType
            )
        )
    }
}
