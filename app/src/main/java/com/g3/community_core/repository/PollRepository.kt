/*
 * Wraps poll calls to G3CommunityApi in cold flows of NetworkResult, so each request runs only
 * when its flow is collected. Every request flow passes through applyCommonSideEffects before its
 * result is mapped. createPoll and getPollDetails rewrite successful results so the posts carry
 * PostType.POLL, and createPoll also publishes a CREATE_POLL reward event. getPollDetails builds
 * its where filter with the injected Gson, while submitPoll checks login status before any request
 * flow is built.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.poll.CreatePollRequest
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.eventbus.CreditRewardsEvent
import com.g3.community_core.eventbus.RewardAction
import com.g3.community_core.eventbus.RewardActionEventBus
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class PollRepository @Inject constructor(
    internal val api: G3CommunityApi, internal val gson: Gson
) {

    /**
     * Nothing is sent until collection. The mapping runs for every value that reaches it, not only
     * the first.
     */
    fun createPoll(createPollRequest: CreatePollRequest): Flow<NetworkResult<PostResponse>> =
        applyCommonSideEffects(flow {
            emit(
                NetworkResult.Success(
                    api.createPoll(createPollRequest)
                )
            )
        }).map {
            when (it) {
                is NetworkResult.Success -> {
                    // The reward event is published before the copy, so it fires even when the API
                    // returns null data.
                    RewardActionEventBus.publish(CreditRewardsEvent(RewardAction.CREATE_POLL))
                    // When data is null, the safe call yields null and Success(null) is emitted.
                    val dataWithType = it.data?.copy(postType = PostType.POLL)
                    NetworkResult.Success(dataWithType)
                }

                else -> it
            }
        }

    /**
     * The paging and filter arguments and this repository are handed to closures; the query itself
     * is not assembled in this method.
     */
    fun getPolls(
        skip: Int,
        limit: Int,
        relationalEntity: String?,
        order: String?,
        urlManagerUrl: String?
    ): Flow<NetworkResult<List<PostResponse>>> =
        PollRepositoryGetPollsInlinedMapClosure(
            applyCommonSideEffects(
                flow(PollRepositoryGetPollsClosure(urlManagerUrl, order, relationalEntity, limit, skip, this))
            )
        )

    fun getPollDetails(urlManagerUrl: String): Flow<NetworkResult<List<PostResponse>>> {
        return applyCommonSideEffects(flow {
            val filterRequest = FilterRequest(
                where = WhereRequest(
                    urlManagerUrl = urlManagerUrl
                )
            )
            // The filter goes to the API as a JSON string, not as an object.
            val whereJson = gson.toJson(filterRequest)
            val response = api.fetchPolls(
                where = whereJson
            )
            // The payload is nested twice. A null at either level becomes Success(null).
            emit(
                NetworkResult.Success(
                    response.data?.data
                )
            )
        }).map { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // Posts returned by filterBlocked are copied with the POLL type; the originals
                    // are not changed.
                    val postsWithType = PostResponse.filterBlocked(result.data)
                        .map { it.copy(postType = PostType.POLL) } // Set postType
                    NetworkResult.Success(postsWithType)
                }

                else -> result
            }
        }
    }

    /**
     * Submits a vote/answer to a poll.
     *
     * @param pollId The ID of the poll the user is voting on.
     * @param optionId The ID of the selected option.
     * @return Flow of the NetworkResult containing the JsonElement response.
     */
    fun submitPoll(pollId: String, optionId: String): Flow<NetworkResult<JsonElement>> {
        // Not logged in: no request is sent
        if (!G3CommunityCore.instance.checkLoginStatus()) {
            // The login check runs when submitPoll is called, not when the returned flow is
            // collected.
            return flow(PollRepositorySubmitPollClosure())
        }

        return PollRepositorySubmitPollInlinedMapClosure(applyCommonSideEffects(flow {
            // The request body is a map keyed by the literal names pollId and optionId.
            val payload = hashMapOf<String, Any?>(
                "pollId" to pollId,
                "optionId" to optionId
            )
            val response = api.submitPoll(payload)
            emit(NetworkResult.Success<JsonElement>(response.data?.data))
        }), pollId)
    }
}
