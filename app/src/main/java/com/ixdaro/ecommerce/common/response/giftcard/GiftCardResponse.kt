package com.ixdaro.ecommerce.common.response.giftcard

import com.google.gson.annotations.SerializedName

/** The answer to applying a gift card: whether it worked, its balance and the server's message. */
data class GiftCardResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
