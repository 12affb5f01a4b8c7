package com.ixdaro.ecommerce.v2.orderlisting

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse

/** A page of the member's orders. */
data class OrderListingResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: List<OrderListingDataResponse?>? = null
)
