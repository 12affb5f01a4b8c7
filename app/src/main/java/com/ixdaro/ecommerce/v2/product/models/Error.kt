package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an error body, whose snake_case keys error_description and error_message map onto
 * camelCase properties.
 */
data class Error (
    @SerializedName("error_description")
    var errorDescription: String? = null,
    @SerializedName("error_message")
    var errorMessage: String? = null
)
