/*
 * Wraps the user-token reply; the nullable data field holds a UserTokenJusPay.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class GetUserTokenResponse (
    @SerializedName("data")
    val data: UserTokenJusPay? = null
)
