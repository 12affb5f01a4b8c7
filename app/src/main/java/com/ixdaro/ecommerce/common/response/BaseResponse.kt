package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

/** The plain reply of the app's services: a status and a message. */
data class BaseResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
