/*
 * Parcelable wrapper that sends one price offer under the priceOffer key. Equality and hashing
 * delegate entirely to PriceOffer, so two requests match exactly when their offers compare equal
 * or are both null.
 */
package com.ixdaro.ecommerce.product.response.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class PriceFilterRequest(@SerializedName("priceOffer") val priceOffer: PriceOffer?) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceFilterRequest) return false

        if (priceOffer != other.priceOffer) return false

        return true
    }

    override fun hashCode(): Int {
        return priceOffer?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PriceFilterRequest(priceOffer=$priceOffer)"
    }
}
