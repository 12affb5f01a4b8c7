/*
 * Wraps a credit points reply: code, message, name, a Boolean status and the nested data object.
 */
package com.ixdaro.ecommerce.v2.creditpoints.response

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so building this in code needs all five values.
 */
data class V2CreditPointsResponse(
    @SerializedName("code")
    var code: Int?,
    @SerializedName("data")
    var data: V2CreditPointsDataResponse,
    @SerializedName("message")
    var message: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("status")
    var status: Boolean?
)
