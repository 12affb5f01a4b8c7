/*
 * Gson model of a guest token response; both fields stay null when missing.
 */
package com.ixdaro.ecommerce.v2.checkout

import com.google.gson.annotations.SerializedName

data class GuestUserTokenResponse(
    @SerializedName("token")
        val token: String? = null,
    @SerializedName("userExists")
        val userExists: Boolean? = null
)
