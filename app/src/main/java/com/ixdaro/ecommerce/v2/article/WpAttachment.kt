/*
 * Gson reads one attachment href into this holder. It is null when the JSON omits it.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class WpAttachment(
    @SerializedName("href")
    private val href: String?
)
