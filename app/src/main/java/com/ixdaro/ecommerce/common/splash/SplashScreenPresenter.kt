/*
 * SplashScreenPresenter turns the remote "app" configuration into either a force-update decision
 * or a stored JSON map, and relays the country list, reporting each outcome to the attached view.
 * Requests run on the io scheduler and deliver on the main thread. Their subscriptions sit in one
 * CompositeDisposable that unsubscribe clears. Nothing reaches the view before attachView.
 */
package com.ixdaro.ecommerce.common.splash

import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.respository.ChangeCountryRepository
import com.ixdaro.ecommerce.domain.GetCartUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the "app" configuration of the chosen country and language: a forced update or an app
 * older than its minAppVersion goes to the update screen, otherwise the configuration is stored
 * and the splash goes on. Also loads the country list for the first-run choice.
 */
class SplashScreenPresenter(
    private val appRepository: AppRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val gson: Gson,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val getCartUseCase: GetCartUseCase,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val changeCountryRepository: ChangeCountryRepository
) : SplashScreenContract.Presenter {

    private var view: SplashScreenContract.View? = null
    private var requestManager: RequestManager? = null
    /**
     * Clearing rather than disposing keeps this container usable, so fetchConfig and
     * fetchCountries still work after unsubscribe.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: SplashScreenContract.View) {
        this.view = view
        view.setPresenter(this)
    }

    override fun setRequestManager(requestManager: RequestManager) {
        this.requestManager = requestManager
    }

    override fun fetchConfig() {
        disposables.add(
            v2RemoteDataStore.getConfiguration(
                sharedPreferencesManager.vendorCode,
                sharedPreferencesManager.selectedCountry,
                sharedPreferencesManager.selectedLanguage,
                "app"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onConfiguration(it) }, { view?.showNetworkError() })
        )
    }

    /**
     * Accepts either a bare array or an object with a "data" array. Each entry's key and value are
     * read as strings, and a later duplicate key overwrites an earlier one. An entry without them
     * throws, which RxJava routes to the error callback, so the view gets showNetworkError. With
     * no "data" array the map stays empty, so "{}" is stored.
     */
    private fun onConfiguration(configuration: JsonElement) {
        val values = HashMap<String, String>()
        val entries = if (configuration.isJsonArray) configuration.asJsonArray
        else configuration.asJsonObject.getAsJsonArray("data")
        entries?.forEach { entry ->
            val item = entry.asJsonObject
            values[item.get("key").asString] = item.get("value").asString
        }
        // For example, a minAppVersion of "2.43" checked against 2.42.3 compares 42 with 43 and
        // forces the update. The configuration is then not stored.
        if (values["forceUpdate"].toBoolean() || isOlder(APP_VERSION, values["minAppVersion"])) {
            view?.onForceUpdateRequired()
            return
        }
        sharedPreferencesManager.config = gson.toJson(values)
        view?.onConfigFetched()
    }

    override fun fetchCountries() {
        changeCountryRepository.fetchCountries(disposables) { result ->
            when (result.status) {
                // Statuses other than SUCCESS and ERROR leave the view untouched.
                Result.Status.SUCCESS -> view?.onCountriesFetched(result.data)
                Result.Status.ERROR -> view?.showNetworkError()
                else -> {}
            }
        }
    }

    override fun unsubscribe() {
        disposables.clear()
    }

    companion object {
        const val APP_VERSION = "2.42.3"

        /**
         * Compares dotted versions part by part; a missing minimum is never newer.
         */
        fun isOlder(version: String, minimum: String?): Boolean {
            // Unreadable parts and missing parts both count as 0, so "2.42" equals "2.42.0".
            // Comparing "2.42.3" with "2.42.10" finds 3 less than 10 and returns true: a numeric
            // comparison, not a text one.
            if (minimum.isNullOrBlank()) return false
            val have = version.split(".").map { it.toIntOrNull() ?: 0 }
            val need = minimum.split(".").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(have.size, need.size)) {
                val a = have.getOrElse(i) { 0 }
                val b = need.getOrElse(i) { 0 }
                if (a != b) return a < b
            }
            return false
        }
    }
}
