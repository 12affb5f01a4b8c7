/*
 * Checks a user lookup result and publishes a tag selection event when the first returned user has
 * no tags.
 */
package com.ixdaro.ecommerce.xowall

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.TagSelectionEvent
import com.g3.community_core.eventbus.UserActionEventBus

suspend fun setupUserResponseObserver(result: NetworkResult<List<UserResponse>>) {
    // Any result that is not a success publishes nothing.
    if(result is NetworkResult.Success){
        val response = result.data

        // A null or empty user list yields null tags, so it also triggers the event.
        val tags = response?.firstOrNull()?.tags

        // Ask for tag selection when the user has no tags yet
        if(tags.isNullOrEmpty()){
            UserActionEventBus.publish(TagSelectionEvent)
        }
    }
}
