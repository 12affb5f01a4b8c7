/*
 * Wraps a user-lookup flow so each value goes through SyncUserMapCollector, which is given the
 * repository and the userResponse used to create a user when the lookup succeeds without one.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncUserFlow(
    private val flow: Flow<NetworkResult<UserResponse?>>,
    private val repository: UserRepository,
    private val userResponse: UserResponse
) : Flow<NetworkResult<UserResponse?>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<UserResponse?>>) {
        flow.collect(SyncUserMapCollector(collector, repository, userResponse))
    }
}
