/*
 * Gson fills this model from an upload response: four strings keyed by size, plus the asset id,
 * name and original.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

/**
 * Backticks let the size keys, which begin with digits, serve as property names; absent keys stay
 * null.
 */
data class ProfilePictureUploadResponse(
    @SerializedName("1200x1200")
    val `1200x1200`: String? = null,
    @SerializedName("200x200")
    val `200x200`: String? = null,
    @SerializedName("400x400")
    val `400x400`: String? = null,
    @SerializedName("600x600")
    val `600x600`: String? = null,
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("assetName")
    val assetName: String? = null,
    @SerializedName("original")
    val original: String? = null
)
