package com.ixdaro.ecommerce.v2.orderlisting.models.response

import com.google.gson.annotations.SerializedName

/** One product of an order to be replaced, with how many and how. */
data class ExchangeProductModel(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("replaceProductStatus")
    val replaceProductStatus: Int,
    @SerializedName("subType")
    val subType: Int?,
    @SerializedName("sku")
    val sku: String
)
