package com.g3.community_core

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse

/**
 * Implements a suspending function type, so an instance can be passed wherever a login result
 * callback is expected and called like a function.
 */
internal class G3CommunityCoreLoginUserClosure : suspend (NetworkResult<UserResponse?>) -> Unit {
    // The login result is accepted but not handled.
    override suspend fun invoke(result: NetworkResult<UserResponse?>) {
    }
}
