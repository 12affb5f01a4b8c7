/*
 * Gson envelope for user details: code, status and message around the Data payload.
 */
package com.ixdaro.ecommerce.product.response.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key keeps 0, null or false.
 */
data class ResponseGetUserDetails(

	@field:SerializedName("code")
	var code: Int? = 0,

	@field:SerializedName("data")
	var data: Data? = null,

	@field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("status")
	var status: Boolean? = false
)
