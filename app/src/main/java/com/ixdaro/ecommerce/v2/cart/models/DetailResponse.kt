/*
 * Gson model holding a label and its language, each null when absent.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class DetailResponse(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("language")
    var language: String? = null
)
