package com.ixdaro.ecommerce.newwidget.utility

import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.constants.Constants

/**
 * Analytics context for a widget event, with the widget type defaulting to DEFAULT, optional
 * variant and tag keys, Adobe event data that every caller must pass, and a mutable product flag.
 */
data class EventsData(
    val type: Constants.DS_WIDGET_TYPE = Constants.DS_WIDGET_TYPE.DEFAULT,
    val variant: String? = null,
    val adobeEventData: AdobeEventData?,
    val variantKey: String? = null,
    val tagKey: String? = null,
    var dsProductFlag: String? = null
) {


}
