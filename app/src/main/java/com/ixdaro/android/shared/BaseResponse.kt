/*
 * A Gson model of a reply with an optional message and newToken, each null when its key is
 * missing.
 */
package com.ixdaro.android.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaseResponse(
	@Expose
	@SerializedName("message")
	val message: String? = null,
	@Expose
	@SerializedName("newToken")
	val newToken: String? = null) {
	fun getMessageValue(): String?{
		return message
	}
}
