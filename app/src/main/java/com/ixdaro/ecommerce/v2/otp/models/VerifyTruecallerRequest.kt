/*
 * Request body Gson serializes to verify a Truecaller sign-in.
 */
package com.ixdaro.ecommerce.v2.otp.models

import com.google.gson.annotations.SerializedName

/**
 * Only payload is var; all fields default to null, and by default Gson omits null fields from its
 * output.
 */
data class VerifyTruecallerRequest(

    @SerializedName("payload")
    var payload: String? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("signature")
    val signature: String? = null,

    @SerializedName("signatureAlgorithm")
    val signatureAlgorithm: String? = null
)
