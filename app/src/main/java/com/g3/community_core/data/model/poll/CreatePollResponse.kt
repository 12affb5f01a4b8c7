/*
 * Result of creating a poll: the created post and a numeric statusId.
 */
package com.g3.community_core.data.model.poll

import com.g3.community_core.data.model.post.PostResponse
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a missing key leaves null.
 */
data class CreatePollResponse(
    @SerializedName("data")
    var data: PostResponse? = null,
    @SerializedName("statusId")
    val statusId: Int? = null,
)
