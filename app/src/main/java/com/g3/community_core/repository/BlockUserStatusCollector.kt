/*
 * Wraps a downstream collector so that each block-status result passing through updates local
 * blocked-user storage before being forwarded. Only success results cause side effects; other
 * results pass through unchanged.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.eventbus.BlockEvent
import com.g3.community_core.eventbus.UserActionEventBus
import kotlinx.coroutines.flow.FlowCollector

class BlockUserStatusCollector (
    private val collector: FlowCollector<NetworkResult<BlockResponse>>,
    private val block: Boolean,
    private val repository: UserRepository,
    private val userId: String
) : FlowCollector<NetworkResult<BlockResponse>> {

    override suspend fun emit(value: NetworkResult<BlockResponse>) {
        // On success, keep the locally stored blocked users in sync before passing the result on
        if (value is NetworkResult.Success) {
            if (block) {
                repository.sharedPreferenceManager.blockUser(userId)
                // A successful block also broadcasts a member BlockEvent with status 1, the same
                // status sent in block requests; unblocking publishes no event.
                UserActionEventBus.publish(
                    BlockEvent(
                        entityID = userId,
                        entityType = EntityType.MEMBER,
                        statusID = 1
                    )
                )
            } else {
                repository.sharedPreferenceManager.unblockUser(userId)
            }
        }
        // Forwarding happens after the local update, so downstream receives a success only once
        // storage reflects it; every value is forwarded, success or not.
        collector.emit(value)
    }
}
