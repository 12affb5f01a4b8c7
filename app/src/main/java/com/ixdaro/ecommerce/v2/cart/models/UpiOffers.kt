/*
 * Splits UPI offers into nullable collect and intent lists.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class UpiOffers(
    @SerializedName("collect")
    var collect: List<UpiOffer>? = null,
    @SerializedName("intent")
    var intent: List<UpiOffer>? = null) {
    /**
     * Uses the labels collectOffers and intentOffers rather than the property names.
     */
    override fun toString(): String {
        return "UpiOffers(collectOffers=$collect, intentOffers=$intent)"
    }
}
