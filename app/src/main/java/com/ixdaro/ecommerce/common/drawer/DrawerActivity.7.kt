package com.ixdaro.ecommerce.common.drawer

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fentavio.storyly.StorylyListener
import com.g3.community_core.eventbus.FetchRewardsEvent
import com.g3.community_core.eventbus.RewardActionEventBus
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.Task
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.CreditGlammPoints
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DrawerActivity : BaseActivityCustomerEvent(), ToolbarProvider, DrawerAdapter.OnItemSelectedListener,
        DrawerScreenContract.View, HeaderItem.OnClickListener, BottomBarProvider,
        CodeCopyBottomSheet.OnRedeemClickListener, RootItemSelectedListener, FirebaseG3Callback,
        SearchTagsListener, StorylyListener {

    private var drawerBinding: ActivityDrawerSlidingBinding? = null

    private var appUpdateManager: AppUpdateManager? = null

    private var destinationId = 0

    /**
     * Recolours every bottom bar slot for the chosen menu id: the selected slot gets its
     * selectedImage and the rest their plain image. Slot 2 always goes through
     * setFooterCenterButton with its css instead of loadBottomBarItemImage. Ids other than the
     * five menus change nothing.
     */
    private fun populateBottomNavMenu(selectedMenuId: Int) {
        // Skin analyser selections leave the bar exactly as it is.
        if (isSkinAnalyserMenu(selectedMenuId)) return
        // A null cache means no icons are loaded at all. The indexing below expects at least five
        // entries.
        val bottomNavMenus = App.cachedBottomNavMenus
        if (bottomNavMenus != null) {
            when (selectedMenuId) {
                R.id.fifthMenu -> {
                    // With fewer than five cached entries the index throws here. It is logged, not
                    // rethrown, so the slots updated before the failure keep their new images.
                    try {
                        loadBottomBarItemImage(
                            bottomNavMenus[0].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[1].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setFooterCenterButton(bottomNavMenus[2].image, bottomNavMenus[2].css)
                        loadBottomBarItemImage(
                            bottomNavMenus[3].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[4].selectedImage,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                R.id.firstMenu -> {
                    try {
                        loadBottomBarItemImage(
                            bottomNavMenus[0].selectedImage,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[1].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setFooterCenterButton(bottomNavMenus[2].image, bottomNavMenus[2].css)
                        loadBottomBarItemImage(
                            bottomNavMenus[3].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[4].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                R.id.fourthMenu -> {
                    try {
                        loadBottomBarItemImage(
                            bottomNavMenus[0].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[1].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setFooterCenterButton(bottomNavMenus[2].image, bottomNavMenus[2].css)
                        loadBottomBarItemImage(
                            bottomNavMenus[3].selectedImage,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[4].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                R.id.secondMenu -> {
                    try {
                        loadBottomBarItemImage(
                            bottomNavMenus[0].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[1].selectedImage,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setFooterCenterButton(bottomNavMenus[2].image, bottomNavMenus[2].css)
                        loadBottomBarItemImage(
                            bottomNavMenus[3].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[4].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                // The centre slot is the selected one here, so it is set first with selectedImage
                // and the other four all get their plain image.
                R.id.thirdMenu -> {
                    try {
                        setFooterCenterButton(
                            bottomNavMenus[2].selectedImage,
                            bottomNavMenus[2].css
                        )

                        loadBottomBarItemImage(
                            bottomNavMenus[0].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[1].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[3].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        loadBottomBarItemImage(
                            bottomNavMenus[4].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
            }
        }
    }

    private fun listenToRewardEvents() {
        // Collects only while the activity is at least STARTED. Collection stops when it drops
        // below and restarts on the next start.
        RewardActionEventBus.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { event ->
            if (event is FetchRewardsEvent) {
                Logger.c("FetchRewardsEvent: Credited")
                // Every FetchRewardsEvent is handled as a credit, with true passed each time.
                onGlammPointsCredited(CreditGlammPoints.EventCreditGlammPoints(true))
            }
        }.launchIn(lifecycleScope)
    }

    private fun showHamburgerMenu() {
        val fragmentTransaction = fragmentManager2?.m()
        fragmentTransaction?.r(
            R.id.hamburger_menu_container,
            HamburgerMenuFragment.newInstance(this)
        )
        fragmentTransaction?.j()
        // Widening the side navigation to MATCH_PARENT and hiding the content layout lets the
        // hamburger menu take the whole screen.
        drawerBinding?.apply {
            sideNavigation.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            sideNavigation.requestLayout()
            contentLayout.visibility = View.GONE
            hamburgerMenuContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Icons are refreshed before selectedItemId is set. Positions outside 0..4 are ignored.
     */
    private fun selectBottomNavItem(position: Int) {
        when (position) {
            0 -> {
                populateBottomNavMenu(R.id.firstMenu)
                drawerBinding?.bottomNavigation?.selectedItemId = R.id.firstMenu
            }
            1 -> {
                populateBottomNavMenu(R.id.secondMenu)
                drawerBinding?.bottomNavigation?.selectedItemId = R.id.secondMenu
            }
            2 -> {
                populateBottomNavMenu(R.id.thirdMenu)
                drawerBinding?.bottomNavigation?.selectedItemId = R.id.thirdMenu
            }
            3 -> {
                populateBottomNavMenu(R.id.fourthMenu)
                drawerBinding?.bottomNavigation?.selectedItemId = R.id.fourthMenu
            }
            4 -> {

                populateBottomNavMenu(R.id.fifthMenu)
                drawerBinding?.bottomNavigation?.selectedItemId = R.id.fifthMenu
            }
        }
    }

    /**
     * Position is not range-checked, and nothing here catches the error. It must index into the
     * cached menu list.
     */
    private fun trackBottomNavClick(position: Int) {
        val bottomNav = App.cachedBottomNavMenus
        if (bottomNav != null) {
            // A missing label is tracked as an empty name.
            val name = bottomNav[position].label ?: ""
            bottomNav[position].url?.let {
                val destination = parseDestinationObject(it)
                destination?.destination?.let {
                    // A blank or unparsable destination is not tracked.
                    if(it.isNotBlank()) {
                        AdobeAnalytics.trackScreen(mapScreenName(it), name)
                    }
                }
            }

        }
    }

    private fun manageAppUpdate() {
        Logger.c("Inside manageAppUpdate")
        // The update check runs only when isInAppUpdateDue says so. Otherwise appUpdateManager
        // stays null.
        if(IxdaRoUtility.isInAppUpdateDue(this,sharedPreferencesManager)) {
            // Kept in a field because onUpdateInfoReceived reads it later, after the async task
            // completes.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
            // The listener hands on the task itself rather than the info it delivered.
            appUpdateInfoTask?.addOnSuccessListener { onUpdateInfoReceived(appUpdateInfoTask) }
        }
    }

    private fun onUpdateInfoReceived(appUpdateInfoTask: Task<AppUpdateInfo>) {
        // The non-null assertion holds only because manageAppUpdate assigns the manager before it
        // registers this callback.
        startUpdateByType(appUpdateManager!!,appUpdateInfoTask)
    }

    private fun setDrawerMenuOptions() {
        // Only these three destination ids get a text title. Every other id shows the logo.
        if (destinationId == 59 || destinationId == 60
            || destinationId == 61
        ) {
            showToolbarTitle()
            // Each id reads its own preference key, drawer1 to drawer3 for 59 to 61. "IxdaRo" is
            // used when the key is absent.
            var menuOptions: String? = "IxdaRo"
            when (destinationId) {
                59 -> {
                    menuOptions = sharedPreferencesManager.getStringOrDefault(
                        "drawer1MenuOptions",
                        "IxdaRo"
                    )
                }
                60 -> {
                    menuOptions = sharedPreferencesManager.getStringOrDefault(
                        "drawer2MenuOptions",
                        "IxdaRo"
                    )
                }
                61 -> {
                    menuOptions = sharedPreferencesManager.getStringOrDefault(
                        "drawer3MenuOptions",
                        "IxdaRo"
                    )
                }
            }
            // The shared drawer title falls back to an empty string if the stored value is null.
            // The subtitle receives the raw value.
            App.drawerTitle = menuOptions ?: ""
            setToolbarSubtitle(menuOptions)

        } else {
            showToolbarLogo()
        }
    }

    private fun getShareFragment(type: Int): ShareFragment {
        return if (currentFragment is ShareFragment) {
            (currentFragment as ShareFragment).setShareType(type)
            ShareFragment.newInstance(type)
        } else {
            ShareFragment.newInstance(type)
        }
    }
}
