/*
 * Wraps share-related network calls as flows that each emit one NetworkResult and pass through
 * applyCommonSideEffects. Share status and share-count updates call the server only when
 * G3CommunityCore reports a login, and otherwise emit InitialState. Share links go to the vendor
 * API for polls and to the community API for all other post types. After a successful count
 * update, a ShareEvent carrying the incremented count is published on UserActionEventBus.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.branch.PollShareLinkRequest
import com.g3.community_core.data.model.branch.PostShareLinkRequest
import com.g3.community_core.data.model.common.CommonCountResponse
import com.g3.community_core.data.model.entity.fromValue
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.share.ShareCountRequest
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.model.where.defaultActions
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.data.remote.G3VendorApi
import com.g3.community_core.eventbus.ShareEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import com.google.gson.JsonElement
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ShareRepository @Inject constructor(
    private val g3CommunityApi: G3CommunityApi,
    private val g3VendorApi: G3VendorApi,
    private val gson: Gson
) {

    fun getShareStatus(
        entityId: String?,
        entityType: String?
    ): Flow<NetworkResult<List<CommonCountResponse>>> = applyCommonSideEffects(flow {
        // The cached token fills the user slot of the filter, next to the entity id and type.
        val userId = G3CommunityCore.instance.getCachedToken()
        val requestBody: WhereRequest = WhereRequest(
            null, null, null, entityId, entityType, userId, defaultActions()
        )

        // The request body is built before this check but is sent only when logged in.
        if (G3CommunityCore.instance.isLoggedIn()) {
            // The WhereRequest is wrapped in a FilterRequest with no further options and sent as a
            // gson-serialized JSON string.
            val response = g3CommunityApi.getShareStatus(gson.toJson(FilterRequest(requestBody, null, null)))
            emit(NetworkResult.Success(data = response.data))
        } else {
            emit(NetworkResult.InitialState())
        }
    })


    /**
     * Request bodies are built as soon as this method is called, but no request is sent until the
     * returned flow is collected; sourceVendorCode is null when config is null.
     */
    fun postShareLink(postType: PostType, postId: String, bid: String?): Flow<NetworkResult<JsonElement>> = if (postType == PostType.POLL) {
        val requestBody = PollShareLinkRequest(
            postId,
            G3CommunityCore.instance.config?.sourceVendorCode,
            bid
        )

        applyCommonSideEffects(flow {
            val response = g3VendorApi.postPollShareLink(requestBody)
            emit(NetworkResult.Success(data = response.data))
        })
    } else {
        val requestBody = PostShareLinkRequest(
            postId,
            G3CommunityCore.instance.config?.sourceVendorCode,
            bid
        )

        applyCommonSideEffects(flow {
            val response = g3CommunityApi.postShareLink(requestBody)
            emit(NetworkResult.Success(data = response.data))
        })
    }


    fun updatePostShareCount(
        shareCountRequest: ShareCountRequest,
        shareCountRef: Int
    ): Flow<NetworkResult<Any>> {
        return applyCommonSideEffects(flow {
            if (G3CommunityCore.instance.isLoggedIn()) {
                val response = g3CommunityApi.updateShareCount(shareCountRequest)
                emit(NetworkResult.Success(data = response.data))
            } else {
                emit(NetworkResult.InitialState())
            }
        }).map { result ->
            // Announce the new share count before passing the result on
            if (result is NetworkResult.Success) {
                val request = shareCountRequest
                val id   = request.entityId
                val type = request.entityType
                // shareCountRef is treated as the count before this share, so a ref of 4 publishes
                // 5.
                val count = shareCountRef+1

                // fromValue turns the request's entityType string into the event's entity type.
                val shareEvent = ShareEvent(id, fromValue(type), count)
                UserActionEventBus.publish(shareEvent)
            }
            // The result is passed on unchanged, so collectors still see Success, InitialState or
            // any other state.
            result
        }
    }
}
