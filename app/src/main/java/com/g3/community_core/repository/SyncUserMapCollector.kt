/*
 * Post-processes each user-lookup result before forwarding it. A success with no tags publishes a
 * tag-selection event, and a success with no user triggers creation from the stored userResponse.
 * Other results pass through unchanged, and exactly one value is emitted downstream per input.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.TagSelectionEvent
import com.g3.community_core.eventbus.UserActionEventBus
import kotlinx.coroutines.flow.FlowCollector

class SyncUserMapCollector(
    private val collector: FlowCollector<NetworkResult<UserResponse?>>,
    private val repository: UserRepository,
    private val userResponse: UserResponse
) : FlowCollector<NetworkResult<UserResponse?>> {
    override suspend fun emit(value: NetworkResult<UserResponse?>) {
        val foundUser = when (value) {
            is NetworkResult.Success -> {
                // Null data also counts as having no tags, so a missing user publishes the event
                // before creation is attempted.
                if (value.data?.tags.isNullOrEmpty()) {
                    UserActionEventBus.publish(TagSelectionEvent)
                }
                // No existing user was returned, so create one from the given response
                if (value.data == null) {
                    val user = repository.createUser(value.data, userResponse)
                    // If createUser returns null, an error result with a fixed message is sent
                    // downstream instead.
                    user ?: NetworkResult.Error(message = "User Creation Failed")

                } else {
                    value
                }
            }

            else -> value
        }
        collector.emit(foundUser)
    }
}
