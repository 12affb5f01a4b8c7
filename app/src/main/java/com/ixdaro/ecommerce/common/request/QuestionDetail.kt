package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/** One skin-preference question as the questionnaire master lists it. */
data class QuestionDetail(
    @SerializedName("questionId")
    val questionId: String? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("shortDescription")
    val shortDescription: String? = null,
    @SerializedName("choices")
    val choices: List<ChoiceData>? = null,
    @SerializedName("meta")
    val meta: MetaData? = null
)
