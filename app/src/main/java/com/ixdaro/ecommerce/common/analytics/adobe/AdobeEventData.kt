package com.ixdaro.ecommerce.common.analytics.adobe

import java.io.Serializable

/**
 * Serializable so it can travel through an Intent or Bundle; every field defaults to empty, so
 * unset fields are never null.
 */
data class AdobeEventData(
    val screenName: String = "",
    var eventName: String = "",
    var pageName: String = "",
    var newPageName: String = "",
    var subSection: String = "",
    var newAssetType: String = "",
    val pageLocation: String = "",
    var assetType: String = "",
    val cta: String = "",
    var newLinkPageName: String = ""
) : Serializable {
    /** The product category of the listing page the event belongs to. */
    var productCategory: String = ""
}
