/*
 * Reads the single emailExists flag from an email validation reply.
 */
package com.ixdaro.ecommerce.v2.otp.models

import com.google.gson.annotations.SerializedName

data class ValidateEmailResponse (
    @SerializedName("emailExists")
    val emailExists: Boolean = false
)
