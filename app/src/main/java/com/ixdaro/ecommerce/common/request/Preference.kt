package com.ixdaro.ecommerce.common.request

/** A skin-preference question with the answers the member has given to it. */
data class Preference(
    val questionData: QuestionDetail? = null,
    val answers: ArrayList<String> = arrayListOf()
) {
    fun setAnswers(values: List<String>) {
        answers.clear()
        answers.addAll(values)
    }
}
