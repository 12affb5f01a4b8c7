package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/** The vendors a Good Points list names, keyed by vendor code. */
data class GoodPointsRelationalDataResponse(
    @SerializedName("vendors")
    var vendors: Map<String, GoodPointsVendorResponse>? = null,
    @SerializedName("discountCodeVendor")
    var discountCodeVendor: Map<String, GoodPointsVendorResponse>? = null
)
