/*
 * Holds the body for posting an answer; Gson writes each property under its annotated key, and
 * @field targets the backing field that Gson reads.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

data class PostAnswerRequest(
    @field:SerializedName("answerText")
    var answerText: String?,
    @field:SerializedName("country")
    var country: String?,
    @field:SerializedName("entityId")
    var entityId: String?,
    @field:SerializedName("entityType")
    var entityType: String?,
    @field:SerializedName("isAnonymous")
    var isAnonymous: Boolean?,
    @field:SerializedName("vendorCode")
    var vendorCode: String?
)
