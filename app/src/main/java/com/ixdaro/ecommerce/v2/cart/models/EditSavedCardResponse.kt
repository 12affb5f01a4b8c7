/*
 * Gson model of the saved-card edit reply: status, card token and user-facing message, all
 * nullable.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class EditSavedCardResponse (

		@SerializedName("status")
		val status: String? = null,
		@SerializedName("card_token")
		val cardToken: String? = null,
		@SerializedName("user_message")
		val userMessage: String? = null
)
