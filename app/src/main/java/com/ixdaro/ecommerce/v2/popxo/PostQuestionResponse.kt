/*
 * Result of posting a question. The JSON key "id" maps to questionId and "error" maps to
 * serverError. message and questionId must be passed when it is built in code, while the remaining
 * properties default to null.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

data class PostQuestionResponse (
        @SerializedName("message")
        var message: String?,
        @SerializedName("id")
        var questionId: String?,
        @SerializedName("statusId")
        var statusId: Int? = null,
        @SerializedName("response_code")
        var responseCode: String? = null,
        @SerializedName("error")
        var serverError: String? = null

)
