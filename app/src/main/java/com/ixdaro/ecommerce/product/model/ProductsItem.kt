/*
 * Holds a single nullable label, read from the JSON key label, as a Parcelable.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductsItem(
    @SerializedName("label")
    val label: String?
) : Parcelable
