/*
 * Maps a JSON envelope through Gson: name, status, code and message, plus the nested "data"
 * object. Any absent key leaves its field null.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class QuestionsPDPModel(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var questionsPdpData: QuestionsPDPModelResponseData? = null
)
