/*
 * Holds a label and language pair that Gson reads from the JSON keys of the same names, and is
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderListingDetailResponse (
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("language")
        var language: String? = null
) : Parcelable {
    /**
     * Gives the same text the data class would build by default, with both fields.
     */
    override fun toString(): String {
        return "OrderListingDetailResponse(label=$label, language=$language)"
    }
}
