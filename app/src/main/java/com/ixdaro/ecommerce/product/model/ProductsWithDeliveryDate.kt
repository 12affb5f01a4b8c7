/*
 * Groups a product list under one expected delivery date and type, read from JSON by Gson and
 * parcelable for passing between Android components.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductsWithDeliveryDate(
    @SerializedName("expectedDeliveryDate")
    val expectedDeliveryDate: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("products")
    val products: List<ProductsItem>?
) : Parcelable
