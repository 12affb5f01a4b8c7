package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

/** Merges the guest cart (by its hash) into the signed-in member's cart. */
data class RequestMergeCartV2(
    @SerializedName("guestHash")
    val guestHash: String? = null,
    @SerializedName("consumerId")
    val consumerId: String? = null
)
