package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse

/**
 * User search result handler. Only [NetworkResult.Success] is acted upon; everything else is
 * ignored.
 */
internal class SearchUserResult(
    private val onResult: (List<UserResponse>) -> Unit
) {
    operator fun invoke(result: NetworkResult<List<UserResponse>>) {
        // Null data is passed as an empty list; for non-success results onResult is not called.
        if (result is NetworkResult.Success) onResult(result.data ?: emptyList())
    }
}
