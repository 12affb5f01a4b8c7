/*
 * Gson model of the reply to an OTP generation request.
 */
package com.ixdaro.ecommerce.v2.otp.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep empty strings or false.
 */
data class GenerateOtpResponse(
    @SerializedName("email")
    val mEmail: String = "",
    @SerializedName("message")
    val mMessage: String = "",
    @SerializedName("mobile")
    val mMobile: String = "",
    @SerializedName("userExists")
    val mUserExists: Boolean = false
)
