/*
 * Gson model for a poll-creation reply, with a nested ResponseData under "data" and a top-level
 * statusId.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

data class CreatePollResponse (
        @SerializedName("data")
        var data: ResponseData? = null,
        @SerializedName("statusId")
        val statusId: Int? = null
)
