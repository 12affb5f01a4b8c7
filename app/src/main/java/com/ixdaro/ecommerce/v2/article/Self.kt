/*
 * Gson reads a single href into this holder. It stays null when the JSON omits it.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("href")
    private val href: String?
)
