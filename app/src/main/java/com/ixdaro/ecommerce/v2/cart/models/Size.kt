/*
 * Holds an Int height and width mapped by Gson, each null when missing.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class Size(
	@SerializedName("height")
	val height: Int? = null,
	@SerializedName("width")
	val width: Int? = null
)
