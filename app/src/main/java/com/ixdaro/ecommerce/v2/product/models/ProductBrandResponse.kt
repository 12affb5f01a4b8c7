/*
 * Holds one optional name parsed from JSON and, through @Parcelize, can travel in a Bundle.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductBrandResponse(
    @SerializedName("name")
    var name: String? = null
) : Parcelable
