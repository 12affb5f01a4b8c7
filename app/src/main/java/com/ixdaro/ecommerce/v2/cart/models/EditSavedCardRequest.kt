/*
 * Request body carrying a card's nickname, holder name and reference; all three are required and
 * non-null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class EditSavedCardRequest(

    @SerializedName("nickName")
    val nickName: String,

    @SerializedName("nameOnCard")
    val nameOnCard: String,

    @SerializedName("card_reference")
    val cardReference: String

)
