/*
 * Lets a collector of single-user results collect a flow of user-list results: each emitted value
 * is mapped to the matching single-user case and passed on at once.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each user-list result as the result for its first user. */
class UserDetailsMapCollector(
    private val collector: FlowCollector<NetworkResult<UserResponse?>>
) : FlowCollector<NetworkResult<List<UserResponse>>> {
    override suspend fun emit(value: NetworkResult<List<UserResponse>>) {
        // Success keeps only the first user, so an empty or null list becomes Success(null). Error
        // keeps the throwable and turns a null message into an empty string. Loading and
        // InitialState are made new and carry no data.
        collector.emit(
            when (value) {
                is NetworkResult.Success -> NetworkResult.Success(value.data?.firstOrNull())
                is NetworkResult.Error -> NetworkResult.Error(value.message.orEmpty(), value.throwable)
                is NetworkResult.Loading -> NetworkResult.Loading()
                is NetworkResult.InitialState -> NetworkResult.InitialState()
            }
        )
    }
}
