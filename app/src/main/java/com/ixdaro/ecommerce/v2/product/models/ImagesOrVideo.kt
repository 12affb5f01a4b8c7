/*
 * Gson model grouping medium and small ImageUrlResponse variants, with JSON key standard read into
 * videoStandard.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class ImagesOrVideo (
    @SerializedName("medium")
    val medium: ImageUrlResponse? = null,
    @SerializedName("small")
    val small: ImageUrlResponse? = null,
    @SerializedName("standard")
    val videoStandard: ImageUrlResponse? = null
)
