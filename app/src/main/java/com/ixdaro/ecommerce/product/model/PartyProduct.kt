/*
 * Wraps the nested productDetails object as a nullable Product, made parcelable through Parcelize.
 */
package com.ixdaro.ecommerce.product.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class PartyProduct(
    @SerializedName("productDetails")
    val productDetails: Product?
) : Parcelable
