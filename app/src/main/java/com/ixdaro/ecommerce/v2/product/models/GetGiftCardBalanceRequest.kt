package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/** A gift card number and pin whose balance is asked for. */
data class GetGiftCardBalanceRequest(
    @SerializedName("giftCardNumber")
    val giftCardNumber: String? = null,
    @SerializedName("pin")
    val pin: String? = null
)
