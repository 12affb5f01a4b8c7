/*
 * Gson model of a reply: an id, a result kept as a raw JSON object, and a private vendor code.
 */
package com.ixdaro.ecommerce.common.periodtracker

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class QuestionnaireAnswerResponse(
    @SerializedName("id") var id: String?,
    @SerializedName("result") val result: JsonObject?,
    @SerializedName("vendorCode") private var vendorCode: String?
)
