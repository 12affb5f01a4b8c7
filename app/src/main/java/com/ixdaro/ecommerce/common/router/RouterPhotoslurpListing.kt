/*
 * Routing payload for a listing: title, description, the query parameters as an org.json object
 * and the grid count are all required, and only vendorCode defaults to null.
 */
package com.ixdaro.ecommerce.common.router

import org.json.JSONObject

data class RouterPhotoslurpListing(
    val title: String,
    val description: String,
    val queryParams: JSONObject,
    val gridCount: Int,
    override val vendorCode: String? = null
) : RouterData(vendorCode)
