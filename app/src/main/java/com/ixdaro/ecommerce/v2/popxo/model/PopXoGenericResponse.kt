/*
 * Envelope for a server reply, where code, status and message describe the outcome. data holds a
 * QuestionsResponse, and the JSON "error" key lands in serverError.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

data class PopXoGenericResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("data")
    var data: QuestionsResponse? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("error")
    var serverError: String? = null
)
