/*
 * Holds the values for one analytics action event as strings. Six page and asset fields must be
 * given, and every other field defaults to an empty string, so callers set only what applies.
 */
package com.g3.community_core.analytics

/**
 * As a data class, its equals, hashCode and toString cover every constructor property, the private
 * ones included, though only the public ones can be read from outside. ctaname and ctaName differ
 * only in case and are separate fields.
 */
data class AdobeTrackActionEvent(
    val ctaname : String = "",
    val linkPageName: String,
    val cta: String,
    val newLinkPageName: String,
    val subSection: String,
    val assetType: String,
    val newAssetType: String,
    val pageLocation: String = "",
    val adobeEvent: String = "",
    private val productString: String = "",
    private val ctaName: String = "",
    private val couponCode: String = "",
    private val eligibleOffer: String = "",
    private val noOfProducts: String = "",
    private val gmv: String = "",
    private val mrp: String = "",
    private val cartDiscount: String = "",
    private val glammPointsApplied: String = "",
    private val netPayable: String = "",
    private val stockStatus: String = "",
    private val productRating: String = "",
    private val widgetName: String = "",
    private val bankName: String = "",
    private val selectedPaymentMethod: String = "",
    private val sharingProperty: String = "",
    private val propertyName: String = "",
    private val sharingPlatform: String = "",
    private val message: String = "",
    private val quickiesCat: String = "",
    private val quickiesCardName: String = "",
    private val postType: String = "",
    private val postId: String = "",
    private val viewType: String = "",
    private val videoTitle: String = "",
    private val position: String = "",
    private val referralCode: String = ""
)
