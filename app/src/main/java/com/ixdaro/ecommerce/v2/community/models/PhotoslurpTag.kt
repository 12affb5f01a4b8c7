/*
 * Describes photoslurp tag options: an album plus three only-filters, all kept as strings under
 * snake_case JSON keys.
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName

data class PhotoslurpTag(
    @SerializedName("album")
    val album: String? = null,
    @SerializedName("assigned_only")
    val assignedOnly: String? = null,
    @SerializedName("granted_only")
    val grantedOnly: String? = null,
    @SerializedName("in_stock_only")
    val inStockOnly: String? = null
)
