package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/** Juspay's answer to a card tokenize call: the token that stands for the card in a payment. */
data class JuspayCardTokenResponse(
    @SerializedName("card_token")
    val card_token: String? = null,
    @SerializedName("card_reference")
    val card_reference: String? = null,
    @SerializedName("card_fingerprint")
    val card_fingerprint: String? = null
)
