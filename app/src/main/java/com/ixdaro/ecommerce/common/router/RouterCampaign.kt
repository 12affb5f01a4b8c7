/*
 * Routing payload with an optional campaign type and vendor code, both defaulting to null.
 */
package com.ixdaro.ecommerce.common.router

data class RouterCampaign(
    val type: String? = null,
    override val vendorCode: String? = null
) : RouterData(vendorCode)
