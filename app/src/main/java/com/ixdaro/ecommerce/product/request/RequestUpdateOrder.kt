/*
 * Gson request body carrying the new order statusId, which may be null.
 */
package com.ixdaro.ecommerce.product.request

import com.google.gson.annotations.SerializedName

data class RequestUpdateOrder(
    @SerializedName("statusId")
    val statusId: Int?
)
