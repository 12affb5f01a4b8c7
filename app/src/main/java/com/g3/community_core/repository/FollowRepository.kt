/*
 * Wraps the follow endpoints of G3CommunityApi as Flows of NetworkResult, each built with flow and
 * passed through applyCommonSideEffects. The count and status queries turn a FilterRequest into a
 * JSON string with the injected Gson and send it to the API. When changing follow status succeeds,
 * the repository also publishes a FollowEvent on UserActionEventBus and records a follow or
 * unfollow in FeedAnalytics.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.common.CommonCountResponse
import com.g3.community_core.data.model.follow.FollowCountResponse
import com.g3.community_core.data.model.follow.FollowRequest
import com.g3.community_core.data.model.follow.FollowResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * The Gson instance is used only to serialize filter objects into the query string passed to the
 * API.
 */
class FollowRepository @Inject constructor(
    internal val api: G3CommunityApi,
    internal val gson: Gson
) {
    fun changeFollowStatus(followRequest: FollowRequest): Flow<NetworkResult<FollowResponse?>> {
        // A logged-out user gets InitialState with no request, no event and no analytics.
        if (!G3CommunityCore.instance.checkLoginStatus()) {
            // Login is checked when this method is called, not when the flow is collected, so a
            // flow built while logged in still sends the request after a logout.
            return flow { emit(NetworkResult.InitialState()) }
        }
        return flow {
            // A missing nested body still emits Success, carrying null.
            val response = api.changeFollowStatus(followRequest).data?.data
            emit(NetworkResult.Success(response))
        }.applyCommonSideEffects().onEach { result ->
            if (result is NetworkResult.Success) {
                // A null entityId becomes an empty string and a null statusId becomes 0. An
                // entityType that matches no EntityType value becomes null.
                val event = FollowEvent(
                    entityID = followRequest.entityId ?: "",
                    entityType = EntityType.values().find { it.value == followRequest.entityType },
                    statusID = followRequest.statusId ?: 0
                )
                UserActionEventBus.publish(event)
                // A statusId of 2 is tracked as an unfollow; every other value, including null, is
                // tracked as a follow.
                if (followRequest.statusId == 2) {
                    FeedAnalytics.trackUnfollowMember()
                } else {
                    FeedAnalytics.trackFollowMember()
                }
            }
        }
    }

    /**
     * Followers are counted by filtering on the followed entity, with entityType fixed to "user".
     */
    fun fetchFollowersCount(userId: String): Flow<NetworkResult<FollowCountResponse?>> {
        return flow {
            val jsonString =
                FilterRequest(where = WhereRequest(entityId = userId, entityType = "user")).let {
                    gson.toJson(it)
                }
            // The unwrapped data is emitted as Success even when it is null.
            val response = api.fetchCount(jsonString).data
            emit(NetworkResult.Success(response))
        }.applyCommonSideEffects()
    }

    fun fetchFollowingCount(userId: String): Flow<NetworkResult<FollowCountResponse?>> {
        return flow {
            // Following is counted by filtering on userId, the follower, through the same count
            // endpoint.
            val jsonString = FilterRequest(where = WhereRequest(userId = userId)).let {
                gson.toJson(it)
            }
            val response = api.fetchCount(jsonString).data
            emit(NetworkResult.Success(response))
        }.applyCommonSideEffects()
    }

    fun getFollowingStatus(
        entityId: String?,
        entityType: String?
    ): Flow<NetworkResult<MutableList<CommonCountResponse?>?>> {
        return flow {
            val jsonString =
                FilterRequest(where = WhereRequest(entityId = entityId, entityType = entityType)).let {
                    gson.toJson(it)
                }
            // The status comes back as a nullable list that is passed on without checking.
            val response = api.getFollowingStatus(jsonString).data
            emit(NetworkResult.Success(response))
        }.applyCommonSideEffects()
    }
}
