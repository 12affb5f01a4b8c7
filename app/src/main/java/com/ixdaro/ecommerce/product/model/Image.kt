/*
 * Video thumbnail variants read from JSON keys standard, default, high and medium, with the
 * "default" entry exposed as videoThumbnail; any may be null.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(
        @SerializedName("standard")
        val standard: VideoThumbnail?,
        @SerializedName("default")
        val videoThumbnail: VideoThumbnail?,
        @SerializedName("high")
        val high: VideoThumbnail?,
        @SerializedName("medium")
        val medium: VideoThumbnail?
) : Parcelable
