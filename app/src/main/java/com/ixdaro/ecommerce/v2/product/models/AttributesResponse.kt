/*
 * Parcelable Gson model of a product variant's display attributes: shade code, images, label and
 * family, plus ingredient, concern and three free-text lines. Every field is nullable and defaults
 * to null, so any key missing from the JSON stays null. @Parcelize generates the parcel code from
 * the constructor properties, so instances can be passed in Bundles and Intents.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttributesResponse(
        @SerializedName("shadeCode")
        var shadeCode: String? = null,
        @SerializedName("shadeImage")
        var shadeImage: String? = null,
        @SerializedName("shadeThumbnail")
        var shadeThumbnail: String? = null,
        @SerializedName("shadeLabel")
        var shadeLabel: String? = null,
        @SerializedName("ingredient")
        var ingredient: String? = null,
        @SerializedName("concern")
        var concern: String? = null,
    @SerializedName("primaryText")
    var primaryText: String? = null,
    @SerializedName("secondaryText")
    var secondaryText: String? = null,
    @SerializedName("extraText")
    var extraText: String? = null,
    /** The shade's family name, e.g. "Reds". */
    @SerializedName("shadeFamily")
    var shadeFamily: String? = null
) : Parcelable
