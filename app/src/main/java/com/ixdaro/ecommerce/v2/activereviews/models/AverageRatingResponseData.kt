package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.response.product.AverageRatingOfProductResponse

/** A product's average rating as the reviews service returns it. */
data class AverageRatingResponseData(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: AverageRatingOfProductResponse? = null
)
