/*
 * Sends a create-post request and emits the outcome as a NetworkResult, passing it through
 * applyCommonSideEffects and publishing a create-post reward event for each Success.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.CreatePostRequest
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.eventbus.CreditRewardsEvent
import com.g3.community_core.eventbus.RewardAction
import com.g3.community_core.eventbus.RewardActionEventBus
import com.g3.community_core.util.network.applyCommonSideEffects
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CreatePostRepository @Inject constructor(
    private val communityApi: G3CommunityApi
    ) {
    fun createPost(createPostRequest: CreatePostRequest): Flow<NetworkResult<PostResponse?>> {

        return flow<NetworkResult<PostResponse?>> {
            // apply runs even on a null body, so Success(null) is emitted when the response
            // carries no data.
            communityApi.createPost(createPostRequest).data?.data.apply {
                emit(NetworkResult.Success(this))
            }
        }.applyCommonSideEffects().map {
            // Every result is returned unchanged; only publishing the reward depends on its type.
            if(it is NetworkResult.Success){
                RewardActionEventBus.publish(CreditRewardsEvent(RewardAction.CREATE_COMMUNITY_POST))
            }
            it
        }
    }
}
