/*
 * Turns a flow of user-list results into a flow of single-user results by collecting the source
 * through a UserDetailsMapCollector built around the downstream collector.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserDetailsMapFlow(
    private val flow: Flow<NetworkResult<List<UserResponse>>>
) : Flow<NetworkResult<UserResponse?>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<UserResponse?>>) {
        flow.collect(UserDetailsMapCollector(collector))
    }
}
