/*
 * Fetches and posts reactions on entities through the community API, wrapping each call in a Flow
 * of NetworkResult that goes through applyCommonSideEffects. Reading builds a WhereRequest from
 * the cached token and default actions, turns it into a JSON filter string with Gson, and emits
 * the response data as Success. Posting sends the request and, only after a Success result,
 * derives an updated reaction response, publishes a ReactionEvent, possibly a reward event, and
 * analytics. Both paths depend on the login state held by G3CommunityCore.instance and emit
 * InitialState instead of calling the API when that check fails.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.common.CommonCountResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.reaction.PostReactionResponse
import com.g3.community_core.data.model.reaction.ReactionRequest
import com.g3.community_core.data.model.reaction.ReactionResponse
import com.g3.community_core.data.model.reaction.ReactionType
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.model.where.defaultActions
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.eventbus.CreditRewardsEvent
import com.g3.community_core.eventbus.ReactionEvent
import com.g3.community_core.eventbus.RewardAction
import com.g3.community_core.eventbus.RewardActionEventBus
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ReactionRepository @Inject constructor(
    private val api: G3CommunityApi,
    private val gson: Gson
) {

    fun getEntityReaction(
        entityID: String,
        entityType: String
    ): Flow<NetworkResult<List<CommonCountResponse?>?>> {

        // The token is read when this method is called, not when the flow is collected, and it is
        // sent as the userId of the filter.
        val userId = G3CommunityCore.instance.getCachedToken()

        val request = WhereRequest(
            entityId = entityID,
            entityType = entityType,
            userId = userId,
            actions = defaultActions()
        )

        return flow {
            // Login is checked at collection time, so a flow created before login still skips the
            // API call if collected while logged out.
            if (!G3CommunityCore.instance.isLoggedIn()) {
                emit(NetworkResult.InitialState())
                return@flow
            }

            // The API takes the whole where clause as one serialised string, wrapped in a
            // FilterRequest whose other two fields are null.
            val jsonRequest = gson.toJson(FilterRequest(request, null, null))
            val response = api.getEntityReaction(filter = jsonRequest)
            emit(NetworkResult.Success(response.data))
        }.applyCommonSideEffects()
    }

    fun postReaction(
        reactionRequest: ReactionRequest, reactionResponse: ReactionResponse?,
        postResponse: PostResponse?
    ): Flow<NetworkResult<PostReactionResponse?>> {
        // Unlike getEntityReaction, this login check runs once when the flow is built, not each
        // time it is collected.
        if (!G3CommunityCore.instance.checkLoginStatus()) {
            return flow { emit(NetworkResult.InitialState()) }
        }

        return flow {
            val response = api.postReaction(reactionRequest)
            emit(NetworkResult.Success(response.data?.data))
        }.applyCommonSideEffects().map { result ->
            if (result is NetworkResult.Success) {
                // A null reactionResponse leaves this null, and a request without a reaction type
                // is applied locally as LIKE.
                val updatedReactionResponse =
                    reactionResponse?.applyReaction(
                        reactionRequest.getStatusId(),
                        reactionRequest.findReactionType() ?: ReactionType.LIKE
                    )

                val event = ReactionEvent(
                    entityID = reactionRequest.getEntityId(),
                    entityType = reactionRequest.findEntityType(),
                    statusID = reactionRequest.getStatusId(),
                    reactionType = reactionRequest.findReactionType(),
                    parentEntityID = reactionRequest.getParentEntityId(),
                    parentEntityType = reactionRequest.findEntityTypeOrNull(),
                    reactionResponse = updatedReactionResponse
                )
                G3CommunityCore.instance.logger.debug(event.toString())
                // Publishing happens inside map, so every Success reaching the collector triggers
                // the event again if the flow is collected more than once.
                UserActionEventBus.publish(event)

                // Post CreditRewardsEvent only when user likes the post
                if (reactionRequest.getReactionType() == ReactionType.LIKE.value) {
                    RewardActionEventBus.publish(
                        CreditRewardsEvent(
                            action = RewardAction.LIKE_POST,
                            postId = reactionRequest.getEntityId()
                        )
                    )
                }

                // Analytics fire only for status id 1, and a null postResponse matches neither
                // branch.
                if (postResponse?.postType == PostType.POST && reactionRequest.getStatusId() == 1) {
                    FeedAnalytics.trackLikePost("post", postResponse.id ?: "")
                } else if(postResponse?.postType == PostType.QUESTION && reactionRequest.getStatusId() == 1) {
                    FeedAnalytics.trackLikeQuestion()
                }
            }
            // Results other than Success pass through unchanged and trigger none of the side
            // effects above.
            result
        }
    }
}
