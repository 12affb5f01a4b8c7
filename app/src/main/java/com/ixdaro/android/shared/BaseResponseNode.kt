/*
 * A Gson model of a reply holding one error object; Error resolves to this package's class, not
 * kotlin.Error.
 */
package com.ixdaro.android.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaseResponseNode(
	@Expose
	@SerializedName("error")
	val error: Error? = null) {
	override fun toString(): String{
		return "BaseResponseNode{error = '$error'}"
	}
}
