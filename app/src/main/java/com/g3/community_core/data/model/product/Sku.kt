/*
 * Gson model holding one optional autocomplete string, null when absent.
 */
package com.g3.community_core.data.model.product

import com.google.gson.annotations.SerializedName

data class Sku(
    @SerializedName("autocomplete") private val autocomplete: String? = null
)
