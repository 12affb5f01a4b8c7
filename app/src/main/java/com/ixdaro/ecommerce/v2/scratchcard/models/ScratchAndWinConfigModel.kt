/*
 * Holds the server-provided settings for the scratch-and-win screens: image, text, placeholder and
 * routing strings, each read by Gson from the JSON key named in its annotation. Every property is
 * a nullable String, so any code reading them must handle an absent or null key. The class holds
 * no logic and only carries the parsed values to whatever builds the screens.
 */
package com.ixdaro.ecommerce.v2.scratchcard.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson uses. As a result, a key missing from the JSON leaves its property at null, just as
 * an explicit JSON null does. equals, hashCode and copy() cover all of the properties.
 */
data class ScratchAndWinConfigModel(

    @SerializedName("scratchAndWinImage")
    val scratchAndWinImage: String? = null,


    @SerializedName("unScratchedImageFull")
    val unScratchedImageFull: String? = null,

    @SerializedName("unScratchedImage")
    val unScratchedImage: String? = null,

    @SerializedName("expiredScratchCardImage")
    val expiredScratchCardImage: String? = null,


    @SerializedName("redeemedScratchCardImage")
    val redeemedScratchCardImage: String? = null,


    @SerializedName("scratchCardDetailDiscount")
    val scratchCardDetailDiscount: String? = null,


    @SerializedName("scratchCardDetailRefund")
    val scratchCardDetailRefund: String? = null,


    @SerializedName("scratchCardDetailMGXOPoints")
    val scratchCardDetailMGXOPoints: String? = null,


    @SerializedName("scratchCardNotActiveMessage")
    val scratchCardNotActiveMessage: String? = null,


    @SerializedName("scratchCardShopNowCTA")
    val scratchCardShopNowCTA: String? = null,


    @SerializedName("scratchCardExpiresOnPlaceHolder")
    val scratchCardExpiresOnPlaceHolder: String? = null,


    @SerializedName("scratchCardUnlocksOnPlaceHolder")
    val scratchCardUnlocksOnPlaceHolder: String? = null,

    @SerializedName("scratchCardNoDataText")
    val scratchCardNoDataText: String? = null,

    @SerializedName("scratchCardShopNowRouter")
    val scratchCardShopNowRouter: String? = null,

    @SerializedName("scratchCardScratchedBG")
    val scratchCardScratchedBG: String? = null,

    @SerializedName("scratchCardScratchedBGFull")
    val scratchCardScratchedBGFull: String? = null,

    @SerializedName("couponCode")
    val couponCode : String? = null,

    @SerializedName("scratchAndWin")
    val scratchAndWin : String? = null,

    @SerializedName("closeDetails")
    val closeDetails : String? = null,

    @SerializedName("tapToScratch")
    val tapToScratch : String? = null,

    /** Where a card with a blank or invalid route of its own leads: a deep-link JSON string. */
    @SerializedName("defaultDeepLink")
    val defaultDeepLink : String? = null
)
