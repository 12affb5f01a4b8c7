/*
 * Gson reads a server reply here: a status flag, a numeric code and a message, with the payload
 * taken from the data key.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null instead of failing.
 */
data class ProductQuestionsResponseModel (
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("status")
        val status: Boolean? = null,
        @SerializedName("code")
        val code: Int? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("data")
        val postProductQueResData: PostProductQuestionResponseData? = null
      )
