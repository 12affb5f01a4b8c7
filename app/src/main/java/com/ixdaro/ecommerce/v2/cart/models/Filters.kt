/*
 * Blacklist and whitelist of untyped elements; Gson decodes them as maps, strings or doubles.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class Filters (
    @SerializedName("blacklist")
    val blacklist: List<Any>? = null,
    @SerializedName("whitelist")
    val whitelist: List<Any>? = null
)
