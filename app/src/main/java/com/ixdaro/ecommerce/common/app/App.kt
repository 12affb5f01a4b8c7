package com.ixdaro.ecommerce.common.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.g3.community_ui.G3CommunityUI
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.config.G3Config
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.CreditGlammPoints
import com.ixdaro.ecommerce.common.analytics.IxdaRoInAppNotificationCallback
import com.ixdaro.ecommerce.common.analytics.IxdaRoPushNotificationCallback
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.IcidData
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.dagger.component.AppComponent
import com.ixdaro.ecommerce.common.dagger.component.DaggerAppComponent
import com.ixdaro.ecommerce.common.dagger.module.AppModule
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardData
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.request.UTMParameters
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodData
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.webengage.sdk.android.WebEngage
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/**
 * The Application: builds the dependency graph, keeps the state shared by the screens for this
 * run and starts the outside SDKs once the splash asks for them.
 */
class App : Application() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var creditGlammPoints: CreditGlammPoints

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /** The shade product ids the member has chosen on the shade screen; null until some are. */
    var selectedShadeIds: Set<String>? = null

    /**
     * Sent as the apikey header of the backend calls; empty until set.
     */
    var apiKey: String? = null

    /**
     * Sent as the apikey header of the public search, wishlist and feed calls: the stored config
     * value "productApiKey", else [apiKey].
     */
    val productApiKey: String?
        get() = (if (isInjected()) sharedPreferencesManager.getConfigValue("productApiKey", "") else "")
            .takeIf { it.isNotBlank() } ?: apiKey

    /** The reCAPTCHA site key the client is initialised with: the stored config value "recaptchaSiteKey". */
    fun getApiKeyRecaptcha(): String? =
        (if (isInjected()) sharedPreferencesManager.getConfigValue("recaptchaSiteKey", "") else "")
            .takeIf { it.isNotBlank() }

    /** Set once this cold start has shown its one-off community splash. */
    var appReady: Boolean = false

    private var sdkInitialized = false

    private var resumedActivity: WeakReference<Activity>? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        registerActivityLifecycleCallbacks(ResumedActivityTracker())
        // As the Firebase and Facebook init providers of a merged manifest do (the host here does
        // not start them); both are no-ops once they have run.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        initialize()
        // The analytics every screen sends through; the splash re-inits them with the push token.
        WebEngageAnalytics.init(this)
        // A tapped WebEngage push or in-app button opens its screen.
        WebEngage.registerPushNotificationCallback(IxdaRoPushNotificationCallback())
        WebEngage.registerInAppNotificationCallback(IxdaRoInAppNotificationCallback())
        isClevertapEnabled()?.let {
            ClevertapAnalytics.init(this)
            ClevertapAnalytics.createNotificationChannel(this)
        }
    }

    /** The activity now in front, or null when none is resumed. */
    fun currentActivity(): Activity? = resumedActivity?.get()

    /** Rebuilds the session of this run from the user the preferences now hold. */
    fun refreshSession() {
        sessionData.update(if (isInjected()) sharedPreferencesManager.getUserResponse() else null)
    }

    private inner class ResumedActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            resumedActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (resumedActivity?.get() === activity) resumedActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Builds the graph once for this Application and fills its members; later calls do nothing.
     */
    fun initialize() {
        if (isGraphBuilt && graphOwner === this) return
        appComponent = DaggerAppComponent.builder().setAppModule(AppModule(this)).build()
        graphOwner = this
        appComponent.inject(this)
    }

    fun onSplashLaunched() {
        firebaseRemoteConfig.fetchRemoteConfig()
    }

    fun isSdkInitialized(): Boolean = sdkInitialized

    fun initSdks() {
        if (sdkInitialized) return
        sdkInitialized = true
        initCommunitySdk()
    }

    /**
     * Starts the community SDK from the "g3Config" remote config entry (the app's defaults hold
     * one); without one it stays off.
     */
    fun initCommunitySdk() {
        val config = communityConfig(firebaseRemoteConfig.getRemoteString("g3Config")) ?: return
        G3CommunityUI.getInstance().initialize(this, config, null)
    }

    /**
     * Hands the member signed in to the app (id, token, names) to the community SDK, started first
     * when it isn't; nothing when no member is signed in.
     */
    fun loginCommunityUser() {
        val user = sharedPreferencesManager.getUserResponse()
        if (!sharedPreferencesManager.isLoggedIn() || user == null) return
        if (G3CommunityCore.instance.userRepositoryOrNull == null) initCommunitySdk()
        G3CommunityCore.instance.loginUser(
            com.g3.community_core.data.model.user.UserResponse(
                null, null, null, false, user.getId(), sharedPreferencesManager.getAuthToken(), user.getReferralCode(),
                user.firstName, user.lastName, user.getMobileNumber(), user.vendorCode, user.email, null
            )
        )
    }

    /**
     * The signed-in user of this run, as last read from the preferences.
     */
    class SessionData {
        private var userResponse: UserResponse? = null

        fun setUserResponse(user: UserResponse?) {
            userResponse = user
        }

        fun getUserResponse(): UserResponse? = userResponse

        /** Replaces the session's user, as [update]. */
        fun updateUser(user: UserResponse?) = update(user)

        /** Sets the signed-in user (null on logout) and tells the observers of userLiveData. */
        fun update(user: UserResponse?) {
            userResponse = user
            userLiveData.postValue(user)
        }
    }

    companion object {
        @JvmStatic
        lateinit var appComponent: AppComponent
            private set

        private val isGraphBuilt: Boolean
            get() = ::appComponent.isInitialized

        /** The Application the graph was built for (a test host makes a new one per test). */
        private var graphOwner: App? = null

        @JvmStatic
        var instance: App? = null
            private set

        /**
         * The community configuration of a "g3Config" value, its addresses on the API host setting
         * (NetworkUtil.onApiHost); null when the value can't be read.
         */
        @JvmStatic
        fun communityConfig(json: String): G3Config? = try {
            Gson().fromJson(json, G3Config::class.java)
                ?.run { copy(baseUrl = NetworkUtil.onApiHost(baseUrl), socketUrl = NetworkUtil.onApiHost(socketUrl)) }
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        var appContext: Context? = null
            private set

        val sharedPreferencesManager: SharedPreferencesManager?
            get() = instance?.takeIf { it.isInjected() }?.sharedPreferencesManager

        /**
         * Set from the developer options or a launch extra; the HTTP clients then skip their cache.
         */
        @JvmStatic
        var isSkipCacheEnabled = false

        @JvmStatic
        var isAppRestarted = false

        @JvmStatic
        var skipSplashNavigation = false

        /**
         * The landing page chosen for this run; null opens the default home destination.
         */
        @JvmStatic
        var landingConfig: String? = null

        /**
         * The bottom bar and side menu entries loaded by the splash for this run.
         */
        @JvmStatic
        var cachedBottomNavMenus: List<BottomNavMenuDetail>? = null

        @JvmStatic
        var cachedSideNavMenus: List<BottomNavMenuDetail>? = null

        @JvmStatic
        fun getSideNavMenus(): List<BottomNavMenuDetail>? = cachedSideNavMenus

        /** The root entries, one a bottom bar slot (the bottom bar's menu, by slot). */
        @JvmStatic
        fun getSideNavMenuList(): List<BottomNavMenuDetail>? = cachedBottomNavMenus

        /**
         * Which side menu layout the drawer shows (a SideNavDesign value); null until set.
         */
        @JvmStatic
        var sideNavDesign: String? = null

        /**
         * The home entry of the bottom bar, when the menus have been loaded.
         */
        @JvmStatic
        fun getHomeData(): BottomNavMenuDetail? = cachedBottomNavMenus?.firstOrNull()

        @JvmStatic
        val sessionData = SessionData()

        @JvmStatic
        val sessionCache = HashMap<String, Any?>()

        /** The country code the app is configured for (stored at start-up), e.g. "IN". */
        @JvmStatic
        val countryCodeForApp: String?
            get() = sharedPreferencesManager?.getCountryCode()

        /** App-wide scope for work that must outlive a screen. */
        @JvmStatic
        val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /** The coupons listed for the bag; cleared after an order. */
        @JvmStatic
        var availableCoupons: List<Coupon>? = null

        /** The cached push-permission state; reset after an order. */
        @JvmStatic
        var pushEnabled: Boolean? = null

        /** This app's identifier (its package name). */
        @JvmStatic
        val appIdentifier: String?
            get() = appContext?.packageName

        /** The checkout session: the products, offers and payment chosen for the order. */
        @JvmStatic
        val selectedProducts: MutableList<Product> = ArrayList()

        @JvmStatic
        var appliedOffer: Any? = null

        @JvmStatic
        var selectedOffer: Any? = null

        @JvmStatic
        var paymentMethodData: PaymentMethodData? = null

        @JvmStatic
        var savedCardDetails: SavedCardsResponse? = null

        /** Clears the checkout session once the order is placed. */
        @JvmStatic
        fun resetCheckout() {
            selectedProducts.clear()
            appliedOffer = null
            selectedOffer = null
            paymentMethodData = null
            savedCardDetails = null
            availableCoupons = null
            selectedCouponCode = null
        }

        /** The session of this run (the signed-in user), as [userSession]. */
        @JvmStatic
        val sessionManager: SessionData
            get() = sessionData

        /** Keeps [couponCode] (from a redeemed reward) as the session's coupon to apply. */
        @JvmStatic
        fun setAppliedCoupon(couponCode: String) {
            selectedCouponCode = couponCode
        }

        /** Whether the screen on top of the drawer's container is of the class named [fragmentName]. */
        @JvmStatic
        fun isTopFragment(fragmentName: String): Boolean =
            (instance?.currentActivity() as? DrawerActivity)?.currentFragment?.javaClass?.simpleName == fragmentName

        /**
         * Whether the screen [fragmentName], on top, sits above the drawer's bottom navigation and
         * so must pad its bottom by it.
         */
        @JvmStatic
        fun needsBottomPadding(fragmentName: String): Boolean {
            val drawer = instance?.currentActivity() as? DrawerActivity ?: return false
            return isTopFragment(fragmentName) &&
                drawer.drawerBinding?.bottomNavigation?.visibility == android.view.View.VISIBLE
        }

        /** The remote widget-scoring config and the member's stored banner scores, for this run. */
        @JvmStatic
        var scoringConfig: JSONObject? = null
            private set

        @JvmStatic
        var userFuzzyScoring: JSONObject? = null
            private set

        @JvmStatic
        var userExactScoring: JSONObject? = null
            private set

        @JvmStatic
        fun setScoringConfig(config: JSONObject) {
            scoringConfig = config
        }

        @JvmStatic
        fun setUserFuzzyScoring(scores: JSONObject) {
            userFuzzyScoring = scores
        }

        @JvmStatic
        fun setUserExactScoring(scores: JSONObject) {
            userExactScoring = scores
        }

        /** The bag last loaded (the stored cart), null when none is. */
        @JvmStatic
        val currentCart: CartMasterResponse?
            get() = sharedPreferencesManager?.shoppingCartMaster

        /** The name and alias of the screen section the next ICID is tagged with. */
        @JvmStatic
        var icidPrimary: String? = null

        @JvmStatic
        var icidSecondary: String? = null

        /**
         * A signed-in session starts (right after a login succeeded, before the user is stored):
         * the member data is synced again and the session is rebuilt.
         */
        @JvmStatic
        fun onUserLoggedIn() {
            memberDataSynced = false
            refreshSession()
        }


        /** Subscription types stored under NEW_SUBSCRIPTION_TYPE that give the member drawer. */
        const val MEMBER = "MEMBER"
        const val CAMPAIGN_MEMBER = "CAMPAIGN_MEMBER"

        /** Fragment names of the bottom bar entries, in menu order, as the drawer last built them. */
        @JvmStatic
        var visibleFragments: ArrayList<String?>? = null

        /** The menu URLs of the bottom bar loaded for this run. */
        @JvmStatic
        val savedAddressIds: List<String>?
            get() = cachedBottomNavMenus?.mapNotNull { it.url }

        /** Fragment tags the drawer made from the menu URLs, in menu order. */
        @JvmStatic
        val pendingFragments = ArrayList<String>()

        /** Set once the drawer has refreshed the member data in this run. */
        @JvmStatic
        var memberDataSynced = false

        /** Set when the user declines an in-app update; no further update is offered in this run. */
        @JvmStatic
        var isInAppUpdateBlocked = false

        /** The title of the personalised page on show, null when none is. */
        @JvmStatic
        var personalizedTitle: String? = null

        /** Whether the drawer still marks the share section as new; cleared once it is opened. */
        @JvmStatic
        var newCollectionsTagAvailable = true

        @JvmStatic
        fun isNewCollectionsTagAvailable(): Boolean = newCollectionsTagAvailable

        /** The signed-in user; screens that change it post it here, the drawer observes it. */
        @JvmStatic
        val userLiveData = MutableLiveData<UserResponse?>()

        @JvmStatic
        val publicUserLiveData: LiveData<UserResponse?>
            get() = userLiveData

        /** Localised texts are kept in the preferences. */
        @JvmStatic
        fun getTranslationsManager(): SharedPreferencesManager? = sharedPreferencesManager

        private var icidData: IcidData? = null
        private var assetType: String? = null
        private var pageName: String? = null

        /** The ICID of the last click; the next analytics event sends it once and clears it. */
        @JvmStatic
        fun getIcidData(): IcidData? = icidData

        @JvmStatic
        fun setIcidData(data: IcidData?) {
            icidData = data
        }

        /**
         * Records a click on item [itemPosition] ([widgetName]) of widget [widgetPosition] of the
         * [sectionName] section, [sourceName] widget, as the ICID of the next analytics event.
         */
        @JvmStatic
        fun updateIcidData(
            channel: String? = null,
            medium: String? = null,
            sectionName: String?,
            sourceName: String?,
            widgetPosition: Int,
            widgetName: String?,
            itemPosition: Int
        ) {
            icidData = IcidData().apply {
                this.channel = channel
                this.medium = medium
                source = sectionName
                campaign = sourceName
                content = widgetName
                version = widgetPosition.toString()
                position = itemPosition.toString()
            }
        }

        /** The asset type and page name of the landing page on show, for page-view analytics. */
        @JvmStatic
        fun setAssetType(type: String?) {
            assetType = type
        }

        @JvmStatic
        fun getAssetType(): String? = assetType

        @JvmStatic
        fun setPageName(name: String?) {
            pageName = name
        }

        @JvmStatic
        fun getPageName(): String? = pageName

        @JvmStatic
        val deviceId: String?
            get() = appContext?.let {
                Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            }

        // ---------------------------------------------------------------- read by the data layer

        /**
         * Prices and amounts come in the currency's smallest unit; this many make one unit (the
         * country's currency denomination, 100 paise to the rupee by default).
         */
        @JvmField
        var currencyMultiplier: Int = 100

        @JvmStatic
        fun getCurrencyMultiplier(): Int = currencyMultiplier

        @JvmStatic
        fun getPriceDivisor(): Int = currencyMultiplier

        @JvmStatic
        fun getAmountDivisor(): Int = currencyMultiplier

        /** The divisor the product price fields are read with (the currency multiplier). */
        @JvmStatic
        val translations: Int
            get() = currencyMultiplier

        /** Applied points count in whole units; this turns them into the smallest unit. */
        @JvmStatic
        val pointsMultiplier: Int
            @JvmName("pointsMultiplierValue") get() = currencyMultiplier

        @JvmStatic
        fun getPointsMultiplier(): Int = pointsMultiplier

        /** Ids of the products of the member's in-app list. */
        @JvmStatic
        var inAppList: List<String>? = null

        /** The coupons of this session, each for a product tag. */
        @JvmStatic
        var sessionToken: List<Coupon>? = null

        /** Search tags sent with the widget requests: the recent ones, else those still pending. */
        @JvmStatic
        var recentSearches: List<String>? = null

        @JvmStatic
        var pendingSearches: List<String>? = null

        /** Cart names that came back as coupons and were dropped from the cart request. */
        @JvmStatic
        val recentQueries = ArrayList<String>()

        private var utmParameters: UTMParameters? = null
        private var utmTracked = false
        private var referralCode: String? = null
        private var affiliateReferral = false
        private var discountCode: String? = null

        /** The utm values of the link that opened the app in this run. */
        @JvmStatic
        fun setUtmParameters(parameters: UTMParameters?) {
            utmParameters = parameters
        }

        @JvmStatic
        fun getUtmParameters(): UTMParameters? = utmParameters

        /** False until the analytics have sent the current utm values. */
        @JvmStatic
        fun setUtmTracked(tracked: Boolean) {
            utmTracked = tracked
        }

        @JvmStatic
        fun isUtmTracked(): Boolean = utmTracked

        /** The referral code of the link that opened the app, and whether it came from an affiliate. */
        @JvmStatic
        fun setReferralCode(code: String?) {
            referralCode = code
        }

        @JvmStatic
        fun getReferralCode(): String? = referralCode

        private var referralCodeSent = false

        /** False until the analytics have sent the current referral code. */
        @JvmStatic
        fun isReferralCodeSent(): Boolean = referralCodeSent

        @JvmStatic
        fun setReferralCodeSent(sent: Boolean) {
            referralCodeSent = sent
        }

        /** The divisor applied to cart quantities for analytics; 1 unless set. */
        @JvmStatic
        var cartQuantityDivisor: Int = 1
            @JvmName("cartQuantityDivisorValue") get

        @JvmStatic
        fun getCartQuantityDivisor(): Int = cartQuantityDivisor

        /** The gift cards applied in this session; GiftCardViewModel.clearGiftCards empties it at logout. */
        @JvmStatic
        val giftCards: MutableList<GiftCardData> = ArrayList()

        /** The paise value of one point, from the stored config value "glammPointValue"; 1 when none. */
        @JvmStatic
        fun getGlammPointValue(): Int =
            sharedPreferencesManager?.getConfigValue("glammPointValue", "1")?.toIntOrNull() ?: 1

        @JvmStatic
        fun setAffiliateReferral(affiliate: Boolean) {
            affiliateReferral = affiliate
        }

        @JvmStatic
        fun isAffiliateReferral(): Boolean = affiliateReferral

        /** The discount code a link or notification brought, applied when the cart opens. */
        @JvmStatic
        fun setDiscountCode(code: String?) {
            discountCode = code
        }

        @JvmStatic
        fun getDiscountCode(): String? = discountCode

        private var deepLinkSlug: String? = null

        /** The slug of the partnership link that opened the app in this run. */
        @JvmStatic
        fun setDeepLinkSlug(slug: String?) {
            deepLinkSlug = slug
        }

        @JvmStatic
        fun getDeepLinkSlug(): String? = deepLinkSlug

        private var offlinePersonalization: Array<String>? = null
        private var offlineSegments: Array<String>? = null
        private var guestDataFetched = false
        private var userDataFetched = false

        /** The affinity tags and user segments the widget pages personalise by, for the session. */
        @JvmStatic
        fun setOfflinePersonalization(tags: Array<String>?) {
            offlinePersonalization = tags
        }

        @JvmStatic
        fun getOfflinePersonalization(): Array<String>? = offlinePersonalization

        @JvmStatic
        fun setOfflineSegments(segments: Array<String>) {
            offlineSegments = segments
        }

        @JvmStatic
        fun getOfflineSegments(): Array<String>? = offlineSegments

        /** Whether the guest / member data calls have settled. */
        @JvmStatic
        fun setGuestDataFetched(fetched: Boolean) {
            guestDataFetched = fetched
        }

        @JvmStatic
        fun isGuestDataFetched(): Boolean = guestDataFetched

        @JvmStatic
        fun setUserDataFetched(fetched: Boolean) {
            userDataFetched = fetched
        }

        @JvmStatic
        fun isUserDataFetched(): Boolean = userDataFetched

        /** The analytics page section, set with the page name (e.g. "<studio> Looks"). */
        @JvmStatic
        var pageSection: String? = null

        /** Names of the fragments a host put in its pager, read for analytics. */
        @JvmStatic
        val fragmentClassNames: MutableList<String>? = ArrayList()

        /** The coupon slug of the partnership link that opened the app, kept for the session. */
        @JvmStatic
        var selectedCouponCode: String? = null

        /** The Snowplow tracker the analytics send to; null until one is set up. */
        @JvmStatic
        var snowplowTracker: TrackerController? = null

        @JvmStatic
        fun getCurrentApp(): App? = instance

        /** The signed-in user of this run. */
        @JvmStatic
        fun userSession(): SessionData = sessionData

        /** Rebuilds the session from the stored login, e.g. after a new token was saved. */
        fun refreshSession() {
            instance?.refreshSession()
        }

        private var sourceRefs: List<String>? = null
        private val allowedPromoCodes = ArrayList<String>()
        private val freeShippingProducts = HashMap<String, List<Product>?>()
        private var wishlistId: String? = null
        private var icid: String? = null
        private var icidSource: String? = null

        /** The source refs of the products the member came through, sent with the upsell request. */
        @JvmStatic
        fun getSourceRefs(): List<String>? = sourceRefs

        @JvmStatic
        fun setSourceRefs(refs: List<String>?) {
            sourceRefs = refs
        }

        /** Promo codes the app itself applies, which a cart refresh must not treat as the member's. */
        @JvmStatic
        fun getAllowedPromoCodes(): List<String> = allowedPromoCodes

        /** The codes of the coupons of this session (sessionToken). */
        @JvmStatic
        fun getCouponCodeList(): List<String> = sessionToken?.mapNotNull { it.couponCode }.orEmpty()

        @JvmStatic
        fun setCouponList(coupons: List<Coupon>?) {
            sessionToken = coupons
        }

        private val freeShippingTitles = HashMap<String, String?>()
        private val freeShippingSubtitles = HashMap<String, String?>()

        /** The free-shipping upsell widget's title and subtitle loaded this run, by upsell slug. */
        @JvmStatic
        fun getFreeShippingTitles(): HashMap<String, String?> = freeShippingTitles

        @JvmStatic
        fun getFreeShippingSubtitles(): HashMap<String, String?> = freeShippingSubtitles

        /** True while a login started in this run is pending; cleared once the member is signed in. */
        @JvmStatic
        var isLoggedIn: Boolean = false

        /** The referral code remembered for the sign-up in progress. */
        @JvmStatic
        var currentReferrerCode: String? = null

        private var newRegistration = false

        /** Whether the member signed up (rather than logged in) in this run. */
        @JvmStatic
        fun setNewRegistration(isNew: Boolean) {
            newRegistration = isNew
        }

        @JvmStatic
        fun isNewRegistration(): Boolean = newRegistration

        /** The free shipping products loaded this run, by collection slug. */
        @JvmStatic
        fun getFreeShippingProducts(): HashMap<String, List<Product>?> = freeShippingProducts

        /** The ids of the member's wishlisted products and the member's wishlist id, cached. */
        @JvmStatic
        var wishlistedProductIds: List<String>? = null

        @JvmStatic
        fun getWishlistProductIds(): List<String>? = wishlistedProductIds

        @JvmStatic
        fun setWishlistProductIds(ids: List<String>?) {
            wishlistedProductIds = ids
        }

        @JvmStatic
        fun setWishlistId(id: String) {
            wishlistId = id
        }

        @JvmStatic
        fun getWishlistId(): String? = wishlistId

        /** The icid and its source credited for the next order. */
        @JvmStatic
        fun setIcid(value: String) {
            icid = value
        }

        @JvmStatic
        fun getIcid(): String? = icid

        @JvmStatic
        fun setIcidSource(value: String) {
            icidSource = value
        }

        @JvmStatic
        fun getIcidSource(): String? = icidSource

        /**
         * The banner-affinity scoring config from remote config: match/noMatch/bannerGeneric
         * scores, nested price and discount scores, and the per-field weights; null when not set.
         */
        @JvmStatic
        fun affinityMatchConfig(): JSONObject? = remoteJson("affinityMatchConfig")

        @JvmStatic
        fun affinityNestedConfig(): JSONObject? = remoteJson("affinityNestedConfig")

        @JvmStatic
        fun affinityWeights(): JSONObject? =
            instance?.takeIf { it.isInjected() }?.firebaseRemoteConfig?.getAffinityWeightage()

        private fun remoteJson(key: String): JSONObject? =
            instance?.takeIf { it.isInjected() }?.firebaseRemoteConfig?.getRemoteString(key)
                ?.takeIf { it.isNotBlank() }?.let { runCatching { JSONObject(it) }.getOrNull() }

        /** The application context; the app must have started. */
        @JvmStatic
        fun getContext(): Context = requireNotNull(appContext)

        /** Builds a new dependency graph, e.g. after the session was reset by the backend. */
        @JvmStatic
        fun resetAppComponent() {
            instance?.let { appComponent = DaggerAppComponent.builder().setAppModule(AppModule(it)).build() }
        }
    }

    private fun isInjected(): Boolean = ::sharedPreferencesManager.isInitialized
}
