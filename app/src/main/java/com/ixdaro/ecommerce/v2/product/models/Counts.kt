/*
 * Holds comment and like counts read from JSON; a missing count stays null.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class Counts(
    @SerializedName("comments")
    val comments: Int? = null,
    @SerializedName("likes")
    val likes: Int? = null
)
