/*
 * Reads the nested "data" object, whose own "data" key holds the entry list beside count.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class QuestionsPDPModelResponseData(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("data")
    var questionsPdpData: List<QuestionsPDPModelResponse>? = null
)
