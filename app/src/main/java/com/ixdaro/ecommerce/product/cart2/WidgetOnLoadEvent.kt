/*
 * Immutable record of a loaded widget for analytics; variant and the two visibility fields are
 * null when omitted.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData

data class WidgetOnLoadEvent(
    val widgetTitle: String,
    val widgetType: String,
    val adobeEventData: AdobeEventData?,
    val variant: String? = null,
    val tagVisibility: Boolean? = null,
    val productFlagVisibility: String? = null
)
