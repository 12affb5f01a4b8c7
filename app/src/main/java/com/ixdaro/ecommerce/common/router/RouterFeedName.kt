/*
 * Routing payload for a feed; feedName and userId have no defaults, so callers must pass them even
 * when null, while the other fields, including tab and destinationTab, default to null.
 */
package com.ixdaro.ecommerce.common.router

data class RouterFeedName(
    val feedName: String?,
    val postId: String? = null,
    val userId: String?,
    val navigationSlug: String? = null,
    val destinationTab: String? = null,
    override val vendorCode: String? = null,
    val tab: String? = null
) : RouterData(vendorCode)
