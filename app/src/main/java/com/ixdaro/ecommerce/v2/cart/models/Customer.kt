/*
 * Carries only a customer id, read from key "id", null when absent.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("id")
    val id: String? = null
)
