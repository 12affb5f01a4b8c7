/*
 * Searches hashtags by text: the query becomes an autocomplete name filter, which Gson serializes
 * to JSON and the API sends. The response arrives as one Success inside a cold flow wrapped by
 * applyCommonSideEffects.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.hashtag.SearchHashtagResponse
import com.g3.community_core.data.model.where.AutoCompleteRequest
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagRepository @Inject constructor(
    private val g3CommunityApi: G3CommunityApi,
    private val gson: Gson
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection sends a new request.
     */
    fun searchHashtag(query: String): Flow<NetworkResult<List<SearchHashtagResponse>>> =
        flow {
            // Only the name filter is set, so the search matches on hashtag names.
            val whereRequest =
                WhereRequest(name = AutoCompleteRequest(query))
            val data = FilterRequest(whereRequest)
            val response = g3CommunityApi.searchHashtags(gson.toJson(data))
            // This unwraps the nested payload, so Success carries null whenever response.data is
            // null.
            emit(NetworkResult.Success(response.data?.data))
        }.applyCommonSideEffects()
}
