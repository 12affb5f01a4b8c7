package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

// Validate VPA
data class ValidateVPAResponse(
        @SerializedName("success") val success: Boolean? = null,
        @SerializedName("vpa") val vpa: String? = null,
        @SerializedName("status") val status: Boolean? = null,
        @SerializedName("message") val message: String? = null
)
