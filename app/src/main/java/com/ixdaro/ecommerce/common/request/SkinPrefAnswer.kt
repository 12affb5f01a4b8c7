/*
 * One answer entry: a questionId with a list of answer strings, both nullable.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class SkinPrefAnswer(
    @SerializedName("questionId")
    val questionId: String? = null,
    @SerializedName("answer")
    private val answer: List<String>? = null
)
