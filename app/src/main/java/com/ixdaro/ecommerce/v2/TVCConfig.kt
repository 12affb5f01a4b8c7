/*
 * Gson model for a config object holding an optional sticky header.
 */
package com.ixdaro.ecommerce.v2

import com.google.gson.annotations.SerializedName

data class TVCConfig(
    @SerializedName("stickyHeader")
    val stickyHeader: StickyHeader? = null
)
