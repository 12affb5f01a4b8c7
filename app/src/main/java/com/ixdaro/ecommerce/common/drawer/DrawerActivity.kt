package com.ixdaro.ecommerce.common.drawer

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.fentavio.storyly.StorylyListener
import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.adapters.AdapterParentList
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBinding
import com.ixdaro.ecommerce.product.productdetails.SearchTagsAdapter
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.DestinationObject
import com.orhanobut.logger.Logger
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription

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

    private var stringList: ArrayList<String>? = null
    private var destinationList: ArrayList<DestinationObject>? = null

    private var firstJob: Job? = null
    private var printCharactersJob: Job? = null
    private var eraseCharactersJob: Job? = null
    private var analyticsJob: Job? = null
    private var stateFlag: Boolean = false
    private var counter: Int = 0
    private var otherStateFlag: Boolean = false

    private var appUpdateManager: AppUpdateManager? = null
    private var installStateListener: InstallStateUpdatedListener? = null

    private var searchTagsAdapter: SearchTagsAdapter? = null

    @Inject lateinit var drawerPresenter: DrawerScreenPresenter


    private val fragmentTags = ArrayList<String>()
    private val fragmentTagToUrl = HashMap<String, String>()
    private val subscriptions = CompositeSubscription()
    private val parentListAdapter = AdapterParentList(arrayListOf(), this)
    private var selectedIndex: Int = -1
    private var isFirstTime: Boolean = true

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Turning the callback off first lets onBackPressed fall through to the default
            // handling instead of landing here again and recursing. Turning it back on afterwards
            // means the next back press is intercepted again.
            if (isBackHandled(this@DrawerActivity).not()) {
                isEnabled = false
                onBackPressed()
                isEnabled = true
            }
        }
    }


    /**
     * With remote bottom menus the FAB selects the third remote slot, otherwise the static share
     * tab. Setting selectedItemId routes through the same selection handling as a tap.
     */
    private fun onFabClicked(fab: FloatingActionButton, activity: DrawerActivity, view: View) {
        App.getBottomNavMenus()?.let {
            activity.drawerBinding?.bottomNavigation?.selectedItemId = R.id.thirdMenu
        } ?: run {
            activity.drawerBinding?.bottomNavigation?.selectedItemId = R.id.share
        }
    }

    private fun createInstallListener() {
        val context = this
        // The listener holds this activity so state changes are handled against its manager and
        // views.
        installStateListener = InstallStateUpdatedListener { state ->
            onInstallStateChanged(context, state)
        }
    }

    private fun refreshCurrentFragment(context: DrawerActivity) {
        val currentFragment = context.supportFragmentManager
            ?.findFragmentById(R.id.fragmentContainer)
        context.configureForFragment(currentFragment)
        context.updateSearchBar(currentFragment)
    }

    /**
     * This is a no-op when no listener was created.
     */
    private fun unregisterUpdateListener() {
        Logger.c("Unregistering Update Listener in onPause()")
        installStateListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
    }

    private fun onInstallStateChanged(context: DrawerActivity, state: InstallState) {
        Logger.c("InstallStatus : " + state.installStatus())
        when (state.installStatus()) {
            InstallStatus.REQUIRES_UI_INTENT -> Logger.c("xxx inside required ui intent of listener")
            InstallStatus.UNKNOWN -> Logger.c("xxx inside unknown of listener")
            InstallStatus.FAILED -> Logger.c("xxx inside failed of listener")
            InstallStatus.PENDING -> Logger.c("xxx inside pending of listener")
            InstallStatus.DOWNLOADING -> Logger.c(
                "xxx inside downloading of listener " +
                        "${state.bytesDownloaded()}  ${state.totalBytesToDownload()}"
            )

            InstallStatus.INSTALLING -> Logger.c("xxx inside installing of listener")
            // The update is finished, so the listener is removed and no further states are
            // received.
            InstallStatus.INSTALLED -> {
                Logger.c("xxx inside installed.. unregistering listener")
                val listener = context.installStateListener
                val manager = context.appUpdateManager
                listener?.let {
                    manager?.unregisterListener(it)
                }
            }

            // The update is downloaded but not yet installed, so the user is offered a restart to
            // apply it.
            InstallStatus.DOWNLOADED -> {
                Logger.c("Showing SnackBar from downloaded in updateListener")
                context.showRestartSnackbar()
            }

            InstallStatus.CANCELED -> Logger.c("xxx inside cancelled of listener")
        }
    }


    /**
     * This uses the same tab choice as onFabClicked: the third remote slot when remote bottom
     * menus exist, otherwise share.
     */
    private fun onNavTabClick(binding: ActivityDrawerSlidingBinding, view: View) {
        binding.gamificationAnimation.h()
        App.getBottomNavMenus()?.let {
            binding.bottomNavigation.selectedItemId = R.id.thirdMenu
        } ?: run {
            binding.bottomNavigation.selectedItemId = R.id.share
        }
    }

    /**
     * Hiding the FAB also hides the gamification animation. Showing it again leaves the
     * animation's visibility untouched.
     */
    private fun setFabVisible(visible: Boolean) {
        drawerBinding?.run {
            fab.visibility = if (visible) View.VISIBLE else View.GONE
            if (!visible) {
                gamificationAnimation.visibility = View.GONE
            }
        }

    }

    /**
     * A blank stored value skips routing, and malformed JSON is only logged. The drawer closes in
     * every case.
     */
    private fun onRewardsClicked(activity: DrawerActivity, view: View) {
        val rewardsJson = activity.sharedPreferencesManager.getString("drawerRewards")
        if (rewardsJson.isBlank().not()) {
            try {
                Router2.routeFromJson(activity, JSONObject(rewardsJson))
            } catch (e: Exception) {
                Logger.b(e)
            }
        }
        activity.closeDrawer2()

    }

    private fun updateSearchTags(searchIndex: Int, searchTags: List<String>, previousSize: Int) {
        // The range is inclusive, so searchIndex 2 keeps the first three tags. A searchIndex of -1
        // gives an empty range and therefore no tags.
        val newData = searchTags.slice(0..searchIndex)
        // The adapter is emptied before notifyItemRangeRemoved so the removal of previousSize
        // items matches an empty data set. The new tags are set only after that.
        searchTagsAdapter?.setTags(emptyList())
        this.drawerBinding?.appBarDrawer?.recyclerView?.recycledViewPool?.c()
        searchTagsAdapter?.notifyItemRangeRemoved(0, previousSize)
        searchTagsAdapter?.setTags(newData)
    }

    private fun onBottomMenuSelected(menuItemId: Int) {
        // These defaults stay at 0 and "" for firstMenu to fifthMenu, and for any tab whose branch
        // is skipped because drawerBinding is null.
        var (screenId : Int,text : String) = 0 to ""
        when (menuItemId) {
            R.id.home -> {
                this.drawerBinding?.let {
                    screenId = 19
                    text = it.bottomNavigation.menu.getItem(0).title.toString()
                    refreshBottomMenu(false)
                }
            }
            R.id.bbproduct -> {
                this.drawerBinding?.let {
                    screenId = 20
                    text = it.bottomNavigation.menu.getItem(1).title.toString()
                    refreshBottomMenu(false)
                }
            }
            // The share tab is the only one that passes true to refreshBottomMenu.
            R.id.share -> {
                this.drawerBinding?.let {
                    screenId = 21
                    text = it.bottomNavigation.menu.getItem(2).title.toString()
                    refreshBottomMenu(true)
                }
            }
            R.id.blog -> {
                this.drawerBinding?.let {
                    screenId = 23
                    text = it.bottomNavigation.menu.getItem(3).title.toString()
                    refreshBottomMenu(false)
                }

            }
            R.id.my_account -> {
                this.drawerBinding?.let {
                    text = it.bottomNavigation.menu.getItem(4).title.toString()
                    refreshBottomMenu(false)
                    screenId = 22
                }
            }
            R.id.firstMenu -> {
                trackBottomNavClick(0)
                openRootItemAt(0)
            }

            R.id.secondMenu -> {
                trackBottomNavClick(1)
                openRootItemAt(1)
            }

            R.id.thirdMenu -> {
                trackBottomNavClick(2)
                openRootItemAt(2)
            }

            R.id.fourthMenu -> {
                trackBottomNavClick(3)
                openRootItemAt(3)
            }

            R.id.fifthMenu -> {
                trackBottomNavClick(4)
                openRootItemAt(4)
            }
        }
        // Screen tracking and drawer-list selection happen only for the static menu. Remote menus
        // are tracked per slot through trackBottomNavClick instead.
        if(App.getBottomNavMenus() == null) {
            AdobeAnalytics.trackEvent(getScreenName(screenId), text)
            drawerBinding?.let {
                val bottomNavMenuItem = it.bottomNavigation.menu.findItem(menuItemId)
                Logger.c("check_drawer => Selecting from Bottom Nav : ${bottomNavMenuItem.title}")
                parentListAdapter.selectByLabel(bottomNavMenuItem.title.toString())
            }
        }
    }


}
