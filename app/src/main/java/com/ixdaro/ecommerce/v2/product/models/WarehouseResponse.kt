/*
 * Gson model of the stock held in one warehouse, with its threshold.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Its fields are mutable vars and it is Serializable; any count is null when missing from JSON.
 */
data class WarehouseResponse(
    @SerializedName("stock")var stock: Int? = null,
    @SerializedName("threshold")var threshold: Int? = null,
    @SerializedName("warehouseId")var warehouseId: String? = null
): Serializable
