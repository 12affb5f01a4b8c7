/*
 * Maps a subscription offer from JSON through Gson and turns its offerType string into a
 * SubscriptionType constant. The lookup walks the enum's constants in declaration order and
 * returns the first whose getOfferType matches, ignoring case.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.cart2.SubscriptionType

data class SubscriptionData(

        @SerializedName("assets")
        val assets: List<Asset>? = null,
        @SerializedName("description")
        private val description: String? = null,
        @SerializedName("discountType")
        private val discountType: String? = null,
        @SerializedName("discountValue")
        val discountValue: Int? = null,
        @SerializedName("id")
        private val id: String? = null,
        @SerializedName("meta")
        val meta: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("offerType")
        val offerType: String? = null,
        @SerializedName("sku")
        val sku: String? = null,
        @SerializedName("validity")
        private val validity: Int? = null,
        @SerializedName("vendorCode")
        private val vendorCode: String? = null
) {
    /**
     * Returns null when no constant matches. If two constants share an offer type, the one
     * declared earlier wins.
     */
    fun findSubscriptionType(): SubscriptionType? {
        for (subscriptionType in SubscriptionType.values()) {
            // Kotlin's String?.equals with ignoreCase is null-safe: a null offerType matches only
            // a constant whose getOfferType is also null.
            if (offerType.equals(subscriptionType.getOfferType(), true)) {
                return subscriptionType
            }
        }
        return null
    }
}
