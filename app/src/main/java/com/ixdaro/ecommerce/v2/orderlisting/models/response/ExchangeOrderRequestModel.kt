package com.ixdaro.ecommerce.v2.orderlisting.models.response

import com.google.gson.annotations.SerializedName

/** The products of an order the member wants replaced. */
data class ExchangeOrderRequestModel(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("products")
    val products: List<ExchangeProductModel>? = null
)
