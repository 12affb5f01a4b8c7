/*
 * Models a Gson-parsed response envelope: name, status flag, code and message, plus its payload as
 * a list of Data entries.
 */
package com.ixdaro.ecommerce.product.response.filter

import com.google.gson.annotations.SerializedName

data class FilterCountResponse(
    @SerializedName("name")
    var name: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("data")
    var data: List<Data>
)
