package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.hashtag.SearchHashtagResponse

/**
 * Hashtag search result handler. Passes the hashtag list (or an empty one) on success; other
 * results are ignored.
 */
internal class SearchHashtagResult(
    private val onResult: (List<SearchHashtagResponse>) -> Unit
) {
    operator fun invoke(result: NetworkResult<List<SearchHashtagResponse>>) {
        // A null list becomes empty, so onResult always gets a list; for non-success results
        // onResult is not called.
        when (result) {
            is NetworkResult.Success -> onResult(result.data ?: emptyList())
            else -> Unit
        }
    }
}
