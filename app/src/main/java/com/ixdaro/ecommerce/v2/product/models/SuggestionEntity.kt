package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding suggestion strings under "data"; it is null when the key is missing.
 */
data class SuggestionEntity(
    @SerializedName("data") val data: List<String>? = null
)
