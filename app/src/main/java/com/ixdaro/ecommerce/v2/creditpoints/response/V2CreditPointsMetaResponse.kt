/*
 * Reads the meta block; here mobile is a Long rather than a String.
 */
package com.ixdaro.ecommerce.v2.creditpoints.response

import com.google.gson.annotations.SerializedName

data class V2CreditPointsMetaResponse(
    @SerializedName("mobile")
    var mobile: Long? = null,
    @SerializedName("name")
    var name: String? = null
)
