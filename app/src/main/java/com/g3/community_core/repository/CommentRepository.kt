/*
 * Builds flows that load and post comments through g3CommunityApi. getComments serialises a
 * FilterRequest to JSON, wraps the fetched page in Success and applies applyCommonSideEffects. It
 * then flattens the parent response into a list with parsed users, and only after that adds
 * reactions. postComment checks login first; when logged in, it sends the request and hands the
 * result flow, together with the request, to CommentRepositoryPostCommentInlinedMapClosure.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.comment.CommentParentResponse
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.comment.PostCommentRequest
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.model.where.defaultOrder
import com.g3.community_core.data.model.where.defaultRelations
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CommentRepository @Inject constructor(
    internal val g3CommunityApi: G3CommunityApi,
    internal val reactionRepository: ReactionRepository,
    internal val gson: Gson
) {
    /**
     * With the defaults limit 10 and skip 0, the first ten comments for the entity are requested;
     * entityID and entityType go into the where clause, alongside defaultRelations and
     * defaultOrder.
     */
    fun getComments(
        entityID: String,
        entityType: String,
        limit: Int = 10,
        skip: Int = 0,
    ): Flow<NetworkResult<List<CommentResponse>>> = flow {
        val filterRequest = FilterRequest(
            where = WhereRequest(
                entityId = entityID,
                entityType = entityType
            ),
            relationalEntity = defaultRelations(),
            order = defaultOrder()
        )

        emit(
            NetworkResult.Success(
                g3CommunityApi.fetchComments(
                    where = gson.toJson(filterRequest),
                    limit = limit,
                    skip = skip
                ).data
            )
        )
    }.applyCommonSideEffects()
        .map { mapCommentParentResult(it) }
        .map { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // Only a Success triggers the reaction lookup; Error, Loading and InitialState
                    // pass through unchanged.
                    NetworkResult.Success(mapCommentReaction(result).data)
                }

                else -> result
            }
        }

    // Attaches the current user's reaction to every comment of the list.
    internal suspend fun mapCommentReaction(
        result: NetworkResult<List<CommentResponse>>,
    ): NetworkResult<List<CommentResponse>> =
        coroutineScope(CommentRepositoryMapCommentReactionClosure2(result, this))

    /**
     * Maps each NetworkResult state one to one, so callers see the same state sequence with only
     * the payload reshaped; an Error keeps its throwable.
     */
    internal fun mapCommentParentResult(
        result: NetworkResult<CommentParentResponse>,
    ): NetworkResult<List<CommentResponse>> {
        return when (result) {
            is NetworkResult.Success -> {
                // A null response or a null list yields Success with null data, not an empty list;
                // each item is copied with a userResponse parsed from the response by that item's
                // identifier.
                NetworkResult.Success(
                    result.data?.data?.map { item ->
                        item.copy(
                            userResponse = result.data.parseUser(gson, item.identifier.orEmpty())
                        )
                    }
                )
            }

            is NetworkResult.Error ->
                NetworkResult.Error(result.message.orEmpty(), result.throwable)

            is NetworkResult.InitialState -> NetworkResult.InitialState()
            is NetworkResult.Loading -> NetworkResult.Loading()
        }
    }

    fun postComment(
        postCommentRequest: PostCommentRequest,
    ): Flow<NetworkResult<CommentResponse>> {
        // When logged out, createComment is never called and the flow built from
        // CommentRepositoryPostCommentClosure is returned instead.
        if (!G3CommunityCore.instance.checkLoginStatus()) {
            return flow(CommentRepositoryPostCommentClosure())
        }
        val networkResultFlow = flow<NetworkResult<CommentResponse>> {
            emit(
                NetworkResult.Success(
                    g3CommunityApi.createComment(
                        postCommentRequest
                    ).data?.data
                )
            )
        }.applyCommonSideEffects()
        // The returned flow wraps networkResultFlow together with the original request.
        return CommentRepositoryPostCommentInlinedMapClosure(networkResultFlow, postCommentRequest)
    }
}
