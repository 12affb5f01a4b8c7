/*
 * Gson reads this reference from JSON as an href and an integer id. Absent keys decode to null.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class PredecessorVersion(
    @SerializedName("href")
    private val href: String?,
    @SerializedName("id")
    private val id: Int?
)
