/*
 * Gson reads a version history into this class as an item count and an href. Both are null when
 * missing.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class VersionHistory(
    @SerializedName("count")
    private val count: Int?,
    @SerializedName("href")
    private val href: String?
)
