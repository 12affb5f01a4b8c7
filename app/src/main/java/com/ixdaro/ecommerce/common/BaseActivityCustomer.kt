package com.ixdaro.ecommerce.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.ixdaro.android.shared.BaseActivity
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory
import com.ixdaro.ecommerce.common.data.RxBus
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.share.BaseShareViewModel
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.userdb.UserDatabase
import javax.inject.Inject

/**
 * Base of the customer screens: takes the shared members from the graph, keeps the toolbar menu
 * flags and swaps the fragments of R.id.fragmentContainer.
 */
abstract class BaseActivityCustomer : BaseActivity() {

    @Inject
    lateinit var getCartUseCase: GetCartUseCase

    @Inject
    lateinit var firebase: Firebase

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    val baseShareViewModel: BaseShareViewModel by viewModels { viewModelFactory }

    var showCartMenu = false
    var showSearchMenu = false
    var showShareMenu = false
    var showOffersMenu = false
    var showWishlistMenu = false
    var showInfoMenu = false
    var showMoreMenu = false
    var showRetakeMenu = false
    var showNotificationMenu = false

    /**
     * Adobe page data of the screen; screens that report to Adobe override it.
     */
    open val adobeEventData: AdobeEventData? = null

    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    open fun onShareClicked() {}

    open fun refreshOptionsMenu() {
        invalidateOptionsMenu()
    }

    open fun updateToolbarForFragment() {}

    open fun hideProfileIcon() {}

    open fun hideToolbarShadow(appBarLayout: AppBarLayout?) {
        appBarLayout?.elevation = 0f
    }

    open fun showToolbarShadow(appBarLayout: AppBarLayout?) {
        appBarLayout?.elevation = 4 * resources.displayMetrics.density
    }

    /**
     * Hides every toolbar menu entry; each screen then turns on the entries it needs.
     */
    open fun resetToolbarState() {
        showCartMenu = false
        showSearchMenu = false
        showShareMenu = false
        showOffersMenu = false
        showWishlistMenu = false
        showInfoMenu = false
        showMoreMenu = false
        showRetakeMenu = false
        showNotificationMenu = false
        refreshOptionsMenu()
    }

    open fun updateToolbarTitle(title: String?) {
        supportActionBar?.title = title
    }

    fun setCartMenuVisible(visible: Boolean) {
        showCartMenu = visible
        refreshOptionsMenu()
    }

    fun setSearchMenuVisible(visible: Boolean) {
        showSearchMenu = visible
        refreshOptionsMenu()
    }

    fun setShareMenuVisible(visible: Boolean) {
        showShareMenu = visible
        refreshOptionsMenu()
    }

    fun setOffersMenuVisible(visible: Boolean) {
        showOffersMenu = visible
        refreshOptionsMenu()
    }

    fun setWishlistMenuVisible(visible: Boolean) {
        showWishlistMenu = visible
        refreshOptionsMenu()
    }

    fun setInfoMenuVisible(visible: Boolean) {
        showInfoMenu = visible
        refreshOptionsMenu()
    }

    fun setMoreMenuVisible(visible: Boolean) {
        showMoreMenu = visible
        refreshOptionsMenu()
    }

    fun setRetakeMenuVisible(visible: Boolean) {
        showRetakeMenu = visible
        refreshOptionsMenu()
    }

    fun setNotificationMenuVisible(visible: Boolean) {
        showNotificationMenu = visible
        refreshOptionsMenu()
    }

    fun getTranslatedString(key: String, @StringRes defaultRes: Int): String =
        sharedPreferencesManager.getStringResolved(key, defaultRes)

    @JvmOverloads
    open fun replaceFragment(fragment: Fragment?, addToBackStack: Boolean = true) {
        fragment ?: return
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commitAllowingStateLoss()
    }

    @JvmOverloads
    open fun addFragment(fragment: Fragment?, addToBackStack: Boolean = true) {
        fragment ?: return
        val transaction = supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commitAllowingStateLoss()
    }

    open fun openFragment(fragment: Fragment?) {
        replaceFragment(fragment, true)
    }

    fun showFragment(fragment: Fragment?) {
        replaceFragment(fragment, false)
    }

    fun commitFragment(fragment: Fragment?) {
        replaceFragment(fragment, false)
    }

    open fun onCartClick(fragment: Fragment?) {
        openFragment(fragment)
    }

    open fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    open fun showMessage(message: String?) {
        showSnackbarMessage(message)
    }

    open fun showErrorMessage(message: String?) {
        showSnackbarMessage(message)
    }

    open fun showNetworkErrorView() {
        showToastRes(R.string.no_network)
    }

    /**
     * Stores the chosen country and language, clears the data kept for the previous one and starts
     * the app again from the splash; onDone gets whether the choice was stored.
     */
    fun saveCountryLanguageAndProceed(
        activity: Activity?,
        country: CountryAndLanguageResponseItem?,
        language: Language?,
        userDatabase: UserDatabase,
        onDone: (Boolean) -> Unit
    ) {
        if (activity == null || country == null || language == null) {
            onDone(false)
            return
        }
        sharedPreferencesManager.vendorCode = country.countryVendorCode ?: sharedPreferencesManager.vendorCode
        sharedPreferencesManager.countryCode = country.countryCode
        sharedPreferencesManager.selectedCountry = country.countryCode
        sharedPreferencesManager.selectedLanguage = language.code
        sharedPreferencesManager.setUserOnboarded(true)
        Thread { userDatabase.clearAllTables() }.start()
        App.isAppRestarted = true
        activity.startActivity(
            Intent(activity, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        onDone(true)
    }

    fun hideKeyboard() {
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
