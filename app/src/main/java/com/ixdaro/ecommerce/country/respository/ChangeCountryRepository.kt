/*
 * Loads the list of countries with their languages from the remote data store and reports the
 * outcome to a caller-supplied callback as a success or error Result.
 */
package com.ixdaro.ecommerce.country.respository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChangeCountryRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore
) {
    private fun notifySuccess(
        function: (Result<List<CountryAndLanguageResponseItem>>) -> Unit,
        countriesAndLanguages: List<CountryAndLanguageResponseItem>
    ) {
        function(Result.success(countriesAndLanguages))
    }

    /**
     * Runs when the fetch fails, handing the throwable to the callback inside an error Result.
     */
    private fun notifyError(function: (Result<List<CountryAndLanguageResponseItem>>) -> Unit, throwable: Throwable) {
        function(Result.error("", throwable))
    }

    /**
     * The request runs on the IO scheduler and the callback runs on the Android main thread; the
     * subscription goes into the caller's CompositeDisposable, so disposing it stops delivery.
     */
    fun fetchCountries(disposable: CompositeDisposable, function: (Result<List<CountryAndLanguageResponseItem>>) -> Unit) {
        disposable.add(v2RemoteDataStore.getCountriesAndLanguages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                notifySuccess(function, it)
            }, {
                notifyError(function, it)
            }))
    }
}
