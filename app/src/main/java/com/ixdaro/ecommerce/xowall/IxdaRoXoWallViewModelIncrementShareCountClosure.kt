package com.ixdaro.ecommerce.xowall

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.share.ShareCountRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Raises the share count of the post entityId; the emitted results are discarded.
 */
internal class IxdaRoXoWallViewModelIncrementShareCountClosure(
    private val isSuccess: Boolean?,
    private val entityId: String,
    private val platform: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The caller only starts this for a share whose post flag (isSuccess) is false.
        G3CommunityCore.instance.updateShareCount(
            ShareCountRequest(entityId, EntityType.POST.value),
            platform
        ).collect { }
    }
}
