/*
 * Request body carrying a required memberId and mobileNumber for fetching a user token.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class GetUserTokenRequest(
    @SerializedName("memberId")
    private val memberId: String,
    @SerializedName("mobileNumber")
    private val mobileNumber: String
)
