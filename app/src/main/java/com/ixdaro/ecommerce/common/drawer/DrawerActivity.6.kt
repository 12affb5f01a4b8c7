package com.ixdaro.ecommerce.common.drawer

import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentavio.storyly.StorylyListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.eventbus.AnalyticsEventBus
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus
import com.g3.community_core.eventbus.LoginEventBus
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.drawer.adapters.AdapterParentList
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBinding
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment
import com.ixdaro.ecommerce.product.glammstudio.OnBackPressed
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsAdapter
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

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

    private var overrideBackPressed: Boolean = false
    private var printCharactersJob: Job? = null
    private var eraseCharactersJob: Job? = null
    private var glideManager: RequestManager? = null
    private var bottomBarFragmentNames: ArrayList<String>? = null
    private var firstJob: Job? = null
    private var analyticsJob: Job? = null

    private var destinationId : Int = 0
    private var updateType: Int = 0

    private var searchTagsAdapter: SearchTagsAdapter? = null
    private val fragmentTags: ArrayList<String> = arrayListOf()
    private val fragmentTagToUrl: HashMap<String, String> = hashMapOf()
    private lateinit var parentListAdapter: AdapterParentList

    private fun selectHighlightedItem(tag :String){
        // A tag with no mapped URL gives an empty string, which is passed on to selectByUrl as is.
        val url0 = fragmentTagToUrl[tag] ?:""
        Logger.c("check_drawer => Selecting from Highlight : $url0" )
        val selected = fragmentTagToUrl[tag] ?: ""
        parentListAdapter.selectByUrl(selected)
    }

    private fun launchProductSearch(et: EditText, ctx: DrawerActivity, view: View) {
        val searchQuery = ctx.getSearchQuery()
        // This moves the cursor to the end of the current text before the search screen opens.
        et.setSelection(et.text.length)
        val intent = BlogSearchActivity.createIntent(ctx, SEARCH_CATEGORY.PRODUCTS, searchQuery = searchQuery)
        ctx.startActivity(intent)
    }


    private fun handleBackPress() :Boolean {
        return when (val fragment = currentFragment) {
            is OnBackPressed -> {
                // Returning true from the fragment lets the activity handle the back press.
                // Returning false means the fragment dealt with it, and the event is reported as
                // consumed.
                if (fragment.onBackPressed()) {
                    handleBackPressed()
                } else true
            }

            else -> handleBackPressed()
        }
    }




    private fun shareReferralLink() {
        // The share runs only when a stored user has a referral code. With no user or no code,
        // nothing is shared.
        val affiliateName = if (sharedPreferencesManager.getUser() != null && sharedPreferencesManager.getUser()?.getReferralCode() != null) {
            IxdaRoUtility.buildShareMessage(
                sharedPreferencesManager.getString("affiliateWhatsappShareMsg", ""),
                "",
                sharedPreferencesManager.getUser()?.getReferralCode(),
                sharedPreferencesManager
            )
        }else null
        affiliateName?.let {
            baseShareViewModel.share(ShareType.REFER_TYPE,ShareBottomSheetConfig(title = "Referral Link",subTitle =  sharedPreferencesManager.getUser()?.getReferralCode() ?: "", platformName = "Others"))
        }
    }

    private fun initDrawerComponents() {
        val binding = drawerBinding
        profileSectionBinding = binding?.profileSection
        rewardsSectionBinding = binding?.rewardsSection
        shareSectionBinding = binding?.shareSection
        // Injection must happen before drawerPresenter, firebaseRemoteConfig and
        // sharedPreferencesManager are used in the lines below.
        App.getAppComponent().inject(this)
        drawerPresenter.attachView(this)
        glideManager = Glide.with(this)
        firebaseRemoteConfig.addCallback(this)
        updateType = getVersionCodeFlag()
        // When the extra is absent it defaults to true.
        overrideBackPressed = intent.getBooleanExtra("override_back_pressed", true)

        sharedPreferencesManager.setRemoteConfigValue(firebaseRemoteConfig.getRemoteConfigValue())
    }

    private fun setUpDrawer() {
        drawerBinding?.run {
            val toggle = ActionBarDrawerToggle(
                this@DrawerActivity,
                drawerLayout,
                appBarDrawer.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            )
            drawerLayout.addDrawerListener(toggle)
            // syncState is called after the listener is added so the toolbar icon matches the
            // drawer's current open or closed state.
            toggle.syncState()

            sideNavigation.setNavigationItemSelectedListener { menuItem: MenuItem ->
                onNavigationItemSelected(this@DrawerActivity, menuItem)
            }


            // The fragment tags are built here because isSideMenuItem and selectHighlightedItem
            // look them up later.
            buildFragmentTagsFromMenuUrls()
            applySideNavDesign()

            updateHeaderForUserState() // GUEST vs LOGGED_IN

            setupNavigationIcon()


        }
    }

    private fun onBottomNavItemClicked(it: MenuItem) {
        if (isLoginRequiredMenu(it.itemId)) {
            // apply sets menuId on the shared BOTTOM_NAV constant itself, so the value stays there
            // after this call and the most recent tap overwrites it.
            val intent = AuthenticationActivity.createIntent(this@DrawerActivity, LOGIN_FROM.BOTTOM_NAV.apply { menuId = it.itemId }, "my-account")
            startActivityForResult(intent, 200)
        } else {
            if (it.itemId == R.id.share) {
                WebEngageAnalytics.trackPageViewed("Refer & Earn", "Bottom Bar")
            }
            populateBottomNavMenu(it.itemId)
            onBottomMenuSelected(it.itemId)
        }
    }

    private fun isBottomBarFragment(fragment: Fragment?):Boolean{
        // Bottom-bar screens are matched by their simple class name. A null fragment, or a null
        // bottomBarFragmentNames list, gives false.
        val currentMenu = fragment?.javaClass?.simpleName
        return if (currentMenu != null ) {
            return bottomBarFragmentNames?.contains(currentMenu) ?: false
        }
        else false
    }

    private fun onNavigationItemSelected(activity: DrawerActivity, it: MenuItem): Boolean {
        activity.closeDrawer()
        // Returning true marks the tapped item as selected in the navigation view.
        return true
    }

    private fun cancelAnalyticsListener(){
        analyticsJob?.cancel()
        analyticsJob =null
    }

    private fun isSideMenuItem(currentFragmentTag: String?): Boolean {
        return if (currentFragmentTag != null) {
            Logger.c("check_home => Current : $currentFragmentTag ||| All Side Menus : $fragmentTags")
            // A null tag is never treated as a side-menu item.
            fragmentTags.contains(currentFragmentTag)
        }
        else false
    }

    private fun updateHeaderForUserState() {
        // Being flagged as logged in is not enough. A stored user is also required, otherwise the
        // guest header is shown.
        if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getUser() != null) {
            updateProfileHeader()
        } else {
            updateProfileHeader2()
        }
    }


    private fun cancelEventJobs() {
        firstJob?.cancel()
        printCharactersJob?.cancel()
        eraseCharactersJob?.cancel()
    }


    private fun isLoginRequiredMenu(itemId: Int): Boolean {
        val menus = App.getBottomNavMenus() ?: return false
        // An unknown itemId falls back to index 0, so it is checked against the first menu's
        // details. The menus list must hold an entry at every index up to 4 for the ids mapped
        // here.
        val index = when (itemId) {
            R.id.firstMenu -> 0
            R.id.secondMenu -> 1
            R.id.thirdMenu -> 2
            R.id.fourthMenu -> 3
            R.id.fifthMenu -> 4
            else -> 0
        }
        val detail = menus[index]
        // Guests must log in before opening this menu
        return (!sharedPreferencesManager.isLoggedIn() && isProfileOrPeriodTracker(detail))
    }

    private fun setUpToolbar() {
        setSupportActionBar(drawerBinding?.appBarDrawer?.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun refreshBottomMenu(isLoggedIn: Boolean = false) {
        App.getBottomNavMenus()
    }

    private fun listenToAnalyticsEvent() {
        // Any earlier collector is cancelled first, so calling this again does not leave two
        // collectors on AnalyticsEventBus.
        cancelAnalyticsListener()
        analyticsJob  = AnalyticsEventBus
            .events
            .onEach { }
            .launchIn(lifecycleScope)
    }

    private fun subscribeToEvents() {
        listenToLoginEvent()
        listenToRewardEvents()
        listenToProductEvent()
        listenToAnalyticsEvent()
    }

    private fun isNonEmpty(list: List<String>):Boolean{
       return list.isNotEmpty()
    }

    private fun updateBottomBarForFragment(fragment: Fragment?) {
        drawerBinding?.run {
            // Setting selectedItemId below also fires the item-selected listener, so the listener
            // is removed first and put back at the end. Otherwise each programmatic selection
            // would run onBottomNavItemClicked as if the user had tapped it.
            bottomNavigation.setOnNavigationItemSelectedListener(null)
            fragment?.let { Logger.c("FragmentName inside changeBottomBarSelectedItem ${fragment.javaClass.simpleName}") }

            val menuDetails = App.getBottomNavMenus()
            if (menuDetails != null) {
                if (isBottomBarFragment(fragment)) {
                    indexOfFragment(fragment)?.let { selectBottomNavItem(it) }
                    // A HomeFragment showing a page other than the remote-config home page key is
                    // treated as a sub-page, and the bottom bar and FAB are hidden for it.
                    if (fragment is HomeFragment && fragment.getPageKey() !=firebaseRemoteConfig.getHomePageKey()) {
                        bottomAppBar.visibility = View.GONE
                        bottomNavigation.visibility = View.GONE
                        setFabVisible(false)
                    } else {
                        bottomAppBar.visibility = View.VISIBLE
                        bottomNavigation.visibility = View.VISIBLE
                        setFabVisible(true)
                    }
                } else {
                    bottomAppBar.visibility = View.GONE
                    bottomNavigation.visibility = View.GONE
                    setFabVisible(false)
                }
            }
            else {
                // With no bottom-nav menu config, visibility and the selected item are chosen from
                // the fragment type instead.
                when (fragment) {
                    is HomeFragment -> {
                        // These destinations show Home without the bottom bar
                        if (destinationId != 59
                            && destinationId != 60
                            && destinationId != 61 ) {
                                bottomAppBar.visibility = View.VISIBLE
                                bottomNavigation.visibility = View.VISIBLE
                                setFabVisible(true)
                            bottomNavigation.selectedItemId =R.id.firstMenu
                        } else {
                            bottomAppBar.visibility = View.GONE
                            bottomNavigation.visibility = View.GONE
                            setFabVisible(false)
                        }
                    }
                    is ProductCategoryTabsFragment -> {
                        bottomAppBar.visibility = View.VISIBLE
                        bottomNavigation.visibility = View.VISIBLE
                        setFabVisible(true)
                        bottomNavigation.selectedItemId =R.id.bbproduct
                    }
                    is MyAccountsFragment -> {
                        bottomAppBar.visibility = View.GONE
                        bottomNavigation.visibility = View.GONE
                        setFabVisible(false)
                    }
                    is ShareFragment -> {
                        bottomAppBar.visibility = View.VISIBLE
                        bottomNavigation.visibility = View.VISIBLE
                        setFabVisible(true)
                        bottomNavigation.selectedItemId =R.id.my_account
                    }
                    is ReferEarnUpdateHostFragment -> {
                        bottomAppBar.visibility = View.VISIBLE
                        bottomNavigation.visibility = View.VISIBLE
                        setFabVisible(true)
                        bottomNavigation.selectedItemId =R.id.share
                    }
                    is BlogCategoryFragment -> {
                        bottomAppBar.visibility = View.VISIBLE
                        bottomNavigation.visibility = View.VISIBLE
                        setFabVisible(true)
                        bottomNavigation.selectedItemId = R.id.blog
                    }
                    is CollectionDetailsFragment ->{
                        bottomAppBar.visibility = View.VISIBLE
                        bottomNavigation.visibility = View.VISIBLE
                        setFabVisible(true)
                    }
                    is CartFragment ->{
                        bottomAppBar.visibility = View.VISIBLE
                        bottomNavigation.visibility = View.VISIBLE
                        setFabVisible(true)
                    }
                    else -> {
                        bottomAppBar.visibility = View.GONE
                        bottomNavigation.visibility = View.GONE
                        setFabVisible(false)
                    }
                }
            }
            bottomNavigation.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
                onBottomNavItemSelected(this@DrawerActivity, menuItem)
            }
        }
    }


    private fun listenToLoginEvent() {
        LoginEventBus
            .events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                if (G3CommunityCore.getInstance().isLoggedIn.not()) {
                    startActivity(
                        AuthenticationActivity.createIntent(
                            this,
                            LOGIN_FROM.GET_SOCIAL,
                            "Community Screen"
                        )
                    )
                }
            }
            .launchIn(lifecycleScope)
    }


    private fun showAppBar() {
        drawerBinding?.appBarDrawer?.toolbar?.visibility = View.VISIBLE
    }

    private fun onBottomNavItemSelected(activity: DrawerActivity, it: MenuItem): Boolean {
        activity.onBottomNavItemClicked(it)
        // Returning true lets the bottom navigation view show the tapped item as selected.
        return true
    }

    private fun listenToProductEvent(){
        G3ProductEventBus
            .events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                when(it){
                    is G3ProductDetailEvent -> {
                        FrequentlyBoughtProductBottomSheetFragment.newInstance(listOf(it.slug),
                                                                               listener = { })
                            .show(supportFragmentManager, "FrequentlyBoughtProductBottomSheetFragment")
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun populateSideMenu() {
        val menuItems = App.getSideNavMenus()
        // With no side menus the method returns before the list is set up, so the progress bar
        // stays visible and the content stays hidden.
        if (menuItems.isNullOrEmpty()) return

        drawerBinding?.run {
            val rv = list
            rv.layoutManager = LinearLayoutManager(this@DrawerActivity)
            // parentListAdapter is lateinit and must be initialised before this runs, or access
            // throws UninitializedPropertyAccessException.
            parentListAdapter.setMenuItems(menuItems)
            rv.adapter = parentListAdapter
            sideNavigation.layoutParams.width = resources.getDimensionPixelSize (R.dimen._249sdp)
            sideNavigation.requestLayout()
            contentLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }



    }
}
