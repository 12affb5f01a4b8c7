package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/** Asks whether scanning a product earns the member points. */
data class CheckGlammPointsRequest(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("productId")
    var productId: String? = null
)
