package com.g3.community_core.data.model.image

import com.google.gson.annotations.SerializedName

/** An uploaded image attached to a comment or post. */
data class ImageUploadRequest(
    @SerializedName("height") val height: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?
)
