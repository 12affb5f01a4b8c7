/*
 * Pairs an offer id with its description from JSON; getDescriptionText reaches into the
 * description and yields null when either level is missing.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BankOfferItem(
        @SerializedName("offer_description")
        val offerDescription: OfferDescription? = null,
        @SerializedName("offer_id")
        val offerId: String? = null

) {
    fun getDescriptionText(): String? {
        return offerDescription?.description
    }
}
