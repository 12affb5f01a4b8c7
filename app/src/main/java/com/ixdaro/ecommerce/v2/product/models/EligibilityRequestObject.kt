package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/**
 * Pairs a payment method string with its EligibilityRequestMetaData, which Gson serializes under
 * paymentMethod and metaData; either may be null.
 */
data class EligibilityRequestObject (
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,
    @SerializedName("metaData")
    val metaData: EligibilityRequestMetaData? = null
)
