package com.g3.community_core.data.model.image

import com.google.gson.annotations.SerializedName

/** Kind of an uploaded or attached media item; type is its API value. */
enum class MediaType(val type: String) {
    @SerializedName("image")
    IMAGE("image"),

    @SerializedName("video")
    VIDEO("video")
}
