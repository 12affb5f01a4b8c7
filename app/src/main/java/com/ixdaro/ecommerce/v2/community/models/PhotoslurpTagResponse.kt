/*
 * Wraps a server reply with code, status, message and name around a Data payload; every field is
 * nullable and needs a check.
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName

data class PhotoslurpTagResponse(

    @SerializedName("code")
	val code: Int? = null,

    @SerializedName("data")
	val data: Data? = null,

    @SerializedName("message")
	val message: String? = null,

    @SerializedName("name")
	val name: String? = null,

    @SerializedName("status")
	val status: Boolean? = null
)
