/*
 * Routing payload for the influencer listing, carrying an optional noData string and vendor code.
 */
package com.ixdaro.ecommerce.common.router

data class RouterInfluencerListing(
    val noData: String? = null,
    override val vendorCode: String? = null
): RouterData(vendorCode)
