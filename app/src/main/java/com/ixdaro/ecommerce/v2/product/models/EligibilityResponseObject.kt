package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model pairing a payment method with a Metadata object; both fields are var, so code can
 * reassign them after parsing.
 */
data class EligibilityResponseObject (
    @SerializedName("metaData")
    var metaData: Metadata? = null,
    @SerializedName("paymentMethod")
    var paymentMethod: String? = null
)
