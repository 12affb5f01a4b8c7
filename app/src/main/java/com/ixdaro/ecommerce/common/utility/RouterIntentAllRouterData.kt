package com.ixdaro.ecommerce.common.utility

import org.json.JSONObject

/**
 * Everything a route (router JSON, push payload or web link) can carry, read by
 * getRouterDataIntent to build the payload of its destination. Every field may be left out.
 */
data class AllRouterData(
    val slug: String? = null,
    val id: String? = null,
    val title: String? = null,
    val code: String? = null,
    val ids: String? = null,
    val url: String? = null,
    val shareUrl: String? = null,
    val feedName: String? = null,
    val postId: String? = null,
    val socialUserId: String? = null,
    val queryParams: JSONObject? = null,
    val description: String? = null,
    val gridCount: Int? = null,
    val showProfileIcon: Boolean? = null,
    val destinationTab: String? = null,
    val navigationSlug: String? = null,
    val tag: String? = null,
    val identifier: String? = null,
    val displaySiteWide: Boolean? = null,
    val showDashboard: Boolean? = null,
    val isFreeProduct: Boolean = false,
    val token: String? = null,
    val section: String? = null,
    val canGoBack: Boolean? = null,
    val vendorCode: String? = null,
    val vendorCodeValue: Boolean = false,
    val category: String? = null,
    val from_url: Boolean = false,
    val hideShopBottomBar: Boolean = false,
    val postType: String? = null,
    val widgetSpacing: Int = 0,
    val design: String? = null,
    val priceRange: String? = null,
    val sortModel: String? = null,
    val type: String? = null,
    val tabSelected: String? = null,
    val routedFromWebLink: Boolean = false,
    val isFromDrawer: Boolean = false
)
