/*
 * Gson model of a user's name, email, contact and identifier, each under its own key and nullable.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("contact")
    val contact: String? = null,
    @SerializedName("identifier")
    val identifier: String? = null
)
