/*
 * Sends a language change to the remote store and reports the outcome through one callback that
 * receives a Result. updateLanguage subscribes on the io scheduler and delivers on the Android
 * main thread. It adds the subscription to the caller's CompositeDisposable, so the caller
 * controls cancellation. Success and failure both go through the private emit helpers into the
 * same callback.
 */
package com.ixdaro.ecommerce.language.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ChangeLanguageRepository @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore
) {
    private fun emitSuccess(function: (Result<BaseResponse>) -> Unit, response: BaseResponse) {
        function.invoke(Result.success(response))
    }

    /**
     * Failures keep the original throwable so the caller can inspect or handle it.
     */
    private fun emitError(function: (Result<BaseResponse>) -> Unit, t: Throwable) {
        function.invoke(
            Result.error("", t)
        )
    }

    fun updateLanguage(
        disposable: CompositeDisposable,
        languageCode: String,
        countryCode: String?,
        function: (Result<BaseResponse>) -> Unit
    ) {
        // Disposing or clearing the passed container cancels the request, and then the callback is
        // never invoked.
        disposable.add(
            remoteDataStore.updateUserLanguage(
                languageCode = languageCode,
                countryCode = countryCode
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        emitSuccess(function, it)
                    },
                    {
                        emitError(function, it)
                    }
                )
        )
    }
}
