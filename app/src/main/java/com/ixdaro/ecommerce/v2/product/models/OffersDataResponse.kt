/*
 * Holds a free-shipping flag and a list of OfferResponse items; the list is null, not empty, when
 * the offers key is absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class OffersDataResponse(
    @SerializedName("freeShipping") var freeShipping: Boolean? = null,
    @SerializedName("offers") var offers: List<OfferResponse>? = null
) {
    override fun toString(): String {
        return "OffersDataResponse(freeShipping=$freeShipping, offers=$offers)"
    }
}
