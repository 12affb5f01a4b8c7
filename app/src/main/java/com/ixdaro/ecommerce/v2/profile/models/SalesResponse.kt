/*
 * Maps five nullable sales counts from JSON through Gson.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is private, so outside code sees the counts only through toString, equals or
 * hashCode.
 */
data class SalesResponse(
    @SerializedName("circleSales")
    private var circleSales: Int? = null,
    @SerializedName("companySales")
    private var companySales: Int? = null,
    @SerializedName("directSales")
    private var directSales: Int? = null,
    @SerializedName("offlineSales")
    private var offlineSales: Int? = null,
    @SerializedName("personalSales")
    private var personalSales: Int? = null
)
