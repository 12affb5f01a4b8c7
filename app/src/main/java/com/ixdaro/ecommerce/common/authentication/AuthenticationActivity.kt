/*
 * Runs the sign-in flow. The companion factories pack the caller's source, target screen and
 * display mode into Intent extras, and onCreate reads them back. The activity then shows either a
 * fullscreen login fragment or a bottom sheet, which can be pre-filled from a Truecaller profile.
 * An AuthenticationPresenter, created at the end of onCreate, does the remote work and answers
 * through the AuthenticationContract.View methods. Every finished login passes through
 * onLoginFinished, which pushes the user's identity to analytics and asks for a cart merge, and
 * then through navigateAfterLogin, which picks the next screen or result code from loginFrom and
 * the fragment_name extra.
 */
package com.ixdaro.ecommerce.common.authentication

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.facebook.login.LoginManager
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.CreditGlammPoints
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeParams
import com.ixdaro.ecommerce.common.analytics.adobe.TruecallerAdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthBottomSheetInteractor
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetFragment
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodFragmentOld
import com.ixdaro.ecommerce.common.bounty.BountyActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.terms.WebViewData
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.isTruecallerEnabled
import com.ixdaro.ecommerce.common.utility.isCleverTapEnabled
import com.ixdaro.ecommerce.common.utility.isSnowplowEnabled
import com.ixdaro.ecommerce.databinding.ActivityAuthenticationBinding
import com.ixdaro.ecommerce.g3.models.G3SurveyData
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryFragment
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.UserProfileUpdated
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.ptscreens.PTActivity
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerFragment
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository
import com.ixdaro.ecommerce.v2.MyAccountEnum
import com.ixdaro.ecommerce.v2.cart.models.isCartMerged
import com.ixdaro.ecommerce.v2.cart.models.needsCartReview
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import com.obromex.android.sdk.ITrueCallback
import com.obromex.android.sdk.TrueError
import com.obromex.android.sdk.TrueProfile
import com.obromex.android.sdk.TruecallerSDK
import com.obromex.android.sdk.TruecallerSdkScope
import com.webengage.sdk.android.UserProfile
import com.webengage.sdk.android.WebEngage
import io.branch.referral.Branch
import java.util.HashMap
import javax.inject.Inject
import org.parceler.Parcels
import rx.subscriptions.CompositeSubscription

/**
 * Implements the presenter's view contract, the bottom sheet's interactor and the Truecaller
 * ITrueCallback. Presenter results, sheet actions and SDK profile results therefore all arrive in
 * methods of this one activity and share its fields.
 */
