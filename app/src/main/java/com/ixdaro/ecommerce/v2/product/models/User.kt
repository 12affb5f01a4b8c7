/*
 * Gson model of a user profile with avatar, url and username, each a nullable string.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("avatar")
val avatar: String? = null,
    @SerializedName("url")
val url: String? = null,
    @SerializedName("username")
val username: String? = null
)
