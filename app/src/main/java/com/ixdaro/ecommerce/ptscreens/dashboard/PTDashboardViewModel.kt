/*
 * Holds the dashboard's questionnaire state and derives cycle figures from it. Fetching happens in
 * two stages: the questionnaire list loads first. Only if that succeeds are the saved answers
 * loaded and merged into each matching question, and the combined list is then published on
 * fetchResultLive. The cycle getters don't read that result. They read the list stored through
 * setQuestionnaireList, so merged or submitted answers must be passed there before the getters
 * reflect them.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.ptscreens.util.SingleLiveEvent
import com.ixdaro.ecommerce.ptscreens.util.cycleDayNumber
import com.ixdaro.ecommerce.ptscreens.util.lastPeriodDate
import com.ixdaro.ecommerce.ptscreens.util.ovulationDay
import com.ixdaro.ecommerce.ptscreens.util.periodCycleLengthOf
import com.ixdaro.ecommerce.ptscreens.util.periodLengthOf
import com.ixdaro.ecommerce.ptscreens.util.periodStartDateOf
import java.time.LocalDate
import javax.inject.Inject

class PTDashboardViewModel @Inject constructor(private val repository: PTDashboardRepository) : BaseViewModel() {

    // Public variables
    private val mutableQuestionnaires = MutableLiveData<List<QuestionnaireResponse>>(emptyList())
    val questionnaires: MutableLiveData<List<QuestionnaireResponse>> = mutableQuestionnaires

    /**
     * Carries loading, error and the final merged list from fetchQuestionnaires; the merged list
     * is not copied into questionnaires.
     */
    private val fetchResultEvent = SingleLiveEvent<Result<List<QuestionnaireResponse>>>()
    val fetchResultLive: LiveData<Result<List<QuestionnaireResponse>>> = fetchResultEvent

    // Public methods
    fun setQuestionnaireList(listOfQuestionnaireResponse: List<QuestionnaireResponse>) {
        mutableQuestionnaires.value = listOfQuestionnaireResponse
    }

    fun getCycleDayNumber() : Int? {
        return mutableQuestionnaires.value?.let { cycleDayNumber(it) }
    }

    fun getLastPeriodDate() : LocalDate? {
        return mutableQuestionnaires.value?.let { lastPeriodDate(it) }
    }

    fun getOvulationDay() : Int? {
        return mutableQuestionnaires.value?.let { ovulationDay(it) }
    }

    // The answered cycle values the dashboard and history read; null until answered
    val periodStartDate: LocalDate?
        get() = mutableQuestionnaires.value?.let { periodStartDateOf(it) }
    val periodLength: Int?
        get() = mutableQuestionnaires.value?.let { periodLengthOf(it) }
    val periodCycleLength: Int?
        get() = mutableQuestionnaires.value?.let { periodCycleLengthOf(it) }
    /**
     * A loading or error result from the list request passes straight through. Success chains into
     * the answers request, whose own loading is emitted as well, so observers can see loading
     * twice.
     */
    fun fetchQuestionnaires() {
        repository.fetchQuestionnaireList(disposables) {
            if (it.status == Result.Status.SUCCESS) {
                handleAnswerResult(it)
            } else {
                fetchResultEvent.value = it
            }
        }
    }

    // Private methods
    private fun handleAnswerResult(result: Result<List<QuestionnaireResponse>>) {
        repository.fetchQuestionnaireAnswer(disposables) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    val questionnaireAnswer = it.data
                    // If the list result has no data, the merge yields an empty success.
                    val questionnaireList: List<QuestionnaireResponse> = result.data ?: emptyList()
                    val modifiedQuestionnaire : MutableList<QuestionnaireResponse> = mutableListOf()
                    questionnaireList.forEach {
                        var questionnaireResponse = it
                        // Questions with no key in the answer object keep their existing answers.
                        // For example, answers {"q1":["a","b"]} with questions q1 and q2 give q1
                        // the answers [a, b] and leave q2 unchanged.
                        if (questionnaireAnswer?.result?.has(it.id) == true) {
                            // Any failure reading the entry, such as a value that isn't an array
                            // of primitives, sets that question's answers to null instead of
                            // failing the whole merge.
                            val answers: ArrayList<String>? = try {
                                ArrayList(questionnaireAnswer.result.getAsJsonArray(it.id).map { it.asString })
                            } catch (e: Throwable) {
                                null
                            }
                            questionnaireResponse = it.copy(answers = answers)
                        }
                        modifiedQuestionnaire.add(questionnaireResponse)
                    }
                    fetchResultEvent.value = Result.success(modifiedQuestionnaire)
                }
                // A null error message becomes an empty string.
                Result.Status.ERROR -> fetchResultEvent.value = Result.error(it.message ?: "", it.throwable)
                Result.Status.LOADING -> fetchResultEvent.value = Result.loading()
                else -> {}
            }
        }
    }
}
