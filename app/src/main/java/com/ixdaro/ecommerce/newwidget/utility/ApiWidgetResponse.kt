package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped widget API description holding the algorithm, call-to-action name, the method and
 * URL to call, and a header with the API key.
 */
data class ApiWidgetResponse(

	@SerializedName("algorithm") val algorithm : String?,
	@SerializedName("ctaName") val ctaName : String?,
	@SerializedName("header") val header : Header?,
	@SerializedName("method") val method : String?,
	@SerializedName("url") val url : String?,


) {
}
