/*
 * Groups the best offer with the eligible and ineligible offer item lists, mapped by Gson from the
 * best_offer, eligible and ineligible keys.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BankOffers(
        @SerializedName("best_offer")
        val bestOffer: BestOffer? = null,
        @SerializedName("eligible")
        val eligibleOffers: List<BankOfferItem>? = null,
        @SerializedName("ineligible")
        val ineligibleOffers: List<BankOfferItem>? = null
)
