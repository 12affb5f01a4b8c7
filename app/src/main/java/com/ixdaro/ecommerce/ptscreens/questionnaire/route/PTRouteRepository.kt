/*
 * Turns the two remote period-tracker calls into status callbacks. Each fetch first reports a
 * loading result on the caller's thread, then runs the request on the IO scheduler and reports
 * success or error on the Android main thread. The subscription is added to the caller's
 * CompositeDisposable, so disposing it drops the pending request and no late callback arrives.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.route

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireAnswerResponse
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.response.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PTRouteRepository @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore) {

    private fun emitListSuccess(postResult: (Result<List<QuestionnaireResponse>>) -> Unit, it: List<QuestionnaireResponse>) {
        postResult(Result.success(it))
    }

    private fun emitListError(postResult: (Result<List<QuestionnaireResponse>>) -> Unit, it: Throwable) {
        // The error carries an empty message; callers get the cause only from the throwable.
        postResult(Result.error("", it))
    }

    private fun emitAnswerSuccess(postResult: (Result<QuestionnaireAnswerResponse>) -> Unit, it: QuestionnaireAnswerResponse) {
        postResult(Result.success(it))
    }

    private fun emitAnswerError(postResult: (Result<QuestionnaireAnswerResponse>) -> Unit, it: Throwable) {
        postResult(Result.error("", it))
    }

    fun fetchQuestionnaire(
        disposable: CompositeDisposable,
        function: (Result<List<QuestionnaireResponse>>) -> Unit) {
        // Sent synchronously before the request starts, so callers can show progress at once.
        function(Result.loading())
        disposable.add(v2RemoteDataStore.getQuestionnaires()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ emitListSuccess(function, it) }, { emitListError(function, it) }))
    }

    fun fetchAnswer(
        disposable: CompositeDisposable,
        function: (Result<QuestionnaireAnswerResponse>) -> Unit) {
        function(Result.loading())
        disposable.add(v2RemoteDataStore.getPeriodTrackerAnswers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ emitAnswerSuccess(function, it) }, { emitAnswerError(function, it) }))
    }
}
