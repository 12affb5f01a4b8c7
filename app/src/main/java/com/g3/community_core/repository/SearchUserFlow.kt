/*
 * Wraps a user-search flow so each value goes through SearchUserMapCollector before reaching the
 * downstream collector. Nothing runs until collect is called, and each collect builds a new
 * wrapper around that call's collector.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchUserFlow(
    private val flow: Flow<NetworkResult<List<UserResponse>>>,
    private val repository: UserRepository
) : Flow<NetworkResult<List<UserResponse>>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<List<UserResponse>>>) {
        flow.collect(SearchUserMapCollector(collector, repository))
    }
}
