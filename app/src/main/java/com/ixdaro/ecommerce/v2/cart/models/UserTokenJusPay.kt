/*
 * Gson maps these fields to and from the JSON keys named in each SerializedName; every field is
 * nullable and defaults to null, so an absent key stays null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class UserTokenJusPay(
    @SerializedName("client_auth_token")
    val clientAuthToken: String? = null,
    @SerializedName("client_auth_token_expiry")
    val clientAuthTokenExpiry: String? = null,
    @SerializedName("juspay_customer_id")
    val juspayCustomerId: String? = null,
    @SerializedName("userId")
    val userId: String? = null
)
