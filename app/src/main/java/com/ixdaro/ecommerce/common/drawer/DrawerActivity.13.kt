package com.ixdaro.ecommerce.common.drawer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.StorylyEvent
import com.g3.community_core.eventbus.EditProfileEvent
import com.g3.community_core.eventbus.InviteFriendEvent
import com.ixdaro.android.shared.utility.SHARE
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.CreditGlammPoints
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.CelebrityFragment
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.EventbusActivityLifecycleObserver
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBinding
import com.ixdaro.ecommerce.personalizedpage.PersonalizedPageFragment
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.UserProfileUpdated
import com.ixdaro.ecommerce.product.productdetails.PDPViewPagerFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.response.rewardleve.ResponseRewardLevel
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class DrawerActivity : BaseActivityCustomerEvent(),
    ToolbarProvider,
    DrawerAdapter.OnItemSelectedListener,
    DrawerScreenContract.View,
    HeaderItem.OnClickListener, BottomBarProvider, CodeCopyBottomSheet.OnRedeemClickListener, RootItemSelectedListener,
    FirebaseG3Callback, SearchTagsListener, StorylyListener {
    companion object {
        const val SCREEN_NAME_HOME_PAGE = "home-page"
        const val SCREEN_NAME_PRODUCT_CATEGORY = "product-category"
        const val SCREEN_NAME_REFERRAL_DASHBOARD = "referral-dashboard"
        const val SCREEN_NAME_REWARDS = "rewards"
        const val SCREEN_NAME_GLAMM_STUDIO = "glamm-studio"
    }

    /**
     * The design string is compared with App.sideNavDesign in trackFragment.
     */
    enum class SideNavDesign(val design: String) {
        DESIGN1("design1"),
        DESIGN2("design2")
    }

    private var destinationId: Int = 0
    private var drawerBinding: ActivityDrawerSlidingBinding? = null
    private var profileSectionBinding: DrawerHeaderProfileSectionBinding? = null
    private var rewardsSectionBinding: DrawerHeaderRewardsSectionBinding? = null
    private var shareSectionBinding: DrawerHeaderShareSectionBinding? = null
    private var flagS: Boolean = false
    private var flagR: Boolean = false
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Back handling first closes an open start drawer and consumes the press. Otherwise it
     * disables itself and re-dispatches so the next callback or the default behaviour runs.
     * Without disabling, onBackPressed would land in this same callback again and loop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val drawerLayout = drawerBinding?.drawerLayout
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                // Re-enabled right after the dispatch so the next back press is intercepted again
                // while the drawer is open.
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)
        drawerBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_drawer_sliding
        )
        initDrawerComponents()
        openSkinPreferencesIfRequested()
        setHeaderTexts()
        setUpToolbar()
        setupBottomNavigation()
        setUpDrawer()

        fetchPresenterData()
        checkInAppUpdate()
        subscribeToEvents()

        // The FAB is made visible and wired only when the layout provides one.
        drawerBinding?.floatingActionButton?.let { fab ->
            setFabVisible(true)
            fab.setOnClickListener {
                onFabClicked(floatingActionButton = fab, activity = this, it = it)
            }
        }

        fragmentManager2?.addOnBackStackChangedListener { refreshCurrentFragment() }

        drawerBinding?.let { binding ->
            binding.gamificationAnimation.setOnClickListener {
                binding.onNavTabClick(itemView = it)
            }
        }

        drawerBinding?.shareSectionHeader?.root?.setOnClickListener {
            onRewardsClicked(view = it)
        }
        drawerBinding?.let { binding ->
            binding.profileSectionHeader.root.setOnClickListener {
                openProfileFromDrawer(view = it, binding = binding)
            }
        }
        rewardsSectionBinding?.rewardsLevelLayout?.setOnClickListener {
            onFirstMenuClick(it)
        }
        rewardsSectionBinding?.glammxoCircleLayout?.setOnClickListener {
            onThirdMenuClick(it)
        }

        // Observed with this activity as lifecycle owner, so LiveData stops delivering after
        // destroy and no manual removal is needed.
        App.publicUserLiveData.observe(this, Observer { response ->
            onUserResponse(response)
        })
        // Both bus subscriptions go into the composite that onDestroy hands to addSubscription()
        // without an argument.
        subscriptions.add(rxBus.toObservable(UserProfileUpdated::class.java) {
            onProfileUpdated(it)
        })
        subscriptions.add(rxBus.filteredObservable(ShareToAppsBottomSheet.GlammPointsCredited::class.java) {
            presenter.loadRewardPoints()
        })
        lifecycle.addObserver(EventbusActivityLifecycleObserver(this))
        openDefaultFragment()

    }

    /**
     * Bindings are nulled after teardown so the destroyed activity's views are not held. The
     * remote config callback is cleared so it no longer points at this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        addSubscription()
        unregisterUpdateListener()
        cancelEventJobs()
        drawerBinding = null
        shareSectionBinding = null
        profileSectionBinding = null
        rewardsSectionBinding = null
        firebaseRemoteConfig.setCallback(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditProfileEvent(event: EditProfileEvent) {
        openFragment(EditProfileFragment.newInstance())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlammPointsCredited(event: CreditGlammPoints.EventCreditGlammPoints) {
        // Points reload only when the event says they were credited, but the sticky copy is
        // consumed either way. That keeps a later sticky registration from receiving the same
        // event again.
        if (event.credited)
            presenter.loadRewardPoints()
        try {
            val stickyEvent = EventBus.getDefault().getStickyEvent(CreditGlammPoints.EventCreditGlammPoints::class.java)
            // Better check that an event was actually posted before
            if (stickyEvent != null) {
                // "Consume" the sticky event
                EventBus.getDefault().removeStickyEvent(stickyEvent)
            }
        } catch (e: Exception) {
            Logger.c("Something went Wrong")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteFriendEvent(event: InviteFriendEvent) {
        openFragment(ReferralDashboardFragment.newInstance(forceShow = true))
    }

    /**
     * setIntent replaces the launch intent, so anything reading getIntent afterwards, including
     * the reopened default fragment, sees the new extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        openDefaultFragment()
    }

    override fun onResume() {
        super.onResume()
        updateSearchBar(getCurrentFragment())
        checkForAppUpdate()
        refreshUserState()
    }

    /**
     * With a non-null subscription, only that one is removed from the composite. With no argument,
     * as from onDestroy, c() runs on the whole composite unless l() is true.
     */
    fun addSubscription(subscription: Subscription? = null) {
        if (subscription != null) subscriptions.remove(subscription)

        if (subscription == null && !subscriptions.l()) {
            subscriptions.c()
        }
    }

    override fun onStart() {
        super.onStart()
        invalidateOptionsMenu()
        // Member data is refreshed on start only while App.pendingFragments is false.
        if (!App.pendingFragments)
            presenter.refreshMemberData()
        fetchAdvertisingId()
        listenToAnalyticsEvents()
    }

    override fun onStop() {
        super.onStop()
        // The drawer is closed on stop so the activity does not come back with it still open.
        if (drawerBinding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
        cancelAnalyticsListener()
        cancelEventJobs()
    }

    /**
     * Ids 19 to 23 map to the screen name constants. Any other id yields an empty string.
     */
    private fun getScreenName(destinationId: Int): String {
        return when (destinationId) {
            19 -> SCREEN_NAME_HOME_PAGE
            20 -> SCREEN_NAME_PRODUCT_CATEGORY
            21 -> SCREEN_NAME_REFERRAL_DASHBOARD
            22 -> SCREEN_NAME_REWARDS
            23 -> SCREEN_NAME_GLAMM_STUDIO
            else -> ""
        }
    }

    /**
     * Builds the tracking name from the fragment's simple class name plus a suffix for its current
     * sub-screen. For example, a DashboardFragment showing REWARD_POINTS becomes
     * "DashboardFragment_RewardPoints". A null fragment does nothing. The resulting name also
     * decides which toolbar is set up.
     */
    fun trackFragment(fragment: Fragment?, resetBackToolBar: Boolean) {
        fragment?.run {

            fun getDefaultFragmentName() = javaClass.simpleName
            var name = javaClass.simpleName
            when {
                this is DashboardFragment -> {
                    when (this.currentChild) {
                        DashboardContract.DashboardChild.REWARD_POINTS -> {
                            name = getDefaultFragmentName() + "_RewardPoints"
                        }
                        DashboardContract.DashboardChild.REWARD_LEVEL -> {
                            name = getDefaultFragmentName() + "_RewardLevel"
                        }
                        DashboardContract.DashboardChild.MY_NETWORK -> {
                            name = getDefaultFragmentName() + "_MyNetwork"
                        }
                        else -> {}
                    }
                }
                this is ReferEarnUpdateHostFragment -> {
                    if(this.currentFragment is ReferralDashboardFragment) {
                        name = getDefaultFragmentName() + "_dashboard"
                    }
                }
                this is IxdaRoWebViewFragment -> {
                    when {
                        // The store locator and glamm parties tags are matched case-insensitively
                        // against localized strings. They are checked before urlEndPoint, so they
                        // win even when an endpoint is present.
                        this.urlTag.equals(this@DrawerActivity.getString(R.string.store_locator), ignoreCase = true) -> {
                            name = getDefaultFragmentName() + "_store_locator"
                        }
                        this.urlTag.equals(this@DrawerActivity.getString(R.string.about_glamm_parties), ignoreCase = true) -> {
                            name = getDefaultFragmentName() + "_about_glamm_parties"
                        }
                        !this.urlEndPoint.isNullOrBlank() -> {
                            name = getDefaultFragmentName() + "_" + this.urlEndPoint!!
                        }
                    }
                }
                this is ShareFragment -> {
                    when(shareType) {
                        SHARE.EARN.value -> {
                            name = getDefaultFragmentName()+"_refer_earn"
                        }
                        SHARE.PARTIES.value -> {
                            name =  getDefaultFragmentName()+"_my_party"
                        }
                    }
                }
                this is CollectionDetailsFragment -> {
                    if(!this.collectionSlug.isNullOrEmpty()) name = "${getDefaultFragmentName()}_${this.collectionSlug}"
                }
                this is ProductCategoryTabsFragment -> {
                    if(this.selectedCategoryId.isNotEmpty()) name = "${getDefaultFragmentName()}_${this.selectedCategoryId}"
                }
                this is V2GlammStudioCategoryFragment -> {
                    if(this.categoryId.isNotEmpty()) name = "${getDefaultFragmentName()}_${this.categoryId}"
                }
                this is PDPViewPagerFragment -> {
                    // A null firstSlug still adds the separator, giving "PDPViewPagerFragment_".
                    name = "${getDefaultFragmentName()}_${this.firstSlug ?: ""}"
                }
                this is CommunityXoHostFragment -> {
                    name = name+"_${this.communitySlug}"
                }
                this is XoStudioHostFragment -> {
                    name = name+"_${this.slug}"
                }
                this is CelebrityFragment -> {
                    name = name+"_${this.slugOrEmpty}"
                }
                this is PersonalizedPageFragment ->{
                    name = name+"_${this.slug}"
                }
            }
            // On the DESIGN2 side nav, HomeFragment always gets the navigation icon and highlight,
            // even if isSideMenuItem rejects its name. Otherwise, resetBackToolBar chooses between
            // the back toolbar and setupToolbar2.
            if ((SideNavDesign.DESIGN2.design == App.sideNavDesign && this is HomeFragment) || isSideMenuItem(name)) {
                setupNavigationIcon()
                selectHighlightedItem(name)
            }
            else if (resetBackToolBar)
                setupBackToolbar()
            else
                setupToolbar2()
        }
    }

    override fun onRedeem() {
        addFragment(ProductCategoryTabsFragment.createForVendor())
    }

    fun refreshCurrentFragment() {
        // Takes the most recently added fragment from supportFragmentManager. With no fragments,
        // nothing is refreshed.
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        currentFragment?.let {
            onFragmentChanged(it)
        }
    }

    /**
     * The clicked position is not used. The stored "g3Destination" JSON is routed only when it has
     * a "destination" key. A missing or malformed string throws, is logged, and the drawer still
     * closes afterwards.
     */
    override fun onItemClick(position: Int) {
        try {
            JSONObject(sharedPreferencesManager.getString("g3Destination")).run {
                if(has("destination")) {
                    Router2.routeFromJson(this@DrawerActivity, this)
                }
            }
        } catch (e: Exception) {
            Logger.c("G3 Floater setup failed")
        }
        if (drawerBinding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    fun closeDrawer() {
        if (drawerBinding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * flagS is set before refreshDrawer runs.
     */
    fun requestFragmentRefresh() {
        flagS = true
        refreshDrawer()
    }

    /**
     * The "about glamm insider" title, compared case-insensitively with its translated string or
     * the resource fallback, never replaces the toolbar subtitle. Every other title does.
     */
    override fun onSideNavTitleSelected(menuItem: String) {
        if (!menuItem.equals(
                getTranslatedString("aboutGlammInsider", R.string.about_glamm_insider),
                ignoreCase = true
            )
        ) {
            setToolbarSubtitle(menuItem)
        }
    }

    override fun storylyActionClicked(storylyView: StorylyView, story: Story) {
        super.storylyActionClicked(storylyView, story)
    }

    override fun storylyEvent(
        storylyView: StorylyView,
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        super.storylyEvent(storylyView, event, storyGroup, story, storyComponent)
        when (event) {
            StorylyEvent.StoryGroupOpened -> {
                AdobeAnalytics.trackStoryGroupOpened(storyGroup = storyGroup)
                Logger.c("Storyly --> StoryGroupOpened --> StoryGroup: $storyGroup")
            }
            StorylyEvent.StoryViewed -> {
                AdobeAnalytics.trackStoryViewed(story = story)
                Logger.c("Storyly --> StoryViewed --> Story: $story")
            }
            StorylyEvent.StoryGroupCompleted -> {
                AdobeAnalytics.trackStoryGroupCompleted(storyGroup = storyGroup)
                Logger.c("Storyly --> StoryGroupCompleted --> StoryGroup: $storyGroup")
            }
            StorylyEvent.StoryCTAClicked -> {
                AdobeAnalytics.trackStoryCtaClicked(story = story)
                Logger.c("Storyly --> StoryCTAClicked --> Story: $story")
                // Only a non-blank action URL is routed. x() on the view runs only after a route
                // was attempted.
                story?.media?.actionUrl?.takeIf { it.isNotBlank() }?.let {
                    Router2.routeFromJson(activity = this, routerJson = it.buildRouterJson())
                    storylyView.x()
                }
            }
            StorylyEvent.StoryProductTagClicked -> {
                AdobeAnalytics.trackStoryProductTagClicked(story = story)
                Logger.c("Storyly --> StoryProductTagClicked --> Story: $story")
            }
            else -> {
            }
        }
    }

    override fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {
        super.storylyLoadFailed(storylyView, errorMessage)
        AdobeAnalytics.trackStorylyLoadFailed(eventName = errorMessage)
        Logger.c("Storyly --> storylyLoadFailed --> Error: $errorMessage")
    }

    override fun storylyLoaded(
        storylyView: StorylyView,
        storyGroupList: MutableList<StoryGroup>,
        dataSource: StorylyDataSource
    ) {
        super.storylyLoaded(storylyView, storyGroupList, dataSource)
    }

    override fun storylyStoryDismissed(storylyView: StorylyView) {
        super.storylyStoryDismissed(storylyView)
    }

    override fun storylyStoryShowFailed(storylyView: StorylyView, errorMessage: String) {
        super.storylyStoryShowFailed(storylyView, errorMessage)
    }

    override fun storylyStoryShown(storylyView: StorylyView) {
        super.storylyStoryShown(storylyView)
    }

    override fun storylyUserInteracted(
        storylyView: StorylyView,
        storyGroup: StoryGroup,
        story: Story,
        storyComponent: StoryComponent
    ) {
        super.storylyUserInteracted(storylyView, storyGroup, story, storyComponent)
    }

    override fun onSearchTagSelected(
        searchTag: String,
        key: String?
    ) {
        startActivity(
            BlogSearchActivity.newIntent(
                this,
                SEARCH_CATEGORY.PRODUCTS,
                searchTag,
                searchQuery,
                key,
                true
            )
        )
    }

    fun showAppBarContent(){
        drawerBinding?.appBarDrawer?.toolbar?.visibility=View.VISIBLE
    }

    override fun showRewardPoints(points: Int) {
    }

    override fun showRewardLevel(responseRewardLevel: ResponseRewardLevel) {
    }
}
