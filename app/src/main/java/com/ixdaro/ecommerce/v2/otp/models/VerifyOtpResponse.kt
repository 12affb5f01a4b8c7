/*
 * Gson model of the OTP verification reply, with status, token and the verified user; the user and
 * accessToken getters re-expose userResponse and token under other names.
 */
package com.ixdaro.ecommerce.v2.otp.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.socials.models.UserResponse

/**
 * Only silentAuth is typed as a nullable Boolean, and userResponse stays null when no user object
 * is sent.
 */
data class VerifyOtpResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("token")
    val token: String = "",
    @SerializedName("user")
    val userResponse: UserResponse? = null,
    @SerializedName("userExists")
    val userExists: Boolean = false,
    @SerializedName("silentAuth")
    val silentAuth: Boolean? = false

) {
    /** The verified member, the "user" field. */
    val user: UserResponse?
        get() = userResponse

    /** The session token, the "token" field. */
    val accessToken: String
        get() = token
}
