/*
 * Mutable holder for analytics tracking fields, where widgetOrder and position default to "1" and
 * every other field starts null.
 */
package com.g3.community_core.analytics.adobe

data class ICIDModel(
    var assetType: String? = null,
    var pageName: String? = null,
    var widgetType: String? = null,
    var widgetTitle: String? = null,
    var widgetOrder: String? = "1",
    var element: String? = null,
    var position: String? = "1"
)
