/*
 * Wraps the upsell payload found under the JSON key "data"; null when absent.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

data class ResponseUpsell (
    @SerializedName("data")
    val data: UpsellData? = null
)
