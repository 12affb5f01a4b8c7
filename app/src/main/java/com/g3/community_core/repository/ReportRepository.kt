/*
 * Builds cold flows that send block and report requests to the community API and emit the response
 * payload as NetworkResult.Success, each passed through applyCommonSideEffects. Blocking a post
 * also stores the post id in shared preferences and publishes a BlockEvent once a Success result
 * passes. The report calls check login first and, when logged out, emit InitialState without
 * calling the API.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.block.BlockRequest
import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.report.ReportRequest
import com.g3.community_core.data.model.report.ReportResponse
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.eventbus.BlockEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.util.network.applyCommonSideEffects
import com.g3.community_core.util.remoteconfig.SharedPreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class ReportRepository @Inject constructor(
    private val api: G3CommunityApi,
    private val preferenceManager: SharedPreferenceManager
) {

    fun blockPost(postId: String): Flow<NetworkResult<BlockResponse?>> {

        return flow {
            // The statusId of 1 matches the statusID published in the BlockEvent below. If the
            // core config is null, the country and vendor fields are sent as null.
            val request = BlockRequest(
                entityId = postId,
                entityType = EntityType.POST.value,
                statusId = 1,
                country = G3CommunityCore.instance.config?.countryCode,
                vendorCode = G3CommunityCore.instance.config?.vendorCode,
                sourceVendorCode = G3CommunityCore.instance.config?.sourceVendorCode
            )
            // Either nested data may be null; Success is still emitted, carrying null.
            val response = api.block(request).data?.data
            emit(NetworkResult.Success(response))
        }
            .applyCommonSideEffects()
            .onEach { result ->
                if (result is NetworkResult.Success) {
                    // Runs only for Success results after applyCommonSideEffects, so the local
                    // block and the event follow a successful request, even one with a null body.
                    preferenceManager.blockPost(postId)
                    UserActionEventBus.publish(BlockEvent(postId, entityType = EntityType.POST, statusID = 1))
                }
            }
    }

    fun report(reportRequest: ReportRequest): Flow<NetworkResult<ReportResponse?>> {
        // Login is checked when report is called, not when the flow is collected.
        return if (G3CommunityCore.instance.checkLoginStatus()) {
            flow {
                val response = api.report(reportRequest).data?.data
                emit(NetworkResult.Success(response))
            }
                .applyCommonSideEffects()

        } else {
            // A logged-out caller gets InitialState instead of an error.
            flow { emit(NetworkResult.InitialState()) }
         }
    }

    fun reportPoll(reportRequest: ReportRequest): Flow<NetworkResult<ReportResponse?>> {
        return if (G3CommunityCore.instance.checkLoginStatus()) {
            flow {
                val response = api.reportPoll(reportRequest).data?.data
                emit(NetworkResult.Success(response))
            }
                .applyCommonSideEffects()
        } else {
            flow { emit(NetworkResult.InitialState()) }
        }
    }
}
