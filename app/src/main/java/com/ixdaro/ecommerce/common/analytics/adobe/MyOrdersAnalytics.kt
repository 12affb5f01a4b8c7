/*
 * Records click and page-view analytics for the order list and order detail screens. Each method
 * builds a fresh HashMap of tracking keys, merges in the result of AdobeAnalytics.getCommonParams,
 * and passes the map on. Button clicks go to AdobeAnalytics.trackCtaClick and page views to
 * AdobeAnalytics.sendEvent. The class holds no state, so calls need no particular order and each
 * call sends one independent hit, with the prefix read from AdobeAnalytics.pageNamePrefix at call
 * time. Methods that take productData store that caller-built string unchanged under "&&products".
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import com.ixdaro.ecommerce.common.utility.toTitleCase

/**
 * Has no fields, so a new instance and a kept one behave the same.
 */
class MyOrdersAnalytics {

    /**
     * Sends event89 for the exchange button. With prefix "android", "myapp.ctaname" and
     * "myapp.linkpagename" both become "android|my account|my orders".
     */
    fun trackExchange(productData: String) {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "my account|" + "my orders"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "my account|" + "my orders"
        // HashMap keys are case-sensitive, so this entry sits beside "myapp.ctaname" above instead
        // of replacing it. That key holds the page path, and this one holds the short button
        // label.
        tempMap["myapp.ctaName"] = "exchange"
        tempMap["myapp.newLinkPageName"] = "my order"
        tempMap["myapp.subSection"] = "my order"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["myapp.pageLocation"] = "my orders"
        tempMap["&&events"] = "event89"
        tempMap["&&products"] = productData
        // getCommonParams runs after the screen-specific keys, so any key it returns under the
        // same name overwrites the value set above. The elvis fallback never applies, because
        // assetType was just set to "my order".
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"] ?: "",
                ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    /**
     * Same payload as trackExchange apart from the label and event90. trackReplaceSelectShade also
     * sends event90, so the two hits differ in "myapp.ctaName" and pageLocation.
     */
    fun trackReplaceSelectProduct(productData: String) {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "my account|" + "my orders"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "my account|" + "my orders"
        tempMap["myapp.ctaName"] = "replace select product"
        tempMap["myapp.newLinkPageName"] = "my order"
        tempMap["myapp.subSection"] = "my order"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["myapp.pageLocation"] = "my orders"
        tempMap["&&events"] = "event90"
        tempMap["&&products"] = productData
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    fun trackReplaceSelectShade(productData: String) {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "my account|" + "my orders"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "my account|" + "my orders"
        tempMap["myapp.ctaName"] = "replace select shade"
        tempMap["myapp.newLinkPageName"] = "my order"
        tempMap["myapp.subSection"] = "my order"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["myapp.pageLocation"] = "my order"
        tempMap["&&events"] = "event90"
        tempMap["&&products"] = productData
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    /**
     * Reorder, track-order and order-details clicks use the longer hamburger|account|my account|my
     * orders path. They carry no product data, only an event number: 29, 28 and 27 respectively.
     */
    fun trackReorder() {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "hamburger|" + "account|" + "my account|" + "my orders"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "hamburger|" + "account|" + "my account|" + "my orders"
        tempMap["myapp.ctaName"] = "Reorder"
        tempMap["myapp.newLinkPageName"] = "my order"
        tempMap["myapp.subSection"] = "my order"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["&&events"] = "event29"
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    /**
     * Retry clicks put the path under "myapp.linkName" instead of "myapp.ctaname" and set no
     * "&&events" entry. The hit is therefore identified only by the label "retry" plus the page
     * names.
     */
    fun trackRetry() {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.linkName"] = AdobeAnalytics.pageNamePrefix +"|"+"my orders"+"|"+"retry"
        tempMap["myapp.linkpagename"] = "my order"
        tempMap["myapp.ctaName"] = "retry"
        tempMap["myapp.newLinkPageName"] = "my order"
        tempMap["myapp.subSection"] = "my orders/my profile"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"

        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    /**
     * Differs from trackRetry in the path and page names only. With prefix "android", linkName
     * becomes "android|my orders|view details|retry".
     */
    fun trackViewDetailsRetry() {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.linkName"] = AdobeAnalytics.pageNamePrefix+"|"+"my orders"+"|"+"view details"+"|"+"retry"
        tempMap["myapp.linkpagename"] = "view details"
        tempMap["myapp.ctaName"] = "retry"
        tempMap["myapp.newLinkPageName"] = "view details"
        tempMap["myapp.subSection"] = "order details"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my order"
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    fun trackOrderTracking() {
        val tempMap = HashMap<String, String>()
        // ctaname carries one more segment, "track order", than linkpagename, which stops at "my
        // orders".
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "hamburger|" + "account|" + "my account|" + "my orders|" + "track order"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "hamburger|" + "account|" + "my account|" + "my orders"
        tempMap["myapp.ctaName"] = "Track Order"
        tempMap["myapp.newLinkPageName"] = "my order"
        tempMap["myapp.subSection"] = "track order"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["&&events"] = "event28"
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    fun trackOrderDetails() {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "hamburger|" + "account|" + "my account|" + "my orders|" + "order details"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "hamburger|" + "account|" + "my account|" + "my orders"
        tempMap["myapp.ctaName"] = "View Order Details"
        tempMap["myapp.newLinkPageName"] = "my order"
        tempMap["myapp.subSection"] = "order details"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["&&events"] = "event27"
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    /**
     * Same shape and productData as trackExchange, but sends event164 with the label "exchange
     * success" and pageLocation "my order".
     */
    fun trackExchangeSuccess(productData: String) {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "my account|" + "my orders"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "my account|" + "my orders"
        tempMap["myapp.ctaName"] = "exchange success"
        tempMap["myapp.newLinkPageName"] = "my order"
        tempMap["myapp.subSection"] = "my order"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["myapp.pageLocation"] = "my order"
        tempMap["&&events"] = "event164"
        tempMap["&&products"] = productData
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    //OrderDetailsPage
    fun trackOrderDetailsPage() {
        // This is a page view, not a click. The same pageName string is both stored in the map and
        // passed to sendEvent, so the two values cannot differ.
        val pageName =
            AdobeAnalytics.pageNamePrefix + "|" + "hamburger|" + "account|" + "my account|" + "my orders|" + "order details"
        val tempMap = HashMap<String, String>()
        tempMap["myapp.pageName"] = pageName
        tempMap["myapp.newPageName"] = "order details"
        tempMap["myapp.subSection"] = "my orders/my profile"
        tempMap["myapp.assetType"] = "my order"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["myapp.pageLocation"] = "my order"
        tempMap.putAll(AdobeAnalytics.getCommonParams(tempMap["myapp.assetType"] ?: "", ""))
        AdobeAnalytics.sendEvent(pageName, tempMap)
    }

    //event75
    //myorderpage
    fun trackWidgetOnMyOrder(widgetOnMyOrder: Boolean) {
        val pageName =
            AdobeAnalytics.pageNamePrefix + "|" + "hamburger|" + "account|" + "my account|" + "my orders"
        val tempMap = HashMap<String, String>()
        tempMap["myapp.pageName"] = pageName
        tempMap["myapp.newPageName"] = "my orders"
        tempMap["myapp.subSection"] = "my orders/my profile"
        tempMap["myapp.newAssetType"] = "my account"
        tempMap["&&events"] = "event75"
        // The Boolean becomes "true" or "false" before toTitleCase is applied, so the value sent
        // depends on that extension's casing.
        tempMap["myapp.widgetonmyorder"] = widgetOnMyOrder.toString().toTitleCase()

        // No "myapp.assetType" is set in this map, so getCommonParams receives the literal "my
        // account" instead.
        tempMap.putAll(AdobeAnalytics.getCommonParams("my account", ""))
        AdobeAnalytics.sendEvent(pageName, tempMap)
    }
}
