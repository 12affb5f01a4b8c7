/*
 * Holds one payment entry: its amount, transaction id and type. parseAmount converts the string
 * amount to an Int, with 0 as the fallback.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderListingPaymentModeResponse (
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("transactionId")
        var transactionId: String? = null,
        @SerializedName("type")
        var type: String? = null
) : Parcelable {

    /**
     * Returns 0 when amount is null or not a whole number. For example, "300" gives 300 and
     * "300.5" gives 0.
     */
    fun parseAmount(): Int {
        return this.amount?.toIntOrNull() ?: 0
    }

    /**
     * Labels amount as amountServer, which differs from the property name.
     */
    override fun toString(): String {
        return "OrderListingPaymentModeResponse(amountServer=$amount, transactionId=$transactionId, type=$type)"
    }
}
