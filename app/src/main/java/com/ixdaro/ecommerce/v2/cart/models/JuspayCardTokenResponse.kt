package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/** Juspay's answer to a card tokenize call: the token that stands for the card in a payment. */
data class JuspayCardTokenResponse(
    @SerializedName("card_token")
    val card_token: String? = null,
    @SerializedName("card_reference")
    val card_reference: String? = null,
    @SerializedName("card_fingerprint")
    val card_fingerprint: String? = null,
    @SerializedName("error_message")
    val error_message: String? = null
)

/** Juspay's error text when the card could not be tokenized. */
fun JuspayCardTokenResponse.errorMessage(): String? = error_message
