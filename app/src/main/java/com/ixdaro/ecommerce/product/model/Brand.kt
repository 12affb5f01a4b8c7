/*
 * Brand name mapped from JSON by Gson, made Parcelable by @Parcelize so it can travel in Bundles.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Brand(
    @SerializedName("name")
    val name: String
): Parcelable
