/*
 * Holds the values for one Adobe page-state call, and every field after pageLocation defaults to
 * an empty string, so callers fill in only what applies. Analytics.toStateMap reads only pageName
 * through pageLocation plus adobeEvent and drops blank values, so the cart, payment and user
 * fields are not sent by that path.
 */
package com.g3.community_core.analytics

/**
 * pageName also becomes the state name passed to MobileCore.trackState.
 */
data class AdobeTrackStateEvent(
    val pageName: String,
    val newPageName: String,
    val subSection: String,
    val assetType: String,
    val newAssetType: String,
    val pageLocation: String,
    val adobeEvent: String = "",

    val products: String = "",
    val hasTryOn: String = "",
    val discountAmount: String = "",
    val noOfProducts: String = "",
    val gwp: String = "",
    val couponCode: String = "",
    val eligibleOffer: String = "",
    val gmv: String = "",
    val mrp: String = "",
    val netPayable: String = "",
    val cartStockStatus: String = "",
    val cartDiscount: String = "",
    val deliveryCharge: String = "",
    val glammPoints: String = "",
    val paymentMethod: String = "",
    val orderNumber: String = "",
    val saveCard: String = "",
    val categoryName: String = "",

    val loginStatus: String = "",
    val platform: String = "",
    val mcid: String = "",
    val customerId: String = "",

    val emailId: String = "",
    val mobileNumber: String = "",
    val gender: String = "",

    val loginType: String = "",

    val silentAuthSupported: String = ""
)
