/*
 * Decorates an upstream block-status flow: collecting it collects the upstream through a
 * BlockUserStatusCollector, so local block state updates as each success reaches the caller.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.generic.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockUserStatusFlow(
    private val flow: Flow<NetworkResult<BlockResponse>>,
    private val block: Boolean,
    private val repository: UserRepository,
    private val userId: String
) : Flow<NetworkResult<BlockResponse>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<BlockResponse>>) {
        flow.collect (
            BlockUserStatusCollector(collector, block, repository, userId))
    }
}
