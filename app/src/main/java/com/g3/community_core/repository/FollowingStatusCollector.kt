/*
 * Emits the following-status counts for one profile and entity type into a caller's flow. The
 * follow API is queried only when a user is logged in.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.common.CommonCountResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.model.where.defaultActions
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<List<CommonCountResponse>>>.collectFollowingStatus(
    profileId: String,
    entityType: String,
    followRepository: FollowRepository
) {
    val userId = G3CommunityCore.instance.getCachedToken()
    val whereRequest =
        WhereRequest(null, null, null, profileId, entityType, userId, defaultActions())
    // Logged-out callers get InitialState and return early, so no request is sent.
    if (!G3CommunityCore.instance.isLoggedIn()) {
        emit(NetworkResult.InitialState())
        return
    }
    // The filter goes to the API as a Gson JSON string, not as a typed body, so its wire shape is
    // whatever Gson makes of FilterRequest.
    val requestMap = FilterRequest(whereRequest, null, null)
    val response = followRepository.api.fetchFollowing(
        filterRequest = followRepository.gson.toJson(
            requestMap
        )
    )
    // Only the response's data field is emitted; exceptions from fetchFollowing are not caught
    // here and reach the collector.
    emit(NetworkResult.Success(response.data))
}
