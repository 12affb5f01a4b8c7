package com.g3.community_core.data.model.image

import com.google.gson.annotations.SerializedName

/** One uploaded image: where it is served and its size. */
data class ImageUploadResponse(
    @SerializedName("url") val url: String?,
    @SerializedName("size") val size: ImageDimension?
)

data class ImageDimension(
    @SerializedName("height") val height: Int?,
    @SerializedName("width") val width: Int?
)
