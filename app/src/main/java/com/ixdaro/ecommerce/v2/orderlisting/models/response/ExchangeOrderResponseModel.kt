package com.ixdaro.ecommerce.v2.orderlisting.models.response

import com.google.gson.annotations.SerializedName

/** The reply to an exchange request. */
data class ExchangeOrderResponseModel(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
