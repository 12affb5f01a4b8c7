/*
 * Gson body pairing a consumerId with a guestHash for a cart merge; all three fields are required.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class RequestMergeCart(
    @SerializedName("consumerId")
    private var consumerId: String,
    @SerializedName("guestHash")
    private var guestHash: String,
    @SerializedName("offerWithGlammPoints")
    private var offerWithGlammPoints: Boolean
)
