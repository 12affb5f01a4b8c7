/*
 * Gson-mapped response wrapper carrying a typed data payload; only data is public, and the other
 * fields are private.
 */
package com.ixdaro.ecommerce.v2

import com.google.gson.annotations.SerializedName

data class GenericResponse<T>(
    @SerializedName("code")
    private var code: Int?,
    @SerializedName("data")
    var data: T?,
    @SerializedName("message")
    private var message: String?,
    @SerializedName("name")
    private var name: String?,
    @SerializedName("status")
    private var status: Boolean?
)
