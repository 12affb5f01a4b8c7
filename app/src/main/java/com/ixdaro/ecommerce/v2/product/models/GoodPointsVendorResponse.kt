/*
 * Gson model pairing optional brand images, read from JSON key brandImage, with meta.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class GoodPointsVendorResponse(
    @SerializedName("brandImage")
    var brandImages: BrandImages? = null,
    @SerializedName("meta")
    var meta: Meta? = null
)
