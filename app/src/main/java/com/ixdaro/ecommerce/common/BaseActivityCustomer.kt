package com.ixdaro.ecommerce.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.ixdaro.android.shared.BaseActivity
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory
import com.ixdaro.ecommerce.common.data.RxBus
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.router.NoData
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.share.BaseShareViewModel
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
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
        @JvmName("currentFragmentValue") get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Every screen's share ends here: the share sheet opens with the apps to share to.
        baseShareViewModel.getShareObjectLiveData().observe(this) { shareObject ->
            shareObject?.let { ShareToAppsBottomSheet.newInstance(it.bottomSheetConfig?.bitmap, it).show(supportFragmentManager, ShareToAppsBottomSheet::class.java.name) }
        }
    }

    open fun onShareClicked() {}

    open fun refreshOptionsMenu() {
        invalidateOptionsMenu()
    }

    open fun updateToolbarForFragment() {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /** Shows the toolbar entries the flags turn on; info, more, retake and notification open no screen and stay unshown. */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.search)?.isVisible = showSearchMenu
        menu?.findItem(R.id.cart)?.isVisible = showCartMenu
        menu?.findItem(R.id.share)?.isVisible = showShareMenu
        menu?.findItem(R.id.wishlist)?.isVisible = showWishlistMenu
        menu?.findItem(R.id.offers)?.isVisible = showOffersMenu
        return super.onPrepareOptionsMenu(menu)
    }

    /** A toolbar entry opens what the drawer's search box and the router open for it. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> startActivity(BlogSearchActivity.createIntent(this, SEARCH_CATEGORY.PRODUCTS))
            R.id.cart -> Router2.route(this, "shopping-bag", "show", NoData)
            R.id.share -> onShareClicked()
            R.id.wishlist -> Router2.route(this, "wishlist-products", "show", NoData)
            R.id.offers -> Router2.route(this, "offers", "show", NoData)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Lets the screens this activity opens or returns to animate in while it animates out, so
     * shared-element transitions between them overlap rather than run one after the other.
     */
    open fun setupTransitions() {
        window.allowEnterTransitionOverlap = true
        window.allowReturnTransitionOverlap = true
    }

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

    /** The fragment shown in the activity's main container. */
    fun getCurrentFragment(): Fragment? = currentFragment

    /** The Facebook SDK callback manager of this screen; fed from onActivityResult. */
    val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /** The toolbar the screen set as this activity's action bar, for the menu/title helpers. */
    var screenToolbar: Toolbar? = null

    /** Remembers the screen's toolbar and makes it this activity's action bar. */
    open fun setToolbar(toolbar: Toolbar?) {
        screenToolbar = toolbar
        toolbar?.let { setSupportActionBar(it) }
    }

    /** Loads the signed-in customer's state the menus show, and redraws the menu. */
    open fun setUpCustomer() {
        App.refreshSession()
        refreshOptionsMenu()
    }

    /**
     * Opens the login screen for [loginFrom]; [slug] (the product the user was on) goes along as
     * the "slug" extra so the screen can come back to it after login. Request code 200, as the fragments' login.
     */
    @JvmOverloads
    fun navigateToLoginScreen(loginFrom: DrawerActivity.LOGIN_FROM, slug: String?, toolBarTitle: String? = null) {
        val intent = AuthenticationActivity.createFullIntent(this, loginFrom, null, toolBarTitle)
        intent.putExtra("slug", slug)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 200)
    }

    /** Logs the member out (as BaseFragmentCustomer.logout) and opens the login screen. */
    open fun logout() {
        resetMemberSession(sharedPreferencesManager)
        @Suppress("DEPRECATION")
        startActivityForResult(AuthenticationActivity.createIntent(this, DrawerActivity.LOGIN_FROM.DRAWER, ""), 200)
        firebase.setUserId(null)
    }

    /** Shows or hides the activity's full-screen progress. */
    open fun showLoading(show: Boolean) {
        if (show) showProgress() else hideProgress()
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
        sharedPreferencesManager.setOtpCType(country.countryCode)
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
