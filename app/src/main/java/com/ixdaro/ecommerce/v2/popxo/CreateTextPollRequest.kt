/*
 * Request body for creating a text poll, serialized by Gson. The options property is written under
 * the JSON key "pollOptions", and each element is a PollOptionRequest.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

data class CreateTextPollRequest (
        @SerializedName("vendorCode")
        var vendorCode: String?,
        @SerializedName("country")
        var country: String?,
        @SerializedName("categoryId")
        var categoryId: String?,
        @SerializedName("isAnonymous")
        var isAnonymous: Boolean?,
        @SerializedName("pollOptions")
        var options: List<PollOptionRequest>?,
        @SerializedName("pollText")
        var pollText: String?
)
