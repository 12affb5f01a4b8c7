/*
 * Holds the image URL that Gson reads from "original_image_url".
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

data class QuestionImageResponse(
    @SerializedName("original_image_url")
    var originalImageUrl: String? = null,
)
