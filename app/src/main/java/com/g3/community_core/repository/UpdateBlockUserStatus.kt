/*
 * Sends a block or unblock request for a member and emits the server's reply as a success result.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.block.BlockRequest
import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.generic.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult.Success<BlockResponse>>.emitBlockUserStatus(
    userId : String,
    block: Boolean,
    repository: UserRepository
) {
    // Country and vendor codes come from the global core config and go out as null when no config
    // is set; the chain yields null if the body or its data is missing, and that null is still
    // wrapped as Success.
    val response = repository.api.block(
        BlockRequest(
            entityId = userId,
            entityType = EntityType.MEMBER.value,
            statusId = if (block) 1 else 0,
            country = G3CommunityCore.instance.config?.countryCode,
            vendorCode = G3CommunityCore.instance.config?.vendorCode,
            sourceVendorCode = G3CommunityCore.instance.config?.sourceVendorCode
        )
    ).data?.data
    emit(NetworkResult.Success(response))
}
