/*
 * Runs the launch screen and decides where the app opens. onCreate may build a back stack from
 * notification or chat extras and starts an 800 ms delay. When the delay ends, navigate() checks
 * whether a deeplink or Branch path points at another country or language, and either switches or
 * carries on to onboarding or launchApp(). routeToDestination() is called from the Branch
 * callback, onConfigFetched, onResume and launchApp, and returns early until all five of its gates
 * are open. It then routes by Branch params first, then the notification stack, and otherwise to
 * the default drawer screen.
 */
package com.ixdaro.ecommerce.common.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.adobe.marketing.mobile.Identity
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.app.ForceUpdateActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.deeplink.routeDeepLink
import com.ixdaro.ecommerce.common.deeplink.isKnownHost
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.clevertapEnabled
import com.ixdaro.ecommerce.common.utility.handleBranchParams
import com.ixdaro.ecommerce.common.utility.isAppWebLink
import com.ixdaro.ecommerce.country.ChangeCountryFragment
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.CountryDetails
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.databinding.ActivitySplashBinding
import com.ixdaro.ecommerce.language.ChangeLanguageFragment
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.orhanobut.logger.Logger
import com.webengage.sdk.android.WebEngage
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the splash view contract; the presenter reports back through onCountriesFetched,
 * onConfigFetched and onForceUpdateRequired.
 */
class SplashActivity : BaseActivityCustomer(), SplashScreenContract.View {

    @Inject
    lateinit var mPresenter: SplashScreenPresenter

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var userDatabase: UserDatabase

    private var binding: ActivitySplashBinding? = null
    private var taskStackBuilder: TaskStackBuilder? = null
    /**
     * Starts as an empty object, not null. The Branch callback replaces it, and may set it to null
     * when Branch supplies no params, which makes routeToDestination fall through to the
     * notification stack or the default screen.
     */
    var branchReferringParams: JSONObject? = JSONObject()
        private set
    private var branchError: BranchError? = null
    private var linkProperties: LinkProperties? = null
    /**
     * Set true only by the Branch callback and reset to false in onNewIntent, so routing waits for
     * each new session.
     */
    var branchReady = false
        private set
    /**
     * Stays false until the splash delay posts true; the observer set up in
     * setSplashImageFromFirebase then calls navigate().
     */
    private var splashReadyLiveData = MutableLiveData(false)
    private var visitorId: String? = null
    private var splashJob: Job? = null
    /**
     * Routing gate set from onConfigFetched; it is cleared again while an in-app deeplink is being
     * routed.
     */
    private var configLoaded = false
    val isConfigLoaded: Boolean
        get() = configLoaded
    /**
     * Public flags; routeToDestination needs both to be true before it routes.
     */
    var isSideNavLoaded = false
    var isBottomNavLoaded = false

    fun setConfigLoaded(loaded: Boolean) {
        configLoaded = loaded
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)

        App.instance?.initialize()

        // A notification back stack takes precedence. The chat branch runs only when no stack
        // already exists and no notification bundle matched.
        when {
            intent.hasExtra("NOTIF_INTENT") && intent?.extras?.get("NOTIF_INTENT") is Bundle -> {
                val data = intent.extras!!.get("NOTIF_INTENT") as Bundle
                // Keeps only intents that resolve to an activity in this app's own package; an
                // intent whose handler lives in another package is dropped. If every intent is
                // dropped, no stack is built and routing falls back to the default screen.
                val intents = (data.get("INTENTS") as List<Intent>).filter(::isOwnComponent)
                if (intents.isNotEmpty()) {
                    taskStackBuilder = TaskStackBuilder.create(this)
                    intents.forEach {
                        taskStackBuilder!!.addNextIntent(it)
                    }
                }
            }
            intent.extras?.get("verloop") != null && taskStackBuilder == null -> {
                handleVerloopIntent()
            }
        }

