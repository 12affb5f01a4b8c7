/*
 * A Gson model of the error details a reply may carry: stack, code, name and message as text, and
 * two integer status fields.
 */
package com.ixdaro.android.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Error(
	@Expose
	@SerializedName("stack")
	val stack: String? = null,
	
	@Expose
	@SerializedName("code")
	val code: String? = null,
	
	@Expose
	@SerializedName("name")
	val name: String? = null,
	
	@Expose
	@SerializedName("message")
	val message: String? = null,
	
	@Expose
	@SerializedName("status")
	val status: Int? = 0,
	
	@Expose
	@SerializedName("statusCode")
	val statusCode: Int? = 0) {
	
	/**
	 * Every value is quoted, including the numbers and the word null for missing fields.
	 */
	override fun toString(): String{
		return "Error{stack = '$stack'," +
				"code = '$code'," +
				"name = '$name'," +
				"message = '$message'," +
				"status = '$status'," +
				"statusCode = '$statusCode'}"
	}
}
