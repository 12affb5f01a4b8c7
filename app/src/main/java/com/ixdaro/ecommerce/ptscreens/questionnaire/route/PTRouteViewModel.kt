/*
 * Loads the questionnaire and then the stored answers, merges the answers into the questions by
 * id, and publishes the merged list. The second request starts only after the first succeeds, and
 * the first result is held in a closure until the answers return. The loading relay is set around
 * each request. If either request fails, the error goes to handleError and no list is posted.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.route

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.response.Result
import javax.inject.Inject

class PTRouteViewModel @Inject constructor(private val repository: PTRouteRepository) : BaseViewModel() {

    /**
     * Writable only here; the fragment sees it as read-only LiveData through getResponses.
     */
    private val mutableResponses = MutableLiveData<List<QuestionnaireResponse>>()

    private val responses: LiveData<List<QuestionnaireResponse>> = mutableResponses

    /**
     * mapper is the successful questionnaire result; its list is the base the answers are merged
     * into.
     */
    private fun fetchPeriodTrackerAnswerList(mapper: Result<List<QuestionnaireResponse>>) {
        loadingRelay.accept(LoadingViewState(isLoading = true))
        repository.fetchAnswer(disposables) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(isLoading = false))
                    // result is a JSON object keyed by question id, each value an array of
                    // strings; {"q1":["a","b"]} gives question q1 the answers ["a","b"].
                    val response = it.data
                    // Questions without stored answers are passed on unchanged
                    mutableResponses.postValue((mapper.data ?: emptyList())
                        .map { res ->
                            if (response?.result?.has(res.id) == true) {
                                // A value that is not an array of strings makes the Gson accessors
                                // throw, and that question then gets null answers instead of
                                // failing the whole list.
                                res.copy(answers = (try {
                                    response.result?.getAsJsonArray(res.id)
                                        ?.map { str -> str.asString }
                                } catch (e: Throwable) {
                                    null
                                }))
                            } else {
                                res
                            }
                        })
                }
                Result.Status.ERROR -> {
                    // A failure here discards the already loaded questionnaire.
                    handleError(it.throwable)
                }
                else -> {
                }
            }
        }
    }

    fun fetchPeriodTrackerQuestionnaire() {
        loadingRelay.accept(LoadingViewState(isLoading = true))
        repository.fetchQuestionnaire(disposables) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(isLoading = false))
                    // Loading is set false and then set true again at once as the answers request
                    // starts.
                    fetchPeriodTrackerAnswerList(it)
                }
                Result.Status.ERROR -> {
                    handleError(it.throwable)
                }
                else -> {
                }
            }
        }
    }

    fun getResponses(): LiveData<List<QuestionnaireResponse>> = responses
}