@Suppress("UNUSED_PARAMETER")
class AuthenticationActivity :
    BaseActivityCustomer(),
    AuthenticationContract.View,
    AuthBottomSheetInteractor,
    ITrueCallback {

    /**
     * The extra keys written here are plain strings that onCreate and navigateAfterLogin read
     * back, so a key renamed on one side silently stops matching on the other. Every factory wraps
     * LOGIN_FROM with Parcels under login_from and sets screen_name.
     */
    companion object {
        /**
         * WEBVIEW_DATA becomes webViewData in onCreate. For the WEB_VIEW and G3 sources,
         * navigateAfterLogin hands that object back to the caller under DATA.
         */
        fun createWebViewIntent(context: Context, loginFrom: DrawerActivity.LOGIN_FROM, webViewData: WebViewData, screenName: String?): Intent {
            val intent = Intent()
            intent.putExtra("login_from", Parcels.wrap(loginFrom))
            intent.putExtra("WEBVIEW_DATA", Parcels.wrap(webViewData))
            intent.putExtra("screen_name", screenName)
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Writes no DISPLAY_TYPE, so onCreate keeps the FULLSCREEN default and the fullscreen
         * login fragment is shown.
         */
        fun createIntent(context: Context, loginFrom: DrawerActivity.LOGIN_FROM, screenName: String?): Intent {
            val intent = Intent()
            intent.putExtra("login_from", Parcels.wrap(loginFrom))
            intent.putExtra("screen_name", screenName)
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Builds on createFullIntent and adds the dashboard child as a Serializable extra. For the
         * CONTAINER and DRAWER sources, navigateAfterLogin casts dashboard_child back to
         * DashboardChild when fragment_name names DashboardFragment, so that target needs this
         * value.
         */
        fun createDashboardIntent(context: Context, loginFrom: DrawerActivity.LOGIN_FROM, fragmentName: String?, child: DashboardContract.DashboardChild?, screenName: String?): Intent {
            val intent = createFullIntent(context, loginFrom, fragmentName, screenName, AuthenticationDisplayType.FULLSCREEN, false, true, null)
            intent.putExtra("dashboard_child", child)
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Stores a ReferEarnDashBoard under the same dashboard_child key used for dashboard
         * children. navigateAfterLogin reads it with a safe cast: REFER_AND_EARN and null open the
         * same drawer screen, while DASHBOARD opens the referral dashboard.
         */
        fun createReferEarnIntent(context: Context, loginFrom: DrawerActivity.LOGIN_FROM, fragmentName: String?, child: DashboardContract.ReferEarnDashBoard?, screenName: String?): Intent {
            val intent = AuthenticationActivity.createFullIntent(
                context,
                loginFrom,
                fragmentName,
                screenName,
                AuthenticationDisplayType.FULLSCREEN,
                false,
                true,
                campaignName = null
            )
            intent.putExtra("dashboard_child", child)
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Same fullscreen extras as the other account factories, plus the MyAccountEnum under
         * my_account.
         */
        fun createMyAccountIntent(context: Context, loginFrom: DrawerActivity.LOGIN_FROM, fragmentName: String?, child: MyAccountEnum?, screenName: String?): Intent {
            val intent = AuthenticationActivity.createFullIntent(
                context,
                loginFrom,
                fragmentName,
                screenName,
                AuthenticationDisplayType.FULLSCREEN,
                false,
                true,
                campaignName = null
            )
            intent.putExtra("my_account", child)
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Central builder used by the dashboard, refer-and-earn, my-account and order factories.
         * SHOULD_SHOW_GUEST_CHECKOUT is written only for BOTTOMSHEET, and onCreate reads it only
         * for that type, so a fullscreen caller never gets guest checkout. CAMPAIGN_NAME is
         * written only when it is non-blank. onCreate then keeps it only if the signupCampaign
         * config has an entry under that name.
         */
        fun createFullIntent(context: Context, loginFrom: DrawerActivity.LOGIN_FROM, fragmentName: String?, screenName: String?, displayType: AuthenticationDisplayType = AuthenticationDisplayType.FULLSCREEN, shouldShowGuestCheckout: Boolean = false, displayData: Boolean = true, campaignName: String? = null): Intent {
            val intent = Intent()
            intent.putExtra("login_from", Parcels.wrap(loginFrom))
            intent.putExtra("screen_name", screenName)
            intent.putExtra("fragment_name", fragmentName)
            intent.putExtra("DISPLAY_TYPE", displayType)
            intent.putExtra("DISPLAY_DATA", displayData)
            if (displayType == AuthenticationDisplayType.BOTTOMSHEET) {
                intent.putExtra("SHOULD_SHOW_GUEST_CHECKOUT", shouldShowGuestCheckout)
            }
            setScanFragmentFlag(fragmentName?.let { ScanFragment::class.java.name.equals(fragmentName, true) } == true)
            if (!campaignName.isNullOrBlank()) {
                intent.putExtra("CAMPAIGN_NAME", campaignName)
            }
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Defaults to BOTTOMSHEET but writes no SHOULD_SHOW_GUEST_CHECKOUT. onCreate's getBoolean
         * therefore falls back to false, and the sheet opens without the guest checkout option.
         */
        fun createBottomSheetIntent(context: Context, loginFrom: DrawerActivity.LOGIN_FROM, screenName: String?, displayType: AuthenticationDisplayType = AuthenticationDisplayType.BOTTOMSHEET): Intent {
            val intent = Intent()
            intent.putExtra("login_from", Parcels.wrap(loginFrom))
            intent.putExtra("screen_name", screenName)
            intent.putExtra("DISPLAY_TYPE", displayType)
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Used when login gates chat support. After a DRAWER login whose fragment_name matches
         * none of the listed screens, navigateAfterLogin copies recipeId and flow out of the
         * verloopData bundle into a RESULT_OK result.
         */
        fun createVerloopIntent(
            context: Context,
            loginFrom: DrawerActivity.LOGIN_FROM,
            screenName: String?,
            forChatSupport: Boolean,
            displayType: AuthenticationDisplayType,
            verloopData: Bundle?
        ): Intent {
            val intent = Intent()
            // The bundle is attached only when it is present. navigateAfterLogin reads it through
            // safe calls with defaults, so its absence still yields a result.
            verloopData?.let {
                intent.putExtra("verloopData", verloopData)
            }
            intent.putExtra("login_from", Parcels.wrap(loginFrom))
            intent.putExtra("screen_name", screenName)
            intent.putExtra("forChatSupport", forChatSupport)
            intent.putExtra("DISPLAY_TYPE", displayType)
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Adds order_id. For the DRAWER source, navigateAfterLogin passes it to
         * DrawerActivity.createOrderIntent when fragment_name names OrderSummaryFragment.
         */
        fun createOrderIntent(context: Context, loginFrom: DrawerActivity.LOGIN_FROM, fragmentName: String?, orderId: String?, screenName: String?): Intent {
            val intent = createFullIntent(context, loginFrom, fragmentName, screenName, AuthenticationDisplayType.FULLSCREEN, false, true, null)
            intent.putExtra("order_id", orderId)
            intent.setClass(context, AuthenticationActivity::class.java)
            return intent
        }

        /**
         * Gives the back callback access to the private handleBackPress. A true result means
         * finish() has already been called.
         */
        private fun tryFinishOnBack(activity: AuthenticationActivity): Boolean {
            return activity.handleBackPress()
        }

        /**
         * Called from the rxBus subscription made in onCreate, so the latest Boolean published on
         * the bus becomes shouldOpenSkinPref.
         */
        private fun setSkinPrefFlag(activity: AuthenticationActivity, k0: Boolean) {
            activity.shouldOpenSkinPref = k0
        }

        private fun setScanFragmentFlag(value: Boolean) {
        }
    }

    /**
     * These three are filled by App.appComponent.inject in onCreate and must not be touched before
     * that call. creditGlammPoints is first used in handleLoginSuccess and facebookAnalytics in
     * onLoginFinished.
     */
    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics
    @Inject
    lateinit var creditGlammPoints: CreditGlammPoints
    @Inject
    lateinit var communityXoRepository: CommunityXoRepository

    /**
     * Read from the extras only when the display type is BOTTOMSHEET, then passed to the bottom
     * sheet fragment. It stays false otherwise.
     */
    private var shouldShowGuestCheckout: Boolean = false

    /**
     * Set to null in onDestroy, so every access goes through a safe call.
     */
    private var binding: ActivityAuthenticationBinding? = null

    /**
     * Holds the rxBus subscription from onCreate. It is cleared in onDestroy so the bus stops
     * writing into a destroyed activity.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Stays FULLSCREEN unless a DISPLAY_TYPE extra is present. showInitialLoginScreen uses it to
     * choose between the bottom sheet and the fragment container.
     */
    private var displayType: AuthenticationDisplayType = AuthenticationDisplayType.FULLSCREEN

    /**
     * Non-null only when the intent carried WEBVIEW_DATA. The WEB_VIEW and G3 branches of
     * navigateAfterLogin set a result only in that case, and onG3SurveyLoaded may change its url
     * first.
     */
    private var webViewData: WebViewData? = null

    /**
     * Readable from outside but written only here. After onCreate it holds a value only when that
     * name was found as a key in the signupCampaign config map, in which case campaignData holds
     * the entry looked up for it.
     */
    var campaignName: String? = null
        private set

    private var campaignData: RegistrationCampaignData? = null

    /**
     * Drives the Truecaller decision in showInitialLoginScreen, the toolbar titles for G3, and
     * every branch of navigateAfterLogin. A value matching none of those branches falls through to
     * the last one, which only hides the keyboard and finishes.
     */
    private var loginFrom: DrawerActivity.LOGIN_FROM? = null

    /**
     * Overwritten on every onLoginFinished call and read later by handleLoginSuccess.
     * openRegistration passes true; onUserLoggedIn, onRetryLogin and onCartLoginComplete pass
     * false.
     */
    private var shouldShowThankYou: Boolean = false

    /**
     * Holds the last Boolean seen on rxBus. It is forwarded as SHOULD_OPEN_SKIN_PREF on the drawer
     * intents for my-account, scan, share and the referral dashboard.
     */
    private var shouldOpenSkinPref: Boolean = false

    /**
     * Read from extras in onCreate. It changes the Truecaller login text option, is passed to the
     * bottom sheet, and turns the DRAWER fallback into a RESULT_OK result.
     */
    private var forChatSupport: Boolean = false

    private var loginRequired: Boolean = false

    /**
     * Stays true when DISPLAY_DATA is absent, and is passed to the bottom sheet fragment.
     */
    private var displayData: Boolean = true

    /**
     * Starts as the OTP value of AdobeParams.LoginType. Nothing in this class reassigns it, but it
     * is public and mutable.
     */
    var loginType: String? = AdobeParams.LoginType.OTP.value

    var truecallerConsent: String? = "no"
        private set

    /**
     * Registered in onCreate and enabled from the start, so it sees every back press, including
     * the toolbar home button routed through onOptionsItemSelected. When handleBackPress did not
     * finish the activity, the callback disables itself and dispatches the press again, so the
     * next handler (fragment back stack or default finish) acts, then re-enables itself. Without
     * the disable step, the dispatcher would call this same callback again.
     */
    private val backPressedCallback2 = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!tryFinishOnBack(this@AuthenticationActivity)) {
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                this.isEnabled = true
            }
        }
    }

    /**
     * Created on first access, which here is handleLoginSuccess, from the inherited
     * viewModelFactory.
     */
    private val changeLanguageViewModel: ChangeLanguageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangeLanguageViewModel::class.java)
    }

    /**
     * Null until the end of onCreate. Every call uses ?., so anything arriving before creation
     * does nothing.
     */
    private var presenter: AuthenticationContract.Presenter? = null

    override fun showLoader() {
        showProgressDialog()
    }

    override fun hideLoader() {
        hideProgressDialog()
    }

    /**
     * Bottom-sheet mode goes either to a Truecaller profile request or straight to the sheet.
     * Fullscreen mode places the login-method chooser in fragmentContainer and keeps the toolbar
     * in step with later fragments.
     */
    private fun showInitialLoginScreen() {
        val fragmentManager = supportFragmentManager
        if (displayType == AuthenticationDisplayType.BOTTOMSHEET) {
            // Truecaller is tried only when the feature flag is non-null, the SDK reports itself
            // usable, and the source is not CONTEST. In every other case, including every CONTEST
            // login, the plain sheet opens.
            if (isTruecallerEnabled() != null && TruecallerSDK.getInstance().isUsable && loginFrom != DrawerActivity.LOGIN_FROM.CONTEST) {
                Logger.d("zeta isTruecallerAppInstalled returned true")
                requestTruecallerProfile()
            } else {
                Logger.d("zeta isTruecallerAppInstalled returned false")
                showAuthBottomSheet()
            }
        } else {
            val weakReferenceActivity = this

            // Retitles the toolbar on each back stack change, so the title follows whichever
            // fragment is now in fragmentContainer.
            fragmentManager.addOnBackStackChangedListener {
                updateToolbarForFragment(fragmentManager, weakReferenceActivity)
            }

            val fragmentTransaction = fragmentManager.beginTransaction()

            // The first fragment is added without addToBackStack, so popping the stack never
            // removes it. A back press on it reaches the default handler instead.
            fragmentTransaction.add(R.id.fragmentContainer, ChooseLoginMethodFragmentOld.newInstance(loginFrom))

            fragmentTransaction.commit()
        }
    }

    /**
     * Maps the fragment now in fragmentContainer to a translated title and shows the action bar.
     * Any other fragment, including the chooser and an empty container, hides the action bar. For
     * the G3 source, the OTP and login screens get their own titles instead of the usual ones.
     */
    private fun updateToolbarForFragment(fragmentManager: FragmentManager, weakReferenceActivity: AuthenticationActivity) {
        val activeFragment = fragmentManager.findFragmentById(R.id.fragmentContainer)
        var toolbarTitle: String? = null
        when (activeFragment) {
            is IxdaRoWebViewFragment -> {
                toolbarTitle = getTranslatedString("termsAndConditions", R.string.terms_conditions)
                binding?.toolbar?.title = toolbarTitle
                supportActionBar?.show()
            }
            is CreateProfileFragment -> {
                toolbarTitle = getTranslatedString("userDetails", R.string.user_details)
                binding?.toolbar?.title = toolbarTitle
                supportActionBar?.show()
            }
            is VerifyOtpFragment -> {
                toolbarTitle = if (loginFrom == DrawerActivity.LOGIN_FROM.G3)
                    getTranslatedString("verifyAccount", R.string.verify_account)
                else getTranslatedString("otpVerification", R.string.otp_verification)
                binding?.toolbar?.title = toolbarTitle
                supportActionBar?.show()
            }
            is LoginFragment -> {
                toolbarTitle = if (loginFrom == DrawerActivity.LOGIN_FROM.G3)
                    getTranslatedString("joinTheProgram", R.string.join_the_program)
                else getTranslatedString("mobileVerification", R.string.mobile_verification)
                binding?.toolbar?.title = toolbarTitle
                supportActionBar?.show()
            }
            else -> {
                supportActionBar?.hide()
            }
        }
    }

    /**
     * Passes this activity as both context and ITrueCallback, so profile results come back through
     * onSuccessProfileShared and onFailureProfileShared. The scope options are integer constants
     * from the SDK; only loginTextPrefix varies, depending on isForChatSupport(). The whole setup
     * is skipped when the feature flag is null, and the other SDK calls in this class check the
     * same flag.
     */
    private fun initTruecallerSdk() {
        if (isTruecallerEnabled() != null) {
            Logger.d("zeta Initializing truecaller SDK")

            val trueScope = TruecallerSdkScope.Builder(this, this)
                .consentMode(128)
                .buttonColor(ContextCompat.getColor(this, R.color.black))
                .buttonTextColor(ContextCompat.getColor(this, R.color.white))
                .loginTextPrefix(if (isForChatSupport()) 1 else 0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .footerType(2)
                .consentTitleOption(0)
                .sdkOptions(16)
                .build()

            TruecallerSDK.init(trueScope)
        }
    }

    // Returns true when the activity was finished from a thank-you screen.
    private fun handleBackPress(): Boolean {
        // Runs before anything else on every back press. It closes the keyboard, logs out of the
        // Facebook login session (failures are only logged) and sets RESULT_CANCELED, which
        // becomes the result if this press ends the activity.
        hideKeyboard()
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        setResult(Activity.RESULT_CANCELED)
        // Both thank-you screens are pushed only after a completed login. Back from either of them
        // therefore ends the activity instead of popping back to the login form.
        if (getCurrentFragment() is AuthThankYouFragment || getCurrentFragment() is RegistrationThankYouFragment) {
            finish()
            return true
        }
        return false
    }

    /**
     * Reached from onOtpVerified. It stores the logged-in state, drops the referrer code and
     * temporary token, passes the stored language and country to changeLanguageViewModel, awards
     * points, and announces UserProfileUpdated on rxBus. Only then does it refresh App.userSession
     * from the stored user response.
     */
    private fun handleLoginSuccess() {
        sharedPreferencesManager.setLoggedIn(true)
        App.isLoggedIn = false
        App.currentReferrerCode = null
        sharedPreferencesManager.setTemporaryToken(null)
        changeLanguageViewModel.updateUserLanguage(
            sharedPreferencesManager.getLanguageCode() ?: "", sharedPreferencesManager.getCountryCode()
        )
        creditGlammPoints.awardPoints(platform = Constants.GoodPointsPlatform.APP_INSTALL.type, module = Constants.GoodPointsModule.EARN.value)
        rxBus.send(UserProfileUpdated())
        App.userSession().update(sharedPreferencesManager.getUserResponse())

        // Every factory writes screen_name, and it feeds the screen properties sent with both
        // login-completed events.
        val screenName = intent.getStringExtra("screen_name")
        val screenMap = PrepareAnalyticsMap.prepareScreenProperties(screenName)
        // WebEngage Event
        WebEngageAnalytics.trackLoginCompleted(screenMap)
        // CleverTap Event
        if (isCleverTapEnabled() != null) ClevertapAnalytics.trackLoginCompleted(screenMap)
        // With shouldShowThankYou set, a campaign kept by onCreate shows AuthThankYouFragment;
        // otherwise the stored registration flag decides between RegistrationThankYouFragment and
        // navigating on. Example: with the flag true and campaignName "X" found in the config,
        // AuthThankYouFragment appears whatever the registration flag says. Both fragments go on
        // the back stack, which is what lets handleBackPress finish from them.
        if (shouldShowThankYou) {
            if (!campaignName.isNullOrBlank()) {
                this.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, AuthThankYouFragment.newInstance()).addToBackStack(null).commit()
            } else {
                if (sharedPreferencesManager.shouldShowRegistrationThankYou()) {
                    this.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, RegistrationThankYouFragment.newInstance()).addToBackStack(null).commit()
                } else {
                    navigateAfterLogin()
                }
            }
        } else {
            navigateAfterLogin()
        }
    }

    /**
     * Serves as the normal bottom-sheet entry and as the fallback when Truecaller fails or throws.
     * The sheet gets this activity as its interactor, and the cart-merged argument is false when
     * no cart is stored. It shares the AUTH tag with the profile variant.
     */
    private fun showAuthBottomSheet() {
        val authenticationBottomSheetFragment =
            AuthenticationBottomsheetFragment.newInstance(shouldShowGuestCheckout, this, loginFrom, displayData, sharedPreferencesManager.getCartMasterResponse()?.isCartMerged() ?: false, forChatSupport, sharedPreferencesManager.isSocialLoginEnabled())
        authenticationBottomSheetFragment.show(supportFragmentManager, "AUTH")
    }

    /**
     * Profile variant, opened once Truecaller returns a profile. The caller supplies
     * showConsentMessage.
     */
    private fun showAuthBottomSheetWithProfile(profile: TrueProfile, showConsentMessage: Boolean) {
        val authenticationBottomSheetFragment =
            AuthenticationBottomsheetFragment.newInstanceWithProfile(profile, loginFrom, showConsentMessage, sharedPreferencesManager.isSocialLoginEnabled())
        authenticationBottomSheetFragment.show(supportFragmentManager, "AUTH")
    }

    /**
     * Asks the SDK for the profile with this activity as the callback, then records the signup
     * page view. The SDK replies through onSuccessProfileShared or onFailureProfileShared.
     */
    private fun requestTruecallerProfile() {
        TruecallerSDK.getInstance().getUserProfile(this)
        TruecallerAdobeAnalytics.trackTruecallerSignupPage()
    }

    /**
     * Reopens the sheet pre-filled with the profile. showConsentMessage is true only when a stored
     * cart reports isCartMerged.
     */
    override fun onTrueProfileReceived(trueProfile: TrueProfile) {
        showAuthBottomSheetWithProfile(trueProfile, sharedPreferencesManager.getCartMasterResponse()?.isCartMerged() ?: false)
    }

    /**
     * Records Truecaller success analytics, then runs the shared finish path with the thank-you
     * flag at its default of false.
     */
    override fun onUserLoggedIn(userResponse: UserResponse?) {
        trackTruecallerLoginSuccess(userResponse)
        onLoginFinished()
    }

    /**
     * Shared completion step for every login route, and it depends on the user response already
     * stored in sharedPreferencesManager. With none stored, the registration events, the WebEngage
     * profile and the identity calls are all skipped, yet mergeCart still runs. The flag stored
     * here is what handleLoginSuccess reads later.
     */
    fun onLoginFinished(showThankYouMessage: Boolean = false) {
        sendUserDataToWebEngage()
        shouldShowThankYou = showThankYouMessage
        // Registration is tracked for WebEngage, and for CleverTap when enabled, and the stored
        // flag records that this happened. The non-null assertion relies on the check on this
        // line.
        if (sharedPreferencesManager.getUserResponse() != null) {
            presenter?.trackLoginEvent()
            Logger.d("Login Finished")
            // CleverTap Event CompleteRegistration
            if (isCleverTapEnabled() != null) {
                ClevertapAnalytics.trackRegistrationCompleted(
                    PrepareAnalyticsMap.prepareUserProfile(
                        sharedPreferencesManager.getUserResponse(),
                        sharedPreferencesManager.getCustomerId(),
                        App.getUtmParameters()
                    )
                )
            }
            // WebEngage Event
            WebEngageAnalytics.trackRegistrationCompleted(PrepareAnalyticsMap.prepareUserProfile(sharedPreferencesManager.getUserResponse()!!, sharedPreferencesManager.getCustomerId(), App.getUtmParameters()))
            sharedPreferencesManager.setRegistrationTracked(true)
        }
        // The same user id goes to Firebase, Branch, Facebook analytics and, when enabled,
        // Snowplow. The Branch flag records that identity was set.
        sharedPreferencesManager.getUserResponse()?.getUserId()?.let {
            firebase.setUserId(it)
            Branch.getInstance().setIdentity(it)
            sharedPreferencesManager.setBranchIdentitySet(true)
            facebookAnalytics.identifyUser(it)
            if (isSnowplowEnabled() != null) SnowplowAnalytics.setSubjectUserId(it)
        }
        // Always the last step, whether or not a user response was found, so every completion
        // reaches the presenter's cart merge.
        presenter?.mergeCart()
    }

    // Redirects to different activities/fragments based on login source.
    @Suppress("NAME_SHADOWING")
    fun navigateAfterLogin() {
        // ORDER source with a stored, non-empty cart. The extras choose checkout in this order:
        // product_ids, then discount, then voucher, and the first key present wins. Example:
        // extras holding both product_ids and discount open the product-coupon checkout carrying
        // both values, and the discount-only branch is never reached.
        if (loginFrom == DrawerActivity.LOGIN_FROM.ORDER) {
            if (sharedPreferencesManager.getCartMasterResponse() != null &&
                sharedPreferencesManager.getCartCount() != 0
            ) {
                val productIds = intent != null && intent?.extras != null && intent?.extras?.containsKey(
                    "product_ids"
                ) == true

                if (productIds) {
                    val intent = CheckoutActivity.createProductCouponIntent(
                        this,
                        intent?.extras?.getStringArray("product_ids"),
                        intent?.extras?.getString("discount")
                    )
                    startActivity(intent)
                    finish()
                } else {
                    val discount = intent != null && intent?.extras != null && intent?.extras?.containsKey(
                        "discount"
                    ) == true
                    if (discount) {
                        val intent = CheckoutActivity.createCouponIntent(
                            this,
                            intent?.extras?.getString("discount")
                        )
                        startActivity(intent)
                        finish()
                    } else {
                        val voucher = intent?.extras?.containsKey("voucher")
                        if (voucher == true) {
                            startActivity(
                                CheckoutActivity.createGiftCardIntent(
                                    this,
                                    intent?.extras?.getString("voucher")
                                )
                            )
                            finish()
                        } else {
                            // With no checkout extras, a cart that needs review opens the drawer
                            // through openDrawerHome. Otherwise the presenter loads the cart
                            // summary, and this activity stays open because nothing here calls
                            // finish.
                            if (needsCartReview(sharedPreferencesManager.getCartMasterResponse())) {
                                openDrawerHome()
                            } else {
                                presenter?.loadCartSummary()
                            }
                        }
                    }
                }
            } else {
                // Without cart data, open the account screen.
                startActivity(
                    DrawerActivity.createVendorIntent(
                        this,
                        5
                    )
                )
                finish()
            }
        }
        // Conditions depending on loginFrom enum.
        else if (loginFrom == DrawerActivity.LOGIN_FROM.CONTAINER) {
            // CONTAINER source. A DashboardFragment name goes through
            // ContainerActivity.openDashboardChild with a hard cast of dashboard_child, so
            // createDashboardIntent must have supplied it. Any other name is handed to
            // ContainerActivity.newIntent unchanged. Both paths finish.
            val screenName = intent.getStringExtra("fragment_name")
            if (screenName.equals(DashboardFragment::class.java.name, ignoreCase = true)) {
                ContainerActivity.openDashboardChild(this, intent.getSerializableExtra("dashboard_child") as DashboardContract.DashboardChild).execute()
            } else {
                startActivity(ContainerActivity.newIntent(this, screenName))
            }
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.DRAWER) {
            // DRAWER source. fragment_name is compared case-insensitively with each class name in
            // turn, and the first match opens its screen. The finish() after the chain runs in
            // every case, matched or not, and forChatSupport is consulted only when no name
            // matched.
            val screenName = intent.getStringExtra("fragment_name")
            if (screenName?.let { MyAccountsFragment::class.java.name.equals(it, true) } == true) {
                val intent = DrawerActivity.createVendorIntent(this, 5)
                intent.putExtra("SHOULD_OPEN_SKIN_PREF", shouldOpenSkinPref)
                startActivity(intent)
            } else if (QuestionnaireContainerFragment::class.java.name.equals(screenName, true)) {
                startActivity(PTActivity.newIntent(this))
            } else if (CartFragment::class.java.name.equals(screenName, true)) {
                startActivity(
                    DrawerActivity.createVendorIntent(
                        this,
                        33
                    )
                )
            } else if (ReferEarnUpdateHostFragment::class.java.name.equals(screenName, true)) {
                // The safe cast turns a missing or differently typed extra into null, which opens
                // the same screen as REFER_AND_EARN. DASHBOARD opens the referral dashboard
                // carrying the skin-preference flag.
                val referEarnDashBoard =
                    intent.getSerializableExtra("dashboard_child") as? DashboardContract.ReferEarnDashBoard
                when (referEarnDashBoard) {
                    DashboardContract.ReferEarnDashBoard.REFER_AND_EARN ->
                        startActivity(
                            DrawerActivity.createVendorIntent(
                                this,
                                21
                            )
                        )
                    DashboardContract.ReferEarnDashBoard.DASHBOARD -> {
                        val intent = DrawerActivity.createReferralDashboardIntent(this)
                        intent.putExtra("SHOULD_OPEN_SKIN_PREF", shouldOpenSkinPref)
                        startActivity(intent)
                    }
                    null ->
                        startActivity(
                            DrawerActivity.createVendorIntent(
                                this,
                                21
                            )
                        )
                    else -> {
                    }
                }
            } else if (DashboardFragment::class.java.name.equals(screenName, true)) {
                // Hard cast, so a DashboardFragment target needs a DashboardChild written by
                // createDashboardIntent.
                val child = intent.getSerializableExtra("dashboard_child")
                startActivity(DrawerActivity.createDashboardChildIntent(this, child as DashboardContract.DashboardChild))
            } else if (ScanFragment::class.java.name.equals(screenName, true)) {
                val intent = DrawerActivity.createVendorIntent(this, 7)
                intent.putExtra("SHOULD_OPEN_SKIN_PREF", shouldOpenSkinPref)
                startActivity(intent)
            } else if (ShareFragment::class.java.name.equals(screenName, true)) {
                val intent = DrawerActivity.createVendorIntent(this, 22)
                intent.putExtra("SHOULD_OPEN_SKIN_PREF", shouldOpenSkinPref)
                startActivity(intent)
                finish()
            } else if (screenName != null && ProductCategoryFragment::class.java.name.equals(screenName, true)) {
                startActivity(DrawerActivity.createVendorIntent(this, 20))
                finish()
            } else if (screenName != null && OrdersFragment::class.java.name.equals(screenName, true)) {
                startActivity(DrawerActivity.createVendorIntent(this, 4))
            } else if (screenName != null && OrderSummaryFragment::class.java.name.equals(screenName, true)) {
                val orderId = intent.getStringExtra("order_id")
                startActivity(DrawerActivity.createOrderIntent(this, orderId))
            } else if (screenName != null && HomeFragment::class.java.name.equals(screenName, true)) {
                startActivity(
                    DrawerActivity.createVendorIntent(
                        this,
                        19
                    )
                )
                finish()
            } else if (forChatSupport) {
                // Reports RESULT_OK with forChatSupport set and with recipeId and flow copied from
                // the verloopData bundle. Each of those two falls back to a default when the
                // bundle or the key is missing.
                val intent = Intent()
                // this.intent is needed because the local val intent shadows the activity's own
                // intent.
                val verloopData = this.intent.getBundleExtra("verloopData")
                intent.putExtra("forChatSupport", true)
                intent.putExtra("recipeId", verloopData?.getString("recipeId") ?: "")
                intent.putExtra("flow", verloopData?.getString("flow") ?: "")
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.PRODUCT) {
            // fragment_name is returned unchanged under Constants.RESULT_SLUG with result code
            // 1221 for the caller to match.
            Logger.d("slug from authactivity : " + intent.getStringExtra("fragment_name"))
            val intent = Intent()
            intent.putExtra(Constants.RESULT_SLUG, this.intent.getStringExtra("fragment_name"))
            setResult(1221, intent)
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.SHADE_SELECTION) {
            // This source, like several below, only reports back with a fixed result code and
            // finishes, leaving navigation to the caller.
            setResult(1009, Intent())
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.SKIN_PREF) {
            startActivity(SkinPreferencesActivity.newIntent(this, false))
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.REFER_AND_EARN) {
            // Only a ReferEarnUpdateHostFragment target opens a screen, using the same child
            // mapping as the DRAWER branch. Any other fragment_name just finishes.
            val screenName = intent.getStringExtra("fragment_name")
            if (screenName?.let { ReferEarnUpdateHostFragment::class.java.name.equals(it, true) } == true) {
                val referEarnDashBoard =
                    intent.getSerializableExtra("dashboard_child") as? DashboardContract.ReferEarnDashBoard
                when (referEarnDashBoard) {
                    DashboardContract.ReferEarnDashBoard.REFER_AND_EARN ->
                        startActivity(
                            DrawerActivity.createVendorIntent(
                                this,
                                21
                            )
                        )
                    DashboardContract.ReferEarnDashBoard.DASHBOARD -> {
                        val intent = DrawerActivity.createReferralDashboardIntent(this)
                        intent.putExtra("SHOULD_OPEN_SKIN_PREF", shouldOpenSkinPref)
                        startActivity(intent)
                    }
                    null ->
                        startActivity(
                            DrawerActivity.createVendorIntent(
                                this,
                                21
                            )
                        )
                    else -> {
                    }
                }
            }
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.WEB_VIEW) {
            // The WEB_VIEW and G3 branches behave the same way. webViewData, when present, goes
            // back under DATA with result code 27; without it, the activity finishes with whatever
            // result was last set.
            webViewData?.let {
                val intent = Intent()
                intent.putExtra("DATA", webViewData)
                setResult(27, intent)
            }
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            webViewData?.let {
                val intent = Intent()
                intent.putExtra("DATA", webViewData)
                setResult(27, intent)
            }
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.COLLECTION) {
            // Uses the success code that CollectionDetailsFragment defines, so the fragment can
            // recognise this result.
            setResult(CollectionDetailsFragment.LOGIN_SUCCESS_CODE)
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.GAMIFICATION) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.SCRATCH_CARD) {
            // A missing fragment_name matches neither scratch-card class, so the activity just
            // finishes.
            val fragmentName = intent.getStringExtra("fragment_name") ?: ""

            if (ScratchCardListingFragment::class.java.name.equals(fragmentName, true)) {
                startActivity(
                    DrawerActivity.createVendorIntent(
                        this,
                        9
                    )
                )
            } else if (ScratchCardActivity::class.java.name.equals(fragmentName, true)) {
                startActivity(ScratchCardActivity.createIntent(this, null))
            }

            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.BOTTOM_NAV) {
            // Returns the menuId carried by the loginFrom value itself, so the caller learns which
            // menu entry started the login.
            hideKeyboard()
            val intent = Intent()
            intent.putExtra(Constants.MENU_ID, this.loginFrom?.menuId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.CONTEST) {
            setResult(1002)
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.BOUNTY) {
            startActivity(BountyActivity.createIntent(this))
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.SKIN_ANALYSER) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (loginFrom == DrawerActivity.LOGIN_FROM.BABY_ONBOARDING) {
            // Starts a drawer screen and also sets RESULT_OK before finishing.
            startActivity(DrawerActivity.createVendorIntent(this, 74))
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // Any other source, including a null loginFrom, just closes the keyboard and finishes
            // with the result already set.
            hideKeyboard()
            finish()
        }
    }

    /**
     * Does nothing without a stored user response. Otherwise it sets the customer id attribute and
     * builds a WebEngage profile from the stored user. Names are set only when non-empty, while
     * email and phone are always set.
     */
    private fun sendUserDataToWebEngage() {
        val userResponse = sharedPreferencesManager.getUserResponse()
        if (userResponse != null) {

            val user = WebEngage.get().user()
            // Normalises the phone code to start with +, then prefixes the number only if it does
            // not already start with that code. Example: phoneCode 91 and phoneNumber 9876543210
            // give +91 and +919876543210, while a number already stored as +919876543210 is kept
            // as it is.
            val countryCode = if (userResponse.location.phoneCode.startsWith("+")) {
                userResponse.location.phoneCode
            } else {
                "+${userResponse.location.phoneCode}"
            }
            val contectNumber =
                if (userResponse.phoneNumber.startsWith(countryCode) != true) "$countryCode${userResponse.phoneNumber}" else userResponse.phoneNumber

            user.setAttribute("Customer ID", sharedPreferencesManager.getCustomerId())

            val userProfile = UserProfile.Builder()

            // Setting the FirstName for the user
            if (userResponse.firstName.isNotEmpty() == true) userProfile.setFirstName(userResponse.firstName)
            // Setting the LastName for the user
            if (userResponse.lastName.isNotEmpty() == true) userProfile.setLastName(userResponse.lastName)
            // Setting Email id for the user
            userProfile.setEmail(userResponse.email)
            // Setting PhoneNumber for the user
            userProfile.setPhoneNumber(contectNumber)
            user.setUserProfile(userProfile.build())
        }
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }

    /**
     * Called from the ORDER branch when the cart needs review, and as a presenter callback. It
     * opens drawer target 33, the same target the DRAWER branch uses for CartFragment, and
     * finishes.
     */
    override fun openDrawerHome() {
        startActivity(DrawerActivity.createVendorIntent(this, 33))
        finish()
    }

    /**
     * Sets the toolbar title and shows the action bar. In fullscreen mode, the next back stack
     * change replaces this title through updateToolbarForFragment.
     */
    override fun setToolbarSubtitle(subTitle: String?) {
        binding?.toolbar?.title = subTitle
        supportActionBar?.show()
    }

    /**
     * G3 logins ask the presenter for the survey, and onG3SurveyLoaded then continues with
     * mergeCart. Other sources merge the cart right away.
     */
    override fun proceedToNextStep() {
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            presenter?.loadSurvey() ?: presenter?.mergeCart()
        } else {
            presenter?.mergeCart()
        }
    }

    /**
     * Runs the shared finish path with the thank-you flag set, so a later handleLoginSuccess can
     * show a thank-you screen.
     */
    override fun openRegistration() {
        onLoginFinished(true)
    }

    /**
     * Closes with result code 188, which callers can tell apart from RESULT_OK and
     * RESULT_CANCELED.
     */
    override fun closeAuthentication() {
        setResult(188)
        finish()
    }

    override fun trackTruecallerOpened() {
        TruecallerAdobeAnalytics.trackTruecallerOnLoad()
    }

    override fun trackTruecallerLoginSuccess(response: UserResponse?) {
        TruecallerAdobeAnalytics.trackTruecallerLoginSuccess()
    }

    /**
     * Only request code 100 is forwarded to the Truecaller SDK, and only when the feature is
     * enabled. If the SDK throws, the generic error is shown and the plain bottom sheet opens as a
     * fallback, so the user can still log in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isTruecallerEnabled() != null) {
            if (requestCode == 100) {
                try {
                    TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
                } catch (ex: Exception) {
                    ExceptionLogger.logException(ex)
                    showErrorMessage(getTranslatedString("somethingWentWrong", R.string.server_error))
                    showAuthBottomSheet()
                }
            }
        }
    }

    /**
     * The orientation request comes before super.onCreate. API level 26 alone gets an unspecified
     * orientation, and every other level is locked to portrait. Extras are read before injection
     * and before the first screen is shown, and the presenter is created only after
     * showInitialLoginScreen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback2
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication)
        setSupportActionBar(binding?.toolbar)
        initTruecallerSdk()
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        binding?.toolbar?.setNavigationIcon(R.drawable.ic_back)
        // Each optional extra is read only when its key exists. The field defaults (FULLSCREEN,
        // displayData true, no web view data, no campaign, no chat support) therefore hold for
        // intents built by the simpler factories.
        if (intent != null && intent.extras != null) {
            loginFrom = Parcels.unwrap(intent.getParcelableExtra("login_from"))
            if (intent.extras!!.containsKey("DISPLAY_TYPE")) {
                displayType = intent.extras!!.getSerializable("DISPLAY_TYPE") as AuthenticationDisplayType
                if (displayType == AuthenticationDisplayType.BOTTOMSHEET) {
                    shouldShowGuestCheckout = intent.extras!!.getBoolean("SHOULD_SHOW_GUEST_CHECKOUT")
                }
            }
            if (intent != null && intent.extras != null && intent.extras?.containsKey("DISPLAY_DATA") == true) {
                displayData = intent.extras?.getBoolean("DISPLAY_DATA") ?: true
            }
            if (intent != null && intent.extras != null && intent.extras?.containsKey("WEBVIEW_DATA") == true) {
                webViewData = Parcels.unwrap(intent.getParcelableExtra("WEBVIEW_DATA"))
            }
            if (intent != null && intent.extras != null && intent.extras?.containsKey("CAMPAIGN_NAME") == true) {
                campaignName = intent.extras!!.getString("CAMPAIGN_NAME")
            }
            if (intent != null && intent.extras != null && intent.extras?.containsKey("forChatSupport") == true) {
                forChatSupport = intent?.extras?.getBoolean("forChatSupport", false) ?: false
            }
        }
        // Injection must come before the rxBus subscription and before any use of the injected
        // fields.
        App.appComponent.inject(this)
        // Boolean events on the bus update the skin preference flag.
        subscriptions.add(
            rxBus.subscribe(Boolean::class.java) { value ->
                setSkinPrefFlag(this, value)
            }
        )
        showInitialLoginScreen()
        presenter = AuthenticationPresenter(
            this,
            sharedPreferencesManager,
            v2RemoteDataStore,
            getCartUseCase,
            firebase,
            firebaseRemoteConfig
        )
        // The campaign survives only when the signupCampaign config is longer than two characters
        // and its JSON map has the name as a key; otherwise campaignName is reset to null.
        // Example: with the config {"X":{...}} and name X, campaignData becomes that entry. With
        // the config {} (length 2), the name is dropped without parsing.
        if (campaignName.isNullOrBlank().not() && sharedPreferencesManager.getConfigString(
                "signupCampaign",
                R.string.pdp_override_offer
            ).length > 2
        ) {
            val map: HashMap<String, RegistrationCampaignData> =
                gson.fromJson(sharedPreferencesManager.getConfigString("signupCampaign", R.string.pdp_override_offer), object : TypeToken<HashMap<String, RegistrationCampaignData>>() {}.type)
            campaignData = if (map.containsKey(campaignName)) {
                map[campaignName]
            } else {
                campaignName = null
                null
            }
        } else if (!campaignName.isNullOrBlank()) {
            campaignName = null
        }

        // G3 logins start with the program title already shown, before any fragment change
        // retitles the toolbar.
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            binding?.toolbar?.title = getTranslatedString("joinTheProgram", R.string.join_the_program)
            supportActionBar?.show()
        }
    }

    /**
     * Clears the auth-screen flag, stops the bus subscription, releases the Truecaller SDK when
     * enabled and drops the binding, all before super.onDestroy.
     */
    override fun onDestroy() {
        sharedPreferencesManager.setAuthScreenActive(false)
        if (subscriptions.isUnsubscribed.not()) {
            subscriptions.clear()
        }
        if (isTruecallerEnabled() != null) {
            TruecallerSDK.clear()
        }
        binding = null

        super.onDestroy()
    }

    /**
     * The toolbar home arrow goes through the dispatcher, so it takes the same path through
     * backPressedCallback2 as a hardware back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Error type 2 is passed to the back dispatcher like a back press. Any other error shows the
     * generic message and falls back to the plain sheet.
     */
    override fun onFailureProfileShared(trueError: TrueError) {
        Logger.d("zeta inside onFailureProfileShared " + trueError.errorType)
        if (trueError.errorType == 2) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            showErrorMessage(getTranslatedString("somethingWentWrong", R.string.server_error))
            showAuthBottomSheet()
        }
    }

    /**
     * Re-runs the shared finish path without a thank-you screen, which includes another cart merge
     * request.
     */
    override fun onRetryLogin() {
        onLoginFinished(false)
    }

    /**
     * Hands the shared profile to the presenter for verification. The outcome returns through the
     * view callbacks.
     */
    override fun onSuccessProfileShared(trueProfile: TrueProfile) {
        Logger.d("zeta inside onSuccessProfileShared")
        presenter?.verifyTrueCaller(trueProfile)
    }

    /**
     * Opens guest checkout and closes the login screen.
     */
    override fun openCheckout() {
        startActivity(CheckoutActivity.createGuestCheckoutIntent(this))
        finish()
    }

    override fun onVerificationRequired(trueError: TrueError?) {
    }

    /**
     * Marks the session as a new registration in App before handleLoginSuccess runs.
     */
    override fun onOtpVerified() {
        App.setNewRegistration(true)
        handleLoginSuccess()
    }

    /**
     * Continues to mergeCart whether or not any survey came back. Only a non-empty list changes
     * webViewData's url, which the G3 branch of navigateAfterLogin later returns under DATA.
     */
    override fun onG3SurveyLoaded(listOfG3SurveyData: MutableList<G3SurveyData>) {
        if (listOfG3SurveyData.isNotEmpty()) {
            webViewData?.url = ""
        }
        presenter?.mergeCart()
    }

    /**
     * Drops the guest cart only when the stored cart reports it was merged, then runs
     * onLoginFinished with the thank-you flag cleared.
     */
    override fun onCartLoginComplete() {
        sharedPreferencesManager.getCartMasterResponse()?.let {
            if (it.isCartMerged()) {
                sharedPreferencesManager.clearGuestCart()
            }
        }
        onLoginFinished(false)
    }

    override fun onShareClicked() {
    }

    /**
     * Returns the campaign name after onCreate's check against the config, or null when the config
     * had no entry for it.
     */
    fun getSignupCampaign() = campaignName

    /**
     * Read when the Truecaller SDK is set up, to choose its login text option.
     */
    fun isForChatSupport(): Boolean {
        return forChatSupport
    }

    fun isLoginRequired(): Boolean {
        return loginRequired
    }

    /**
     * Holds the config entry matched to campaignName in onCreate, or null when no campaign was
     * kept.
     */
    fun getCampaignData(): RegistrationCampaignData? {
        return campaignData
    }
}
