/*
 * Sends add-coupon analytics from the product listing and product description screens.
 * getLinkPageName turns the caller's assetType into a page label, and both public methods splice
 * it into the same path. As a result, the page view from trackAddCouponPage and the click from
 * trackCouponResult share one page name. The two differ in the code they pass to sendTrackEvent,
 * viewCode or clickCode, and CouponResult supplies the click's label.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import java.util.HashMap

object PartnershipCouponAdobeAnalytics {
    /**
     * Only "collection" and "product" map to a label. Any other value, including a different
     * casing, yields "", which makes the path prefix||add coupon.
     */
    private fun getLinkPageName(assetType: String): String {
        return when (assetType) {
            "collection" -> "product listing page"
            "product" -> "product description page"
            else -> ""
        }
    }

    //event148
    fun trackAddCouponPage(assetType: String) {
        val pageName = getLinkPageName(assetType)

        val pageNameAdobe =
            AdobeAnalytics.pageNamePrefix + "|" + pageName + "|" + "add coupon"
        val tempMap = HashMap<String, String>()
        tempMap["myapp.pageName"] = pageNameAdobe
        tempMap["myapp.newPageName"] = "add coupon"
        tempMap["myapp.subSection"] = "add coupon"
        tempMap["myapp.newAssetType"] = assetType
        tempMap["myapp.pageLocation"] = assetType
        tempMap["myapp.platform"] = AdobeAnalytics.pageNamePrefix
        tempMap["&&events"] = "event148"
        tempMap.putAll(AdobeAnalytics.getCommonParams(assetType, ""))
        AdobeAnalytics.sendTrackEvent(
            pageNameAdobe,
            tempMap,
            AdobeAnalytics.viewCode
        )
    }

    fun trackCouponResult(assetType: String, couponResult: CouponResult) {
        val pageName = getLinkPageName(assetType)

        val pageNameAdobe =
            AdobeAnalytics.pageNamePrefix + "|" + pageName + "|" + "add coupon"
        val tempMap = HashMap<String, String>()
        tempMap["myapp.linkName"] = pageNameAdobe
        tempMap["myapp.linkpagename"] = "add coupon"

        tempMap["myapp.ctaName"] = couponResult.value
        // Both when blocks are expressions over the enum, so adding a CouponResult constant fails
        // to compile until each branch list is extended. POPUP_CLOSED reports its own text; the
        // other two report "add coupon".
        tempMap["myapp.newLinkPageName"] = when (couponResult) {
            CouponResult.SUCCESS -> "add coupon"
            CouponResult.FAILURE -> "add coupon"
            CouponResult.POPUP_CLOSED -> couponResult.value
        }
        tempMap["myapp.subSection"] = when (couponResult) {
            CouponResult.SUCCESS -> "add coupon"
            CouponResult.FAILURE -> "add coupon"
            CouponResult.POPUP_CLOSED -> couponResult.value
        }
        // Always "product", even when the caller passes "collection", while getCommonParams below
        // still receives the caller's assetType.
        tempMap["myapp.assetType"] = "product"
        tempMap["myapp.pageLocation"] = pageName
        tempMap["myapp.newAssetType"] = "and"
        tempMap.putAll(AdobeAnalytics.getCommonParams(assetType, ""))
        AdobeAnalytics.sendTrackEvent(
            pageNameAdobe,
            tempMap,
            AdobeAnalytics.clickCode
        )
    }

    enum class CouponResult(val value: String) {
        SUCCESS("add coupon success"),
        FAILURE("add coupon failure"),
        POPUP_CLOSED("add coupon popup closed")
    }
}
