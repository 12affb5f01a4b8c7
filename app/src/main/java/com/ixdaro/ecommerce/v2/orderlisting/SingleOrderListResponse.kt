package com.ixdaro.ecommerce.v2.orderlisting

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse

/** One order, by its id. */
data class SingleOrderListResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: OrderListingDataResponse? = null
)
