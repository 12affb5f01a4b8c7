/*
 * Holds the questionnaire's questions and applies user edits and server replies to them. Every
 * edit works the same way: it maps the current list to a new one, copying only the affected
 * question, then calls updateQuestionnaireList. That method swaps the list contents and pulses
 * loading to prompt observers to redraw. postQuestionnaireAnswer turns the current selections into
 * answers and submits them through the repository. It then merges the reply into the list and
 * forwards every Result, loading included, to postResult. setResult publishes a list on result
 * without changing the held questions.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionDesignType
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.request.SkinPrefAnswer
import com.ixdaro.ecommerce.common.response.Result
import javax.inject.Inject

class QuestionnaireContainerViewModel @Inject constructor(private val repository: QuestionnaireContainerRepository) : BaseViewModel() {

    private val questionnaires: MutableList<QuestionnaireResponse> = mutableListOf()
    /**
     * This is a read-only view of the same list object, so it reflects every clear and addAll
     * without being reassigned.
     */
    val questionnaireList: List<QuestionnaireResponse> = questionnaires
    private val _loading: MutableLiveData<Boolean?> = MutableLiveData()
    val loading: LiveData<Boolean?> = _loading

    private val _result: MutableLiveData<Result<List<QuestionnaireResponse>>> = MutableLiveData()
    val result: LiveData<Result<List<QuestionnaireResponse>>> = _result

    private val _postResult: MutableLiveData<Result<List<QuestionnaireResponse>>> = MutableLiveData()
    val postResult: MutableLiveData<Result<List<QuestionnaireResponse>>> = _postResult

    private val emptyAnswerList: List<String> = listOf()

    fun postQuestionnaireAnswer(){
        var answerList = mutableListOf<SkinPrefAnswer>()
        questionnaireList.forEach {
            // If skip is checked, the answer list is empty. Otherwise it holds the text of each
            // selected choice, with a null text becoming "". Null choices also give an empty list.
            // For example, A selected and B not gives ["A"]; with skip checked it gives [].
            val skinPrefAnswer = SkinPrefAnswer(it.id, it.choices?.mapNotNull { answer->
                if(it.isSkipRadioBtnChecked == true) null else if(answer.selected == true) answer.choice ?: "" else null
            } ?: listOf())
            answerList.add(skinPrefAnswer)
        }
        repository.postQuestionnaireAnswers(
            disposables,
            answerList
        ){
            // The first call carries LOADING and falls through to the empty branch.
            when(it.status){
                Result.Status.SUCCESS -> {
                    // The view type and the saved answers are taken from the server reply; skip state
                    // stays as held locally. Questions missing from the reply keep their current entry.
                    val mergedQuestionnaire = questionnaireList.map { questionnaire ->
                        val postAnswer = it.data?.find { answer ->
                            answer.id == questionnaire.id
                        }
                        if (postAnswer != null) questionnaire.copy(designType = postAnswer.designType, answers = postAnswer.answers)
                        else questionnaire
                    }
                    updateQuestionnaireList(mergedQuestionnaire)
                }

                Result.Status.ERROR -> {
                    // An error with no throwable is only posted below and is not handled here.
                    it.throwable?.let { error -> handleErrorWithFlow(error) }

                }
                else -> {}
            }
            // Every status is posted from here, so observers see loading first and then the final
            // success or error.
            _postResult.postValue(it)
        }
    }

    /**
     * A null question does nothing. The match is made by id, so an outdated copy of the question
     * still updates the current entry.
     */
    fun selectChoice(questionnaire: QuestionnaireResponse?, selectedChoice: Choice) {
        questionnaire?.let { clickedQ ->
            val list = questionnaireList.map {question->
                if (question.id == clickedQ.id) question.copy(
                    choices = if(question.designType == QuestionDesignType.DATE_PICKER) listOf(selectedChoice)
                    else question.choices?.map {choice->
                        if (choice.choice == selectedChoice.choice) selectedChoice
                        else {
                            // Single-select and range questions clear every other choice. Other
                            // types leave the other choices as they are, so several selections can
                            // build up.
                            if (question.designType == QuestionDesignType.SINGLE_SELECT || question.designType == QuestionDesignType.RANGE) choice.copy(
                                selected = false
                            )
                            else choice
                        }
                    })
                else question
            }

            updateQuestionnaireList(list)
        }
    }

    fun updateQuestionnaireList(listOfQuestionnaire: List<QuestionnaireResponse>){
        questionnaires.clear()
        questionnaires.addAll(listOfQuestionnaire)
        // setValue needs the main thread. The true-then-null pair acts as a one-shot redraw signal
        // and does not stay as a state.
        _loading.setValue(true)
        _loading.setValue(null)
    }

    fun setResult(listOfQuestionnaireResponse: List<QuestionnaireResponse>){
        _result.setValue(Result.success(listOfQuestionnaireResponse))
    }

    fun toggleResponseSelection(questionnaireResponse: QuestionnaireResponse){
        val list = questionnaireList.map {
            if(it.id == questionnaireResponse.id)
                // A null skip flag counts as false, so the first toggle sets it to true.
                it.copy(isSkipRadioBtnChecked = !(it.isSkipRadioBtnChecked ?: false))
            else
                it
        }
        updateQuestionnaireList(list)
    }
}