        // The flag is false when the extra is absent.
        App.isSkipCacheEnabled = intent.getBooleanExtra("skipCache", false)
        // The injected lateinit fields (mPresenter, appRepository, branchDeepLinkReceiver,
        // userDatabase) can only be read after this call, and they are not used above it.
        App.appComponent.inject(this)
        // Stores the literal version string in preferences on every launch.
        sharedPreferencesManager.setAppVersion("2.42.3")

        App.instance?.onSplashLaunched()

        overridePendingTransition(R.anim.bottom_to_top, R.anim.top_to_bottom)

        setSplashImageFromFirebase()
        setAppUserResponse()

        // The presenter gets this view before any callback can reach it, together with the
        // activity-scoped Glide manager.
        mPresenter.attachView(this)
        mPresenter.setRequestManager(Glide.with(this))
        // Asynchronous: visitorId is filled only when the callback arrives, so onStart and
        // onNewIntent pass it to Branch only if it is already set.
        Identity.getExperienceCloudId { id ->
            this@SplashActivity.visitorId = id
            sharedPreferencesManager.setMarketingCloudVisitorId(id)
        }
        if (App.isAppRestarted) {
            App.isAppRestarted = false
        }
    }

    private fun isOwnComponent(target: Intent): Boolean {
        // resolveActivity gives null when nothing can handle the intent, and such intents are
        // rejected.
        val component = target.resolveActivity(packageManager) ?: return false
        return component.packageName == packageName
    }

    /**
     * Acts only for logged-in users. It prefers client_id from the JSON payload in the chat extra
     * and otherwise falls back to the clientId extra. For example, a payload with client_id "abc"
     * yields a stack holding one drawer intent for "abc". A null or empty id builds nothing.
     */
    private fun handleVerloopIntent() {
        if (sharedPreferencesManager.isLoggedIn) {
            val notifId =
                if (intent.extras?.get("verloop") != null) {
                    val messageData = JSONObject(intent.extras?.get("verloop").toString())
                    if (messageData.has("client_id")) {
                        messageData.getString("client_id")
                    } else
                        intent.extras?.get("clientId") as String?
                } else
                    intent.extras?.get("clientId") as String?
            if (!notifId.isNullOrEmpty()) {
                taskStackBuilder = TaskStackBuilder.create(this)
                val orderDrawer = DrawerActivity.createVerloopIntent(this, notifId)
                taskStackBuilder?.addNextIntent(orderDrawer)
            }
        }
    }

    private fun updateResourceUrl() {
        // Overrides the resource URL only when a config is stored and the saved RESOURCE_URL is
        // non-empty; otherwise Constants keeps its current value.
        if (sharedPreferencesManager.config != null && sharedPreferencesManager.getString("RESOURCE_URL", "").isNotEmpty()) {
            Constants.setResourceUrl(sharedPreferencesManager.getString("RESOURCE_URL", ""))
        }
    }

    private fun initPushToken() {
        // Makes sure the SDKs are initialised before the token is handed to WebEngage.
        if (!(application as App).isSdkInitialized()) {
            (application as App).initSdks()
        }

        // Registering the listener with this activity ties it to the activity's lifecycle, so it
        // is removed when the activity stops.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) {
            WebEngage.get().setRegistrationID(it)
            Logger.d("Firebase Token : $it")
        }
    }

    /**
     * Branch session callback for both init and reInit. When the launching intent says a session
     * was already initialised, it reads params from the branchReferringParams string extra and
     * falls back to the callback's own params if that text is not valid JSON. It then records the
     * error and link properties, opens the Branch gate and tries to route.
     */
    private val branchInitListener =
        Branch.BranchUniversalReferralInitListener { referringParams, linkProperties, error ->

            branchReferringParams =
                if (intent.getBooleanExtra("branchSessionInitialized", false)) {
                    try {
                        JSONObject(intent.getStringExtra("branchReferringParams"))
                    } catch (exp: JSONException) {
                        referringParams?.convertToJson()
                    }
                } else {
                    referringParams?.convertToJson()
                }
            branchError = error
            this.linkProperties = linkProperties
            branchReady = true
            Logger.d("check_branch => In Callback: $branchReferringParams")
            routeToDestination()
        }

    private fun isBranchUsed(): Boolean {
        return intent.getBooleanExtra("branch_used", false)
    }

    /**
     * True only for a non-web-link URI whose host passes isKnownHost.
     */
    private fun isDeeplinkIntent(): Boolean {
        return intent.data != null && !intent.data.isAppWebLink &&
                intent.data?.host != null &&
                intent.data?.host?.let { isKnownHost(it) } == true
    }

    /**
     * Dispatches on the tri-state from resolveLaunchCountry. The null case fetches configs first
     * and then re-enters navigate(), so the supported path segments can be checked again.
     */
    internal fun navigate() {
        val launchState = resolveLaunchCountry()
        when (launchState.first) {
            true -> {
                Logger.d("CrossVendor -> Required changes for country/language.")
                switchCountryLanguage(launchState.second)
            }
            false -> {
                Logger.d("CrossVendor -> No changes required.")
                goToNextScreen()
            }
            else -> {
                Logger.d("CrossVendor -> First launch, Fetching configs first.")
                fetchConfigs(this, sharedPreferencesManager) { navigate() }
            }
        }
    }

    /**
     * Returns a tri-state. Null means no supported path segments are stored yet, so navigate()
     * fetches configs and calls itself again. True means the link targets another
     * country/language. False means carry on as is. A web link (its path names no country and
     * Branch routes it), a deeplink with no path segments, a Branch
     * session already initialised and a normal launch all fall through to false.
     */
    private fun resolveLaunchCountry(): Pair<Boolean?, CountryDetails> {
        if (isDeeplinkIntent()) {
            Logger.d("CrossVendor -> App opened through Deeplink.")
            if (intent.data?.host?.let { isKnownHost(it) } == true) {
                val currentPathSegments = intent.data?.pathSegments
                if (!currentPathSegments.isNullOrEmpty()) {
                    return resolveCountryForPath(currentPathSegments[0])
                }
            }
        } else if (isBranchUsed()) {
            Logger.d("CrossVendor -> App opened through Branch.")
            if (!intent.getBooleanExtra("branchSessionInitialized", false)) {
                // Path priority is: the pathSegment key in the Branch params, then the pathSegment
                // query parameter, then an empty string. If the Branch callback has not run yet,
                // the params are still the empty initial object, so the query parameter is used. A
                // URI with other query parameters but no pathSegment gives null here, which is
                // treated like a blank path.
                val queryParameterNames = intent.data?.queryParameterNames ?: setOf()
                val path = when {
                    branchReferringParams?.has("pathSegment") == true -> branchReferringParams!!.optString("pathSegment")
                    queryParameterNames.isNotEmpty() -> intent.data?.getQueryParameter("pathSegment")
                    else -> ""
                }
                return path.let(::resolveCountryForPath)
            } else {
                Logger.d("CrossVendor -> Branch session already in process.")
            }
        } else {
            Logger.d("CrossVendor -> App opened normally.")
        }
        return Pair(false, CountryDetails())
    }

    /**
     * Gives null only when the path is non-blank and no supported segments are stored. Otherwise
     * it compares against the stored details for a known path, or against a default CountryDetails
     * when the path is blank, unknown or has no stored details. Only the known-path case returns
     * real details for switching.
     */
    private fun resolveCountryForPath(path: String?): Pair<Boolean?, CountryDetails> {
        var isNewCountryChange: Boolean? = null
        var countryDetails = CountryDetails()
        if (!path.isNullOrBlank()) {
            val paths = sharedPreferencesManager.supportedPathSegments
            if (paths.isEmpty()) {
                isNewCountryChange = null
            } else {
                if (paths.contains(path)) {
                    val countryLanguage = sharedPreferencesManager.getCountryDetails(path)
                    if (countryLanguage != null) {
                        countryDetails = countryLanguage
                        isNewCountryChange = !isSameCountryLanguage(countryLanguage)
                    } else {
                        isNewCountryChange = !isSameCountryLanguage(countryDetails)
                    }
                } else {
                    isNewCountryChange = !isSameCountryLanguage(countryDetails)
                }
            }
        } else {
            isNewCountryChange = !isSameCountryLanguage(countryDetails)
        }
        return Pair(isNewCountryChange, countryDetails)
    }

    /**
     * Compares country and language without regard to case. On a match it also marks the user as
     * onboarded, so goToNextScreen goes to launchApp instead of fetching countries.
     */
    private fun isSameCountryLanguage(countryLanguage: CountryDetails): Boolean {
        val newCountry = countryLanguage.countryFilter
        val newLanguage = countryLanguage.languageFilter

        val currentCountry = sharedPreferencesManager.selectedCountry
        val currentLanguage = sharedPreferencesManager.selectedLanguage

        val isSameConfig = currentCountry.equals(newCountry, true) && currentLanguage.equals(newLanguage, true)

        if (isSameConfig)
            sharedPreferencesManager.setUserOnboarded(true)

        return isSameConfig
    }

    /**
     * Maps the stored details onto a vendor item and a language and passes them, with the user
     * database, to changeCountryAndLanguage.
     */
    private fun switchCountryLanguage(countryLanguage: CountryDetails) {
        val vendorCode = countryLanguage.vendorCode
        val countryCode = countryLanguage.countryFilter
        val currencySymbol = countryLanguage.currencyDenomination
        val countryId = countryLanguage.defaultCountryId

        val vendor = CountryAndLanguageResponseItem(
            null,
            countryVendorCode = vendorCode,
            countryCode = countryCode,
            currencyDenomination = currencySymbol,
            defaultCountryId = countryId
        )
        val language = Language(countryLanguage.languageFilter)
        changeCountryAndLanguage(this, vendor, language, userDatabase)

        Logger.d("CrossVendor -> Country/Language changed to ${countryLanguage.languageFilter}-${countryLanguage.countryFilter}")
    }


    private fun goToNextScreen() {
        // Users who are not onboarded go through the country fetch, whose result arrives in
        // onCountriesFetched.
        if (sharedPreferencesManager.isUserOnboarded)
            launchApp()
        else
            mPresenter.fetchCountries()
    }

    private fun setSplashImageFromFirebase() {
        // Uses the remotely configured splash image URL when it is non-blank and otherwise the
        // bundled drawable.
        if (sharedPreferencesManager.getImageUrl("splash").isNotBlank()) {
            imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("splash"), binding?.splashImageView)
        } else {
            binding?.splashImageView?.setImageResource(R.drawable.splash_banner_sk)
        }

        // Bound to this activity's lifecycle. postValue is used below because the delay runs on
        // the IO dispatcher, and the observer still receives the value on the main thread.
        splashReadyLiveData.observe(this) {
            if (it == true) {
                navigate()
            }
        }

        // Keeps the splash visible for a minimum time before navigating
        splashJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(800)
            splashReadyLiveData.postValue(true)
        }
    }

    private fun setAppUserResponse() {
        // The session gets the stored profile only when the user is logged in and a profile
        // exists; otherwise it is cleared to null.
        if (sharedPreferencesManager.isLoggedIn && sharedPreferencesManager.userProfile != null) {
            App.sessionData.setUserResponse(sharedPreferencesManager.userProfile)
        } else {
            App.sessionData.setUserResponse(null)
        }
    }

    private fun showLanguageSelection(country: CountryAndLanguageResponseItem) {
        // Hides the splash image so the picker fragment is visible in its place.
        binding?.splashImageView?.visibility = View.GONE
        replaceFragment(ChangeLanguageFragment.newInstance(country), true)
    }

    private fun showCountrySelection(countries: List<CountryAndLanguageResponseItem>?) {
        binding?.splashImageView?.visibility = View.GONE
        replaceFragment(ChangeCountryFragment.newInstance(countries), true)
    }


    fun routeToDestination() {
        // Waits for the config, the Branch session, both navigation menus and the splash delay
        if (!isConfigLoaded || !branchReady || !isSideNavLoaded || !isBottomNavLoaded || splashReadyLiveData.value != true)
            return
        // Routing priority: Branch params, then the notification back stack, then the default
        // drawer screen.
        Logger.d("BRANCH ROUTING : $branchError, $branchReferringParams")
        if (branchReferringParams != null) {
            handleBranchParams(branchReferringParams!!)
            // Passes the fixed source label and the link properties with the Branch error and
            // params so the receiver can pick the target.
            branchDeepLinkReceiver.handleDeepLink(branchError, branchReferringParams!!, this, "IxdaRo", linkProperties = linkProperties)
        } else if (taskStackBuilder != null) {
            Logger.d("check_notif => Starting Activities")
            taskStackBuilder!!.startActivities()
        } else if (!App.skipSplashNavigation) {
            if (App.landingConfig == null) {
                // The vendor argument depends only on whether a landing config exists.
                startActivity(DrawerActivity.createVendorIntent(this, 19))
            } else {
                startActivity(DrawerActivity.createVendorIntent(this, -1))
            }
            finish()
        } else {
            App.skipSplashNavigation = false
        }
    }

    /**
     * Requests the push token, starts the navigation data fetch, then tries to route; routing
     * returns early until every gate is open.
     */
    fun launchApp(){
        initPushToken()
        fetchNavigationData(this)
        routeToDestination()
    }

    override fun hideLoading() {
    }
    override fun refreshData() {
    }

    override fun onCountriesFetched(countries: List<CountryAndLanguageResponseItem>?) {
        // One country with one language is applied directly. One country with several languages
        // opens the language picker. Anything else, including a null or empty list, opens the
        // country picker. For example, a single country with two languages goes to the language
        // picker.
        when {
            countries?.size == 1 && countries[0].languages?.size == 1 -> changeCountryAndLanguage(this, countries?.get(0), countries?.get(0)?.languages?.get(0), userDatabase)
            countries?.size == 1 && (countries[0].languages?.size ?: 0) > 1 -> showLanguageSelection(countries[0])
            else -> showCountrySelection(countries)
        }
    }

    override fun showError(error: String) {
        showErrorMessage(error)
    }


    override fun showNetworkError() {
        showNetworkErrorView()
    }

    /**
     * Intentionally empty because the presenter is injected.
     */
    override fun setPresenter(mPresenter: SplashScreenContract.Presenter) {}

    override fun showLoading() {
    }

    override fun onForceUpdateRequired() {
        // Finishing here keeps the splash screen out of the back stack behind the update screen.
        startActivity(ForceUpdateActivity.createIntent(this))
        finish()
    }

    override fun onConfigFetched() {
        // When a config exists, the FCM token is registered with WebEngage and, if enabled,
        // CleverTap. The user profile is pushed to analytics only once, tracked by the
        // isAnalyticsProfileUpdated flag.
        if(sharedPreferencesManager.config != null) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener {token ->
                if (token != null) {
                    WebEngage.get().setRegistrationID(token)
                    //Analytics
                    WebEngageAnalytics.init(this)
                    clevertapEnabled()?.let {
                        ClevertapAnalytics.init(this@SplashActivity)
                        ClevertapAnalytics.pushFcmToken(token)
                    }

                    if(!sharedPreferencesManager.isAnalyticsProfileUpdated && sharedPreferencesManager.userProfile != null){
                        val profileMap = PrepareAnalyticsMap.prepareUserProfile(sharedPreferencesManager.userProfile, sharedPreferencesManager.userIdentifier, App.getUtmParameters())
                        clevertapEnabled()?.let {
                            ClevertapAnalytics.pushProfileData(profileMap)
                        }
                        WebEngageAnalytics.updateUserProfile(sharedPreferencesManager.userProfile!!)
                        sharedPreferencesManager.setAnalyticsProfileUpdated(true)
                    }
                }
            }
        }

        updateResourceUrl()

        // The Firebase user id is set at most once, and only when the stored profile has an id.
        if (!sharedPreferencesManager.isFirebaseUserIdSet && sharedPreferencesManager.userProfile != null) {
            if (sharedPreferencesManager.userProfile?.id != null) {
                firebase.setUserId(sharedPreferencesManager.userProfile?.id)
                sharedPreferencesManager.setFirebaseUserIdSet(true)
            }
        }

        // Marking config loaded opens that routing gate. For an in-app IxdaRo link that is not a
        // web link, it is closed again, so routeToDestination cannot start the default screen
        // while routeDeepLink takes over.
        setConfigLoaded(true)
        val intent = intent
        when {
                intent.data != null && intent.data!!.host != null && !(intent.data.isAppWebLink) && isKnownHost(intent.data!!.host!!) -> {
                setConfigLoaded(false)
                val branchLink = intent.data!!.pathSegments
                routeDeepLink(branchLink, intent.data!!)
            }
            else -> {
                routeToDestination()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent makes later reads such as isBranchUsed, resolveLaunchCountry and the Branch
        // callback use the new intent. Resetting branchReady makes routing wait for the
        // reinitialised session.
        super.onNewIntent(intent)
        branchReady = false
        intent.putExtra("branch_force_new_session", true)
        setIntent(intent)
        when {
            // Unlike onCreate, taskStackBuilder may still hold a stack from an earlier intent, and
            // in that case a chat extra is ignored.
            intent.hasExtra("NOTIF_INTENT") && intent.extras?.get("NOTIF_INTENT") is Bundle -> {
                val data = intent.extras!!.get("NOTIF_INTENT") as Bundle
                val intents = (data.get("INTENTS") as List<Intent>).filter(::isOwnComponent)
                if (intents.isNotEmpty()) {
                    taskStackBuilder = TaskStackBuilder.create(this)
                    intents.forEach {
                        taskStackBuilder!!.addNextIntent(it)
                    }
                }
            }
            intent.extras?.get("verloop") != null && taskStackBuilder == null -> {
                handleVerloopIntent()
            }
        }
        val branch = Branch.getInstance()
        if (!visitorId.isNullOrEmpty()) {
            branch.setRequestMetadata("\$marketing_cloud_visitor_id", visitorId)
        }
        // reInit is used here, rather than init, because a session already exists for this
        // activity.
        Branch.sessionBuilder(this)
                .withCallback(branchInitListener)
                .reInit()

    }

    override fun onResume() {
        super.onResume()
        // Retries routing on return to the foreground, but only after the splash delay has
        // finished.
        if (splashReadyLiveData.value == true)
            routeToDestination()
    }

    override fun onStart() {
        super.onStart()
        val branch = Branch.getInstance()
        if (!visitorId.isNullOrEmpty()) {
            branch.setRequestMetadata("\$marketing_cloud_visitor_id", visitorId)
        }
        // Starts a Branch session on every start, using the current intent's URI; the result
        // arrives in branchInitListener.
        Branch.sessionBuilder(this)
                .withCallback(branchInitListener)
                .withData(intent?.data)
                .init()
    }

    override fun onStop() {
        // Stops presenter work while the activity is not visible.
        mPresenter.unsubscribe()
        super.onStop()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
        // Cancelling the job stops a pending delay from posting the ready value after the activity
        // is destroyed.
        splashJob?.cancel()
    }

    companion object {

        fun newIntent(context: Context, uri: Uri?): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.data = uri
            // FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        fun newNotificationIntent(context: Context, intents: List<Intent>): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            // An empty list adds no extra, so onCreate takes the chat or normal launch path.
            if (intents.isNotEmpty()) {
                intent.putExtra("NOTIF_INTENT", bundleOf("INTENTS" to intents))
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }


}
