/*
 * Parcelable tag model read by Gson, with name, ranking details and two display fields.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class TagsResponse(
    @SerializedName("name")var name: String? = null,
    @SerializedName("ranking")var ranking: String? = null,
    @SerializedName("rankingName")var rankingName: String? = null,
    @SerializedName("rankingSlug")var rankingSlug: String? = null,
    var tagUrl : String? = null,
    var label : String? = null
): Parcelable
