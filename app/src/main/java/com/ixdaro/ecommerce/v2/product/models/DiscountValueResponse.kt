/*
 * Holds a discount's cashback amount, free products and numeric value as nullable fields that Gson
 * reads from the same-named JSON keys, and is Parcelable so it can travel in a Bundle or Intent.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DiscountValueResponse(
    @SerializedName("cashback")
    var cashback: Int? = null,
    @SerializedName("freeProducts")
    var freeProducts: FreeProductsResponse? = null,
    @SerializedName("value")
    var value: Double? = null
) : Parcelable
