/*
 * Gson model pairing feed posts with their relational side data; both fields stay null when
 * absent.
 */
package com.g3.community_core.data.model.feed

import com.g3.community_core.data.model.post.PostResponse
import com.google.gson.annotations.SerializedName

data class DSFeedResponse(
    @SerializedName("feed") var feed: List<PostResponse>? = null,
    @SerializedName("relationalData") var relationalData: RelationalData? = null
)
