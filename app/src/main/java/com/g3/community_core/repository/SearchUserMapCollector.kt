/*
 * Drops blocked users from successful search results before forwarding them, and passes every
 * other result through unchanged, emitting one value downstream per input.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import kotlinx.coroutines.flow.FlowCollector

class SearchUserMapCollector(
    private val collector: FlowCollector<NetworkResult<List<UserResponse>>>,
    private val repository: UserRepository
) : FlowCollector<NetworkResult<List<UserResponse>>> {
    override suspend fun emit(value: NetworkResult<List<UserResponse>>) {
        val filteredResult = when (value) {
            is NetworkResult.Success -> {
                // The blocked ids are read again for each success, so a block added between
                // emissions affects the next one.
                val blockedUserIds = repository.sharedPreferenceManager.getBlockedUserIds()
                // A null list becomes empty; for example, three users with one blocked identifier
                // give a success with two, in their original order.
                val filteredList = value.data.orEmpty().filter { user ->
                    user.identifier !in blockedUserIds
                }
                NetworkResult.Success(data = filteredList)
            }

            else -> value
        }
        collector.emit(filteredResult)
    }
}
