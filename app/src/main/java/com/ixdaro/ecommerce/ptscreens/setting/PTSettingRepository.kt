/*
 * Runs period tracker questionnaire requests through V2RemoteDataStore and reports each one to a
 * caller-supplied callback as Result values. The callback gets loading first, then either success
 * with the data or an error carrying the throwable. Network work runs on the io scheduler and
 * callbacks arrive on the Android main thread. Each subscription is added to the caller's
 * CompositeDisposable, so the caller controls cancellation. submitAnswers also attaches user
 * details read from SharedPreferencesManager.
 */
package com.ixdaro.ecommerce.ptscreens.setting

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireAnswerResponse
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody
import com.ixdaro.ecommerce.common.request.SkinPrefAnswer
import com.ixdaro.ecommerce.common.request.UserInfo
import com.ixdaro.ecommerce.common.response.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PTSettingRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mPrefs: SharedPreferencesManager
) {
    /**
     * Failures are logged, then delivered with an empty message text and the throwable attached.
     */
    private fun onAnswersError(function: (Result<QuestionnaireAnswerResponse>) -> Unit, throwable: Throwable) {
        ExceptionLogger.logException(throwable)
        function(Result.error("", throwable))
    }

    private fun onAnswersListSuccess(
        function: (Result<List<QuestionnaireResponse>>) -> Unit,
        data: List<QuestionnaireResponse>
    ) {
        function(Result.success(data))
    }

    private fun onAnswersListError(function: (Result<List<QuestionnaireResponse>>) -> Unit, throwable: Throwable) {
        ExceptionLogger.logException(throwable)
        function(Result.error("", throwable))
    }

    private fun onAnswersSuccess(
        function: (Result<QuestionnaireAnswerResponse>) -> Unit,
        data: QuestionnaireAnswerResponse
    ) {
        function(Result.success(data))
    }

    fun fetchAnswers(
        disposable: CompositeDisposable,
        function: (Result<QuestionnaireAnswerResponse>) -> Unit
    ) {
        // Loading is delivered synchronously on the calling thread, before the request starts.
        function(Result.loading())
        disposable.add(
            v2RemoteDataStore.getPeriodTrackerAnswers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onAnswersSuccess(function, it) },
                    { onAnswersError(function, it) }
                )
        )
    }

    fun submitAnswers(
        disposable: CompositeDisposable,
        answerId: String,
        listOfAnswer: List<SkinPrefAnswer>,
        function: (Result<List<QuestionnaireResponse>>) -> Unit
    ) {
        function(Result.loading())
        // Missing user fields become empty strings. For example, first name "Ana" with no last
        // name gives "Ana ", and no user at all gives a single space.
        val userInfo = UserInfo(
            name = "${mPrefs.user?.firstName ?: ""} ${mPrefs.user?.lastName ?: ""}",
            email = mPrefs.user?.email ?: "",
            contact = mPrefs.user?.phoneNumber ?: "",
            identifier = mPrefs.consumerId ?: ""
        )
        // answerId selects the record being updated; the body pairs the user details with the
        // answers.
        val requestBody = InsertOrUpdateSkinPrefRequestBody(userInfo, listOfAnswer)
        disposable.add(
            v2RemoteDataStore.updateSkinPref(answerId, requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onAnswersListSuccess(function, it) },
                    { onAnswersListError(function, it) }
                )
        )
    }
}
