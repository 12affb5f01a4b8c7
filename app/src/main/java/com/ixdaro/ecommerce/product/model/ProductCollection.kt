/*
 * Wraps a single nullable Product, read from the JSON key product, as a Parcelable.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductCollection(
    @SerializedName("product")
    val product: Product?
) : Parcelable
