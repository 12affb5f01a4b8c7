package com.ixdaro.ecommerce.common.drawer

import android.content.Context
import android.content.IntentSender
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fentavio.storyly.StorylyListener
import com.bumptech.glide.RequestManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.google.gson.Gson
import com.ixdaro.android.shared.BaseFragment
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBinding
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewParentFragment
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment
import com.ixdaro.ecommerce.product.glammstudio.OnBackPressed
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment
import com.ixdaro.ecommerce.product.productdetails.PDPViewPagerFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.DestinationObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class DrawerActivity :
    BaseActivityCustomerEvent(),
    ToolbarProvider,
    DrawerAdapter.OnItemSelectedListener,
    DrawerScreenContract.View,
    HeaderItem.OnClickListener,
    BottomBarProvider,
    CodeCopyBottomSheet.OnRedeemClickListener,
    RootItemSelectedListener,
    FirebaseG3Callback,
    SearchTagsListener,
    StorylyListener {

    private var drawerBinding: ActivityDrawerSlidingBinding? = null

    private var profileSectionBinding: DrawerHeaderProfileSectionBinding? = null
    private var rewardsSectionBinding: DrawerHeaderRewardsSectionBinding? = null
    private var shareSectionBinding: DrawerHeaderShareSectionBinding? = null
    private var glideManager: RequestManager? = null
    private var updateType: Int = AppUpdateType.IMMEDIATE
    /**
     * Holds the return value of the last startUpdateFlowForResult call.
     */
    private var updateFlowStarted = false
    private var installStateListener: InstallStateUpdatedListener? = null
    private var shouldHandleFragmentBack = false

    /**
     * The design strings are compared against App.sideNavDesign.
     */
    enum class SideNavDesign(private val design: String) {
        DESIGN1("design1"),
        DESIGN2("design2");

        fun getDesign(): String = design
    }

    companion object {
        /**
         * Passed to startUpdateFlowForResult. The update flow result comes back to this activity
         * under this code.
         */
        const val APP_UPDATE_REQ_CODE = 111
    }

    private fun mapScreenName(screenName: String): String {
        // Unknown screen names map to an empty string. "referral-dashboard" and "refer-friend"
        // share a label, as do "blog" and "webview".
        return when (screenName) {
            "home-page" -> "homepage"
            "dashboard" -> "dashboard"
            "rewards" -> "rewards"
            "community" -> "community"
            "lit" -> "Lit"
            "glamm-studio" -> "glammstudio"
            "ixdaro" -> "IxdaRo"
            "referral-dashboard" -> "Refer & Earn"
            "bounty" -> "bounty"
            "refer-friend" -> "Refer & Earn"
            "profile" -> "myaccount"
            "product-category" -> "shop"
            "blog" -> "webview"
            "manish-malhotra" -> "Celebrity"
            "verify-product" -> "Scan"
            "photoslurp-listing" -> "photoslurp listing page"
            "webview" -> "webview"
            "collection" -> "product listing page"
            "gamification" -> "gamification"
            else -> ""
        }
    }

    private fun getVersionCodeFlag():Int {
        val arraylistOfVersionCode = try {
            gson.fromJson(
                getFirebaseRemoteConfig().getVersionCodeList(),
                ArrayList::class.java
            )
        }catch (e:Exception){
            ArrayList<String>()
        }

        Logger.c("Version_Code_ArrayList: $arraylistOfVersionCode")


        // Only string entries match here: the list is parsed without an element type, so a JSON
        // number 2415 would arrive as a Double and not equal this string. A list that fails to
        // parse becomes empty, which gives 0.
        return  if(arraylistOfVersionCode.contains("2415")) {
            Logger.c("List of versionCode contains 2415")
            1
        }else {
            Logger.c("List of versionCode does not contain 2415")
            0
        }
    }

    // Shows the loaded image on the footer button, otherwise falls back to the Lottie animation
    private fun setFooterCenterButton(resource: String?, anim: String?) {
        lifecycleScope.launch {
            drawerBinding?.let {
                // A null resource is passed as an empty string. A null image result takes the
                // animation path.
                val image = fetchImage(resource ?: "", false)
                if (image != null) {
                    it.fab.setImageDrawable(image)
                    it.lottiGamification.h()
                    it.lottiGamification.visibility = View.GONE
                } else {
                    it.fab.setImageDrawable(null)
                    when {
                        // The animation is loaded only when the fab is shown and the Lottie view
                        // is still hidden, so repeated calls do not reload it.
                        !it.lottiGamification.isVisible &&
                        it.fab.isVisible -> {
                            it.lottiGamification.visibility = View.VISIBLE
                            try {
                                val defaults = JSONObject(anim).optString("animationUrl")
                                // optString returns an empty string for a missing key, so a
                                // missing or invalid URL leaves the current animation unchanged.
                                // Only malformed JSON switches to the bundled animation.
                                if (defaults?.isBlank() == false && URLUtil.isValidUrl(defaults)) {
                                    it.lottiGamification.setAnimationFromUrl(defaults)
                                }
                            } catch (e: JSONException) {
                                it.lottiGamification.setAnimation(R.raw.gamification_anim)
                            }
                        }
                        !it.fab.isVisible -> it.lottiGamification.visibility =
                            View.GONE
                    }
                    if (!it.lottiGamification.n()) {
                        it.lottiGamification.p()
                    }
                }
            }
        }
    }

    private fun refreshUserState() {
        // Refreshes only when a stored user exists and counts as anonymous. A null display name is
        // checked as an empty string.
        if (sharedPreferencesManager.getUserResponse() != null &&
            IxdaRoUtility.isAnonymousUser(
                sharedPreferencesManager.getUserResponse()?.getDisplayName() ?: "",
                sharedPreferencesManager
            )
        ) {
            drawerPresenter.refreshUserData(true)
        }
    }

    /**
     * The defaults are looked up again on every call, so the texts follow the current
     * translations, with the string resources as fallback.
     */
    private fun setShareSectionTexts(
        referFriendText: String = getTranslatedString("myRewardsGamificationTitle", R.string.my_rewards_gamification),
        inviteFriendsText: String = getTranslatedString("myRewardsGamificationMessage", R.string.my_rewards_gamification_message)
    ) {
        shareSectionBinding?.referFriendLabel?.text = referFriendText
        shareSectionBinding?.inviteFriendLabel?.text = inviteFriendsText
    }
    private fun setupNavigationIcon() {
        setCartMenuVisible(true)
        setRetakeMenuVisible(false)
        setShareMenuVisible(false)
        setInfoMenuVisible(false)
        // Both branches install the menu icon whenever screenMode is not 0. Resetting screenMode
        // to 0 afterwards means a later call leaves the current icon alone until screenMode is
        // changed again.
        if (screenMode == -1) {
            drawerBinding?.apply {
                appBarDrawer.toolbar.setNavigationIcon(R.drawable.ic_menu)
                appBarDrawer.toolbar.setNavigationOnClickListener {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        } else {
            if (screenMode != 0) {
                drawerBinding?.apply {
                    appBarDrawer.toolbar.setNavigationIcon(R.drawable.ic_menu)
                    appBarDrawer.toolbar.setNavigationOnClickListener {
                        drawerLayout.openDrawer(GravityCompat.START)
                    }
                }
            }
        }
        screenMode = 0
    }

    private fun handleBottomNavSelection(detail: BottomNavMenuDetail) {
        onNavDetailClicked(detail)
        // The drawer is closed only after the destination has been handled.
        drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    private fun handleBackPressed(): Boolean {
        // Returns true when the back press was consumed. The checks run in order and the first
        // match decides.
        if (consumeBackPress()) return true
        val bases =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BaseFragment

        // GlammCategoryFragment and SkinPreferencesParentFragment are left out so that a visible
        // progress indicator in them does not swallow the back press, and their own handling below
        // still runs.
        if (bases !is GlammCategoryFragment && bases !is SkinPreferencesParentFragment && bases!=null && bases.hideProgressIfVisible()){
            return true
        }

        when (bases) {
            is SkinPreferencesParentFragment -> {
                return bases.goToPreviousPage()
            }
            is PDPViewPagerFragment -> {
                return bases.handleBackPress()
            }
            is LookBookDetailsParentFragment -> {
                return bases.popChildFragment()
            }
            is BlogWebViewParentFragment -> {
                // Always reports the back press as consumed, whatever the fragment does with it.
                bases.handleBackPress2()
                return true
            }
            is IxdaRoWebViewFragment -> {
                // Consumed only when the fragment implements OnBackPressed and its onBackPressed()
                // returns false.
                return !(bases !is OnBackPressed || bases.onBackPressed())
            }
            else -> {
                drawerBinding?.drawerLayout?.let {
                    // An open drawer takes the back press first and is only closed.
                    if (it.isDrawerOpen(GravityCompat.START)) {
                        it.closeDrawer(GravityCompat.START)
                        return true
                    } else {
                        // The keyboard is hidden before control falls back, so it does not stay
                        // open over the previous screen.
                        this.currentFocus?.let { currentFocus ->
                            val inputMethodManager =
                                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            inputMethodManager.hideSoftInputFromWindow(
                                currentFocus.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                        // Returns false (not consumed) unless shouldHandleFragmentBack is set.
                        return if (!shouldHandleFragmentBack) {
                            false
                        } else {
                            handleBackNavigation(
                                this.fragmentManager2?.findFragmentById(
                                    R.id.fragmentContainer
                                )
                            )
                        }
                    }
                }
                // Reached only when drawerBinding is null. The back press is then reported as not
                // consumed.
                return false
            }
        }
    }


    private fun setHeaderTexts() {
        profileSectionBinding?.navProfileWelcome?.text = getTranslatedString("welcomeSideNavHeader", R.string.lbl_nav_profile_welcome)
        rewardsSectionBinding?.apply {
            rewardsLevelLabel.text = getTranslatedString("rewardLevel", R.string.reward_level)
            glammxoCircleLabel.text = getTranslatedString("ixdaroCircle", R.string.my_circle)
        }
    }

    private fun hideAppBar() {
        drawerBinding?.appBarDrawer?.toolbar?.visibility = View.GONE
    }

    private fun requestSideMenu() {
        drawerPresenter.populateSideMenu()
    }

    private fun parseDestinationObject(input: String): DestinationObject? {
        // A URL that resolves to a router destination wins. Anything else is treated as JSON, and
        // malformed JSON is logged and gives null.
        if(input.isUrl() && resolveRouterDestination(input).first){
            return DestinationObject(resolveRouterDestination(input).second)
        }else{
            var obj: DestinationObject? = null
            try {
                obj = Gson().fromJson(input, DestinationObject::class.java)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            return obj
        }
    }

    private fun startFlexibleUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        // Reads result directly, so the task must already be complete and successful, or the read
        // throws.
        if (appUpdateInfo.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.result.isUpdateTypeAllowed(
                AppUpdateType.IMMEDIATE)) {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo.result,
                AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQ_CODE)
        }
    }

    private fun startImmediateUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        createInstallListener()
        installStateListener?.let { appUpdateManager.registerListener(it) }

        try {
            // The install listener is registered before the flow starts, so no early install state
            // is missed.
            updateFlowStarted = appUpdateManager.startUpdateFlowForResult(appUpdateInfo.result, AppUpdateType.FLEXIBLE, this,
                APP_UPDATE_REQ_CODE)
            // The prompt time is stored only when starting the flow did not throw, so a
            // SendIntentException leaves the previous time in place.
            sharedPreferencesManager.setLastAppUpdatePromptTime(System.currentTimeMillis())
        } catch (e: IntentSender.SendIntentException) {
            ExceptionLogger.logException(e)
        }
    }

    private fun checkImmediateUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        // An update that is already in progress is also accepted, so the flow can be resumed.
        if(appUpdateInfo.result.updateAvailability() ==
            UpdateAvailability.UPDATE_AVAILABLE ||
            appUpdateInfo.result.updateAvailability() ==
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
            if(appUpdateInfo.result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
               startImmediateUpdate(appUpdateManager, appUpdateInfo)
            }
        }
    }

    private fun startUpdateByType(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        when (updateType) {
            AppUpdateType.IMMEDIATE -> startFlexibleUpdate(appUpdateManager, appUpdateInfo)
            AppUpdateType.FLEXIBLE -> checkImmediateUpdate(appUpdateManager, appUpdateInfo)
        }
    }

    private fun applySideNavDesign() {
        val designType = App.sideNavDesign
        when {
            // Any value other than the two known designs, including null, falls back to the side
            // menu.
            designType == SideNavDesign.DESIGN1.getDesign() -> populateSideMenu()
            designType == SideNavDesign.DESIGN2.getDesign() -> showHamburgerMenu()
            else -> populateSideMenu()
        }
    }

    private fun setupBottomNavigation() {
        // Destinations are set up before the menu that uses them.
        initBottomNavDestinations()
        setupBottomNavMenu()
        drawerBinding?.bottomNavigation?.setOnNavigationItemSelectedListener { item ->
            onBottomNavItemClicked(item)
            // Returning true marks the tapped item as selected.
            true
        }
    }
}
