/*
 * Describes an uploaded image asset, with its id, name, original value and nested Size, read from
 * JSON.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @SerializedName("assetId")
    var assetId: String? = null,
    @SerializedName("assetName")
    var assetName: String? = null,
    @SerializedName("original")
    var original: String? = null,
    @SerializedName("size")
    var size: Size? = null,
)
