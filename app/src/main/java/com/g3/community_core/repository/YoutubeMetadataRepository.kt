/*
 * Fetches metadata for a video link from the community API as a cold flow emitting one success
 * result, passed through applyCommonSideEffects.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.Youtube
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.util.network.applyCommonSideEffects
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YoutubeMetadataRepository @Inject constructor(
    private val g3CommunityApi: G3CommunityApi,
) {
    fun fetchYoutubeVideoMetadata(link: String): Flow<NetworkResult<Youtube>> = applyCommonSideEffects(flow {
        val response = g3CommunityApi.getYoutubeVideoMetadata(link).data
        emit(NetworkResult.Success(response))
    })
}
