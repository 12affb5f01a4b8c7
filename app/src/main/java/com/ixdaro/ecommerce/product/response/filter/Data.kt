/*
 * Models one Gson-parsed element of FilterCountResponse's data list: an index, a count, a Where
 * object and strings.
 */
package com.ixdaro.ecommerce.product.response.filter

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("index")
    var index: String,
    @SerializedName("count")
    var count: Int,
    @SerializedName("where")
    var where: Where,
    @SerializedName("data")
    var data: List<String>
)
