/*
 * Gson request body for a commission call; its private fields are read only through reflection.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/**
 * Only offerWithGlammPoints is non-null, defaulting to false, so it is always sent.
 */
data class RequestCommission(
    @SerializedName("appliedGlammPoints")
    private val appliedGlammPoints: Double? = null,
    @SerializedName("consumerId")
    private val consumerId: String? = null,
    @SerializedName("fetchGuestUser")
    private val fetchGuestUser: Boolean? = null,
    @SerializedName("offerWithGlammPoints")
    private val offerWithGlammPoints: Boolean = false
)
