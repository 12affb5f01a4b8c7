/*
 * Gson response with a message and coupon code, null when the JSON omits them.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BuyRewardResponse(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null
)
