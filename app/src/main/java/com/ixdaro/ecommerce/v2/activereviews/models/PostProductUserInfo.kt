/*
 * Gson maps a user's name and image; either stays null when its key is missing.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class PostProductUserInfo (
	@SerializedName("userName")
	val userName : String? = null,
	@SerializedName("userImage")
	val userImage : String? = null
)
