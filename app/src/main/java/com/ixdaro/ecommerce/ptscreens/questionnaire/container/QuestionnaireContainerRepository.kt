/*
 * Sends the user's skin-preference answers to the server and reports each stage to a callback:
 * first loading, then success or error. The request body joins the given answers with name, email,
 * contact and country id read from the stored preferences. The call runs on the io scheduler and
 * its result comes back on the Android main thread. The subscription goes into the caller's
 * CompositeDisposable, so disposing that container cancels a request still in flight. Errors are
 * logged before the callback gets them.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.container

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody
import com.ixdaro.ecommerce.common.request.SkinPrefAnswer
import com.ixdaro.ecommerce.common.request.UserInfo
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class QuestionnaireContainerRepository @Inject constructor (
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mPrefs: SharedPreferencesManager
){


    fun postQuestionnaireAnswers(disposable: CompositeDisposable, listOfAnswer:List<SkinPrefAnswer>, function: (Result<List<QuestionnaireResponse>>)-> Unit){
        // Loading is sent synchronously on the calling thread, before any preference is read or
        // any request is built.
        function(Result.loading())
        // Each missing user field becomes an empty string. With no stored user, the name built
        // below is a single space, because the first and last names are always joined with one.
        val firstName = mPrefs.getUser()?.firstName ?: ""
        val lastName = mPrefs.getUser()?.lastName ?: ""
        val emailId = mPrefs.getUser()?.email ?: ""
        val mobileNumber = mPrefs.getUser()?.getMobileNumber() ?: ""
        val userInfo = UserInfo(
            name = "$firstName $lastName",
            email = emailId,
            contact = mobileNumber,
            identifier = mPrefs.countryId ?: ""

        )

        val insertOrUpdateSkinPrefRequestBody = InsertOrUpdateSkinPrefRequestBody(
            userInfo = userInfo,
            skinPreferenceAnswers = listOfAnswer
        )

        // subscribeOn moves the network work to io no matter where it sits in the chain. observeOn
        // delivers both onSuccess and onError on the main thread.
        disposable.add(
            v2RemoteDataStore.updateSkinPreferences(insertOrUpdateSkinPrefRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(function,it)
                },{
                    onError(function, it)
                })
        )
    }

    private fun onSuccess(callback: (Result<List<QuestionnaireResponse>>)-> Unit, list:List<QuestionnaireResponse>?){
        // A null response body passes through as null data with SUCCESS status.
        callback(Result(Result.Status.SUCCESS, list, null))


    }
    private fun onError(callback: (Result<List<QuestionnaireResponse>>)-> Unit, it: Throwable?){
        ExceptionLogger.logException(it)
        // The user-facing message comes from NetworkUtil, and the raw throwable is kept for
        // callers that need it.
        callback(Result.error(NetworkUtil.getErrorMessage(it), throwable = it))

    }
}
