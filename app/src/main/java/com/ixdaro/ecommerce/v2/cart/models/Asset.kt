/*
 * Describes one asset by name, type, URL and Size; Gson fills each field from its JSON key, and
 * missing keys stay null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class Asset(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("size")
        val size: Size? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("url")
        val url: String? = null
)
