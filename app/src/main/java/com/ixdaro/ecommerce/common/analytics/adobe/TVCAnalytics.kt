/*
 * Builds one Adobe page-view event for the TVC landing page from fixed page fields plus the shared
 * common parameters, and sends it as a view event.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

/** Adobe page view of the TVC celebrity landing page. */
class TVCAnalytics {

    fun trackPageLoad() {
        val pageName = "${AdobeAnalytics.pageNamePrefix}|ShraddhaKapoor"
        val map = HashMap<String, String>()
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] = "TVC PAGE"
        map["myapp.subSection"] = "Shraddha Kapoor"
        map["myapp.newAssetType"] = "Shraddha Kapoor"
        map["myapp.pageLocation"] = "and|home|homepage"
        // Merged after the fixed keys, so any common parameter with the same key replaces that
        // key's value.
        map.putAll(AdobeAnalytics.getCommonParams("", ""))
        AdobeAnalytics.sendTrackEvent(pageName, map, AdobeAnalytics.viewCode)
    }
}
