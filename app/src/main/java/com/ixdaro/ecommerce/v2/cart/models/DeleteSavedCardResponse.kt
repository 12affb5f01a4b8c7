/*
 * Result of deleting a saved card, mapping snake_case keys to camelCase; deleted stays null if
 * absent.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class DeleteSavedCardResponse(
    @SerializedName("card_reference")
    val cardReference: String? = null,
    @SerializedName("card_token")
    val cardToken: String? = null,
    @SerializedName("deleted")
    val deleted: Boolean? = null
)
