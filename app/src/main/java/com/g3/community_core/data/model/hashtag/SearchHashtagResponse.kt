package com.g3.community_core.data.model.hashtag

import com.google.gson.annotations.SerializedName

/** A hashtag found by the hashtag search. */
data class SearchHashtagResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
