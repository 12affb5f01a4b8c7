/*
 * Top-level shade-count reply read by Gson, wrapping a code, status flag, message and name around
 * a list of CollectionShadeCountDataResponse entries.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class CollectionShadeCountResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("data")
    var `data`: List<CollectionShadeCountDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("status")
    var status: Boolean? = null
)
