/*
 * Gson model pairing a category id, read from the dotted JSON key "categories.id", with a status
 * id.
 */
package com.ixdaro.ecommerce.product.response.filter

import com.google.gson.annotations.SerializedName

data class Where(
    @SerializedName("categories.id")
    var id: String,
    @SerializedName("statusId")
    var statusId: Int
)
