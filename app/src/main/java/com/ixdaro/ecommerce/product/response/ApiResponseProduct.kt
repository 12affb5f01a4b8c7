/*
 * Generic Gson-mapped envelope that pairs a typed "data" payload with an optional message.
 */
package com.ixdaro.ecommerce.product.response

import com.google.gson.annotations.SerializedName

data class ApiResponseProduct<T> (
    @SerializedName("data")
    var data: T,
    @SerializedName("message")
    var message: String? = null
)
