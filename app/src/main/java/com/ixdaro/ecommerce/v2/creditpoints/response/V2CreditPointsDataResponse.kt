/*
 * Holds a reply's data, message and status, with data read as a plain string.
 */
package com.ixdaro.ecommerce.v2.creditpoints.response

import com.google.gson.annotations.SerializedName

data class V2CreditPointsDataResponse(
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Int? = null
)
