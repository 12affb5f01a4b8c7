package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/**
 * The rewards and coupons of a Good Points list (popular, most loved, unlocked), with the vendors
 * they name in relationalData.
 */
data class GoodPointsDataResponse(
    @SerializedName("data")
    var data: List<GoodPointsChildResponse>? = null,
    @SerializedName("coupons")
    var coupons: List<GoodPointsChildResponse>? = null,
    @SerializedName("relationalData")
    var relationalData: GoodPointsRelationalDataResponse? = null
)
