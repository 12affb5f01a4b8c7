/*
 * Gson model reading the JSON key isCoD into a nullable Boolean.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class IsCod (
    @SerializedName("isCoD")
    val isCod: Boolean? = null
)
