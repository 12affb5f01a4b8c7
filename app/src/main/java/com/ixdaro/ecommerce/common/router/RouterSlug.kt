/*
 * Holds the optional parameters of a slug-based route as an immutable value; every field has a
 * default, so callers set only what they need.
 */
package com.ixdaro.ecommerce.common.router

/**
 * vendorCode is overridden and also passed to RouterData; hideShopBottomBar, widgetSpacing and
 * isAppInApp default to false or 0 rather than null.
 */
data class RouterSlug(
    val slug: String? = null,
    val referralCode: String? = null,
    val title: String? = null,
    val url: String? = null,
    val filterTag: String? = null,
    val displaySiteWide: Boolean? = null,
    val isSurveyFreeProduct: Boolean? = null,
    override val vendorCode: String? = null,
    val hideShopBottomBar: Boolean = false,
    val widgetSpacing: Int = 0,
    val priceFilterList: String? = null,
    val sortModel: String? = null,
    val identifier: String? = null,
    val isAppInApp: Boolean = false) : RouterData(vendorCode)
