/*
 * Gson model of one wallet offer; amounts arrive as strings and every field stays null when absent
 * from the JSON.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class WalletOffer(
    @SerializedName("discount_amount")
    val discountAmount: String? = null,
    @SerializedName("effective_amount")
    val effectiveAmount: String? = null,
    @SerializedName("offer_description")
    val offerDescription: String? = null,
    @SerializedName("offer_id")
    val offerId: String? = null,
    @SerializedName("wallet")
    val walletCode: String? = null
)
