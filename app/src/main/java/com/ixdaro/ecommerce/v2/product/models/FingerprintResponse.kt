package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a card fingerprint result with a status and an error code. The card_fingerprint
 * key maps to cardFingerprint, while error_code keeps its snake_case name as the property.
 */
data class FingerprintResponse(
    @SerializedName("card_fingerprint")
    val cardFingerprint: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("error_code")
    val error_code: String? = null
)
