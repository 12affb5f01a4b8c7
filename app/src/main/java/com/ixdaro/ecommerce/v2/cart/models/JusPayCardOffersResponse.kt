package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/** The card offers Juspay lists for an order, with the best combination of them. */
data class JusPayCardOffersResponse(
    @SerializedName("best_offer_combinations")
    val best_offer_combinations: List<BestOfferCombination>? = null
)
