/*
 * Gson request model for one filter entry, holding an index name, a category where clause and a
 * result limit.
 */
package com.ixdaro.ecommerce.product.request

import com.google.gson.annotations.SerializedName

data class FilterArray(
    @SerializedName("index")
    var index: String,
    @SerializedName("where")
    var where: Where,
    @SerializedName("limit")
    var limit: Int
) {
    override fun toString(): String {
        return "FilterArray(index=$index, where=$where, limit=$limit)"
    }
}
