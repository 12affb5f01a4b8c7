/*
 * Gson-mapped call-to-action settings for a contest reward; every field is nullable and defaults
 * to null, so keys absent from the JSON stay null.
 */
package com.ixdaro.ecommerce.v2.contest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContestRewardCTAModel(
    @SerializedName(value = "destination")
    val destination: String? = null,
    @SerializedName(value = "action")
    val action: String? = null,
    @SerializedName(value = "slug")
    val slug: String? = null,
    @SerializedName(value = "discountCode")
    val discountCode: String? = null,
    @SerializedName(value = "displaySiteWide")
    val displaySiteWide: Boolean? = null,
    @SerializedName(value = "discountedPriceLabel")
    val discountedPriceLabel: Int? = null,
    @SerializedName(value = "showMiniPDP")
    val showMiniPDP: String? = null
): Parcelable
