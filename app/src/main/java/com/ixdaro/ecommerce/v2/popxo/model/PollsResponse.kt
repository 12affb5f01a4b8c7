/*
 * Wraps a list of polls: the JSON "data" array becomes pollItem, alongside count.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

data class PollsResponse(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("data")
    var pollItem: List<PollItem>? = null
)
