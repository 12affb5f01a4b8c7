/*
 * Free-product group whose JSON key "details" holds the product list, which Gson may leave null;
 * Parcelable via @Parcelize.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FreeProduct(
    @SerializedName("details")
    val products: ArrayList<Product?>?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("categoryName")
    val categoryName: String?
) : Parcelable
