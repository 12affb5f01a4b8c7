/*
 * Holds filter settings for a query, written by Gson under the snake_case JSON keys named in each
 * annotation.
 */
package com.ixdaro.ecommerce.photoslurp

import com.google.gson.annotations.SerializedName

/**
 * All defaults switch filtering off: album and collection start null, which Gson leaves out unless
 * serializeNulls is enabled, and each boolean starts false.
 */
data class PhotoslurpQuery(
        @SerializedName("album")
        val album:Int?=null,

        @SerializedName("granted_only")
        val grantedOnly:Boolean = false,

        @SerializedName("assigned_only")
        val assignedOnly:Boolean = false,

        @SerializedName("in_stock_only")
        val inStockOnly:Boolean = false,

        @SerializedName("collection")
        val collection:String?=null
)
