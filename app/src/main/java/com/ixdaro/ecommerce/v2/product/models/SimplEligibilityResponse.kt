/*
 * Gson model of an eligibility check reply, with a message, a success flag, a redirection string
 * and a token.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so it can be passed in Intent extras or Bundles.
 */
data class SimplEligibilityResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("redirection")
    val redirection: String? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("token")
    val token: String? = null
) : Serializable
