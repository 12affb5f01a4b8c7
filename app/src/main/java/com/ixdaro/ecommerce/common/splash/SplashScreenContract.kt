/*
 * SplashScreenPresenter answers fetchConfig with onConfigFetched, onForceUpdateRequired or
 * showNetworkError, and fetchCountries with onCountriesFetched or showNetworkError. It reaches the
 * view only after attachView, which also calls the view's setPresenter.
 */
package com.ixdaro.ecommerce.common.splash

import com.bumptech.glide.RequestManager
import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem

/**
 * The splash screen and the presenter that loads the app configuration and the country list.
 */
interface SplashScreenContract {

    interface View : BaseView<Presenter> {
        fun showLoading()
        fun refreshData()
        fun showNetworkError()
        fun onCountriesFetched(countries: List<CountryAndLanguageResponseItem>?)
        fun onForceUpdateRequired()
        fun onConfigFetched()
    }

    interface Presenter : BasePresenter {
        fun attachView(view: View)
        fun setRequestManager(requestManager: RequestManager)
        fun fetchConfig()
        fun fetchCountries()
    }
}
