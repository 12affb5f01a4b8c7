/*
 * Gson model pairing offers with an order breakup and payment method reference; any missing JSON
 * field stays null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BestOfferCombination(
    @SerializedName("offers")
    val offers: List<BestJusPayOffer>? = null,
    @SerializedName("order_breakup")
    val order_breakup: OrderBreakup? = null,
    @SerializedName("payment_method_reference")
    val payment_method_reference: String? = null
)
