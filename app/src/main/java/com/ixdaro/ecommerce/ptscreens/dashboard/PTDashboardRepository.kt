/*
 * Wraps two remote period tracker calls, one for the questionnaire list and one for the saved
 * answers, behind callbacks that take a Result. Each fetch first reports loading, then runs the
 * request on the io scheduler and reports success or an error on the main thread. Failures are
 * logged, then turned into an error Result with a readable message. Subscriptions go into the
 * caller's CompositeDisposable, so the caller decides when pending requests are dropped.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireAnswerResponse
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PTDashboardRepository @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore) {

    // Companion methods
    companion object {
        /**
         * These helpers are shared by the subscribers below; living in the companion, they hold no
         * reference to a repository instance.
         */
        private fun emitQuestionnaireList(
            function: (Result<List<QuestionnaireResponse>>) -> Unit,
            it: List<QuestionnaireResponse>
        ) {
            function(Result.success(it))
        }

        private fun emitListError(
            function: (Result<List<QuestionnaireResponse>>) -> Unit,
            it: Throwable
        ) {
            ExceptionLogger.logException(it)
            function(Result.error(NetworkUtil.getErrorMessage(it), it))
        }

        private fun emitAnswer(
            function: (Result<QuestionnaireAnswerResponse>) -> Unit,
            it: QuestionnaireAnswerResponse
        ) {
            function(Result.success(it))
        }

        /**
         * Logs the failure, then passes on the message NetworkUtil derives for it, keeping the
         * throwable so callers can inspect it.
         */
        private fun emitAnswerError(
            function: (Result<QuestionnaireAnswerResponse>) -> Unit,
            it: Throwable
        ) {
            ExceptionLogger.logException(it)
            function(Result.error(NetworkUtil.getErrorMessage(it), it))
        }
    }

    // Public methods
    fun fetchQuestionnaireList(
        disposable: CompositeDisposable,
        function: (Result<List<QuestionnaireResponse>>) -> Unit) {
        // Loading is reported synchronously on the caller's thread, before the request is
        // subscribed.
        function(Result.loading())
        // The request runs on io and its result arrives on the main thread. Adding it to the
        // caller's disposable means clearing that disposable drops the pending callback.
        disposable.add(
            v2RemoteDataStore.getQuestionnaires()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { emitQuestionnaireList(function, it) },
                { emitListError(function, it) }
            ))
    }

    /**
     * Follows the same sequence as fetchQuestionnaireList, but for the stored answers keyed by
     * questionnaire id.
     */
    fun fetchQuestionnaireAnswer(disposable: CompositeDisposable, function: (Result<QuestionnaireAnswerResponse>) -> Unit) {
        function(Result.loading())
        disposable.add(
            v2RemoteDataStore.getPeriodTrackerAnswers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { emitAnswer(function, it) },
                    { emitAnswerError(function, it) }
                )
        )
    }
}
