package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model whose fields are all nullable; any key absent from the response stays null rather
 * than failing parsing.
 */
data class SystemRulesResponse (
        @SerializedName("endDate")
        var endDate: String? = null,

        @SerializedName("netAmount")
        var netAmount: Int? = null,

        @SerializedName("startDate")
        var startDate: String? = null,

        @SerializedName("productId")
        var productId: String? = null,
        /** The cart amount (paise) a discount such as free shipping needs. */
        @SerializedName("minAmount")
        var minAmount: Int? = null
)
