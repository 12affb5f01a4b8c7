package com.ixdaro.ecommerce.common.splash

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.CountryDetails
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.userdb.UserDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * First launch from a link: stores the path segment of every country and language the backend
 * offers, then calls onDone so the link's country can be resolved.
 */
internal fun fetchConfigs(activity: SplashActivity, sharedPreferencesManager: SharedPreferencesManager, onDone: () -> Unit) {
    activity.v2RemoteDataStore.getCountriesAndLanguages()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ countries ->
            val paths = ArrayList<String>()
            // A path two countries offer ("en") keeps the member's own country: it is stored last.
            countries.sortedBy { it.countryCode == sharedPreferencesManager.selectedCountry }.forEach { country ->
                country.languages?.forEach { language ->
                    val path = language?.urlLang ?: return@forEach
                    paths.add(path)
                    sharedPreferencesManager.saveCountryDetails(
                        path,
                        CountryDetails(
                            vendorCode = country.countryVendorCode ?: sharedPreferencesManager.vendorCode,
                            countryFilter = country.countryCode ?: "",
                            languageFilter = language.code ?: "",
                            currencyDenomination = country.currencyDenomination ?: 100,
                            defaultCountryId = country.defaultCountryId ?: 0
                        )
                    )
                }
            }
            sharedPreferencesManager.supportedPathSegments = paths
            if (paths.isEmpty()) activity.launchApp() else onDone()
        }, { activity.showNetworkError() })
}

/**
 * Loads the app configuration and both navigation menus; each part opens its gate of the
 * splash routing when it arrives.
 */
internal fun fetchNavigationData(activity: SplashActivity) {
    activity.mPresenter.fetchConfig()
    val vendorCode = activity.sharedPreferencesManager.vendorCode
    activity.v2RemoteDataStore.getBottomNavMenus(BOTTOM_NAV_SLUG, vendorCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ menus ->
            App.cachedBottomNavMenus = menus.firstOrNull()?.details
            activity.isBottomNavLoaded = true
            activity.routeToDestination()
        }, { activity.showNetworkError() })
    activity.v2RemoteDataStore.getBottomNavMenus(SIDE_NAV_SLUG, vendorCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ menus ->
            App.cachedSideNavMenus = menus.firstOrNull()?.details
            activity.isSideNavLoaded = true
            activity.routeToDestination()
        }, { activity.showNetworkError() })
}

/**
 * Stores the chosen country and language and starts the app again in them.
 */
internal fun changeCountryAndLanguage(
    activity: SplashActivity,
    country: CountryAndLanguageResponseItem?,
    language: Language?,
    userDatabase: UserDatabase
) {
    activity.saveCountryLanguageAndProceed(activity, country, language, userDatabase) {}
}

private const val BOTTOM_NAV_SLUG = "bottom-nav"
private const val SIDE_NAV_SLUG = "hamburger"
