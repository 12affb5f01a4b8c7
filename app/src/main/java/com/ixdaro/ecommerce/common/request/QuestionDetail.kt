package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/** One skin-preference question as the questionnaire master lists it. */
data class QuestionDetail(
    @SerializedName("questionId")
    val questionId: String? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("type")
    val type: String? = null
)
