/*
 * Outer wrapper for a question post, with the PostQuestionResponse under "data" and an "error"
 * string beside it.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

data class PostQuestionResponseData (
        @SerializedName("data")
        var data: PostQuestionResponse?,
        @SerializedName("error")
        var serverError: String?
)
