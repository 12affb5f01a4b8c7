/*
 * Gson filter clause whose categoryId is serialized under the dotted key categories.id.
 */
package com.ixdaro.ecommerce.product.request

import com.google.gson.annotations.SerializedName

data class Where(
    @SerializedName("categories.id")
    var categoryId: String
) {
    override fun toString(): String {
        return "Where(id=$categoryId)"
    }
}
