/*
 * Per-type reaction tally; Gson maps JSON key "like" to likeCount.
 */
package com.g3.community_core.data.model.common

import com.google.gson.annotations.SerializedName

data class ReactionsTypeCount(
    @SerializedName("like")
    var likeCount: Int?,
)
