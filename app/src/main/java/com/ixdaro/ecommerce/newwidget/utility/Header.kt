package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped header object whose single field reads the JSON key apikey.
 */
data class Header(

	@SerializedName("apikey") val apiKey : String?,
)
