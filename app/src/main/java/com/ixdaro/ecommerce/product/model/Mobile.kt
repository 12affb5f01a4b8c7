/*
 * Holds five strings under size-named JSON keys, read by Gson and made Parcelable by @Parcelize.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A key missing from the JSON leaves its field null, so callers must check a field before using
 * it.
 */
@Parcelize
data class Mobile(

    @SerializedName("large") val large: String?,
    @SerializedName("micro") val micro: String?,
    @SerializedName("banner") val banner: String?,
    @SerializedName("medium") val medium: String?,
    @SerializedName("thumbnail") val thumbnail: String?
) : Parcelable
