/*
 * Gson filter with or-items, an integer type and a boolean sent under the single dotted key
 * productMeta.displaySiteWide, which Gson does not nest.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class WhereRequest(
    @SerializedName("or") val or: List<OrItem>? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("productMeta.displaySiteWide") val productMetaDisplaySiteWide: Boolean? = null
)
