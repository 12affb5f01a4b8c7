/*
 * Gson request body that wraps the FilterArray entries under the filterArray key.
 */
package com.ixdaro.ecommerce.product.request

import com.google.gson.annotations.SerializedName

data class FilterCountRequest(
    @SerializedName("filterArray")
    var filterArray: List<FilterArray>
){
    override fun toString(): String {
        return "FilterCountRequest(filterArray=$filterArray)"
    }
}
