/*
 * Keeps a questionnaire's editable answers for a settings screen and sends them to the server.
 * updateResponses caches the full question list and derives currentResponses, the required
 * questions with their choices marked selected; selectChoice then edits that derived list.
 * checkAnsweredQuestionId fetches the stored answer record, merges it with the local selections
 * and submits them under the record's id. The outcome is published through responses as loading,
 * error or the cached questions carrying the server's answers, so updateResponses has to run
 * before the other calls.
 */
package com.ixdaro.ecommerce.ptscreens.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionDesignType
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.request.SkinPrefAnswer
import com.ixdaro.ecommerce.common.response.Result
import javax.inject.Inject

class PTSettingViewModel @Inject constructor(
    private val repository: PTSettingRepository,
    private val mPrefs: SharedPreferencesManager
) : BaseViewModel() {

    /**
     * Full list from the last updateResponses call, non-required questions included;
     * patchUserAnswer rebuilds the published list from it.
     */
    private val cachedResponses = mutableListOf<QuestionnaireResponse>()

    /**
     * Holds only questions with required == 1 and is the sole source of local selections sent by
     * buildSkinPrefAnswers.
     */
    var currentResponses: List<QuestionnaireResponse> = listOf()
        private set

    private val mutableResponses = MutableLiveData<Result<List<QuestionnaireResponse>>>()
    val responses: LiveData<Result<List<QuestionnaireResponse>>> = mutableResponses

    private fun replaceCachedResponses(list: List<QuestionnaireResponse>) {
        cachedResponses.clear()
        cachedResponses.addAll(list)
    }

    fun updateResponses(listOfQuestionnaireAnswerResponse: List<QuestionnaireResponse>) {
        replaceCachedResponses(listOfQuestionnaireAnswerResponse)
        currentResponses =
            listOfQuestionnaireAnswerResponse.filter { it.required == 1 }.map { question ->
                question.copy(
                    choices = if (question.designType != QuestionDesignType.DATE_PICKER) {
                        // A choice is selected when its text appears in answers; with null answers
                        // selected becomes null rather than false.
                        question.choices?.map { choice ->
                            choice.copy(
                                selected = question.answers?.contains(choice.choice)
                            )
                        }
                    } else {
                        // A date picker gets one synthetic choice built from the first answer,
                        // e.g. answers [x, y] gives a single selected choice for x, while null or
                        // empty answers give no choices.
                        question.answers?.takeIf { answer -> answer.isNotEmpty() }?.let { answers ->
                            listOf(Choice(answers.firstOrNull(), answers.firstOrNull(),
                                null, answers.firstOrNull() != null)
                            )
                        } ?: emptyList()
                    }
                )
            }
    }

    fun selectChoice(
        question: QuestionnaireResponse,
        choice: Choice
    ) {
        // Only the question with the same id changes. A date picker's choices become just the
        // given choice; other designs act as single select, so the choice with equal text is
        // replaced by the given one and every other is deselected.
        currentResponses =
            ArrayList(currentResponses).map {
                if (it.id == question.id) {
                    it.copy(choices = if (question.designType == QuestionDesignType.DATE_PICKER) {
                        listOf(choice)
                    } else {
                        it.choices?.map { current ->
                            if (current.choice == choice.choice) choice else current.copy(selected = false)
                        }
                    })
                } else {
                    it
                }
            }
    }

    // Merges the locally selected answers with the stored ones, preferring the local selection per question
    private fun buildSkinPrefAnswers(result: JsonObject?): MutableList<SkinPrefAnswer> {
        // Stays empty when the server returned no result, so nothing local is sent either.
        val answers = mutableListOf<SkinPrefAnswer>()
        if (result != null) {
            val selectedChoices =
                mutableListOf<SkinPrefAnswer>().apply {
                    addAll(
                        currentResponses.map {
                            // Selected choices whose text is null are sent as "".
                            SkinPrefAnswer(it.id, it.choices?.mapNotNull { key ->
                                if (key.selected == true) key.choice ?: "" else null
                            } ?: listOf())
                        })
                }
            val partialAnswers = mutableListOf<SkinPrefAnswer>()
            // Each key of the stored object is a question id whose value is read as an array of
            // strings.
            result.keySet().forEach {
                val array = result.getAsJsonArray(it)
                partialAnswers.add(SkinPrefAnswer(it, array.map { key ->
                    key.asString
                }))
            }
            // Example: stored {q1:[a], q3:[c]} and local q1:[b], q2:[d] give q1:[b], q3:[c], then
            // q2:[d]; stored order comes first and a local answer wins for the same id.
            partialAnswers.forEach { partialAnswer ->
                val itemIndex =
                    selectedChoices.indexOfFirst { choice -> choice.questionId == partialAnswer.questionId }
                if (itemIndex != -1) {
                    answers.add(selectedChoices[itemIndex])
                    selectedChoices.removeAt(itemIndex)
                } else {
                    answers.add(partialAnswer)
                }
            }
            // Local answers for questions the server has not stored yet are appended after the
            // stored ones.
            selectedChoices.forEach { choice ->
                if (answers.none { it.questionId == choice.questionId }) {
                    answers.add(choice)
                }
            }
        }
        return answers
    }

    fun checkAnsweredQuestionId() {
        repository.fetchAnswers(disposables) { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    val questionId = result.data?.id ?: ""
                    // The submit call needs the record id, so a blank or missing id is published
                    // as the same error as a failed fetch.
                    if (questionId.isNotBlank()) {
                        patchUserAnswer(questionId, buildSkinPrefAnswers(result.data?.result))
                    } else {
                        mutableResponses.value = Result.error(
                            mPrefs.getStringResolved(
                                "somethingWentWrong",
                                R.string.server_error
                            )
                        )
                    }
                }
                Result.Status.ERROR -> {
                    mutableResponses.value = Result.error(
                        mPrefs.getStringResolved(
                            "somethingWentWrong",
                            R.string.server_error
                        )
                    )
                }
                Result.Status.LOADING -> {
                    // Statuses other than these three are ignored.
                    mutableResponses.value = Result.loading()
                }
                else -> {
                }
            }
        }
    }

    private fun patchUserAnswer(questionId: String, answers: List<SkinPrefAnswer>) {
        repository.submitAnswers(disposables, questionId, answers) { result ->
            if (result.status == Result.Status.SUCCESS) {
                // Publishes the whole cached list, not just required questions, swapping in
                // answers returned for matching ids; questions missing from the reply keep their
                // cached answers.
                mutableResponses.value = Result.success(mutableListOf<QuestionnaireResponse>().apply {
                    addAll(
                        cachedResponses.map { response ->
                            result.data?.find {
                                it.id == response.id
                            }?.let { answeredQuestionResponse ->
                                response.copy(answers = answeredQuestionResponse.answers)
                            } ?: response
                        })
                })
            } else {
                // Any non-success result, error or loading, is forwarded unchanged.
                mutableResponses.value = result
            }
        }
    }

}
