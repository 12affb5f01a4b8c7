/*
 * Gson body for fetching a cart; every field is optional except offerWithGlammPoints, which
 * defaults to false.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/**
 * guestUser and guestHash are private var with no setter, so only the constructor sets them.
 */
data class RequestGetCart(
    @SerializedName("consumerId")
    private val consumerId: String? = null,
    @SerializedName("guestUser")
    private var guestUser: Boolean? = null,
    @SerializedName("guestHash")
    private var guestHash: String? = null,
    @SerializedName("offerWithGlammPoints")
    private val offerWithGlammPoints: Boolean = false
)
