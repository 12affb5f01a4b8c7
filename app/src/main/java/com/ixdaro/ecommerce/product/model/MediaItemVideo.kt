/*
 * Holds one video media entry, read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
@Parcelize
data class MediaItemVideo(

    @SerializedName("image") val image: Image?,
    @SerializedName("description") val description: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("media_url") val mediaUrl: String?
): Parcelable
