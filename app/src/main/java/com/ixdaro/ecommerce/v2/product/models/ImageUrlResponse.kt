/*
 * Gson model mapping size-named JSON keys such as 200x200 to image URL strings, plus url, w and h
 * fields; all default to null when absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageUrlResponse (
    @SerializedName("1200x1200")
    val image1200x1200: String? = null,
    @SerializedName("200x200")
    val image200x200: String? = null,
    @SerializedName("400x400")
    val image400x400: String? = null,
    @SerializedName("800x800")
    val image800x800: String? = null,
    @SerializedName("600x600")
    val image600x600: String? = null,
    @SerializedName("1920x1920")
    val image1920x1920: String? = null,
    @SerializedName("1278x119")
    var image1278x119: String? = null,
    @SerializedName("768x432")
    var image768x432: String? = null,

    @SerializedName("url")
    val photoSlurpImageUrl: String? = null,

    @SerializedName("w")
    val width: Int? = null,
    @SerializedName("h")
    val height: Int? = null

) : Parcelable
