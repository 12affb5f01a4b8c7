/*
 * Holds the member's Instagram user name, nullable when the JSON omits it.
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName

data class SocialMedia(

	@SerializedName("instagramUserName")
	val instagramUserName: String? = null
)
