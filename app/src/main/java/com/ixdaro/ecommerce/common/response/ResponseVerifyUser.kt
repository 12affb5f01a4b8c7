package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import com.ixdaro.ecommerce.v2.socials.models.UserResponse

/**
 * The reply to a social sign-in: an existing member comes with a token and the member; a new one
 * with the social profile to sign up with.
 */
data class ResponseVerifyUser(
    @SerializedName("isExistingUser")
    val isExistingUser: Boolean = false,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("user")
    val user: UserResponse? = null,
    @SerializedName("socialUser")
    val socialUser: SocialLoginRequest? = null,
    /** The profile the server prefills for a social user who has no account yet. */
    @SerializedName("signupUser")
    val signupUser: UserResponse? = null
)
