/*
 * Gson model of a source record, holding its provider, id, url and creation time as raw strings.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("created_at")
val created_at: String? = null,
    @SerializedName("id")
val id: String? = null,
    @SerializedName("provider")
val provider: String? = null,
    @SerializedName("url")
val url: String? = null
)
