/*
 * Holds pre-order limits and details from JSON: an invite-code flag, the expected delivery date,
 * quantity caps, the quantity already used and a short description. Every field is nullable and
 * defaults to null, so any key missing from the payload is left null.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The three quantity fields are separate nullable Ints. Nothing here checks them against each
 * other, so callers must handle null and any ordering themselves.
 */
@Parcelize
data class OrderListingPreOrderDetailsResponse (
        @SerializedName("allowInviteCode")
        var allowInviteCode: Boolean? = null,
        @SerializedName("expectedDeliveryDate")
        var expectedDeliveryDate: String? = null,
        @SerializedName("maxOrderQty")
        var maxOrderQty: Int? = null,
        @SerializedName("maxQtyAllowedInCart")
        var maxQtyAllowedInCart: Int? = null,
        @SerializedName("quantityUsed")
        var quantityUsed: Int? = null,
        @SerializedName("shortDescription")
        var shortDescription: String? = null
) : Parcelable {
    /**
     * Lists all six fields, split over string pieces joined with plus.
     */
    override fun toString(): String {
        return "OrderListingPreOrderDetailsResponse(allowInviteCode=$allowInviteCode, expectedDeliveryDate=$expectedDeliveryDate" +
            ", maxOrderQty=$maxOrderQty, maxQtyAllowedInCart=$maxQtyAllowedInCart, quantityUsed=$quantityUsed, shortDescription=" +
            "$shortDescription)"
    }
}
