/*
 * Builds a commission reward-credit request from the user and a reward action, posts it through
 * the vendor API, and returns the reply as a cold flow of network results, so nothing is sent
 * until the flow is collected. Common side effects are applied before the success check below.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.BaseApiResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.reward.CreditRewardsRequest
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.data.remote.G3VendorApi
import com.g3.community_core.eventbus.CreditRewardsEvent
import com.g3.community_core.eventbus.FetchRewardsEvent
import com.g3.community_core.eventbus.RewardActionEventBus
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.JsonElement
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class RewardRepository @Inject constructor(
    private val api: G3VendorApi,
) {
    fun creditRewards(
        event: CreditRewardsEvent,
        user: UserResponse
    ): Flow<NetworkResult<BaseApiResponse<JsonElement?>>> = flow {
        val mainCore = G3CommunityCore.instance
        // The config may be null, in which case vendorCode is sent as null.
        val config = mainCore.config
        val request = CreditRewardsRequest(
            identifier = user.identifier,
            meta = CreditRewardsRequest.Meta(
                name = user.displayName,
                mobile = user.mobileNo
            ),
            type = "commission",
            module = event.action.action,
            slug = event.postId,
            platform = "glammPoints",
            vendorCode = config?.vendorCode
        )
        // If this call throws, no Success is emitted from this block, so the publish below does
        // not run for it.
        val response = api.creditRewards(request = request)
        emit(NetworkResult.Success(response.data))
    }.applyCommonSideEffects().onEach {
        // Ask listeners to reload rewards once the credit went through
        if (it is NetworkResult.Success)
            // The fetch event reuses the credited event's action.
            RewardActionEventBus.publish(FetchRewardsEvent(event.action))
    }
}
