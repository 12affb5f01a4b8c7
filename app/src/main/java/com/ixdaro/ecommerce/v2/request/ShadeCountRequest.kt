/*
 * Gson request body holding a list of filters; each filter gives an index (default "products"), a
 * limit (default 0) and a where clause that matches on productTag.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class ShadeCountRequest(
    @SerializedName("filterArray")
    var filterArray: List<FilterArray>? = null
) {
    data class FilterArray(
        @SerializedName("index")
        var index: String? = "products",
        @SerializedName("limit")
        var limit: Int? = 0,
        @SerializedName("where")
        var where: Where? = null
    ) {
        /**
         * Nested so that the JSON reads where.productTag inside each filter.
         */
        data class Where(
            @SerializedName("productTag")
            var productTag: String? = null
        )
    }
}
