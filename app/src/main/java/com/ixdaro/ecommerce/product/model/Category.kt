/*
 * Category name and id mapped from JSON by Gson, both nullable, and made Parcelable by @Parcelize.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: Int?
): Parcelable
