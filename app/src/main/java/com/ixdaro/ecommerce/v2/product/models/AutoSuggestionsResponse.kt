/*
 * Gson model pairing a count with a nullable list of suggestion strings.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class AutoSuggestionsResponse(
        @SerializedName("count")
        var count: Int? = null,
        @SerializedName("data")
        var data: ArrayList<String>? = null
)
