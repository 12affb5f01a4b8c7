package com.ixdaro.ecommerce.common.drawer

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.fentavio.storyly.StorylyListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.adapters.AdapterParentList
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment
import com.ixdaro.ecommerce.product.glammstudio.OnBackPressed
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.UserProfileUpdated
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.v2.MyAccountEnum
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Job
import org.json.JSONArray

/**
 * Request code passed to startUpdateFlowForResult, so the immediate-update result can be told
 * apart from other activity results.
 */
private const val UPDATE_REQ_CODE = 111

class DrawerActivity: BaseActivityCustomerEvent(),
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
    private var rewardsSectionBinding: DrawerHeaderRewardsSectionBinding ? = null
    private var bottomBarFragmentNames: ArrayList<String>? = null
    private var firstJob: Job? = null

    private var appUpdateManager: AppUpdateManager? = null
    private var installStateListener: InstallStateUpdatedListener? = null
    private var isUpdateFlowStarted = false
    private var inAppUpdateFlag = false
    private var updateType: Int = 0
    private val parentListAdapter = AdapterParentList(this)
    private var isProfileLoaded = false

    /**
     * @param fragment is the Fragment currently shown in the fragment container
     * @return true if the back press has been handled here, otherwise false
     */
    private fun handleBackNavigation(fragment: Fragment?): Boolean {
        // The full class name drives the `when` matches below, while the simple name is what
        // bottomBarFragmentNames and isSideMenuItem are compared against. A null fragment yields
        // "" for both, which matches no case.
        val currentFragmentClassName = fragment?.javaClass?.name?:""
        val currentFragment = fragment?.javaClass?.simpleName?:""
        // There are two cases:
        // 1. Bottom Bar Navigation menus are configured
        // 2. Bottom Bar Navigation menus are not configured
        val bottomNavMenus = App.bottomNavMenus
        if (bottomNavMenus != null) {
            // if current fragment is the first bottom bar fragment, it means this is the base fragment
            if (currentFragment == bottomBarFragmentNames?.get(0)) {
                // The first bottom bar fragment is the root, so back closes the activity.
                finish()
                return true
            }
            // if there is only one item left on the `BackStack`
            if (currentFragmentManager?.backStackEntryCount == 1) {
                // One entry left means popping would empty the container, so the first tab is
                // loaded instead.
                loadBottomNavItem(0)
                return true
            }
            // Elvis binds tighter than `>`, so this reads (count ?: 0) > 0, and a null fragment
            // manager counts as an empty back stack.
            if (currentFragmentManager?.backStackEntryCount ?: 0 > 0) {
                when (currentFragmentClassName) {
                    OrderSummaryFragment::class.java.name -> {
                        // Opens a fresh OrdersFragment instead of popping, so back from an order
                        // summary never returns to the screen before it.
                        openFragment(OrdersFragment.newInstance()) // go to orders and not backstack for OrderSummary
                        return true
                    }
                    CartFragment::class.java.name -> {
                        // The cart event is sent, then false lets the default back handling pop
                        // the cart.
                        AdobeAnalytics.sendCartEvent()
                        return false
                    }
                    IxdaRoWebViewFragment::class.java.name -> {
                        // The web view fragment decides for itself through OnBackPressed. Any
                        // other fragment in the container falls through to default handling.
                        return when(val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)){
                            is OnBackPressed -> fragment.onBackPressed()
                            else -> false
                        }
                    }
                    else -> {
                        // Bottom bar and side menu screens go back to the first bottom tab rather
                        // than popping. When that tab is already selected, hasPopped stays false
                        // and the default pop runs.
                        if (isBottomBarFragment(fragment) || isSideMenuItem(currentFragment)) {
                            var hasPopped = false
                            // goto first bottom menu
                            drawerBinding?.apply {
                                if (bottomNavigation.selectedItemId != R.id.firstMenu) {
                                    hasPopped = true
                                    // Order matters: the item is marked first, then the selected
                                    // id is set, then the tab's fragment is loaded.
                                    selectBottomNavItem(0)
                                    bottomNavigation.selectedItemId = R.id.firstMenu
                                    loadBottomNavItem(0)
                                }
                            }
                            return hasPopped
                        }
                    }
                }
            }
        } else {
            // if current fragment is the Home Fragment, it means this is the base fragment
            if (HomeFragment::class.java.name == currentFragmentClassName) {
                // HomeFragment is the root when no bottom bar menus are configured, so back closes
                // the activity.
                finish()
                return true
            }
            if (currentFragmentManager?.backStackEntryCount == 1) {
                // only one item left on the back stack, start again from the HomeFragment
                openFragment(HomeFragment.newInstance(searchQuery))
                return true
            }
            if (currentFragmentManager?.backStackEntryCount ?: 0 > 0) {
                when (currentFragmentClassName) {
                    OrdersFragment::class.java.name -> {
                        openFragment(OrdersFragment.newInstance())
                        return true
                    }
                    CartFragment::class.java.name -> {
                        AdobeAnalytics.sendCartEvent()
                        return false
                    }
                    IxdaRoWebViewFragment::class.java.name -> {
                        return when(val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)){
                            is OnBackPressed -> fragment.onBackPressed()
                            else -> false
                        }
                    }

                    // These screens always use the default pop and are never redirected to home.
                    GlammCategoryFragment::class.java.name,
                    CollectionDetailsFragment::class.java.name,
                    ProductCategoryTabsFragment::class.java.name,
                    ReferralDashboardFragment::class.java.name,
                    ScanFragment::class.java.name,
                    PromoCodeFragment::class.java.name,
                    EditProfileFragment::class.java.name,
                    ReferEarnUpdateHostFragment::class.java.name,
                    BlogCategoryFragment::class.java.name -> return false
                    else -> {
                        // When home is not selected, the home item, the drawer list entry with the
                        // same label, and a new HomeFragment are brought back in step. When home
                        // is already selected, false lets the default pop run.
                        var isHandled = false
                        drawerBinding?.apply {
                            if (bottomNavigation.selectedItemId != R.id.home) {
                                isHandled = true
                                bottomNavigation.selectedItemId = R.id.home
                                val title = bottomNavigation.menu.findItem(R.id.home).title.toString()
                                Logger.c("check_drawer => Selecting from Backstack : $title")
                                parentListAdapter.selectByLabel(title)
                                openFragment(HomeFragment.newInstance(searchQuery))
                            }
                        }
                        return isHandled
                    }
                }
            }
        }
        return false
    }

    private fun setRewardsVisibility(shouldShow: Boolean){
        // The section shows only when the caller asks for it and rewards are enabled in
        // preferences. Otherwise both the rewards section and the profile points are hidden.
        if(shouldShow && sharedPreferencesManager.isRewardsEnabled()){
            rewardsSectionBinding?.rootLayout?.visibility = View.VISIBLE
            profileSectionBinding?.navProfilePoints?.visibility = View.VISIBLE
        } else{
            rewardsSectionBinding?.rootLayout?.visibility = View.GONE
            profileSectionBinding?.navProfilePoints?.visibility = View.GONE
        }
    }

    private fun getXoStudioFragment(deepLinkUrl: String?): XoStudioHostFragment {
        return if (currentFragment is XoStudioHostFragment) {
            (currentFragment as XoStudioHostFragment).selectTab(deepLinkUrl)
            XoStudioHostFragment.newInstance(deepLinkUrl = deepLinkUrl)
        } else {
            XoStudioHostFragment.newInstance(deepLinkUrl = deepLinkUrl)
        }
    }

    private fun showToolbarLogo() {
        drawerBinding?.appBarDrawer?.apply {
            imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getConfigValue("logo"), this.cancelIcon)
            titleText.visibility = View.GONE
            cancelIcon.visibility = View.VISIBLE
        }
    }

    private fun showToolbarTitle() {
        drawerBinding?.appBarDrawer?.apply {
            titleText.visibility = View.VISIBLE
            cancelIcon.visibility = View.GONE
        }
    }

    private fun checkForAppUpdate() {
        // Runs only when remote config enables in-app updates and App.isInAppUpdateBlocked is
        // false, the same gate used in checkInAppUpdate.
        if(firebaseRemoteConfig.shouldEnableInAppUpdate && !App.isInAppUpdateBlocked) {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    if (updateType == AppUpdateType.FLEXIBLE) {
                        Logger.c("Calling setUpdateAction from flexible inside downloaded in onResume")
                        showRestartSnackbar()
                    }
                } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // The listener is created and registered at most once. The `!!` sits inside a
                    // callback obtained from appUpdateManager, so the manager was non-null when
                    // the request was made.
                    if (updateType == AppUpdateType.FLEXIBLE && !isUpdateFlowStarted) {
                        installStateListener ?: run {
                            createInstallListener()
                            installStateListener?.let { appUpdateManager!!.registerListener(it) }
                        }
                    } else if (updateType == AppUpdateType.IMMEDIATE) {
                        // An immediate update already in progress resumes its blocking flow. Its
                        // result comes back tagged with UPDATE_REQ_CODE.
                        appUpdateManager?.startUpdateFlowForResult(
                                info,
                                updateType,
                                // The current activity making the update request.
                                this,
                                // Include a request code to later monitor this update request.
                                UPDATE_REQ_CODE)
                    }
                }
            }
        }
    }

    /**
     * show() is called at the end of the chain, after apply, which lint does not follow.
     */
    @SuppressLint("ShowToast")
    private fun showRestartSnackbar() {
        // Nothing is shown without an update manager. LENGTH_INDEFINITE keeps the bar up until it
        // is dismissed or the restart action is tapped.
        appUpdateManager?.let { updateManager ->
            Snackbar
                .make(
                    findViewById(android.R.id.content),
                    getTranslatedString("restartAppMsg", R.string.restart_app_message),
                    Snackbar.LENGTH_INDEFINITE
                )
                .apply {
                    setAction(getTranslatedString("restart", R.string.restart)) {
                        completeAppUpdate(updateManager)
                    }
                }.show()
        }
    }

    private fun completeAppUpdate(it: AppUpdateManager) {
        // Installs the downloaded flexible update, which restarts the app.
        it.completeUpdate()
    }

    private fun openSkinPreferencesIfRequested(){
        // Absent extra means false, so skin preferences open only on an explicit request. Skip is
        // offered on that screen.
        if(intent.getBooleanExtra("SHOULD_OPEN_SKIN_PREF", false)){
            Intent(this, SkinPreferencesActivity::class.java).apply {
                putExtra("SHOULD_SHOW_SKIP", true)
            }.let {
                startActivity(it)
            }
        }
    }

    private fun checkInAppUpdate() {
        Logger.c("shouldEnableInAppUpdate from config : ${firebaseRemoteConfig.shouldEnableInAppUpdate}")
        if (firebaseRemoteConfig.shouldEnableInAppUpdate && !App.isInAppUpdateBlocked) {
            manageAppUpdate()
        }
    }

    private fun onFirstMenuClick(drawerActivity: DrawerActivity, view: View) {
        drawerActivity.openRootItemAt(0)
    }

    private fun onThirdMenuClick(drawerActivity: DrawerActivity, view: View) {
        drawerActivity.openRootItemAt(2)
    }

    private fun openProfileFromDrawer(drawerActivity: DrawerActivity, binding: ActivityDrawerSlidingBinding, v: View){
        drawerActivity.openFragment(MyAccountsFragment.newInstance(MyAccountEnum.PROFILE))
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun closeNavigationDrawer() {
        drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Bottom menu ids map to positions 0..4. Any other id, missing menus, or no entry at that
     * position gives false.
     */
    private fun isSkinAnalyserMenu(id: Int): Boolean {
        return when (id) {
            R.id.firstMenu -> 0
            R.id.secondMenu -> 1
            R.id.thirdMenu -> 2
            R.id.fourthMenu -> 3
            R.id.fifthMenu -> 4
            else -> null
        }.let { bottomNavPosition ->
            if (bottomNavPosition == null) {
                false
            } else {
                val bottomNavMenus = App.bottomNavMenus
                if (bottomNavMenus != null) {
                    val menuDetail = bottomNavMenus[bottomNavPosition]
                    if (menuDetail != null) {
                        var destination =
                            if (isUrl(menuDetail.url)) {
                                resolveRouterDestination(menuDetail.url)?.destinationTab
                            } else {
                                parseDestinationObject(menuDetail.url ?: "")?.destination
                            }
                        destination == "skin-analyser"
                    } else
                        false
                } else
                    false
            }
        }
    }

    private fun updateSearchBar(fragment: Fragment?) {
        // show the search bar only on the HomeFragment when search box items are configured
        if (fragment == null) {
            drawerBinding?.appBarDrawer?.apply {
                contentLayout.visibility = View.GONE
                recyclerView.visibility = View.GONE
            }
        } else
            when (fragment) {
                is HomeFragment -> {
                    // The search box appears only when the home fragment's key matches the remote
                    // config key.
                    if (firebaseRemoteConfig.searchBoxKey == fragment.searchBoxKey) {
                        val search =
                            sharedPreferencesManager.getStringValue("homeSearchBoxItems", "[]")
                        val stringJsonArray = JSONArray(search)
                        val searchQueryList = Array(stringJsonArray.length()) {
                            stringJsonArray.getString(it)
                        }.toList()
                        if (hasSearchQueries(searchQueryList)) {
                            setSearchMenuVisible(false)
                            drawerBinding?.appBarDrawer?.apply {
                                contentLayout.visibility = View.VISIBLE
                                recyclerView.visibility = View.VISIBLE
                                // set current cursor position to last
                                searchEditText.apply {
                                    requestFocus()
                                    // Puts the cursor after the existing text.
                                    setSelection(searchEditText.text.length)

                                    //remove highlighting
                                    highlightColor = 0
                                }
                            }
                            // The box is set up only when no job exists or the last one was
                            // cancelled, so returning to home with a live job does not start a
                            // second set.
                            if (firstJob == null || firstJob?.isCancelled == true) {
                                setupSearchBox(searchQueryList)
                                addTagsToSearchBar()
                            }
                        } else {
                            setSearchMenuVisible(true)
                            drawerBinding?.appBarDrawer?.apply {
                                contentLayout.visibility = View.GONE
                                recyclerView.visibility = View.GONE
                            }
                        }
                    } else {
                        setSearchMenuVisible(true)
                        drawerBinding?.appBarDrawer?.apply {
                            contentLayout.visibility = View.GONE
                            recyclerView.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // Leaving home cancels the search jobs, so the next visit's check above finds
                    // them cancelled and sets the box up again.
                    cancelEventJobs()
                    drawerBinding?.appBarDrawer?.apply {
                        contentLayout.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                    }
                }
            }
    }

    private fun onProfileUpdated(drawerActivity: DrawerActivity, userProfileUpdated: UserProfileUpdated){
        drawerActivity.updateProfileHeader()
        drawerActivity.refreshCurrentFragment()
    }

    private fun onUserResponse(drawerActivity: DrawerActivity, userResponse: UserResponse?){
        if(drawerActivity.sharedPreferencesManager.isLoggedIn() && userResponse != null){
            drawerActivity.refreshDrawer()
        } else {
            // Cleared so that after logout, or with no user data, the profile is treated as not
            // loaded before the header is redrawn.
            drawerActivity.isProfileLoaded = false
            drawerActivity.updateProfileHeader2()
        }
    }
}
