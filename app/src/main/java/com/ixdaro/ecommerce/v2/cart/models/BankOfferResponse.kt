/*
 * Wraps the offers object; isContainsOffer gives false whenever offers, best_offer or
 * contains_offer is absent or null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BankOfferResponse(
        @SerializedName("offers")
        val bankOffers: BankOffers? = null
) {
    fun isContainsOffer(): Boolean {
        return bankOffers?.bestOffer?.containsOffer ?: false
    }
}
