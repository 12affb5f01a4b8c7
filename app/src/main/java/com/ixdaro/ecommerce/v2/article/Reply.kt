/*
 * Gson reads this reply link as an href and an embeddable flag. Each is null when absent.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class Reply(
    @SerializedName("embeddable")
    private val embeddable: Boolean?,
    @SerializedName("href")
    private val href: String?
)
