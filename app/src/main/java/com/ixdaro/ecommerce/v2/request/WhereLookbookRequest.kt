/*
 * Gson filter body whose JSON takes the shape where, then parentId, then neq holding one string.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class WhereLookbookRequest(
    @SerializedName("where")
    var where: Where? = null
) {
    data class Where(
        @SerializedName("parentId")
        var parentId: ParentIdNeq? = null
    ) {
        /**
         * Each level is its own class, so an unset level serializes as null rather than an empty
         * object.
         */
        data class ParentIdNeq(
            @SerializedName("neq")
            var neq: String? = null
        )
    }
}
