/*
 * Holds one party as parsed from JSON by Gson, whose SerializedName keys map each wire name to a
 * property, and as a Parcelable generated by Parcelize so it can be passed between Android
 * components.
 */
package com.ixdaro.ecommerce.product.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Every property is nullable, so an absent key yields null; label accepts either label or name,
 * and partyProduct may be null or hold null entries, each wrapping a Product.
 */
@Parcelize
data class Party(

    @SerializedName("partyProduct")
    val partyProduct: List<PartyProduct?>?,

    @SerializedName("endDate")
    val endDate: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("hostId")
    val hostId: String?,

    @SerializedName("discount")
    val discount: Double?,

    @SerializedName(value = "label",alternate = ["name"])
    val label: String?,

    @SerializedName("hostName")
    val hostName: String?,

    @SerializedName("shareUrl")
    val shareUrl: String?,

    @SerializedName("shareUrlV1")
    val shareUrlV1: String?,

    @SerializedName("bannerDetails")
    val bannerDetails: PartyTheme?,

    @SerializedName("party_theme_id")
    val partyThemeId: Int?,

    @SerializedName("id")
    val id: Long?,

    @SerializedName("memberDetails")
    val member: Member?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("startDate")
    val startDate: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("productSales")
    val productSales: Double?,

    @SerializedName("partyEarning")
    val partyEarning: Double?,

    @SerializedName("isActive")
    val isActive: Boolean?
) : Parcelable
