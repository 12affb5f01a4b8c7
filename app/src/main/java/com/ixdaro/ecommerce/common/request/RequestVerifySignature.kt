/*
 * Gson body wrapping a raw JsonObject request together with a nested gateway country and value.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class RequestVerifySignature(
    @SerializedName("gateway")
    var gateway: Gateway? = null,
    @SerializedName("request")
    private var request: JsonObject? = null)
{
    data class Gateway(
        @SerializedName("country")
        private var country: String? = null,
        @SerializedName("value")
        private var value: String? = null)
}
