/*
 * Parcelable Gson model of the display texts a CMS entry carries, such as cart messages before and
 * after offer eligibility, coupon descriptions, titles and a call-to-action label; any absent key
 * leaves its field null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The name field reads either the name or couponName JSON key, so both payload shapes fill it;
 * Gson writes it back as name.
 */
@Parcelize
data class ContentResponse(
    @SerializedName("cartTextAfterOfferEligibility")
    var cartTextAfterOfferEligibility: String? = null,
    @SerializedName("cartTextBeforeOfferEligibility")
    var cartTextBeforeOfferEligibility: String? = null,
    @SerializedName(value = "name", alternate = ["couponName"])
    var name: String? = null,
    @SerializedName("pdpOffersSectionText")
    var pdpOffersSectionText: String? = null,
    @SerializedName("couponDescription")
    val couponDescription: String? = null,
    @SerializedName("longDescription")
    var longDescription: String? = null,
    @SerializedName("shortDescription")
    var shortDescription: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("spendMessage")
    var spendMessage: String? = null,
    @SerializedName("ctaLabel")
    var ctaLabel: String? = null
) : Parcelable
