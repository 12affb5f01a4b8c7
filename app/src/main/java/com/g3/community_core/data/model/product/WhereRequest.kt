/*
 * Gson filter body with optional OrItem alternatives, a type and a display flag.
 */
package com.g3.community_core.data.model.product

import com.google.gson.annotations.SerializedName

data class WhereRequest(
    @SerializedName("or") private val orItems: List<OrItem>? = null,
    @SerializedName("type") private val type: Int? = null,
    @SerializedName("productMeta.displaySiteWide") private val productMetaDisplaySiteWide: Boolean? = null
)
