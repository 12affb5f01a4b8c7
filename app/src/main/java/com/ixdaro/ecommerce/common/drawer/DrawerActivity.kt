package com.ixdaro.ecommerce.common.drawer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.StorylyEvent
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.eventbus.AnalyticsEventBus
import com.g3.community_core.eventbus.EditProfileEvent
import com.g3.community_core.eventbus.FetchRewardsEvent
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus
import com.g3.community_core.eventbus.InviteFriendEvent
import com.g3.community_core.eventbus.LoginEventBus
import com.g3.community_core.eventbus.RewardActionEventBus
import com.g3.community_core.navigation.AllFeedDestination
import com.g3.community_core.util.eventbus.G3ShareEvent
import com.g3.community_core.util.eventbus.NavigationEvent
import com.g3.community_ui.screen.comment.CommentFragment
import com.g3.community_ui.screen.createpoll.G3CreatePollFragment
import com.g3.community_ui.screen.createpost.G3CreatePostFragment
import com.g3.community_ui.screen.feed.G3PollDetailsFragment
import com.g3.community_ui.screen.feed.G3PollsFragment
import com.g3.community_ui.screen.feed.G3StaticFeedFragment
import com.g3.community_ui.screen.feed.MediaDetailsFragment
import com.g3.community_ui.screen.feed.allfeed.AllFeedFragment
import com.g3.community_ui.screen.postdetail.G3PostDetailFragment
import com.g3.community_ui.screen.profile.ProfileFragment
import com.g3.community_ui.util.extension.openUri
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.BaseFragment
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.SHARE
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingContainerFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.CreditGlammPoints
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.common.deeplink.routeDeepLink
import com.ixdaro.ecommerce.common.drawer.adapters.AdapterParentList
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.CelebrityFragment
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.home.IxdaRoFragment
import com.ixdaro.ecommerce.common.home.LitFragment
import com.ixdaro.ecommerce.common.router.NoData
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.router.createCommunityFragment
import com.ixdaro.ecommerce.common.router.filterPathSegments
import com.ixdaro.ecommerce.common.router.mapUrlDestination
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.EventbusActivityLifecycleObserver
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VerloopUtil
import com.ixdaro.ecommerce.common.utility.isOreoOrAbove
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.fragmentFromBottomNav
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment
import com.ixdaro.ecommerce.country.ChangeCountryFragment
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBinding
import com.ixdaro.ecommerce.developer.DeveloperOptionsFragment
import com.ixdaro.ecommerce.language.ChangeLanguageFragment
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment
import com.ixdaro.ecommerce.personalizedpage.PersonalizedPageFragment
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDetailFragment
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment
import com.ixdaro.ecommerce.product.bitesizedcontent.BiteSizeContentFragmentType
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagFragment
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.PriceRange
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortModel
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewParentFragment
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment
import com.ixdaro.ecommerce.product.glammstudio.OnBackPressed
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.myaccount.MyActivityHostFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.UserProfileUpdated
import com.ixdaro.ecommerce.product.myaccount.editprofile.loadProfileImage
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment
import com.ixdaro.ecommerce.product.offers.OffersHostFragment
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.product.productdetails.PDPViewPagerFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsAdapter
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.product.response.rewardleve.ResponseRewardLevel
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.product.scan.ScanResultFragment
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.ptscreens.dashboard.PeriodTrackerDashboardFragment
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserActivity
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.support.SupportFragment
import com.ixdaro.ecommerce.v2.MyAccountEnum
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.DestinationObject
import com.ixdaro.ecommerce.v2.profile.models.RewardLevelWiseDiscount
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment
import com.ixdaro.ecommerce.xostudio.XoStudioFragment
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Request code for resuming an immediate update in checkForAppUpdate. It has the same value as
 * APP_UPDATE_REQ_CODE, and onActivityResult tests the literal 111, so flows started with either
 * constant land in the same result branch; changing only one of the three would split them.
 */
private const val UPDATE_REQ_CODE = 111

/** Milliseconds between two characters of the search box hint animation. */
private const val SEARCH_HINT_CHARACTER_DELAY = 100L

/**
 * The single host activity of the shell. Besides the base class it acts as toolbar and bottom-bar
 * provider, drawer adapter and header listener, view of DrawerScreenContract, root-item listener,
 * remote-config callback, search-tag listener and Storyly listener. Most of those callbacks end in
 * the same few helpers: openRootItemAt, resolveFragment, configureForFragment, trackFragment and
 * the back handlers.
 */
@Suppress("DEPRECATION")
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

    /**
     * Set once in onCreate from DataBindingUtil and nulled in onDestroy. Nearly every view access
     * goes through drawerBinding?., so a callback that arrives after onDestroy does nothing
     * instead of crashing; the non-null binding getter further down is the exception to that rule.
     */
    var drawerBinding: ActivityDrawerSlidingBinding? = null
        private set

    /**
     * The three drawer header sections, taken from drawerBinding in initDrawerComponents so the
     * header helpers can reach their views directly; cleared again in onDestroy together with the
     * main binding.
     */
    private var profileSectionBinding: DrawerHeaderProfileSectionBinding? = null
    private var rewardsSectionBinding: DrawerHeaderRewardsSectionBinding? = null
    private var shareSectionBinding: DrawerHeaderShareSectionBinding? = null

    /**
     * Glide request manager bound to this activity, created in initDrawerComponents. Until then
     * the safe-call chain in fetchImage yields null without throwing, so fetchImage returns null
     * rather than the placeholder drawable.
     */
    private var glideManager: RequestManager? = null

    private var stringList: ArrayList<String>? = null
    private var destinationList: ArrayList<DestinationObject>? = null

    /**
     * Coroutine jobs of the search box. firstJob doubles as a guard: updateSearchBar sets the
     * search box up again only while it is null or cancelled. printCharactersJob and
     * eraseCharactersJob hold the last hint animation steps, and cancelEventJobs stops all three.
     */
    private var firstJob: Job? = null
    private var printCharactersJob: Job? = null
    private var eraseCharactersJob: Job? = null
    /**
     * Collector of AnalyticsEventBus events. listenToAnalyticsEvent replaces it after cancelling
     * the old one, and cancelAnalyticsListener, called from onStop, ends it.
     */
    private var analyticsJob: Job? = null
    private var stateFlag: Boolean = false
    private var counter: Int = 0
    private var otherStateFlag: Boolean = false

    /**
     * Created by manageAppUpdate only when IxdaRoUtility reports an in-app update as due. While it
     * is null, checkForAppUpdate, showRestartSnackbar and unregisterUpdateListener all do nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Listener for flexible-update install states. createInstallListener overwrites it with a
     * fresh instance on every call, and checkForAppUpdate creates one only when none is held yet.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    private var searchTagsAdapter: SearchTagsAdapter? = null

    /**
     * Filled by App.appComponent.inject in initDrawerComponents; reading it earlier throws
     * UninitializedPropertyAccessException, so initDrawerComponents has to stay ahead of every
     * presenter call in onCreate.
     */
    @Inject lateinit var drawerPresenter: DrawerScreenPresenter

    private val presenter: DrawerScreenContract.Presenter
        get() = drawerPresenter


    /**
     * Tags of the side-menu destinations, built by buildFragmentTagsFromMenuUrls in menu order and
     * mirrored into App.pendingFragments. isSideMenuItem matches the names trackFragment builds
     * against them, so both places must format a tag the same way, for example
     * DashboardFragment_MyNetwork for the network dashboard.
     */
    private val fragmentTags = arrayListOf<String>()
    /**
     * Maps each tag to the menu URL it came from, so selectHighlightedItem can ask
     * parentListAdapter to select the matching side entry by URL.
     */
    private val fragmentTagToUrl = HashMap<String, String>()

    /**
     * RxJava 1 subscriptions of this activity: the profile-updated and points-credited listeners
     * from onCreate plus those made through subscribeToEvent. addSubscription() with no argument
     * clears them in onDestroy.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Adapter of the side-menu list. populateSideMenu hands it the menus, while the bottom bar and
     * the back handling keep its selection in step through selectByLabel and selectByUrl.
     */
    private val parentListAdapter = AdapterParentList(arrayListOf(), this)
    private var selectedIndex: Int = -1
    private var isFirstTime: Boolean = true

    /**
     * Back handling first closes an open start drawer and consumes the press. Otherwise the
     * shell's own back handling (handleBackPress) runs; when that leaves the press, it
     * disables itself and re-dispatches so the next callback or the default behaviour runs.
     * Without disabling, onBackPressed would land in this same callback again and loop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val drawerLayout = drawerBinding?.drawerLayout
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else if (!handleBackPress()) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Simple class names of the fragment each cached bottom menu opens: one entry per menu, null
     * where the destination is unknown, so index i matches bottom bar slot i. Index 0 counts as
     * the base screen in handleBackNavigation, and indexOfFragment and isBottomBarFragment search
     * this list.
     */
    private var bottomBarFragmentNames: ArrayList<String?>? = null

    /**
     * Parsed destinations of the bottom menus. Unlike bottomBarFragmentNames, a menu whose URL
     * does not parse adds nothing here, so positions in this list need not match bottom bar slots.
     */
    private var destinations: ArrayList<DestinationObject>? = null

    /**
     * Holds what startUpdateFlowForResult returned for the flexible flow started in
     * startImmediateUpdate.
     */
    private var updateFlowStarted = false
    private var shouldHandleFragmentBack = false

    /**
     * Taken from the intent's override_back_pressed extra, true when absent. It is read only in
     * initDrawerComponents, so an intent delivered later through onNewIntent does not change it.
     */
    private var overrideBackPressed: Boolean = false
    private var isUpdateFlowStarted = false
    private var inAppUpdateFlag = false
    private var isProfileLoaded = false

    /**
     * Injected adapter of the navDrawer list. setupToolbar(FragmentActivity, FragmentManager)
     * attaches it to the list, sets this activity as its selection listener and adds it as a
     * lifecycle observer.
     */
    @Inject
    lateinit var drawerAdapter: DrawerAdapter

    @Inject
    lateinit var mContext: Context


    /**
     * Starts as this activity's own fragment manager; setupToolbar(FragmentActivity,
     * FragmentManager) can replace it. getTopFragment, showHamburgerMenu, the back-stack listener
     * added in onCreate and the back stack counts in handleBackNavigation all read this one, while
     * the rest of the class uses supportFragmentManager directly.
     */
    private var fragmentManager: FragmentManager? = supportFragmentManager
    private val MENU_GROUP_ID = 100

    private val viewModel by viewModels<DrawerViewModel> { viewModelFactory }
    private var _binding: ActivityDrawerSlidingBinding? = null
    /**
     * Non-null view of drawerBinding that throws NullPointerException once onDestroy has cleared
     * it. Only onBackButtonPressed, onMenuItemSelected and the observePref collector use it.
     */
    private val binding: ActivityDrawerSlidingBinding
        get() = drawerBinding!!
    private var shareBinding: DrawerHeaderShareSectionBinding? = null

    /**
     * Decides what destination 1 does in resolveFragment; resetShareSection clears it.
     */
    private var showShareBadge: Boolean = false
    private var drawerPosition: Int = 0
    /**
     * The last id passed to resolveFragment.
     */
    private var currentDestinationId: Int = 0

    /**
     * Switches onRewardPointsLoaded to the gamification share texts. setGamificationMode sets it
     * either way; requestFragmentRefresh sets it true, and only setGamificationMode turns it off
     * again.
     */
    private var flagS: Boolean = false

    /**
     * Play Core update type, FLEXIBLE (0) or IMMEDIATE (1). initDrawerComponents replaces it with
     * the 0 or 1 from getVersionCodeFlag, and startUpdateByType, checkForAppUpdate and the 111
     * branch of onActivityResult all branch on it.
     */
    private var updateType = AppUpdateType.FLEXIBLE

    /**
     * Read by updateBottomBarForFragment: when no bottom menus are cached, the values 59, 60 and
     * 61 keep the bar hidden over HomeFragment. The parameter of the same name in resolveFragment
     * shadows this field there, and that method writes currentDestinationId instead.
     */
    private var destinationId: Int = 0
    private var flagR: Boolean = false

    /**
     * Toolbar state and the drawer, notification and tab flags the handlers below share.
     */
    private var screenMode: Int = 0
    /**
     * Compared with Constant.COSMETIC_LAB to choose the cosmetic-lab hamburger lists; any other
     * value, null included, picks the other lists in setDrawerMenuOptions and getHamburgerData.
     */
    private var campaignLastSelectedMenu: String? = null
    private var firstfragId: Int = -1
    /**
     * Reset to -1 each time onBackButtonPressed pops the stack or collapses a sheet without an
     * exception.
     */
    private var tempID: Int = -1
    /**
     * The last menu item handed to onMenuItemSelected, with isFromSideNavPointer marking that it
     * came through there.
     */
    private var pointer: MenuItem? = null
    private var isFromSideNavPointer: Boolean = false
    /**
     * While isG3Refresh is set, onToolbarSetup does nothing and onMenuItemSelected rebuilds the
     * toolbar menu instead. refreshAllTabs also suppresses the toolbar setup there and is cleared
     * by that rebuild.
     */
    private var isG3Refresh: Boolean = false
    private var refreshAllTabs: Boolean = false
    /**
     * Query passed on to the product search activity, the wishlist screen and new HomeFragment
     * instances.
     */
    private var searchQuery: String? = null
    /**
     * Holds HamburgerMenuProvider after setupToolbar(FragmentActivity, FragmentManager) runs;
     * hideHamburgerMenu clears it again on every configureForFragment call.
     */
    private var hamburgerMenuProvider: MenuProvider? = null
    /**
     * Notification state: openDeepLinkScreen resets isNotification and notificationDeeplink after
     * handling a link, onClickNav sets isNotificationSet, and openFromB2C records that a stored
     * dynamic link was opened.
     */
    private var isNotification: Boolean = false
    private var notificationDeeplink: String = ""
    private var notificationIdMessage: String? = null
    private var isNotificationSet: Boolean = false
    private var openFromB2C: Boolean = false

    /**
     * The FAB only selects a bottom bar item; setting selectedItemId fires the bar's selection
     * listener, which performs the navigation. With server menus cached that item is the centre
     * slot thirdMenu, otherwise the static share item.
     */
    private fun onFabClicked(fab: FloatingActionButton, activity: DrawerActivity, view: View) {
        App.cachedBottomNavMenus?.let {
            activity.drawerBinding?.bottomNavigation?.selectedItemId = R.id.thirdMenu
        } ?: run {
            activity.drawerBinding?.bottomNavigation?.selectedItemId = R.id.share
        }
    }

    /**
     * Each call makes a new listener and overwrites installStateListener, so only the newest one
     * is what unregisterUpdateListener and the INSTALLED case of onInstallStateChanged can remove.
     */
    private fun createInstallListener() {
        val context = this
        installStateListener = InstallStateUpdatedListener { state ->
            onInstallStateChanged(context, state)
        }
    }

    /**
     * Registered in onCreate as back-stack listener of fragmentManager. It always reads the
     * container through the activity's own supportFragmentManager, then restyles toolbar, bottom
     * bar and search bar for the fragment found there.
     */
    fun refreshCurrentFragment(context: DrawerActivity) {
        val currentFragment = context.supportFragmentManager
            ?.findFragmentById(R.id.fragmentContainer)
        context.configureForFragment(currentFragment)
        context.updateSearchBar(currentFragment)
    }

    /**
     * Called from onDestroy; with no manager or no listener held it does nothing.
     */
    private fun unregisterUpdateListener() {
        Logger.d("Unregistering Update Listener in onPause()")
        installStateListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
    }

    /**
     * Only DOWNLOADED and INSTALLED act; every other status is just logged. DOWNLOADED asks for a
     * restart through showRestartSnackbar, whose action calls completeUpdate, and INSTALLED
     * unregisters the listener held at that moment.
     */
    private fun onInstallStateChanged(context: DrawerActivity, state: InstallState) {
        Logger.d("InstallStatus : " + state.installStatus())
        when (state.installStatus()) {
            InstallStatus.REQUIRES_UI_INTENT -> Logger.d("xxx inside required ui intent of listener")
            InstallStatus.UNKNOWN -> Logger.d("xxx inside unknown of listener")
            InstallStatus.FAILED -> Logger.d("xxx inside failed of listener")
            InstallStatus.PENDING -> Logger.d("xxx inside pending of listener")
            InstallStatus.DOWNLOADING -> Logger.d(
                "xxx inside downloading of listener " +
                        "${state.bytesDownloaded()}  ${state.totalBytesToDownload()}"
            )

            InstallStatus.INSTALLING -> Logger.d("xxx inside installing of listener")
            InstallStatus.INSTALLED -> {
                Logger.d("xxx inside installed.. unregistering listener")
                val listener = context.installStateListener
                val manager = context.appUpdateManager
                listener?.let {
                    manager?.unregisterListener(it)
                }
            }

            InstallStatus.DOWNLOADED -> {
                Logger.d("Showing SnackBar from downloaded in updateListener")
                context.showRestartSnackbar()
            }

            InstallStatus.CANCELED -> Logger.d("xxx inside cancelled of listener")
        }
    }


    /**
     * Tapping the Lottie animation over the FAB stops the animation, then selects the same bottom
     * item as onFabClicked does.
     */
    private fun onNavTabClick(binding: ActivityDrawerSlidingBinding, view: View) {
        binding.gamificationAnimation.cancelAnimation()
        App.cachedBottomNavMenus?.let {
            binding.bottomNavigation.selectedItemId = R.id.thirdMenu
        } ?: run {
            binding.bottomNavigation.selectedItemId = R.id.share
        }
    }

    /**
     * Hiding the FAB also hides the animation drawn over it; showing it leaves the animation as it
     * was, for setFooterCenterButton to decide.
     */
    private fun setFabVisible(visible: Boolean) {
        drawerBinding?.run {
            floatingActionButton.visibility = if (visible) View.VISIBLE else View.GONE
            if (!visible) {
                gamificationAnimation.visibility = View.GONE
            }
        }

    }

    /**
     * Routes the stored drawerRewards JSON through Router2. A blank value only closes the drawer;
     * malformed JSON or a routing failure is logged, and the drawer is closed in every case.
     */
    private fun onRewardsClicked(activity: DrawerActivity, view: View) {
        val rewardsJson = activity.sharedPreferencesManager.getString("drawerRewards")
        if (rewardsJson.isBlank().not()) {
            try {
                Router2.routeFromJson(activity, JSONObject(rewardsJson))
            } catch (e: Exception) {
                Logger.e(e, "")
            }
        }
        activity.closeDrawer()

    }

    /**
     * Keeps tags 0 through searchIndex inclusive: with searchIndex 0 only the first tag remains,
     * and searchTags must hold at least searchIndex + 1 entries or slice throws. The adapter is
     * emptied and the pooled views dropped before the new data goes in, so no stale tag views are
     * reused; previousSize tells notifyItemRangeRemoved how many rows left, and 0 removes none.
     */
    private fun updateSearchTags(searchIndex: Int, searchTags: List<String>, previousSize: Int) {
        val newData = searchTags.slice(0..searchIndex)
        searchTagsAdapter?.setTags(emptyList())
        this.drawerBinding?.appBarDrawer?.recyclerView?.recycledViewPool?.clear()
        searchTagsAdapter?.notifyItemRangeRemoved(0, previousSize)
        searchTagsAdapter?.setTags(newData)
    }

    /**
     * Two sets of ids arrive here. Static menu ids (home, bbproduct, share, blog, my_account) only
     * choose an analytics screen id and read the label of the item at a fixed index. Dynamic ids
     * (firstMenu to fifthMenu) report the tap through trackBottomNavClick and open side-menu entry
     * 0 to 4.
     */
    private fun onBottomMenuSelected(menuItemId: Int) {
        // screenId follows getScreenName: R.id.blog gives 23, sent as glamm-studio, and
        // R.id.my_account gives 22, sent as rewards. An id with no case keeps 0 and an empty
        // label, which getScreenName turns into an empty screen name.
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
        // The screen-id analytics and the side-list sync run only for the static menu, since with
        // cached menus trackBottomNavClick has already reported the tap. The side list is then
        // selected by the tapped item's title.
        if(App.cachedBottomNavMenus == null) {
            AdobeAnalytics.trackBottomBarTap(getScreenName(screenId), text)
            drawerBinding?.let {
                val bottomNavMenuItem = it.bottomNavigation.menu.findItem(menuItemId)
                Logger.d("check_drawer => Selecting from Bottom Nav : ${bottomNavMenuItem.title}")
                parentListAdapter.selectByLabel(bottomNavMenuItem.title.toString())
            }
        }
    }


    /**
     * Runs at the end of onCreate and again from onNewIntent. An intent carrying the deep-link
     * flag is read by its type extra; any other goes by start_position, each case opening one
     * screen.
     */
    private fun openDefaultFragment() {
        // A verloopClientId extra starts VerloopUtil's chat with the stored customer id and name
        // first; the screen choice below still runs afterwards.
        val clientId = intent.getStringExtra("verloopClientId")
        if (!clientId.isNullOrEmpty()) {
            VerloopUtil.startVerloop(this, sharedPreferencesManager.getCustomerId(), sharedPreferencesManager.getCustomerName())
        }


        if (intent.getBooleanExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, false)) {
            // String?.equals with ignoreCase returns false for a missing type, so an intent with
            // the deep-link flag but no type skips every case and reaches the final else with its
            // branch_web_only_url check.
            if (intent.getStringExtra("type").equals("collection", true)) {
                addFragment(
                    CollectionDetailsFragment.newInstanceBySlug(
                        intent.getStringExtra("slug") ?: ""
                    )
                )
            } else if (intent.getStringExtra("type").equals("page", true) &&
                sharedPreferencesManager.getStringValue("webUrl", "").isNotEmpty()
            ) {
                // Reached only when a webUrl is stored; a page type without one matches no later
                // case either and ends in the final else.
                IxdaRoUtility.openGlammStudioWebView(
                    this,
                    intent.getStringExtra("slug") ?: "",
                    intent.getStringExtra("share_url"),
                    sharedPreferencesManager.getStringValue("webUrl", ""),
                    null
                )
            } else if (intent.getStringExtra("type").equals("search_blog", true)) {
                // The blog search result takes the back-arrow toolbar and the share item, and
                // bottom bar and FAB are hidden, even when no webUrl is stored and no web view
                // opens.
                setupBackToolbar()
                setShareMenuVisible(true)
                hideHeaderSections()
                setFabVisible(false)
                drawerBinding?.floatingActionButton?.visibility = View.GONE
                if (sharedPreferencesManager.getStringValue("webUrl", "").isNotEmpty()) {
                    IxdaRoUtility.openWebViewFragment(
                        this,
                        intent.getStringExtra("slug") ?: "",
                        intent.getStringExtra("share_url"),
                        sharedPreferencesManager.getStringValue("webUrl", ""),
                        null
                    )
                }
            } else if (intent.getStringExtra("type").equals("product_category", true)) {
                // priceRange and sortModel arrive as JSON strings from
                // createProductCategoryIntent; a parse failure gives an empty price list and the
                // default sorting, and the category still opens.
                var priceRangeList: ArrayList<PriceRange>
                try {
                    priceRangeList =
                        gson.fromJson<ArrayList<PriceRange>>(
                            intent.getStringExtra("priceRange"),
                            object : TypeToken<ArrayList<PriceRange>>() {}.type
                        )
                } catch (e: Exception) {
                    priceRangeList = arrayListOf()
                }
                var sortModel: SortModel? = null
                try {
                    sortModel = gson.fromJson(
                        intent.getStringExtra("sortModel"),
                        SortModel::class.java
                    )
                } catch (e: Exception) {
                    // an unreadable sort model leaves the default sorting
                }
                // With a filter_tag the category opens filtered by that tag; without one it opens
                // by category id alone. The price list and sort model go along either way.
                if (intent.getStringExtra("filter_tag") != null) {
                    Logger.d("check_task => Getting Filter Tag : ${intent.getStringExtra("filter_tag")}")
                    addFragment(
                        ProductCategoryTabsFragment.createWithFilters(
                            intent.getStringExtra("category_id"),
                            intent.getStringExtra("filter_tag"),
                            priceRangeList,
                            sortModel
                        )
                    )
                } else {
                    Logger.d("check_task => Not Getting Filter Tag")
                    addFragment(
                        ProductCategoryTabsFragment.createWithCategory(
                            intent.getStringExtra("category_id"),
                            priceRangeList = priceRangeList,
                            sortModel = sortModel
                        )
                    )
                }
            } else if (intent.getStringExtra("type").equals("glamm_studio_category", true)) {
                // The category id is a long extra and is -1 when missing; the title defaults to
                // empty.
                addFragment(
                    GlammCategoryFragment.newInstance(
                        intent.getLongExtra("category_id", -1),
                        intent.extras?.getString("title", "") ?: ""
                    )
                )
            } else if (intent.getStringExtra("type").equals("Referral Dashboard", true)) {
                // A signed-in member with a stored user goes straight to the refer-and-earn host;
                // anyone else is sent to login with request code 200, the host fragment's class
                // name and the DASHBOARD tab.
                if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getUser() != null) {
                    addFragment(
                        ReferEarnUpdateHostFragment.newInstance(true)
                    )
                } else {
                    logIn(
                        LOGIN_FROM.DRAWER,
                        ReferEarnUpdateHostFragment::class.java.name,
                        "Referral Dashboard",
                        DashboardContract.ReferEarnDashBoard.DASHBOARD
                    )
                }
            } else {
                // Any other deep link: a branch_web_only_url that is a URL is routed as a
                // chrometab router JSON, and a non-URL value is routed as an empty JSONObject. A
                // blank or missing value does nothing, and routing errors are logged.
                val branchUrl = intent.getStringExtra("branch_web_only_url")
                if(!branchUrl.isNullOrBlank()) {
                    try {
                        Router2.routeFromJson(
                            this,
                            intent.getStringExtra("branch_web_only_url")
                                .let {
                                    if (it.isUrl())
                                        buildRouterJson(it, "chrometab")
                                    else
                                        JSONObject()
                                }
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
            }
        } else {
            // Without the deep-link flag, "start_position" picks the screen. A missing extra gives
            // -1; any number without its own case goes straight to resolveFragment.
            when (val startPosition = intent.getIntExtra("start_position", -1)) {
                // Cart: createProductIdsIntent puts product_ids, which opens the cart for those
                // products; without the extra the plain cart opens.
                33 -> {
                    if (intent.hasExtra("product_ids")) {
                        val productList = intent.getStringArrayExtra("product_ids")!!
                        replaceFragment(
                            CartFragment.newInstanceForProducts(
                                productList
                            )
                        )
                    } else {
                        replaceFragment(CartFragment.newInstance())
                    }
                }
                // Cases 74, 73, 69 and 68 first put a home screen underneath when the container is
                // empty (root menu 0 when home data is cached, else destination 19), so whatever
                // they open next has a screen to go back to.
                74 -> {
                    if (currentFragment == null) {
                        if (App.getHomeData() != null) {
                            openRootItemAt(0)
                        } else {
                            resolveFragment(19)
                        }
                    }
                    // Baby onboarding replaces the container on top of that base screen.
                    replaceFragment(
                        BabyOnboardingContainerFragment.newInstance()
                    )
                }
                73 -> {
                    if (currentFragment == null) {
                        if (App.getHomeData() != null) {
                            openRootItemAt(0)
                        } else {
                            resolveFragment(19)
                        }
                    }
                    // The url extra of createUrlIntent is opened with openUri; a blank or missing
                    // url opens nothing beyond the base screen.
                    if (intent.hasExtra("url")) {
                        val videoUrl = intent.getStringExtra("url") ?: ""
                        if (videoUrl.isNotBlank()) {
                            Uri.parse(videoUrl).openUri(this)
                        }
                    }
                }
                69 -> {
                    if (currentFragment == null) {
                        if (App.getHomeData() != null) {
                            openRootItemAt(0)
                        } else {
                            resolveFragment(19)
                        }
                    }
                    // The skin analyser is a separate activity started over the base screen.
                    startActivity(SkinAnalyserActivity.createIntent(this))
                }
                68 -> {
                    if (currentFragment == null) {
                        if (App.getHomeData() != null) {
                            openRootItemAt(0)
                        } else {
                            resolveFragment(19)
                        }
                    }

                    // The token and url of createTokenUrlIntent open a Storyly story directly; the
                    // StorylyView is built only for that call, and this activity receives its
                    // events as StorylyListener. If either value is blank, nothing opens.
                    if (intent.hasExtra("token") && intent.hasExtra("url")) {
                        val token = intent.getStringExtra("token") ?: ""
                        val gotoUrl = intent.getStringExtra("url") ?: ""

                        if (token.isNotBlank() && gotoUrl.isNotBlank()) {
                            StorylyView(this).apply {
                                setStorylyInit(StorylyInit(token))
                                setStorylyListener(this@DrawerActivity)
                                run {
                                    openStory(Uri.parse(gotoUrl))
                                }
                            }
                        }
                    }
                }
                -1 -> {
                    // No start_position: root menu 0 when home data is cached, else destination
                    // 19, the default HomeFragment.
                    if (App.getHomeData() != null) {
                        openRootItemAt(0)
                    } else {
                        resolveFragment(19)
                    }
                }
                else -> resolveFragment(startPosition)
            }
        }
    }

    /**
     * Runs only for a signed-in user with a stored user object; updateProfileHeader2 draws the
     * guest header for everyone else.
     */
    private fun updateProfileHeader() {
        if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getUser() != null) {
            profileSectionBinding?.run {
                loadProfileImage(
                    sharedPreferencesManager.getUser(),
                    navProfileImage,
                    imageLoaderGlide,
                    sharedPreferencesManager
                )
                // Users that IxdaRoUtility treats as anonymous get the localized "anonymous"
                // label instead of their display name.
                navProfileName.text = if (IxdaRoUtility.isAnonymousUser(
                        sharedPreferencesManager.getUser()?.displayName, sharedPreferencesManager)
                )
                    sharedPreferencesManager.getLocalizedString("anonymous", R.string.anonymous)
                else
                    sharedPreferencesManager.getUser()?.displayName
                navProfileEditIcon.isVisible = true
            }
        }
    }

    /**
     * Suspends the caller until printCharactersRoutine resumes it with true after its loop. If the
     * launched job is cancelled during a delay, as cancelEventJobs does, the routine never resumes
     * it, and the caller stays suspended until its own coroutine is cancelled. Each call
     * overwrites printCharactersJob.
     */
    internal suspend fun printCharacters(text: String): Boolean {
        return suspendCoroutine { continuation ->
            printCharactersJob = lifecycleScope.launch {
                printCharactersRoutine(text = "", input = text,  coroutineScope = this@DrawerActivity, continuation = continuation)
            }
        }
    }

    /**
     * Types input after text into the search box hint one character at a time, then resumes the
     * caller with true.
     */
    private suspend fun printCharactersRoutine(text: String, input: String, coroutineScope: DrawerActivity, continuation: Continuation<Boolean>) {
        var shown = text
        for (character in input) {
            if (!coroutineScope.lifecycleScope.isActive) break
            shown += character
            drawerBinding?.appBarDrawer?.searchEditText?.hint = shown
            delay(SEARCH_HINT_CHARACTER_DELAY)
        }
        continuation.resume(true)
    }

    /** Removes the search box hint's text one character at a time, then resumes with true. */
    private suspend fun eraseCharactersRoutine(text: String, coroutineScope: DrawerActivity, continuation: Continuation<Boolean>) {
        var shown = text
        while (shown.isNotEmpty() && coroutineScope.lifecycleScope.isActive) {
            shown = shown.dropLast(1)
            drawerBinding?.appBarDrawer?.searchEditText?.hint = shown
            delay(SEARCH_HINT_CHARACTER_DELAY)
        }
        continuation.resume(true)
    }

    /**
     * Same contract as printCharacters, with the job held in eraseCharactersJob.
     */
    internal suspend fun eraseCharacters(text: String): Boolean {
        return suspendCoroutine {
            eraseCharactersJob = lifecycleScope.launch {
                eraseCharactersRoutine(text = text, coroutineScope = this@DrawerActivity, continuation = it)
            }
        }
    }

    /**
     * Rebuilds the side menu and the signed-in header; used for a signed-in user response and by
     * requestFragmentRefresh and refreshDrawerMenu.
     */
    private fun refreshDrawer() {
        populateSideMenu()
        updateProfileHeader()
    }

    /**
     * Runs on every onStart. The blocking AdvertisingIdClient lookup runs on the Rx io scheduler
     * and the result arrives on the main thread; a null id becomes empty and is not stored, and
     * any exception is logged with nothing stored.
     */
    private fun fetchAdvertisingId() {
        Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(this).id ?: "" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onNext(androidAdvertisingId: String) {
                    Logger.d("Advertising Id : $androidAdvertisingId")
                    if (androidAdvertisingId.isNotEmpty()) {
                        sharedPreferencesManager.setAdvertisingId(androidAdvertisingId)
                    }
                }

                override fun onError(e: Throwable) {
                    ExceptionLogger.logException(e)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }
    
    internal suspend fun printWords(words: List<String>): Boolean {
        return suspendCoroutine {
            lifecycleScope.launch {
                printWordsLoop(words, it, this@DrawerActivity)
            }
        }
    }

    /**
     * Loads the image synchronously with Glide's submit().get() on Dispatchers.IO, so it must be
     * called from a coroutine. A load failure gives the square placeholder, or null when
     * showPlaceholder is false; setFooterCenterButton passes false and treats null as no image.
     */
    internal suspend fun fetchImage(url: String, showPlaceholder: Boolean = true): Drawable? {
        return withContext(Dispatchers.IO) {
            try {
                glideManager?.asDrawable()?.load(url)?.submit()?.get()
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                if (showPlaceholder) {
                    ContextCompat.getDrawable(this@DrawerActivity, R.drawable.ic_placeholder_square)
                } else null

            }
        }
    }

    /**
     * Sets the back arrow unless the toolbar is in cross mode (2); either way screenMode becomes
     * 1. From cross mode the icon therefore stays a cross, while a later setupToolbar2 sees mode 1
     * and sets the cross again.
     */
    private fun setupBackToolbar() {
        if (screenMode != 2) {
            setCartMenuVisible(false)
            setShareMenuVisible(false)
            setRetakeMenuVisible(false)
            setInfoMenuVisible(false)
            drawerBinding?.appBarDrawer?.toolbar?.apply {
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener { handleBackNavigation(getTopFragment()) }
            }

        }
        screenMode = 1
    }

    /**
     * Maps each cached bottom menu's destination to the simple name of the fragment it opens and
     * publishes the list as App.visibleFragments. The lists are appended to, not cleared, so this
     * must run once per activity; setupBottomNavigation in onCreate is its only caller, ahead of
     * setUpDrawer, whose tag building reads these names.
     */
    private fun initBottomNavDestinations() {
        if (!App.cachedBottomNavMenus.isNullOrEmpty()) {
            if (bottomBarFragmentNames == null)
                bottomBarFragmentNames = arrayListOf()
            if (destinations == null)
                destinations = arrayListOf()
            if (App.visibleFragments == null)
                App.visibleFragments = arrayListOf()

            // One entry per menu item (null where nothing matches), so positions line up with the bottom bar
            for (item in App.cachedBottomNavMenus!!) {
                // A URL menu is resolved through resolveRouterDestination, any other value parsed
                // as DestinationObject JSON; parseDestinationObject gives null when neither works,
                // and the slot then gets a null name.
                val destinationObject = item.url?.let {
                    parseDestinationObject(it)
                }
                if (destinationObject != null)
                    destinations?.add(destinationObject)
                val fragmentName = destinationObject?.let {
                    when (it.destination) {
                        "home-page" -> {
                            HomeFragment::class.java.simpleName
                        }
                        "side-nav-menu" -> {
                            HamburgerMenuFragment::class.java.simpleName
                        }
                        "ixdaro" -> {
                            IxdaRoFragment::class.java.simpleName
                        }
                        "personalized-landing-page" -> {
                            PersonalizedPageFragment::class.java.simpleName
                        }
                        "verify-product" -> {
                            ScanFragment::class.java.simpleName
                        }
                        "webview" -> {
                            IxdaRoWebViewFragment::class.java.simpleName
                        }
                        "myglammxo-wall" -> {
                            IxdaRoXoWallFragment::class.java.simpleName
                        }
                        "period-tracker" -> {
                            PeriodTrackerDashboardFragment::class.java.simpleName
                        }
                        "refer-friend" -> {
                            ReferEarnUpdateHostFragment::class.java.simpleName
                        }
                        "rewards" -> {
                            ShareFragment::class.java.simpleName
                        }
                        "gamification" -> {
                            // With gamification enabled and redirectInfluencers set, an Ambassador
                            // member type (compared case-insensitively) gets the tracking screen
                            // and everyone else the dashboard; when either condition fails it is
                            // always the tracking screen.
                            if (sharedPreferencesManager.isGamificationEnabled() && it.redirectInfluencers) {
                                if (sharedPreferencesManager.getUserResponse()?.memberType?.typeName.equals(
                                        "Ambassador", true
                                    )
                                )
                                    GamificationTrackingFragment::class.java.simpleName
                                else
                                    DashboardFragment::class.java.simpleName
                            } else {
                                GamificationTrackingFragment::class.java.simpleName
                            }
                        }
                        "learn" -> {
                            ArticleListFragment::class.java.simpleName
                        }
                        "blog" -> {
                            IxdaRoWebViewFragment::class.java.simpleName
                        }
                        "lit" -> {
                            LitFragment::class.java.simpleName
                        }
                        "profile" -> {
                            MyAccountsFragment::class.java.simpleName
                        }
                        "glamm-studio" -> {
                            BlogCategoryFragment::class.java.simpleName
                        }
                        "referral-dashboard" -> {
                            ReferEarnUpdateHostFragment::class.java.simpleName
                        }
                        "xo-community" -> {
                            CommunityXoHostFragment::class.java.simpleName
                        }
                        "dashboard" -> {
                            DashboardFragment::class.java.simpleName
                        }
                        "manish-malhotra" -> {
                            CelebrityFragment::class.java.simpleName
                        }
                        "product-category" -> {
                            ProductCategoryTabsFragment::class.java.simpleName
                        }
                        "community" -> {
                            // Builds a whole community fragment from the intent only to read its
                            // class name, which depends on the communityNavigationDestiantion
                            // extra.
                            getCommunityFragment().javaClass.simpleName
                        }
                        "xo-studio", "dynamic-navigation" -> {
                            XoStudioHostFragment::class.java.simpleName
                        }
                        "photoslurp-listing" -> {
                            PhotoslurpListFragment::class.java.simpleName
                        }
                        "collection" -> {
                            CollectionDetailsFragment::class.java.simpleName
                        }
                        "landing-page" -> {
                            XoStudioFragment::class.java.simpleName
                        }
                        else -> null
                    }
                }
                bottomBarFragmentNames?.add(fragmentName)
            }
            // App.visibleFragments is cleared and refilled so it mirrors exactly this activity's
            // list.
            bottomBarFragmentNames?.let {
                App.visibleFragments?.clear()
                App.visibleFragments?.addAll(it)
            }
        }
    }

    /**
     * createCommunityIntent puts the key spelled communityNavigationDestiantion; a missing or
     * invalid JSON value falls back to the XO wall fragment.
     */
    private fun getCommunityFragment(): Fragment {
        val navigation = intent.getStringExtra("communityNavigationDestiantion")
        return if (navigation != null && navigation.isValidJson()) {
            createCommunityFragment(JSONObject(navigation))
        } else {
            IxdaRoXoWallFragment.newInstance(null, 0, null, true, true, null, null, null)
        }
    }

    /**
     * Slot 2 is drawn by the FAB, so the menu item there gets no icon. Runs only from the dynamic
     * branch of setupBottomNavMenu, where exactly five menus are cached.
     */
    private fun setBottomBarItemImages() {
        App.cachedBottomNavMenus?.let { menus ->
            menus.indices.forEach { index ->
                // The centre item is drawn as the footer button instead of a menu icon
                if (index == 2) {
                    setFooterCenterButton(menus[2].image, menus[2].css)
                } else {
                    setBottomBarItemImage(
                        menus[index].image,
                        drawerBinding?.bottomNavigation?.menu?.getItem(index)
                    )
                }
            }
        }
    }

    /**
     * Glide's submit starts on the main thread, the blocking get waits on Dispatchers.IO, and the
     * bitmap is centre-cropped to 100 x 100 pixels using Glide's bitmap pool; the icon is then set
     * back on the main thread. The coroutine belongs to lifecycleScope.
     */
    private fun setBottomBarItemImage(imageUrl: String?, bottomMenuItem: MenuItem?) {
        lifecycleScope.launch {
            val future = Glide.with(this@DrawerActivity).asBitmap().load(imageUrl).submit()
            val image = withContext(Dispatchers.IO) {
                future.get()
            }
            val menuImage = withContext(Dispatchers.IO) {
                BitmapDrawable(
                    resources,
                    TransformationUtils.centerCrop(Glide.get(this@DrawerActivity).bitmapPool, image, 100, 100)
                )
            }
            bottomMenuItem?.icon = menuImage
        }
    }

    /**
     * Returns the first bottom bar slot whose fragment name equals the fragment's simple name, or
     * null for a null fragment, no list or no match. Two menus that open the same fragment class,
     * such as webview and blog, both resolve to the earlier slot.
     */
    private fun indexOfFragment(fragment: Fragment?) : Int? {
        val fragmentName = fragment?.javaClass?.simpleName ?: return null
        val index = bottomBarFragmentNames?.indexOfFirst {
            it == fragmentName
        } ?: return null
        return if(index != -1) {
            index
        } else {
            null
        }
    }

    /**
     * The server menu is used only when exactly five menus are cached; any other count, zero
     * included, inflates the static home_bottomview menu with translated titles and shows the bar
     * only if it has items. In both layouts titles are set for slots 0, 1, 3 and 4 only.
     */
    @SuppressLint("RestrictedApi")
    private fun setupBottomNavMenu() {
        if (App.cachedBottomNavMenus.isNullOrEmpty() || App.cachedBottomNavMenus?.size != 5) {
            drawerBinding?.bottomNavigation?.inflateMenu(R.menu.home_bottomview)
            drawerBinding?.bottomNavigation?.menu?.getItem(0)?.title =
                getTranslatedString(
                    "home",
                    R.string.home
                )
            drawerBinding?.bottomNavigation?.menu?.getItem(1)?.title =
                getTranslatedString(
                    "shop",
                    R.string.shop
                )
            drawerBinding?.bottomNavigation?.menu?.getItem(3)?.title =
                getTranslatedString(
                    "glammStudio",
                    R.string.glamm_studio
                )
            drawerBinding?.bottomNavigation?.menu?.getItem(4)?.title =
                getTranslatedString(
                    "rewards",
                    R.string.rewards
                )
            setBottomBarVisibility()
        } else {
            drawerBinding?.bottomNavigation?.inflateMenu(R.menu.home_dynamic)
            // Removing the tint lets the downloaded icons keep their own colours; per-item tint
            // lists on MenuItem exist from API 26, so older devices only get the view-wide reset.
            drawerBinding?.bottomNavigation?.setItemIconTintList(null)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                drawerBinding?.bottomNavigation?.let { bottomNavigationView ->
                    bottomNavigationView.menu.getItem(0).iconTintList = null
                    bottomNavigationView.menu.getItem(1).iconTintList = null
                    bottomNavigationView.menu.getItem(3).iconTintList = null
                    bottomNavigationView.menu.getItem(4).iconTintList = null
                }
            }
            // Labels come from the cached menus; a missing label shows as an empty title.
            drawerBinding?.bottomNavigation?.menu?.getItem(0)?.title = App.cachedBottomNavMenus!![0].label ?: ""
            drawerBinding?.bottomNavigation?.menu?.getItem(1)?.title = App.cachedBottomNavMenus!![1].label ?: ""
            drawerBinding?.bottomNavigation?.menu?.getItem(3)?.title = App.cachedBottomNavMenus!![3].label ?: ""
            drawerBinding?.bottomNavigation?.menu?.getItem(4)?.title = App.cachedBottomNavMenus!![4].label ?: ""

            setBottomBarItemImages()
        }
    }

    /**
     * Picks the share message for the stored reward level from the rewardLevelWiseDiscount JSON:
     * platinum, gold or silver (compared in lower case) take their own message, any other level
     * the default one. No stored level, a null message or any exception gives the bundled fallback
     * string.
     */
    private fun getRewardLevelMsg(): String {
        return try {
            val rewardLevel = gson.fromJson<RewardLevelWiseDiscount>(
                sharedPreferencesManager.getStringValue(
                    "rewardLevelWiseDiscount",
                    ""
                ), object : TypeToken<RewardLevelWiseDiscount>() {}.type

            )
            val rewardMsg = when (sharedPreferencesManager.getRewardLevel()?.lowercase(Locale.getDefault())) {
                null -> null
                "platinum" -> rewardLevel.platinumLevelMsg
                "gold" -> rewardLevel.goldLevelMsg
                "silver" -> rewardLevel.silverLevelMsg
                else -> rewardLevel.defaultMsg
            }
            rewardMsg ?: resources.getString(R.string.whatever_your_friend_buys_you_get_free)
        } catch (e: Exception) {
            resources.getString(R.string.whatever_your_friend_buys_you_get_free)
        }
    }

    // hideX(true) hides the menu entry, hideX(false) shows it again.
    private fun hideCartMenu(hide: Boolean) = setCartMenuVisible(!hide)

    private fun hideRetakeMenu(hide: Boolean) = setRetakeMenuVisible(!hide)

    private fun hideInfoMenu(hide: Boolean) = setInfoMenuVisible(!hide)

    /**
     * Cross-icon mode: the cart, scratch-card, retake and info items are shown again and
     * navigation goes through handleBackNavigation. As with setupBackToolbar, icon and listener
     * are only replaced when the mode changes, and screenMode ends at 2.
     */
    private fun setupToolbar2() {
        if (screenMode != 2) {
            hideCartMenu(false)
            hideScratchCardMenu(false)
            hideRetakeMenu(false)
            hideInfoMenu(false)
            drawerBinding?.appBarDrawer?.toolbar?.setNavigationIcon(R.drawable.ic_cross)
            drawerBinding?.appBarDrawer?.toolbar?.setNavigationOnClickListener {
                handleBackNavigation(getTopFragment())
            }
        }
        screenMode = 2
    }

    /**
     * Intent factories for this activity. Most put a start_position handled by
     * openDefaultFragment's own cases or by the table in resolveFragment; the others set the
     * deep-link flag with a type. All add FLAG_ACTIVITY_NEW_TASK, and all but the clearTask =
     * false variants add FLAG_ACTIVITY_CLEAR_TOP; when a running instance receives one through
     * onNewIntent, openDefaultFragment runs again for it.
     */
    companion object {
        /**
         * Request code of the update flows started from startFlexibleUpdate and
         * startImmediateUpdate; the 111 branch of onActivityResult matches it.
         */
        const val APP_UPDATE_REQ_CODE = 111

        const val SCREEN_NAME_HOME_PAGE = "home-page"
        const val SCREEN_NAME_PRODUCT_CATEGORY = "product-category"
        const val SCREEN_NAME_REFERRAL_DASHBOARD = "referral-dashboard"
        const val SCREEN_NAME_REWARDS = "rewards"
        const val SCREEN_NAME_GLAMM_STUDIO = "glamm-studio"

        var hamburgerPointerCount: Int = 0

        /**
         * Held in the companion, so it outlives any single activity instance until
         * unregisterListener clears it; onToolbarSetup forwards to it.
         */
        private var rootContract: ToolbarActions? = null
        fun registerListener(listener: ToolbarActions) {
            rootContract = listener
        }

        fun unregisterListener() {
            rootContract = null
        }

        /**
         * start_position 41: lookbook details by id; a missing or non-numeric id becomes 0 in
         * resolveFragment.
         */
        fun createIdIntent(context: Context, id: String?): Intent =
                Intent().apply {
                    putExtra("start_position", 41)
                    putExtra("id", id)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    setClass(context, DrawerActivity::class.java)
                }

        /**
         * start_position 42: the lookbook list for the category id.
         */
        fun createIdPositionIntent(context: Context, id: String?): Intent = Intent().apply {
            putExtra("id", id)
            putExtra("start_position", 42)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 3: the order summary for the id, or the orders list when no order_id
         * extra is present.
         */
        @JvmStatic
        fun createOrderIntent(context: Context, orderId: String?): Intent = Intent().apply {
            putExtra("start_position", 3)
            putExtra("order_id", orderId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 46: a personalised page by slug and title.
         */
        @JvmStatic
        fun createSlugTitleIntent(context: Context, slug: String?, title: String?): Intent = Intent().apply {
            putExtra("start_position", 46)
            putExtra("slug", slug)
            putExtra("title", title)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 34: the photo list for apiQueryParam. The default grid count of 2 in
         * resolveFragment applies only when grid_count is missing, and this intent always puts it.
         */
        @JvmStatic
        fun createProductListIntent(context: Context, title: String, apiQueryParam: String, description: String, gridCount: Int): Intent =
                Intent().apply {
                    putExtra("start_position", 34)
                    putExtra("title", title)
                    putExtra("description", description)
                    putExtra("api_query", apiQueryParam)
                    putExtra("grid_count", gridCount)
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    setClass(context, DrawerActivity::class.java)
                }

        /**
         * Deep-link product_category type; priceRange and sortModel are JSON strings that
         * openDefaultFragment parses, filterTag choosing the filtered variant.
         */
        @JvmStatic
        fun createProductCategoryIntent(context: Context, categoryId: String, filterTag: String?,
                                        priceRange: String?, sortModel: String?): Intent = Intent().apply {
            putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
            putExtra("type", "product_category")
            putExtra("category_id", categoryId)
            putExtra("filter_tag", filterTag)
            putExtra("priceRange", priceRange)
            putExtra("sortModel", sortModel)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 35: PDPViewPagerFragment reads its extras from the whole intent, so every
         * extra put here reaches it.
         */
        @JvmStatic
        @JvmOverloads
        fun createPdpIntent(context: Context, slug: String, entryLocation: String, routerUrl: String? = null, displaySiteWide: Boolean = true,
                            isSurveyFreeProduct: Boolean = false, sourceUrl: String? = null, pdpAction: Constants.PDP_ACTIONS = Constants.PDP_ACTIONS.SHOW): Intent = Intent().apply {
            putExtra("start_position", 35)
            putExtra("slug", slug)
            putExtra("entry_location", entryLocation)
            putExtra("router_url", routerUrl)
            putExtra("display_site_wide", displaySiteWide)
            putExtra("is_survey_free_product", isSurveyFreeProduct)
            putExtra("pdp_action", pdpAction)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * Deep-link Referral Dashboard type. clearTask adds FLAG_ACTIVITY_CLEAR_TOP, and
         * overrideBackPressed goes in as the extra initDrawerComponents reads.
         */
        @JvmStatic
        @JvmOverloads
        fun createReferralDashboardIntent(context: Context, clearTask: Boolean = false, overrideBackPressed: Boolean = false): Intent {
            return Intent().apply {
                putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
                putExtra("type", "Referral Dashboard")
                putExtra("override_back_pressed", overrideBackPressed)
                if (clearTask) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                } else {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                setClass(context, DrawerActivity::class.java)
            }
        }

        /**
         * start_position 44: blog web view with share url, tag and can_go_back.
         */
        fun createBlogIntent(context: Context, blogUrl: String, title: String, shareUrl: String, urlTag: String, canGoBack: Boolean): Intent = Intent().apply {
            putExtra("start_position", 44)
            putExtra("url", blogUrl)
            putExtra("title", title)
            putExtra("share_url", shareUrl)
            putExtra("tag", urlTag)
            putExtra("can_go_back", canGoBack)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * Puts any start position with an optional vendorCode extra.
         */
        @JvmStatic
        @JvmOverloads
        fun createVendorIntent(context: Context, startPosition: Int, vendorCode: String? = null): Intent = Intent().apply {
            putExtra("start_position", startPosition)
            putExtra("vendorCode", vendorCode)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * Generic start_position intent carrying the back-handling flag; clearTask works as in
         * createReferralDashboardIntent.
         */
        @JvmStatic
        fun createStartPositionIntent(context: Context, startPosition: Int, clearTask: Boolean, overrideBackPressed: Boolean): Intent = Intent().apply {
            putExtra("start_position", startPosition)
            putExtra("override_back_pressed", overrideBackPressed)
            if (clearTask) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 73: a home screen underneath, then the url opened with openUri.
         */
        @JvmStatic
        fun createUrlIntent(context: Context, url: String): Intent = Intent().apply {
            putExtra("start_position", 73)
            putExtra("url", url)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 67: getCommunityFragment reads the destination JSON back under the same
         * key.
         */
        fun createCommunityIntent(context: Context, communityNavigationDestination: String?): Intent = Intent().apply {
            putExtra("start_position", 67)
            putExtra("communityNavigationDestiantion", communityNavigationDestination)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 37: PDPViewPagerFragment built from the intent, with the referral extras.
         */
        @JvmStatic
        @JvmOverloads
        fun createReferralIntent(context: Context, id: String, referralCode: String, entryLocation: String, routerUrl: String? = null, displaySiteWide: Boolean = true, isSurveyFreeProduct: Boolean = false, sourceUrl: String? = null): Intent = Intent().apply {
            putExtra("start_position", 37)
            putExtra("id", id)
            putExtra("referral_code", referralCode)
            putExtra("entry_location", entryLocation)
            putExtra("router_url", routerUrl)
            putExtra("display_site_wide", displaySiteWide)
            putExtra("is_survey_free_product", isSurveyFreeProduct)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 36: product by slug with referral; entryLocation goes in both as refer
         * and as entry_location.
         */
        @JvmStatic
        @JvmOverloads
        fun createPdpReferralIntent(context: Context, slug: String, referralCode: String, entryLocation: String, routerUrl: String? = null, displaySiteWide: Boolean = true, isSurveyFreeProduct: Boolean = false, sourceUrl: String? = null, pdpAction: Constants.PDP_ACTIONS = Constants.PDP_ACTIONS.SHOW): Intent = Intent().apply {
            putExtra("start_position", 36)
            putExtra("slug", slug)
            putExtra("referral_code", referralCode)
            putExtra("refer", entryLocation)
            putExtra("entry_location", entryLocation)
            putExtra("router_url", routerUrl)
            putExtra("display_site_wide", displaySiteWide)
            putExtra("is_survey_free_product", isSurveyFreeProduct)
            putExtra("pdp_action", pdpAction)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 68: a Storyly story opened from token and url over a home screen.
         */
        fun createTokenUrlIntent(context: Context, token: String?, url: String?): Intent = Intent().apply {
            putExtra("start_position", 68)
            putExtra("token", token)
            putExtra("url", url)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * No start_position is put, so after the chat starts the default home opens.
         */
        fun createVerloopIntent(context: Context, verloopClientId: String?): Intent = Intent().apply {
            putExtra("verloopClientId", verloopClientId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * Deep-link flag without a type, so the final else of openDefaultFragment routes the url.
         */
        fun createBranchWebOnlyIntent(context: Context, url: String?): Intent = Intent().apply {
            putExtra("branch_web_only_url", url)
            putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 45: bite-size content by tag.
         */
        fun createBiteSizeIntent(context: Context, biteSizeContentFragmentType: BiteSizeContentFragmentType,
                                 tag: String?,
                                 id: String?): Intent = Intent().apply {
            putExtra("start_position", 45)
            putExtra("tag", tag)
            putExtra("id", id)
            putExtra("bite_size_fragment_type", biteSizeContentFragmentType)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 50: blog web view built with newBlogInstance from tag, url, share url,
         * title and category name.
         */
        fun createBlogDetailIntent(context: Context, blogUrl: String, title: String, slug: String, blogCategoryName: String, shareUrl: String): Intent = Intent().apply {
            putExtra("start_position", 50)
            putExtra("title", title)
            putExtra("url", blogUrl)
            putExtra("share_url", shareUrl)
            putExtra("slug", slug)
            putExtra("blog_category_name", blogCategoryName)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 33: the cart for these product ids.
         */
        @JvmStatic
        fun createProductIdsIntent(context: Context, productIds: Array<String>): Intent = Intent().apply {
            putExtra("start_position", 33)
            putExtra("product_ids", productIds)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 39: a collection by slug.
         */
        fun createSlugVendorIntent(context: Context, slug: String?, vendorCode: String?): Intent = Intent().apply {
            putExtra("start_position", 39)
            putExtra("slug", slug)
            putExtra("vendorCode", vendorCode)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 71: ContestLandingPageFragment.
         */
        fun createDefaultIntent(context: Context): Intent {
            return Intent().apply {
                putExtra("start_position", 71)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                setClass(context, DrawerActivity::class.java)
            }
        }

        /**
         * start_position 2: the dashboard on the given child; without the extra the reward level
         * child.
         */
        @JvmStatic
        fun createDashboardChildIntent(context: Context, child: DashboardContract.DashboardChild?): Intent =
                Intent().apply {
                    putExtra("start_position", 2)
                    putExtra("dashboard_child", child)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    setClass(context, DrawerActivity::class.java)
                }

        /**
         * start_position 49: show_profile_icon picks CommunityXoHostFragment, otherwise
         * XoStudioHostFragment, both with slug, tab and design.
         */
        fun createTabIntent(context: Context, slug: String?, destinationTab: String?, showProfileIcon: Boolean?, design: String?, tab: String?): Intent =
                Intent().apply {
                    putExtra("start_position", 49)
                    putExtra("slug", slug)
                    putExtra("destination_tab", destinationTab)
                    putExtra("show_profile_icon", showProfileIcon)
                    putExtra("design", design)
                    putExtra("tab", tab)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    setClass(context, DrawerActivity::class.java)
                }

        /**
         * start_position 47: the gamification tracking screen.
         */
        fun createInviteIntent(context: Context, shouldInvite: Boolean = false, shouldShowDashboard: Boolean = false): Intent = Intent().apply {
            putExtra("start_position", 47)
            putExtra("should_invite", shouldInvite)
            putExtra("should_show_dashboard", shouldShowDashboard)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 38: a glamm studio category by id and title.
         */
        fun createCategoryIntent(context: Context, categoryId: String, title: String?) = Intent().apply {
            putExtra("start_position", 38)
            putExtra("id", categoryId)
            putExtra("title", title)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 48: CelebrityFragment by slug and title with the given widget spacing.
         */
        fun createWidgetIntent(context: Context, slug: String?, title: String?, widgetSpacing: Int) = Intent().apply {
            putExtra("start_position", 48)
            putExtra("slug", slug)
            putExtra("title", title)
            putExtra("widget_spacing", widgetSpacing)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * start_position 54: the lookbook list by category id, the same screen as 42.
         */
        fun createIdStartIntent(context: Context, id: String?) = Intent().apply {
            putExtra("start_position", 54)
            putExtra("id", id)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }


        /**
         * start_position 40: lookbook details by numeric id when id is given, otherwise by slug.
         */
        fun createSlugIdIntent(context: Context, slug: String? = null, id: String? = null) = Intent().apply {
            putExtra("start_position", 40)
            putExtra("id", id)
            putExtra("slug", slug)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }
    }

    /**
     * Turns a menu destination into the screen name sent with bottom bar taps, for example profile
     * to myaccount and product-category to shop. Two destinations share Refer & Earn, and unknown
     * ones give an empty name.
     */
    private fun mapScreenName(screenName: String): String {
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

    /**
     * The remote-config version-code list, parsed as a plain ArrayList, decides updateType: a list
     * holding the string 2415 gives 1, IMMEDIATE, anything else 0, FLEXIBLE. A parse error counts
     * as an empty list. Numbers in the JSON would parse as doubles and never equal the string.
     */
    private fun getVersionCodeFlag():Int {
        val arraylistOfVersionCode = try {
            gson.fromJson(
                firebaseRemoteConfig.getVersionCodeList(),
                ArrayList::class.java
            )
        }catch (e:Exception){
            ArrayList<String>()
        }

        Logger.d("Version_Code_ArrayList: $arraylistOfVersionCode")


        return  if(arraylistOfVersionCode.contains("2415")) {
            Logger.d("List of versionCode contains 2415")
            1
        }else {
            Logger.d("List of versionCode does not contain 2415")
            0
        }
    }

    // Shows the loaded image on the footer button, otherwise falls back to the Lottie animation
    private fun setFooterCenterButton(resource: String?, anim: String?) {
        // Runs in lifecycleScope because fetchImage suspends; the views are touched back on the
        // main thread.
        lifecycleScope.launch {
            drawerBinding?.let {
                val image = fetchImage(resource ?: "", false)
                // A loaded image replaces the animation completely: it is stopped and hidden.
                if (image != null) {
                    it.floatingActionButton.setImageDrawable(image)
                    it.gamificationAnimation.cancelAnimation()
                    it.gamificationAnimation.visibility = View.GONE
                } else {
                    it.floatingActionButton.setImageDrawable(null)
                    when {
                        // With no image, the animation is made visible only when the FAB is shown
                        // and the animation is not; its URL comes from the css JSON's animationUrl
                        // and is used only when it is a valid URL. Unparsable JSON falls back to
                        // the bundled gamification animation, and a hidden FAB hides the animation
                        // too.
                        !it.gamificationAnimation.isVisible &&
                        it.floatingActionButton.isVisible -> {
                            it.gamificationAnimation.visibility = View.VISIBLE
                            try {
                                val defaults = JSONObject(anim).optString("animationUrl")
                                if (defaults?.isBlank() == false && URLUtil.isValidUrl(defaults)) {
                                    it.gamificationAnimation.setAnimationFromUrl(defaults)
                                }
                            } catch (e: JSONException) {
                                it.gamificationAnimation.setAnimation(R.raw.gamification_anim)
                            }
                        }
                        !it.floatingActionButton.isVisible -> it.gamificationAnimation.visibility =
                            View.GONE
                    }
                    // Starts playback unless it is already running, so repeated calls do not
                    // restart it.
                    if (!it.gamificationAnimation.isAnimating) {
                        it.gamificationAnimation.playAnimation()
                    }
                }
            }
        }
    }

    /**
     * Called from onResume: a stored user whose name IxdaRoUtility counts as anonymous gets its
     * data refreshed through the presenter on every resume.
     */
    private fun refreshUserState() {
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
     * The defaults are the gamification title and message, which updateProfileHeader2 uses.
     */
    private fun setShareSectionTexts(
        referFriendText: String = getTranslatedString("myRewardsGamificationTitle", R.string.my_rewards_gamification),
        inviteFriendsText: String = getTranslatedString("myRewardsGamificationMessage", R.string.my_rewards_gamification_message)
    ) {
        shareSectionBinding?.referFriendLabel?.text = referFriendText
        shareSectionBinding?.inviteFriendLabel?.text = inviteFriendsText
    }

    /**
     * Menu-icon mode with only the cart item shown. Icon and drawer-opening listener are set
     * whenever screenMode is not 0, and from 0 nothing is replaced. screenMode starts at 0, so the
     * call from setUpDrawer leaves the icon that ActionBarDrawerToggle drew.
     */
    private fun setupNavigationIcon() {
        setCartMenuVisible(true)
        setRetakeMenuVisible(false)
        setShareMenuVisible(false)
        setInfoMenuVisible(false)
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

    /**
     * Opens the screen a side or bottom menu entry names in its router url; an entry without
     * one opens nothing.
     */
    private fun onNavDetailClicked(detail: BottomNavMenuDetail) {
        // A fragment from fragmentFromBottomNav is shown; when there is none, the entry's url is
        // routed as router JSON instead.
        fragmentFromBottomNav(detail, forCommunity = false)?.let { replaceFragment(it) }
            ?: detail.url?.let { Router2.routeFromJson(this, JSONObject(it)) }
    }

    /** Sets the toolbar and search bar up for a fragment that shows itself in the main container. */
    fun setCurrentFragment(fragment: Fragment?) {
        configureForFragment(fragment)
        updateSearchBar(fragment)
    }

    /** Shows the fragment in the main container, on top of the current one. */
    fun loadFragment(fragment: Fragment?) {
        replaceFragment(fragment)
    }

    /**
     * The route for root items picked in the side menu: open the entry, then close the drawer.
     */
    private fun handleBottomNavSelection(detail: BottomNavMenuDetail) {
        onNavDetailClicked(detail)
        drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Returns true when the press was consumed. In order: an open drawer closes; a visible
     * progress indicator is hidden, except on the glamm category and skin preference screens; a
     * few container screens handle back themselves; otherwise the keyboard is hidden and, only
     * when overrideBackPressed is set, handleBackNavigation decides. With no binding it returns
     * false.
     */
    private fun handleBackPressed(): Boolean {
        if (consumeBackPress()) return true
        val bases =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BaseFragment

        // hideProgressIfVisible reports whether it hid something; a hidden indicator consumes the
        // press.
        if (bases !is GlammCategoryFragment && bases !is SkinPreferencesParentFragment && bases!=null && bases.hideProgressIfVisible()){
            return true
        }

        when (bases) {
            is SkinPreferencesParentFragment -> {
                // Skin preferences step back one page, and the PDP and lookbook parent screens pop
                // a child; their own result says whether the press was used.
                return bases.goToPreviousPage()
            }
            is PDPViewPagerFragment -> {
                return bases.popChildFragment()
            }
            is LookBookDetailsParentFragment -> {
                return bases.popChildFragment()
            }
            is BlogWebViewParentFragment -> {
                bases.handleBackPress2()
                return true
            }
            is IxdaRoWebViewFragment -> {
                // Consumed only when the web view implements OnBackPressed and its onBackPressed()
                // returns false, the same convention handleBackPress uses: true from the fragment
                // means it did not handle back.
                return !(bases !is OnBackPressed || bases.onBackPressed())
            }
            else -> {
                drawerBinding?.drawerLayout?.let {
                    if (it.isDrawerOpen(GravityCompat.START)) {
                        it.closeDrawer(GravityCompat.START)
                        return true
                    } else {
                        this.currentFocus?.let { currentFocus ->
                            val inputMethodManager =
                                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            inputMethodManager.hideSoftInputFromWindow(
                                currentFocus.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                        // Returns false (not consumed) unless the intent's override_back_pressed
                        // (true when absent) is set.
                        return if (!overrideBackPressed) {
                            false
                        } else {
                            handleBackNavigation(
                                this.fragmentManager?.findFragmentById(
                                    R.id.fragmentContainer
                                )
                            )
                        }
                    }
                }
                return false
            }
        }
    }


    /**
     * Header labels come from getTranslatedString with the bundled strings as fallback.
     */
    private fun setHeaderTexts() {
        profileSectionBinding?.navProfileWelcome?.text = getTranslatedString("welcomeSideNavHeader", R.string.lbl_nav_profile_welcome)
        rewardsSectionBinding?.apply {
            rewardsLevelLabel.text = getTranslatedString("rewardLevel", R.string.reward_level)
            glammxoCircleLabel.text = getTranslatedString("ixdaroCircle", R.string.my_circle)
        }
    }

    private fun requestSideMenu() {
        populateSideMenu()
    }

    /**
     * A URL that resolveRouterDestination accepts becomes a DestinationObject of its second value;
     * anything else is parsed as DestinationObject JSON, giving null after logging when parsing
     * fails.
     */
    private fun parseDestinationObject(input: String): DestinationObject? {
        if(input.isUrl() && input.resolveRouterDestination().first){
            return DestinationObject(input.resolveRouterDestination().second)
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

    /**
     * Called when updateType is IMMEDIATE: starts the immediate flow with APP_UPDATE_REQ_CODE when
     * an update is available and the immediate type is allowed. The task has already succeeded, so
     * reading result does not throw.
     */
    private fun startFlexibleUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        if (appUpdateInfo.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.result.isUpdateTypeAllowed(
                AppUpdateType.IMMEDIATE)) {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo.result,
                AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQ_CODE)
        }
    }

    /**
     * Flexible path: a fresh install listener is registered before the flow starts, so download
     * progress and DOWNLOADED reach onInstallStateChanged. The prompt time is saved only when
     * startUpdateFlowForResult does not throw.
     */
    private fun startImmediateUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        createInstallListener()
        installStateListener?.let { appUpdateManager.registerListener(it) }

        try {
            updateFlowStarted = appUpdateManager.startUpdateFlowForResult(appUpdateInfo.result, AppUpdateType.FLEXIBLE, this,
                APP_UPDATE_REQ_CODE)
            sharedPreferencesManager.setLastAppUpdatePromptTime(System.currentTimeMillis())
        } catch (e: IntentSender.SendIntentException) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Accepts an available update or one the developer already triggered, as long as the flexible
     * type is allowed.
     */
    private fun checkImmediateUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        if(appUpdateInfo.result.updateAvailability() ==
            UpdateAvailability.UPDATE_AVAILABLE ||
            appUpdateInfo.result.updateAvailability() ==
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
            if(appUpdateInfo.result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
               startImmediateUpdate(appUpdateManager, appUpdateInfo)
            }
        }
    }

    /**
     * Trace: a version list holding 2415 makes updateType 1, IMMEDIATE, which leads to the
     * immediate flow in startFlexibleUpdate; otherwise 0, FLEXIBLE, leads through
     * checkImmediateUpdate to the flexible flow. Any other value starts nothing.
     */
    private fun startUpdateByType(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        when (updateType) {
            AppUpdateType.IMMEDIATE -> startFlexibleUpdate(appUpdateManager, appUpdateInfo)
            AppUpdateType.FLEXIBLE -> checkImmediateUpdate(appUpdateManager, appUpdateInfo)
        }
    }

    /**
     * design2 shows the full-width hamburger fragment; design1 and any other value fill the side
     * list.
     */
    private fun applySideNavDesign() {
        val designType = App.sideNavDesign
        when {
            designType == SideNavDesign.DESIGN1.getDesign() -> populateSideMenu()
            designType == SideNavDesign.DESIGN2.getDesign() -> showHamburgerMenu()
            else -> populateSideMenu()
        }
    }

    /**
     * Destinations are mapped before the menu is inflated, and the selection listener returns true
     * so the tapped item shows as selected. updateBottomBarForFragment later swaps in
     * onBottomNavItemSelected, which does the same.
     */
    private fun setupBottomNavigation() {
        initBottomNavDestinations()
        setupBottomNavMenu()
        drawerBinding?.bottomNavigation?.setOnNavigationItemSelectedListener { item ->
            onBottomNavItemClicked(item)
            true
        }
    }

    /**
     * Turns each menu URL in App.savedAddressIds into a fragment tag equal to the name
     * trackFragment gives the same screen; a product-detail URL with segments a and b gives
     * PDPViewPagerFragment_/a/b. Tags are appended, and the finished list is copied to
     * App.pendingFragments. setUpDrawer is its only caller, running after setupBottomNavigation
     * because the product-category case reads bottomBarFragmentNames.
     */
    private fun buildFragmentTagsFromMenuUrls() {
        Logger.d("check_home => All Menu Urls : " + App.savedAddressIds)
        App.savedAddressIds?.forEach {
            val uri = Uri.parse(it)
            val pathSegments = filterPathSegments(it, uri)
            // URLs without a routable path: the verify host opens the scanner, anything else maps to home
            if (pathSegments == null || pathSegments.isEmpty()) {
                if ("verify.shop.example" == uri.host) {
                    fragmentTags.add(ScanFragment::class.java.simpleName)
                    fragmentTagToUrl[ScanFragment::class.java.simpleName] = uri.host.toString()
                } else {
                    fragmentTags.add(HomeFragment::class.java.simpleName)
                    fragmentTagToUrl[HomeFragment::class.java.simpleName] = "/"
                }
                // Early return: the map entry set above holds the host or /, not the full URL.
                return@forEach
            }
            // A destination with no case below leaves key empty: no tag is added, but the URL is
            // still stored under the empty key at the end.
            val deepLinkStr = mapUrlDestination(pathSegments[0])
            var key = ""
            when (deepLinkStr) {
                "product-detail" -> {
                    key = if (pathSegments.size > 1) {
                        "${PDPViewPagerFragment::class.java.simpleName}_/${pathSegments[0]}/${pathSegments[1]}"
                    } else {
                        PDPViewPagerFragment::class.java.simpleName
                    }
                    fragmentTags.add(key)
                }
                "landing-page" -> {
                    key = if (pathSegments.size > 1) {
                        "${CelebrityFragment::class.java.simpleName}_${pathSegments[1]}"
                    } else {
                        CelebrityFragment::class.java.simpleName
                    }
                    fragmentTags.add(key)
                }
                "lookbook-category" -> {
                    key = LookbookFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "collection" -> {
                    key = if (pathSegments.size > 1)
                        "${CollectionDetailsFragment::class.java.simpleName}_/${pathSegments[0]}/${pathSegments[1]}"
                    else
                        CollectionDetailsFragment::class.java.simpleName
                    Logger.d("check_home => Selected Key : $key")
                    fragmentTags.add(key)
                }
                "photoslurp-listing" -> {
                    key = PhotoSlurpParentFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "help-support" -> {
                    key = SupportFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "shopping-bag" -> {
                    key = CartFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "community" -> {
                    key = getCommunityFragment()::class.java.simpleName
                    fragmentTags.add(key)
                }
                "product-category" -> {
                    // The tag holds every path segment; when the bottom bar also opens the
                    // category screen, the plain class name is added as well, so that screen
                    // counts as a side-menu item too.
                    key = ProductCategoryTabsFragment::class.java.simpleName +
                            "_/${pathSegments.joinToString(separator = "/")}"
                    fragmentTags.add(key)
                    if (bottomBarFragmentNames?.contains(ProductCategoryTabsFragment::class.java.simpleName) == true) {
                        fragmentTags.add(ProductCategoryTabsFragment::class.java.simpleName)
                    }
                }
                "my-wishlist" -> {
                    key = WishlistProductsListingFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "account" -> {
                    key = MyAccountsFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "skin-preference" -> {
                    key = SkinPreferencesParentFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "dashboard" -> {
                    // pathSegments[0] is the raw first segment here, so only these three segment
                    // names add a dashboard tag.
                    when {
                        "my-network" == pathSegments[0] -> {
                            key = "${DashboardFragment::class.java.simpleName}_MyNetwork"
                            fragmentTags.add(key)
                        }
                        "glamm-point-history" == pathSegments[0] -> {
                            key = "${DashboardFragment::class.java.simpleName}_RewardPoints"
                            fragmentTags.add(key)
                        }
                        "membership-level" == pathSegments[0] -> {
                            key = "${DashboardFragment::class.java.simpleName}_RewardLevel"
                            fragmentTags.add(key)
                        }
                    }
                }
                "offers" -> {
                    key = OffersHostFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "order-detail" -> {
                    key = OrderSummaryFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "referral-dashboard" -> {
                    key = "${ReferEarnUpdateHostFragment::class.java.simpleName}_dashboard"
                    fragmentTags.add(key)
                }
                "profile" -> {
                    key = MyAccountsFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "bite-size" -> {
                    key = BiteSizedContentTagFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "learn" -> {
                    key = ArticleListFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "refer" -> {
                    key = ReferEarnUpdateHostFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "lookbook-detail" -> {
                    key = LookBookDetailsParentFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "gamification" -> {
                    key = GamificationTrackingFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "glamm-studio-category" -> {
                    // Three non-empty segments map to the web view and two to the category
                    // fragment, with _ and the id appended when the URL carries an id query.
                    if (pathSegments.size > 2
                        && !pathSegments[1].isNullOrEmpty()
                        && !pathSegments[2].isNullOrEmpty()
                    ) {
                        key = IxdaRoWebViewFragment::class.java.simpleName
                        fragmentTags.add(key)
                    } else if (pathSegments.size > 1
                        && !pathSegments[1].isNullOrEmpty()
                    ) {
                        key = V2GlammStudioCategoryFragment::class.java.simpleName
                        if (uri.queryParameterNames.contains("id")) {
                            key += "_${uri.getQueryParameter("id") ?: ""}"
                        }
                        fragmentTags.add(key)
                    }
                }
                "scratchCardListing" -> {
                    key = ScratchCardListingFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "webview" -> {
                    // The store locator and parties pages get fixed suffixes matching
                    // trackFragment; other web views append _ and their url query, or use the
                    // plain name without one.
                    val tag = uri.getQueryParameter("tag")
                    key = when {
                        tag == getString(R.string.store_locator) -> {
                            IxdaRoWebViewFragment::class.java.simpleName + "_store_locator"
                        }
                        tag == getString(R.string.about_glamm_parties) -> {
                            IxdaRoWebViewFragment::class.java.simpleName + "_about_glamm_parties"
                        }
                        uri.getQueryParameter("url")
                            .isNullOrBlank() -> {
                            IxdaRoWebViewFragment::class.java.simpleName
                        }
                        else -> {
                            IxdaRoWebViewFragment::class.java.simpleName + "_" + uri.getQueryParameter(
                                "url"
                            )
                        }
                    }
                    fragmentTags.add(key)
                }
                "my-orders" -> {
                    key = OrdersFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "personalized-landing-page" -> {
                    key = if (pathSegments.size > 1) {
                        "${PersonalizedPageFragment::class.java.simpleName}_${pathSegments[1]}"
                    } else {
                        PersonalizedPageFragment::class.java.simpleName
                    }
                    fragmentTags.add(key)
                }
                "side-nav-menu" -> {
                    key = HamburgerMenuFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "change-country" -> {
                    key = ChangeSelectedCountryFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "dynamic-navigation" -> {
                    // A true showProfileIcon query means the community host, otherwise the XO
                    // studio host; a second segment is appended in both cases.
                    key = if (uri.queryParameterNames.contains("showProfileIcon") && uri.getBooleanQueryParameter(
                            "showProfileIcon",
                            false
                        )
                    ) {
                        if (pathSegments.size > 1) {
                            "${CommunityXoHostFragment::class.java.simpleName}_${pathSegments[1]}"
                        } else {
                            CommunityXoHostFragment::class.java.simpleName
                        }
                    } else {
                        if (pathSegments.size > 1) {
                            "${XoStudioHostFragment::class.java.simpleName}_${pathSegments[1]}"
                        } else {
                            XoStudioHostFragment::class.java.simpleName
                        }

                    }
                    fragmentTags.add(key)
                }
            }
            // Stored for every URL that reached the switch, whatever key it produced.
            fragmentTagToUrl[key] = it
        }
        // App.pendingFragments is replaced wholesale with this activity's tags.
        App.pendingFragments.clear()
        App.pendingFragments.addAll(fragmentTags)
    }


    /**
     * Remote-config tags, a JSON string array, fill the horizontal tag list; an empty or
     * unparsable list leaves the bar untouched. The hint animation is armed once per call: the
     * first time scrolling stops with the fourth tag or a later one fully visible, it starts 3
     * seconds later.
     */
    private fun addTagsToSearchBar() {
        var tags: ArrayList<String>
        try {
            tags =
                gson.fromJson(firebaseRemoteConfig.getSearchTagsJson(), object : TypeToken<ArrayList<String>>() {}.type)
        } catch (e: Exception) {
            tags = arrayListOf()
        }

        var isSearchTextVisible = false
        if (tags.isNotEmpty()) {
            searchTagsAdapter = SearchTagsAdapter(this, true)
            val searchRecyclerView = drawerBinding?.appBarDrawer?.recyclerView
            if (searchRecyclerView != null) {
                searchRecyclerView.layoutManager =
                    LinearLayoutManager(searchRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                searchRecyclerView.adapter = searchTagsAdapter
                searchTagsAdapter?.setTags(tags)
                searchRecyclerView.visibility = View.VISIBLE

                searchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                            if (!isSearchTextVisible && lastCompletelyVisible > 2) {
                                isSearchTextVisible = true
                                // The Handler is not tied to the lifecycle; addTagsTextToSearchBar
                                // itself runs in lifecycleScope.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    addTagsTextToSearchBar(this@DrawerActivity, tags)
                                },3000)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The search box never opens a keyboard: it takes focus, but a tap starts the product search
     * activity. firstJob is set here, which keeps updateSearchBar from setting the box up again
     * until the job is cancelled; the first entry of listOfSearchTags goes to the tag adapter
     * through updateSearchTags.
     */
    private fun setupSearchBox(listOfSearchTags: List<String>) {
        val searchBox: EditText? = drawerBinding?.appBarDrawer?.searchEditText
        searchBox?.apply {
            setShowSoftInputOnFocus(false)
            requestFocus()
            setOnClickListener {
                launchProductSearch(this, this@DrawerActivity, it)
            }
        }
        firstJob = lifecycleScope.launch {
            val deferredPrintWordsJob = async(Dispatchers.IO) {
                updateSearchTags(0, listOfSearchTags, 0)
            }
            deferredPrintWordsJob.await()
        }
    }

    /**
     * A tag with no stored URL selects by the empty string.
     */
    private fun selectHighlightedItem(tag :String){
        val url0 = fragmentTagToUrl[tag] ?:""
        Logger.d("check_drawer => Selecting from Highlight : $url0" )
        val selected = fragmentTagToUrl[tag] ?: ""
        parentListAdapter.selectByUrl(selected)
    }

    /**
     * Moves the cursor to the end, then opens product search carrying the current searchQuery.
     */
    private fun launchProductSearch(et: EditText, ctx: DrawerActivity, view: View) {
        val searchQuery = ctx.searchQuery
        et.setSelection(et.text.length)
        val intent = BlogSearchActivity.createIntent(ctx, SEARCH_CATEGORY.PRODUCTS, searchQuery = searchQuery)
        ctx.startActivity(intent)
    }


    /**
     * Returns true when consumed. A current fragment that implements OnBackPressed goes first:
     * false from it consumes the press, true passes it on to handleBackPressed. Any other fragment
     * goes straight there.
     */
    private fun handleBackPress() :Boolean {
        return when (val fragment = currentFragment) {
            is OnBackPressed -> {
                if (fragment.onBackPressed()) {
                    handleBackPressed()
                } else true
            }

            else -> handleBackPressed()
        }
    }




    /**
     * Needs a stored user with a referral code. The built share message only decides whether to
     * share: when buildShareMessage returns non-null, the sheet opens with the referral code as
     * its message.
     */
    private fun shareReferralLink() {
        val affiliateName = if (sharedPreferencesManager.getUser() != null && sharedPreferencesManager.getUser()?.getReferralCode() != null) {
            IxdaRoUtility.buildShareMessage(
                sharedPreferencesManager.getString("affiliateWhatsappShareMsg", ""),
                "",
                sharedPreferencesManager.getUser()?.getReferralCode(),
                sharedPreferencesManager
            )
        }else null
        affiliateName?.let {
            baseShareViewModel.share(ShareType.REFER_TYPE,ShareBottomSheetConfig(shareTitle = "Referral Link",shareMessage =  sharedPreferencesManager.getUser()?.getReferralCode() ?: "", socialPlatform = "Others"))
        }
    }

    /**
     * Order matters: injection comes before attachView and any presenter call, and updateType and
     * overrideBackPressed are read here before checkInAppUpdate and the first back press use them.
     */
    private fun initDrawerComponents() {
        val binding = drawerBinding
        profileSectionBinding = binding?.profileSectionHeader
        rewardsSectionBinding = binding?.rewardsSectionHeader
        shareSectionBinding = binding?.shareSectionHeader
        App.appComponent.inject(this)
        drawerPresenter.attachView(this)
        glideManager = Glide.with(this)
        // Registers this activity for floater callbacks; onDestroy passes null to stop them.
        firebaseRemoteConfig.setG3Callback(this)
        updateType = getVersionCodeFlag()
        overrideBackPressed = intent.getBooleanExtra("override_back_pressed", true)

        sharedPreferencesManager.setRemoteConfigValue(firebaseRemoteConfig.getRemoteConfigValue())
    }

    /**
     * The toggle ties the toolbar's menu icon to the drawer state; onCreate calls setUpToolbar
     * before this. Side navigation items only close the drawer.
     */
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
            toggle.syncState()

            sideNavigation.setNavigationItemSelectedListener { menuItem: MenuItem ->
                onNavigationItemSelected(this@DrawerActivity, menuItem)
            }


            // Tags are built before the side menu is drawn and before setupNavigationIcon runs.
            buildFragmentTagsFromMenuUrls()
            applySideNavDesign()

            updateHeaderForUserState() // GUEST vs LOGGED_IN

            setupNavigationIcon()


        }
    }

    /**
     * A guest tapping a login-required menu goes to login with request code 200, BOTTOM_NAV
     * carrying the menu id. Everyone else gets the icons recoloured for the selection and then the
     * navigation.
     */
    private fun onBottomNavItemClicked(it: MenuItem) {
        if (isLoginRequiredMenu(it.itemId)) {
            // menuId is a var on the single BOTTOM_NAV constant, so every holder of BOTTOM_NAV
            // sees the id set last.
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

    /**
     * True when the fragment's simple name is one of the bottom bar destinations; a null fragment
     * or no list gives false.
     */
    private fun isBottomBarFragment(fragment: Fragment?):Boolean{
        val currentMenu = fragment?.javaClass?.simpleName
        return if (currentMenu != null ) {
            return bottomBarFragmentNames?.contains(currentMenu) ?: false
        }
        else false
    }

    /**
     * Side navigation menu items are not routed here; the tap only closes the drawer and is
     * reported as handled.
     */
    private fun onNavigationItemSelected(activity: DrawerActivity, it: MenuItem): Boolean {
        activity.closeDrawer()
        return true
    }

    private fun cancelAnalyticsListener(){
        analyticsJob?.cancel()
        analyticsJob =null
    }

    /**
     * Exact match against the tags, so a tag with a suffix never matches the plain class name, and
     * the other way round.
     */
    private fun isSideMenuItem(currentFragmentTag: String?): Boolean {
        return if (currentFragmentTag != null) {
            Logger.d("check_home => Current : $currentFragmentTag ||| All Side Menus : $fragmentTags")
            fragmentTags.contains(currentFragmentTag)
        }
        else false
    }

    private fun updateHeaderForUserState() {
        if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getUser() != null) {
            updateProfileHeader()
        } else {
            updateProfileHeader2()
        }
    }


    /**
     * Called from onStop, onDestroy and, for non-home screens, updateSearchBar. Cancelling
     * firstJob lets updateSearchBar set the search box up again; a job that had already finished
     * is not marked cancelled by cancel(), so in that case the box is not set up again.
     */
    private fun cancelEventJobs() {
        firstJob?.cancel()
        printCharactersJob?.cancel()
        eraseCharactersJob?.cancel()
    }


    /**
     * Ids outside the five dynamic slots check the menu at slot 0. Without cached menus no login
     * is required.
     */
    private fun isLoginRequiredMenu(itemId: Int): Boolean {
        val menus = App.cachedBottomNavMenus ?: return false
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

    /**
     * The toolbar becomes the action bar with the home-as-up slot on and the title off; the drawer
     * toggle from setUpDrawer then draws the menu icon there.
     */
    private fun setUpToolbar() {
        setSupportActionBar(drawerBinding?.appBarDrawer?.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun refreshBottomMenu(isLoggedIn: Boolean = false) {
        App.cachedBottomNavMenus
    }

    /**
     * Cancels any earlier collector first, so at most one runs. The collection is cancelled in
     * onStop and not started again on the next start.
     */
    private fun listenToAnalyticsEvent() {
        cancelAnalyticsListener()
        analyticsJob  = AnalyticsEventBus
            .events
            .onEach { }
            .launchIn(lifecycleScope)
    }

    /**
     * Called once from onCreate. The login, reward and product flows collect only while the
     * activity is STARTED, through flowWithLifecycle, and resume on each start.
     */
    private fun subscribeToEvents() {
        listenToLoginEvent()
        listenToRewardEvents()
        listenToProductEvent()
        listenToAnalyticsEvent()
    }

    private fun isNonEmpty(list: List<String>):Boolean{
       return list.isNotEmpty()
    }

    /**
     * The selection listener is removed first, so selecting an item here only moves the highlight
     * and does not navigate again; it is put back at the end. With cached menus, a bottom bar
     * fragment shows the bar with its slot selected, except a HomeFragment whose page key differs
     * from remote config's home; any other fragment hides bar and FAB.
     */
    private fun updateBottomBarForFragment(fragment: Fragment?) {
        drawerBinding?.run {
            bottomNavigation.setOnNavigationItemSelectedListener(null)
            fragment?.let { Logger.d("FragmentName inside changeBottomBarSelectedItem ${fragment.javaClass.simpleName}") }

            val menuDetails = App.cachedBottomNavMenus
            if (menuDetails != null) {
                if (isBottomBarFragment(fragment)) {
                    indexOfFragment(fragment)?.let { selectBottomNavItem(it) }
                    // A HomeFragment opened for another page shares the home class name, so its
                    // page key tells it apart from the home tab.
                    if (fragment is HomeFragment && fragment.getPageKey() !=firebaseRemoteConfig.getHome()) {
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
                // Static menu: HomeFragment, ProductCategoryTabsFragment, ShareFragment,
                // ReferEarnUpdateHostFragment and BlogCategoryFragment select firstMenu,
                // bbproduct, my_account, share and blog; collection and cart show the bar without
                // selecting; MyAccountsFragment and all others hide it.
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


    /**
     * For each login event: a user signed in to the app but not to the community is signed in
     * there; a user signed in nowhere is sent to the authentication screen; a user already in the
     * community is left alone.
     */
    private fun listenToLoginEvent() {
        LoginEventBus
            .events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // A member signed in to the app is handed to the community; others sign in first.
                if (G3CommunityCore.instance.isLoggedIn().not() && sharedPreferencesManager.isLoggedIn()) {
                    App.instance?.loginCommunityUser()
                } else if (G3CommunityCore.instance.isLoggedIn().not()) {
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


    private fun onBottomNavItemSelected(activity: DrawerActivity, it: MenuItem): Boolean {
        activity.onBottomNavItemClicked(it)
        return true
    }

    /**
     * A product-detail event from the community opens the frequently-bought sheet for that one
     * slug, with no free-gift interactor.
     */
    private fun listenToProductEvent(){
        G3ProductEventBus
            .events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                when(it){
                    is G3ProductDetailEvent -> {
                        FrequentlyBoughtProductBottomSheetFragment.newInstance(listOf(it.slug),
                                                                               freeGiftInteractor = null)
                            .show(supportFragmentManager, "FrequentlyBoughtProductBottomSheetFragment")
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Needs App.getSideNavMenus to have entries; otherwise it returns before touching the list,
     * width or progress bar. The drawer gets a fixed width, the content layout is shown and the
     * progress bar hidden.
     */
    private fun populateSideMenu() {
        val menuItems = App.getSideNavMenus()
        if (menuItems.isNullOrEmpty()) return

        drawerBinding?.run {
            val rv = list
            rv.layoutManager = LinearLayoutManager(this@DrawerActivity)
            parentListAdapter.setMenuItems(menuItems)
            rv.adapter = parentListAdapter
            sideNavigation.layoutParams.width = resources.getDimensionPixelSize (R.dimen._249sdp)
            sideNavigation.requestLayout()
            contentLayout.visibility = View.VISIBLE
            hideProgressBar()
        }



    }

    /**
     * Recolours every bottom bar slot for the chosen menu id: the selected slot gets its
     * selectedImage and the rest their plain image. Slot 2 always goes through
     * setFooterCenterButton with its css instead of setBottomBarItemImage. Ids other than the
     * five menus change nothing.
     */
    private fun populateBottomNavMenu(selectedMenuId: Int) {
        // A slot whose destination is the skin analyser keeps its current icons.
        if (isSkinAnalyserMenu(selectedMenuId)) return
        val bottomNavMenus = App.cachedBottomNavMenus
        if (bottomNavMenus != null) {
            when (selectedMenuId) {
                // Every branch reloads all five slots, using selectedImage only for the chosen
                // one; an index error from a shorter list is logged and stops the remaining slots.
                R.id.fifthMenu -> {
                    try {
                        setBottomBarItemImage(
                            bottomNavMenus[0].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[1].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setFooterCenterButton(bottomNavMenus[2].image, bottomNavMenus[2].css)
                        setBottomBarItemImage(
                            bottomNavMenus[3].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[4].selectedImage,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                R.id.firstMenu -> {
                    try {
                        setBottomBarItemImage(
                            bottomNavMenus[0].selectedImage,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[1].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setFooterCenterButton(bottomNavMenus[2].image, bottomNavMenus[2].css)
                        setBottomBarItemImage(
                            bottomNavMenus[3].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[4].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                R.id.fourthMenu -> {
                    try {
                        setBottomBarItemImage(
                            bottomNavMenus[0].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[1].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setFooterCenterButton(bottomNavMenus[2].image, bottomNavMenus[2].css)
                        setBottomBarItemImage(
                            bottomNavMenus[3].selectedImage,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[4].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                R.id.secondMenu -> {
                    try {
                        setBottomBarItemImage(
                            bottomNavMenus[0].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[1].selectedImage,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setFooterCenterButton(bottomNavMenus[2].image, bottomNavMenus[2].css)
                        setBottomBarItemImage(
                            bottomNavMenus[3].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[4].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(4)
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                R.id.thirdMenu -> {
                    try {
                        setFooterCenterButton(
                            bottomNavMenus[2].selectedImage,
                            bottomNavMenus[2].css
                        )

                        setBottomBarItemImage(
                            bottomNavMenus[0].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(0)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[1].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(1)
                        )
                        setBottomBarItemImage(
                            bottomNavMenus[3].image,
                            drawerBinding?.bottomNavigation?.menu?.getItem(3)
                        )
                        setBottomBarItemImage(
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

    /**
     * A FetchRewardsEvent reloads points through onGlammPointsCredited, which also drops any
     * sticky credit event.
     */
    private fun listenToRewardEvents() {
        RewardActionEventBus.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { event ->
            if (event is FetchRewardsEvent) {
                Logger.d("FetchRewardsEvent: Credited")
                onGlammPointsCredited(CreditGlammPoints.EventCreditGlammPoints(true))
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Design 2: the hamburger fragment fills its container in a transaction on the stored
     * fragmentManager, the drawer goes full width and the list content is hidden.
     */
    private fun showHamburgerMenu() {
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragmentTransaction?.replace(
            R.id.hamburger_menu_container,
            HamburgerMenuFragment.newInstance(this)
        )
        fragmentTransaction?.commit()
        drawerBinding?.apply {
            sideNavigation.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            sideNavigation.requestLayout()
            contentLayout.visibility = View.GONE
            hamburgerMenuContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Recolours first, then selects; setting selectedItemId fires the bar's listener when one is
     * attached, so outside updateBottomBarForFragment this also navigates. Positions outside 0 to
     * 4 do nothing.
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
     * Reads the cached menu at that position; a menu whose url gives no destination or a blank one
     * is not reported.
     */
    private fun trackBottomNavClick(position: Int) {
        val bottomNav = App.cachedBottomNavMenus
        if (bottomNav != null) {
            val name = bottomNav[position].label ?: ""
            bottomNav[position].url?.let {
                val destination = parseDestinationObject(it)
                destination?.destination?.let {
                    if(it.isNotBlank()) {
                        AdobeAnalytics.trackBottomBarTap(mapScreenName(it), name)
                    }
                }
            }

        }
    }

    /**
     * Skipped unless IxdaRoUtility says an update prompt is due; a new manager is created each
     * time, and the update info is handled on success only.
     */
    private fun manageAppUpdate() {
        Logger.d("Inside manageAppUpdate")
        if(IxdaRoUtility.isInAppUpdateDue(this,sharedPreferencesManager)) {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener { onUpdateInfoReceived(appUpdateInfoTask) }
        }
    }

    /**
     * appUpdateManager is assigned just before the listener is added in manageAppUpdate, so the
     * assertion holds.
     */
    private fun onUpdateInfoReceived(appUpdateInfoTask: Task<AppUpdateInfo>) {
        startUpdateByType(appUpdateManager!!,appUpdateInfoTask)
    }

    private fun getShareFragment(type: Int): ShareFragment {
        return if (currentFragment is ShareFragment) {
            (currentFragment as ShareFragment).setShareType(type)
            ShareFragment.newInstance(type)
        } else {
            ShareFragment.newInstance(type)
        }
    }

    /**
     * @param fragment is the Fragment currently shown in the fragment container
     * @return true if the back press has been handled here, otherwise false
     */
    private fun handleBackNavigation(fragment: Fragment?): Boolean {
        // The full class name drives the when blocks below; the simple name is compared with
        // bottomBarFragmentNames and the side-menu tags.
        val currentFragmentClassName = fragment?.javaClass?.name?:""
        val currentFragment = fragment?.javaClass?.simpleName?:""
        // There are two cases:
        // 1. Bottom Bar Navigation menus are configured
        // 2. Bottom Bar Navigation menus are not configured
        val bottomNavMenus = App.cachedBottomNavMenus
        if (bottomNavMenus != null) {
            // if current fragment is the first bottom bar fragment, it means this is the base fragment
            if (currentFragment == bottomBarFragmentNames?.get(0)) {
                finish()
                return true
            }
            // if there is only one item left on the `BackStack`
            if (fragmentManager?.backStackEntryCount == 1) {
                selectBottomNavItem(0)
                return true
            }
            // The back stack counts here come from the stored fragmentManager.
            if (fragmentManager?.backStackEntryCount ?: 0 > 0) {
                when (currentFragmentClassName) {
                    OrderSummaryFragment::class.java.name -> {
                        openFragment(OrdersFragment.newInstance()) // go to orders and not backstack for OrderSummary
                        return true
                    }
                    CartFragment::class.java.name -> {
                        // The cart sends its analytics event and leaves the press to the caller.
                        AdobeAnalytics.sendCartEvent()
                        return false
                    }
                    IxdaRoWebViewFragment::class.java.name -> {
                        // The web view's own onBackPressed result is returned as the handled flag.
                        return when(val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)){
                            is OnBackPressed -> fragment.onBackPressed()
                            else -> false
                        }
                    }
                    else -> {
                        // A bottom bar or side-menu screen while another tab is selected goes back
                        // to the first tab: selectBottomNavItem(0) recolours and selects
                        // firstMenu, then the explicit select and a second recolouring follow. On
                        // the first tab the press is left to the caller.
                        if (isBottomBarFragment(fragment) || isSideMenuItem(currentFragment)) {
                            var hasPopped = false
                            // goto first bottom menu
                            drawerBinding?.apply {
                                if (bottomNavigation.selectedItemId != R.id.firstMenu) {
                                    hasPopped = true
                                    selectBottomNavItem(0)
                                    bottomNavigation.selectedItemId = R.id.firstMenu
                                    selectBottomNavItem(0)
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
                finish()
                return true
            }
            if (fragmentManager?.backStackEntryCount == 1) {
                // only one item left on the back stack, start again from the HomeFragment
                openFragment(HomeFragment.newInstance(searchQuery))
                return true
            }
            if (fragmentManager?.backStackEntryCount ?: 0 > 0) {
                when (currentFragmentClassName) {
                    // The orders screen is opened afresh and the press consumed.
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

                    // These screens leave the press to the caller.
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
                        // Any other screen while the home item is not selected goes home: the item
                        // is selected, the side list synced by its title and a new HomeFragment
                        // opened.
                        var isHandled = false
                        drawerBinding?.apply {
                            if (bottomNavigation.selectedItemId != R.id.home) {
                                isHandled = true
                                bottomNavigation.selectedItemId = R.id.home
                                val title = bottomNavigation.menu.findItem(R.id.home).title.toString()
                                Logger.d("check_drawer => Selecting from Backstack : $title")
                                parentListAdapter.selectByLabel(title)
                                openFragment(HomeFragment.newInstance(searchQuery))
                            }
                        }
                        return isHandled
                    }
                }
            }
        }
        // All remaining paths leave the press to the caller.
        return false
    }

    /**
     * The rewards rows show only when asked and rewards are enabled in preferences; the points
     * line of the profile header follows the same rule.
     */
    private fun setRewardsVisibility(shouldShow: Boolean){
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
            XoStudioHostFragment.newInstance(destinationTab = deepLinkUrl)
        } else {
            XoStudioHostFragment.newInstance(destinationTab = deepLinkUrl)
        }
    }

    /**
     * Called from onResume: a downloaded flexible update asks for a restart, and a
     * developer-triggered one gets an install listener in flexible mode or resumes the immediate
     * flow. appUpdateManager is null unless manageAppUpdate ran in this instance, in which case
     * nothing happens.
     */
    private fun checkForAppUpdate() {
        if(firebaseRemoteConfig.shouldEnableInAppUpdate && !App.isInAppUpdateBlocked) {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    if (updateType == AppUpdateType.FLEXIBLE) {
                        Logger.d("Calling setUpdateAction from flexible inside downloaded in onResume")
                        showRestartSnackbar()
                    }
                } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    if (updateType == AppUpdateType.FLEXIBLE && !isUpdateFlowStarted) {
                        installStateListener ?: run {
                            createInstallListener()
                            installStateListener?.let { appUpdateManager!!.registerListener(it) }
                        }
                    } else if (updateType == AppUpdateType.IMMEDIATE) {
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
     * Indefinite, so it stays until the user taps Restart, which calls completeUpdate to install
     * the downloaded update and restart the app.
     */
    @SuppressLint("ShowToast")
    private fun showRestartSnackbar() {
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
        it.completeUpdate()
    }

    /**
     * An intent with SHOULD_OPEN_SKIN_PREF opens skin preferences, with the skip option, on top of
     * this activity.
     */
    private fun openSkinPreferencesIfRequested(){
        if(intent.getBooleanExtra("SHOULD_OPEN_SKIN_PREF", false)){
            Intent(this, SkinPreferencesActivity::class.java).apply {
                putExtra("SHOULD_SHOW_SKIP", true)
            }.let {
                startActivity(it)
            }
        }
    }

    /**
     * Both the remote-config switch and the process-wide App.isInAppUpdateBlocked must allow it; a
     * cancelled update dialog sets that block in onActivityResult.
     */
    private fun checkInAppUpdate() {
        Logger.d("shouldEnableInAppUpdate from config : ${firebaseRemoteConfig.shouldEnableInAppUpdate}")
        if (firebaseRemoteConfig.shouldEnableInAppUpdate && !App.isInAppUpdateBlocked) {
            manageAppUpdate()
        }
    }

    /**
     * The reward-level row of the drawer header opens side-menu entry 0; the circle row handled
     * below opens entry 2.
     */
    private fun onFirstMenuClick(drawerActivity: DrawerActivity, view: View) {
        drawerActivity.openRootItemAt(0)
    }

    private fun onThirdMenuClick(drawerActivity: DrawerActivity, view: View) {
        drawerActivity.openRootItemAt(2)
    }

    /**
     * The profile header opens My Accounts on its profile section and closes the drawer.
     */
    private fun openProfileFromDrawer(drawerActivity: DrawerActivity, binding: ActivityDrawerSlidingBinding, v: View){
        drawerActivity.openFragment(MyAccountsFragment.newInstance(MyAccountEnum.PROFILE))
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun closeNavigationDrawer() {
        drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * True when the slot's menu points at skin-analyser: for a URL menu the destination tab is
     * compared, otherwise the destination. Ids outside the five slots or no cached menus give
     * false.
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
                val bottomNavMenus = App.cachedBottomNavMenus
                if (bottomNavMenus != null) {
                    val menuDetail = bottomNavMenus[bottomNavPosition]
                    if (menuDetail != null) {
                        var destination =
                            if (menuDetail.url.isUrl()) {
                                parseDestinationObject(menuDetail.url ?: "")?.destinationTab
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

    /**
     * The search box shows only on a HomeFragment whose searchBoxKey equals remote config's and
     * when homeSearchBoxItems, a JSON string array stored as [] by default, has entries; the
     * toolbar search item is hidden meanwhile. Every other case hides the box, and a non-home
     * screen also cancels the search jobs.
     */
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
                    if (firebaseRemoteConfig.searchBoxKey == fragment.searchBoxKey) {
                        val search =
                            sharedPreferencesManager.getStringValue("homeSearchBoxItems", "[]")
                        val stringJsonArray = JSONArray(search)
                        val searchQueryList = Array(stringJsonArray.length()) {
                            stringJsonArray.getString(it)
                        }.toList()
                        if (searchQueryList.isNotEmpty()) {
                            setSearchMenuVisible(false)
                            drawerBinding?.appBarDrawer?.apply {
                                contentLayout.visibility = View.VISIBLE
                                recyclerView.visibility = View.VISIBLE
                                // set current cursor position to last
                                searchEditText.apply {
                                    requestFocus()
                                    setSelection(searchEditText.text.length)

                                    //remove highlighting
                                    highlightColor = 0
                                }
                            }
                            // Only one search-box setup runs at a time: a live firstJob means the
                            // box is already set up.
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
                    cancelEventJobs()
                    drawerBinding?.appBarDrawer?.apply {
                        contentLayout.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Rx UserProfileUpdated: the signed-in header is refreshed and the chrome restyled for the
     * last fragment.
     */
    private fun onProfileUpdated(drawerActivity: DrawerActivity, userProfileUpdated: UserProfileUpdated){
        drawerActivity.updateProfileHeader()
        drawerActivity.refreshCurrentFragment()
    }

    /**
     * A signed-in user with a response rebuilds the drawer; otherwise the profile-loaded flag is
     * dropped and the guest header shown.
     */
    private fun onUserResponse(drawerActivity: DrawerActivity, userResponse: UserResponse?){
        if(drawerActivity.sharedPreferencesManager.isLoggedIn() && userResponse != null){
            drawerActivity.refreshDrawer()
        } else {
            drawerActivity.isProfileLoaded = false
            drawerActivity.updateProfileHeader2()
        }
    }

    /*
    Show/Hide app bar and its content
     */
    fun hideAppBar() {
        // Collapsed before hiding; showAppBar shows the bar before expanding it, so it comes back
        // fully open.
        drawerBinding?.appBarDrawer?.appBar?.setExpanded(false)
        drawerBinding?.appBarDrawer?.appBar?.visibility = View.GONE
    }

    fun showAppBar() {
        drawerBinding?.appBarDrawer?.appBar?.visibility = View.VISIBLE
        drawerBinding?.appBarDrawer?.appBar?.setExpanded(true)
    }

    /**
     * Hides Hamburger menu from toolbar
     */
    open fun hideHamburgerMenu() {
        // The class always implements DrawerScreenContract.View, so this branch always runs and
        // removes the hamburger provider from the inner toolbar.
        // The served appcompat Toolbar has no menu providers: the provider is dropped.
        hamburgerMenuProvider = null
    }

    /**
     * Only logs; onPause passes false.
     */
    private fun updateFragmentState(fragment: Fragment?, isResumed: Boolean) {
        // The shared BaseFragment of this build keeps no resumed flag for its contract.
        Logger.d("Fragment ${fragment?.javaClass?.simpleName} resumed: $isResumed")
    }

    /**
     * Sets up the app bar, toolbar title and toolbar menus for the given fragment.
     */
    fun configureForFragment(fragment: Fragment?) {
        // Every screen first gets the same reset: no toolbar shadow, a refreshed options menu, the
        // bottom bar rule, no hamburger provider and no more item. A fragment type with no branch
        // keeps just that, and the toolbar title stays as it was.
        val appBarLayout = drawerBinding?.appBarDrawer?.appBar
        hideToolbarShadow(appBarLayout)
        refreshOptionsMenu()
        updateBottomBarForFragment(fragment)
        hideHamburgerMenu()
        setMoreMenuVisible(false)
        when (fragment) {
            is G3CreatePostFragment, is G3CreatePollFragment, is ProfileFragment, is MediaDetailsFragment,
            is BabyOnboardingContainerFragment -> {
                // These screens get no app bar at all.
                hideAppBar()
            }
            is G3StaticFeedFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                refreshBottomMenu(false)
                // Feed title: the topic name, else the hashtag id, else the translated feed label.
                val title = if (!fragment.getTopicName().isNullOrBlank()) {
                    fragment.getTopicName()
                } else if (!fragment.getHashTagId().isNullOrBlank()) {
                    fragment.getHashTagId()
                } else {
                    getTranslatedString("feed", R.string.feed)
                }
                updateToolbarTitle(title)
            }
            is CommentFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("comments", R.string.comments))
            }
            is G3PollDetailsFragment, is G3PollsFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("poll", R.string.community_poll))
            }
            is G3PostDetailFragment, is AllFeedFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                refreshBottomMenu(false)
                // The post type picks the title, then title-cased; no type or another type shows
                // the feed label.
                val postType: PostType? = when (fragment) {
                    is G3PostDetailFragment -> fragment.postType
                    is AllFeedFragment -> fragment.postType
                    else -> null
                }
                updateToolbarTitle(
                    when (postType) {
                        PostType.POST -> getTranslatedString("communityPost", R.string.community_sdk_post)
                        PostType.LIVE_VIDEO -> getTranslatedString("liveVideo", R.string.live_video)
                        PostType.QUESTION -> getTranslatedString("question", R.string.community_question)
                        else -> getTranslatedString("feed", R.string.feed)
                    }.toTitleCase()
                )
            }
            is HomeFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                // Home draws its own toolbar and gets the logo instead of a title;
                // onToolbarConfigured runs after both.
                fragment.setupToolbar()
                showToolbarLogo()
                refreshBottomMenu(false)
                fragment.onToolbarConfigured()
            }
            is ProductCategoryTabsFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                fragment.setupToolbar()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("shop", R.string.shop))
            }
            is ArticleListFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("stories", R.string.stories))
            }
            is PersonalizedPageFragment -> {
                showAppBarContent()
                val pageTitle = fragment.title
                showAppBar()
                resetToolbarState()
                // A blank page title hides the title view; otherwise the title is also kept in
                // App.personalizedTitle, which setAppBarTitle clears again.
                if (pageTitle.isBlank()) {
                    hideAppBarGroupTitle()
                } else {
                    showToolbarTitle()
                    App.personalizedTitle = pageTitle
                    updateToolbarTitle(pageTitle)
                }
                refreshBottomMenu(false)
            }
            is IxdaRoWebViewFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                refreshBottomMenu(false)
                updateToolbarTitle(fragment.title)
                val pageName = fragment.urlTag
                // The listed info and policy pages hide the profile icon; only the glamm studio
                // page shows the share item.
                if (pageName.equals(getString(R.string.glamm_studio), true)
                    || pageName.equals(getString(R.string.current_party_earnings), true)
                    || pageName.equals(getString(R.string.share_n_earn), true)
                    || pageName.equals(getString(R.string.terms_conditions), true)
                    || pageName.equals(sharedPreferencesManager.getPreferenceString("ABOUT_US", getString(R.string.about_us)), true)
                    || pageName.equals(getString(R.string.privacy_policy), true)
                    || pageName.equals(getString(R.string.faq), true)
                    || pageName.equals(getString(R.string.store_locator), true)
                    || pageName.equals(getString(R.string.good_points), true)
                    || pageName.equals(getString(R.string.know_more), true)
                ) {
                    hideProfileIcon()
                }
                if (pageName.equals(getString(R.string.glamm_studio), true)) {
                    setShareMenuVisible(true)
                } else {
                    setShareMenuVisible(false)
                }
            }
            is CartFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                updateToolbarTitle(getTranslatedString("shoppingBag", R.string.shopping_bag))
                refreshBottomMenu(false)
                setCartMenuVisible(false)
                setSearchMenuVisible(false)
                setShareMenuVisible(false)
                setMoreMenuVisible(false)
                setInfoMenuVisible(false)
            }
            is OffersHostFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                updateToolbarTitle(getTranslatedString("offers", R.string.offers_menu_action))
                refreshBottomMenu(false)
                setCartMenuVisible(true)
                setWishlistMenuVisible(false)
            }
            is WishlistProductsListingFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                setCartMenuVisible(true)
                setWishlistMenuVisible(false)
                setSearchMenuVisible(false)
                setInfoMenuVisible(false)
                setMoreMenuVisible(false)
                setNotificationMenuVisible(false)
                setShareMenuVisible(false)
                updateToolbarTitle(getTranslatedString("myWishlist", R.string.my_wishlist))
                refreshBottomMenu(false)
            }
            is LookbookContainerFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("looks", R.string.looks))
            }
            is CelebrityFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                refreshBottomMenu(false)
                var title = ""
                val landingPageSlug = fragment.slug ?: ""
                // A blank slug, or a slug other than the two below, leaves the title empty.
                if (!landingPageSlug.isBlank()) {
                    if ("app-v2-android-mm-landing-page" == landingPageSlug) {
                        val defaultTitle = getTranslatedString("MM Brand Page", R.string.mm_collection)
                        // A non-empty stored menu label overrides the translated default. The same
                        // rule is used for IxdaRo, Lit and scratch-card titles below.
                        title = if (sharedPreferencesManager.getPreferenceString("mmMenuOptions", "").isNotEmpty())
                            sharedPreferencesManager.getPreferenceString("mmMenuOptions", "") else defaultTitle
                    } else if ("app-v2-android-shraddha-kapoor-landing" == landingPageSlug) {
                        title = getTranslatedString("shraddhaLandingPage", R.string.shraddha_landing_page)
                    }
                }
                updateToolbarTitle(title)
            }
            is IxdaRoFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                refreshBottomMenu(false)
                val defaultTitle = getTranslatedString("ixdaroCollection", R.string.ixdaro_collection)
                updateToolbarTitle(
                    if (sharedPreferencesManager.getPreferenceString("ixdaRoMenuOptions", "").isNotEmpty())
                        sharedPreferencesManager.getPreferenceString("ixdaRoMenuOptions", "") else defaultTitle
                )
            }
            is LitFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                refreshBottomMenu(false)
                val defaultTitle = getTranslatedString("litCollection", R.string.lit_collection)
                updateToolbarTitle(
                    if (sharedPreferencesManager.getPreferenceString("litMenuOptions", "").isNotEmpty())
                        sharedPreferencesManager.getPreferenceString("litMenuOptions", "") else defaultTitle
                )
            }
            is CollectionDetailsFragment -> {
                // No title is set here, so showToolbarTitle's default text stays until the
                // fragment sets one through setToolbarTitle.
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                refreshBottomMenu(false)
                setCartMenuVisible(true)
                setSearchMenuVisible(true)
                setWishlistMenuVisible(true)
                setInfoMenuVisible(false)
                setNotificationMenuVisible(false)
            }
            is MyAccountsFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarShadow(appBarLayout)
                showToolbarTitle()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("myAccount", R.string.my_account))
            }
            is BlogCategoryFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideToolbarShadow(appBarLayout)
                showToolbarTitle()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("glammStudio", R.string.glamm_studio))
            }
            is ShareFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarShadow(appBarLayout)
                showToolbarTitle()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("share", R.string.share))
            }
            is OrdersFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarShadow(appBarLayout)
                showToolbarTitle()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("myOrders", R.string.my_orders))
            }
            is OrderSummaryFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideToolbarShadow(appBarLayout)
                showToolbarTitle()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("orderDetails", R.string.order_details))
            }
            is SupportFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideToolbarShadow(appBarLayout)
                showToolbarTitle()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("helpAndSupport", R.string.help_and_support))
            }
            is ScanFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideToolbarShadow(appBarLayout)
                showToolbarTitle()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("scanQR", R.string.scan_the_product))
            }
            is ScanResultFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideAppBarGroupTitle()
                refreshBottomMenu(false)
            }
            is GlammCategoryFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideToolbarShadow(appBarLayout)
                showToolbarTitle()
                refreshBottomMenu(false)
            }
            is ReferralDashboardFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideToolbarShadow(appBarLayout)
                showToolbarTitle()
                updateToolbarTitle(getTranslatedString("referralDashboard", R.string.referral_dashboard))
                refreshBottomMenu(true)
                setNotificationMenuVisible(false)
                setCartMenuVisible(true)
            }
            is ReferEarnUpdateHostFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideAppBarGroupTitle()
                showToolbarShadow(appBarLayout)
                refreshBottomMenu(true)
            }
            is PromoCodeFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                updateToolbarTitle(getTranslatedString("applyPromoCode", R.string.apply_promo_code))
                refreshBottomMenu(false)
                setInfoMenuVisible(false)
                setCartMenuVisible(false)
            }
            is EditProfileFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                updateToolbarTitle(getTranslatedString("editProfile", R.string.edit_profile))
                refreshBottomMenu(false)
            }
            is DashboardFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideToolbarShadow(appBarLayout)
                showToolbarTitle()
                // The dashboard shows the share item, which onShareClicked routes through
                // shareFragment.
                setShareMenuVisible(true)
                updateToolbarTitle(getTranslatedString("glammInsiderDashboard", R.string.glamm_insider_dashboard))
            }
            is CommunityXoHostFragment, is IxdaRoXoWallFragment -> {
                showAppBarContent()
                showAppBar()
                showToolbarTitle()
                setCartMenuVisible(false)
                setSearchMenuVisible(false)
                showToolbarShadow(appBarLayout)
                setMoreMenuVisible(false)
                updateToolbarTitle(
                    if (fragment is IxdaRoXoWallFragment)
                        getTranslatedString("ixdaroXO-WALL", R.string.ixdaro_xo_title)
                    else
                        getTranslatedString("ixdaroXO-COMMUNTIY", R.string.community_xo_title)
                )
            }
            is MyActivityHostFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                setSearchMenuVisible(false)
                setCartMenuVisible(false)
                setWishlistMenuVisible(false)
                showToolbarShadow(appBarLayout)
                updateToolbarTitle(getTranslatedString("toolbarMyActivity", R.string.my_activity))
            }
            is XoStudioHostFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                setSearchMenuVisible(true)
                setCartMenuVisible(true)
                showToolbarShadow(appBarLayout)
                updateToolbarTitle(getTranslatedString("xoStudioTitle", R.string.xo_studio_title))
                refreshBottomMenu(false)
            }
            is PhotoslurpListFragment, is PhotoSlurpParentFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                hideToolbarShadow(appBarLayout)
                showToolbarTitle()
                updateToolbarTitle(sharedPreferencesManager.getLocalizedString("irlGlamm", R.string.irl_glamm))
                setCartMenuVisible(true)
            }
            is PhotoslurpDetailFragment -> {
                // The photo detail screen uses the back-arrow toolbar.
                setupBackToolbar()
                resetToolbarState()
                updateToolbarTitle(sharedPreferencesManager.getLocalizedString("shopThisLook", R.string.shop_this_look_normal))
                setCartMenuVisible(true)
            }
            is ScratchCardListingFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                refreshBottomMenu(false)
                val defaultTitle = getTranslatedString("scratchCards", R.string.lbl_scratch_n_win)
                updateToolbarTitle(
                    if (sharedPreferencesManager.getPreferenceString("scratchCardMenuOptions", "").isNotEmpty())
                        sharedPreferencesManager.getPreferenceString("scratchCardMenuOptions", "") else defaultTitle
                )
            }
            is GamificationTrackingFragment -> {
                resetToolbarState()
                showToolbarTitle()
                showAppBar()
                showAppBarContent()
                showToolbarShadow(appBarLayout)
                setSearchMenuVisible(true)
                setCartMenuVisible(true)
                updateToolbarTitle(getTranslatedString("titleGamification", R.string.title_gamification))
            }
            is DeveloperOptionsFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                setSearchMenuVisible(false)
                setCartMenuVisible(false)
                hideProfileIcon()
                setWishlistMenuVisible(false)
                showToolbarShadow(appBarLayout)
                updateToolbarTitle("Developer Options")
            }
            is ChangeCountryFragment, is ChangeSelectedCountryFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                setSearchMenuVisible(false)
                setCartMenuVisible(false)
                hideProfileIcon()
                setWishlistMenuVisible(false)
                showToolbarShadow(appBarLayout)
                updateToolbarTitle(getTranslatedString("onboardingChangeCountry", R.string.change_country))
            }
            is ChangeLanguageFragment, is ChangeSelectedLanguageFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                setSearchMenuVisible(false)
                setCartMenuVisible(false)
                hideProfileIcon()
                setWishlistMenuVisible(false)
                showToolbarShadow(appBarLayout)
                updateToolbarTitle(getTranslatedString("onboardingChangeLanguage", R.string.change_language))
            }
            is ReviewImagesCollectionListFragment -> {
                resetToolbarState()
                setInfoMenuVisible(false)
                setCartMenuVisible(false)
                setWishlistMenuVisible(false)
                setSearchMenuVisible(false)
                updateToolbarTitle(getTranslatedString("reviewImagesTitle", R.string.review_images_title))
            }
            is AllReviewsFragment -> {
                resetToolbarState()
                setInfoMenuVisible(false)
                setCartMenuVisible(false)
                setWishlistMenuVisible(false)
                setSearchMenuVisible(false)
                updateToolbarTitle(getTranslatedString("allReviews", R.string.all_reviews))
            }
            is SkinPreferencesParentFragment -> {
                // Skin preferences hide the app bar but keep back-arrow mode.
                setupBackToolbar()
                hideAppBar()
                resetToolbarState()
            }
            is PDPViewPagerFragment -> {
                // Product screens leave the title to the fragment; showToolbarTitle only makes the
                // view visible with its default text.
                showToolbarTitle()
                setCartMenuVisible(true)
                setShareMenuVisible(false)
                setInfoMenuVisible(false)
            }
            is ProductDetailsFragment -> {
                showToolbarTitle()
                setInfoMenuVisible(false)
                setCartMenuVisible(true)
                setSearchMenuVisible(true)
                resetToolbarState()
            }
            is ShadeSelectionFragment -> {
                setInfoMenuVisible(false)
                resetToolbarState()
                setCartMenuVisible(false)
                setWishlistMenuVisible(false)
                setSearchMenuVisible(false)
                updateToolbarTitle(getTranslatedString("selectShade", R.string.select_shade_))
            }
            is LookBookDetailsParentFragment -> {
                setCartMenuVisible(true)
                setShareMenuVisible(true)
                setInfoMenuVisible(false)
            }
            is LookBookDetailsFragment -> {
                setCartMenuVisible(true)
                setCartMenuVisible(true)
            }
            is OrderConfirmationFragment, is OrderConfirmationGameFragment -> {
                updateToolbarTitle(getTranslatedString("orderConfirmation", R.string.order_confirmation))
            }
            is HamburgerMenuFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                updateToolbarTitle(getTranslatedString("sideNavScreenTitle", R.string.hamburger_screen_title))
            }
        }
    }

    /*
    Show/Hide toolbar content i.e title, logo, profile icon
     */
    private fun showToolbarTitle() {
        // Makes the text title visible with the community tab text as default, hides the subtitle
        // and removes the logo; callers set the real title afterwards through updateToolbarTitle.
        drawerBinding?.appBarDrawer?.run {
            toolbarTitle.visibility = View.VISIBLE
            toolbarTitle.text =
                getTranslatedString("tabCommunity", R.string.tab_text_3)
            toolbarSubtitle.visibility = View.INVISIBLE
        }
        drawerBinding?.appBarDrawer?.toolbar?.apply {
            logo = null
        }
    }

    /**
     * Home's look: the logo replaces title and subtitle.
     */
    private fun showToolbarLogo() {
        drawerBinding?.appBarDrawer?.toolbarTitle?.visibility = View.GONE
        drawerBinding?.appBarDrawer?.toolbarSubtitle?.visibility = View.GONE
        drawerBinding?.appBarDrawer?.toolbar?.apply {
            logo = ContextCompat.getDrawable(
                this@DrawerActivity,
                R.drawable.nav_logo
            )
        }
    }

    override fun isDrawerOpen(): Boolean {
        return drawerBinding?.drawerLayout?.isOpen == true
    }

    /**
     * Stores the fragment manager getTopFragment reads in place of the activity's own. It also
     * wires the drawer list, registers this activity for root-item callbacks and selects root
     * item 0.
     */
    override fun setupToolbar(
        fragmentActivity: FragmentActivity,
        fragmentManager: FragmentManager
    ) {
        // From here on getTopFragment and handleBackNavigation read the manager passed in.
        this.fragmentManager = fragmentManager
        val navDrawer: RecyclerView? =
            drawerBinding?.drawerLayout?.findViewById(R.id.navDrawer)
        hamburgerMenuProvider = HamburgerMenuProvider
        // This class implements DrawerScreenContract.View, so the registration with
        // RootItemSelectedProvider always happens.
        if (this is DrawerScreenContract.View) {
            RootItemSelectedProvider.getInstance().registerRootListeners(this)
        }
        drawerAdapter.setOnItemSelectedListener(this)
        navDrawer?.apply {
            adapter = drawerAdapter
            layoutManager = LinearLayoutManager(applicationContext, VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    applicationContext, VERTICAL
                )
            )
        }
        // The adapter observes this activity's lifecycle from here on.
        lifecycle.addObserver(drawerAdapter)
        if (this is DrawerScreenContract.Presenter) {
            if (sharedPreferencesManager.getAuthToken().isNullOrBlank())
                presenter.userCrm()
            else
                presenter.userProfile()
        }

        // Tells the registered root listeners that item 0 is selected.
        RootItemSelectedProvider.getInstance().notifyRootFragmentSelected(0)
        // This second listener goes on supportFragmentManager. fragments[0] is the first fragment
        // that manager holds, which need not be the container's top one.
        supportFragmentManager.addOnBackStackChangedListener(
            object : FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    val currentFragment = supportFragmentManager.fragments[0]
                    configureForFragment(currentFragment)
                }
            })
    }


    /**
     * Logs the container fragment as paused.
     */
    override fun onPause() {
        super.onPause()
        updateFragmentState(
            supportFragmentManager.findFragmentById(R.id.fragmentContainer),
            false
        )


    }

    private fun setDrawerMenuOptions() {
        if (this is DrawerScreenContract.Presenter) {

            // A stored subscription type means the member is subscribed.
            val isSubscribed = !sharedPreferencesManager.getPreferenceString("NEW_SUBSCRIPTION_TYPE").isNullOrBlank()
            val language = sharedPreferencesManager.getPreferenceString(
                SharedPreferencesManager.LANG_NAME,
                getTranslatedString("english", R.string.english)
            )
            val hamburgerData= getHamburgerData()
            if (isSubscribed) {
                when (sharedPreferencesManager.getPreferenceString("NEW_SUBSCRIPTION_TYPE")) {
                    App.MEMBER -> {
                        if (BbcKtx.hamburgerData.isEmpty()) BbcKtx.hamburgerData = hamburgerDefaultStringList
                        if (BbcKtx.hamburgerIconFinder.isEmpty()) BbcKtx.hamburgerIconFinder = hamburgerDefaultIconStringList
                        if (BbcKtx.hamburgerExtResKeyList.isEmpty()) BbcKtx.hamburgerExtResKeyList= hamburgerDefaultExtResKeyStringList


                        presenter.setupDrawerRecycler(
                            hamburgerData.listOfHamburgerDefaultStringsRes,
                            hamburgerData.listOfHamburgerIconFinder,
                            BbcKtx.hamburgerExtResKeyList,
                            language,
                            sharedPreferencesManager.getIsRegistered(),
                            sharedPreferencesManager.isMember(),
                            sharedPreferencesManager.isSwatchSampleOptIn()
                            )
                    }
                    App.CAMPAIGN_MEMBER -> {
                        if(campaignLastSelectedMenu != Constant.COSMETIC_LAB) {
                            if (BbcKtx.hamburgerDataCampaignPregnant.isEmpty()) BbcKtx.hamburgerDataCampaignPregnant =
                                hamburgerPregnantCampaignStringList
                            if (BbcKtx.hamburgerIconFinderCampaignPregnant.isEmpty()) BbcKtx.hamburgerIconFinderCampaignPregnant =
                                hamburgerPregnantCampaignIconStringList
                            if (BbcKtx.hamburgerExtResKeyListCampaignPregnant.isEmpty()) BbcKtx.hamburgerExtResKeyListCampaignPregnant =
                                hamburgerDefaultExtResKeyStringList

                            presenter.setupDrawerRecycler(
                                getHamburgerData().listOfHamburgerDefaultStringsRes,
                                getHamburgerData().listOfHamburgerIconFinder,
                                BbcKtx.hamburgerExtResKeyListCampaignPregnant,
                                language,
                                sharedPreferencesManager.getIsRegistered(), sharedPreferencesManager.isMember(), sharedPreferencesManager.isSwatchSampleOptIn()
                            )
                        }
                        else{
                            if(BbcKtx.hamburgerDataCampaignCosmeticLab.isEmpty()) BbcKtx.hamburgerDataCampaignCosmeticLab = hamburgerCosmeticLabCampaignStringList
                            if(BbcKtx.hamburgerIconFinderCampaignCosmeticLab.isEmpty()) BbcKtx.hamburgerIconFinderCampaignCosmeticLab = hamburgerCosmeticLabCampaignIconStringList
                            if(BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab.isEmpty()) BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab= hamburgerDefaultExtResKeyStringList

                            presenter.setupDrawerRecycler(
                                getHamburgerData().listOfHamburgerDefaultStringsRes,
                                getHamburgerData().listOfHamburgerIconFinder,
                                BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab,
                                language,
                                sharedPreferencesManager.getIsRegistered(), sharedPreferencesManager.isMember(), sharedPreferencesManager.isSwatchSampleOptIn()
                            )
                        }
                    }
                }
            } else {
                if(campaignLastSelectedMenu != Constant.COSMETIC_LAB) {
                    if (BbcKtx.hamburgerNonMemberData.isEmpty()) BbcKtx.hamburgerNonMemberData =
                        hamburgerNonMemberDefaultStringList
                    if (BbcKtx.hamburgerNonMemberIconFinder.isEmpty()) BbcKtx.hamburgerNonMemberIconFinder =
                        hamburgerNonMemberDefaultIconStringList
                    if (BbcKtx.hamburgerNonMemberExtResKeyList.isEmpty()) BbcKtx.hamburgerNonMemberExtResKeyList =
                        hamburgerDefaultExtResKeyStringList
                }else{
                    if (BbcKtx.hamburgerDataCampaignCosmeticLab.isEmpty()) BbcKtx.hamburgerDataCampaignCosmeticLab =
                        hamburgerCosmeticLabCampaignStringList
                    if (BbcKtx.hamburgerIconFinderCampaignCosmeticLab.isEmpty()) BbcKtx.hamburgerIconFinderCampaignCosmeticLab =
                        hamburgerCosmeticLabCampaignIconStringList
                    if (BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab.isEmpty()) BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab =
                        hamburgerCosmeticLabCampaignExtResKeyStringList
                }

                presenter.setupDrawerRecycler(
                    (if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberData} else {BbcKtx.hamburgerDataCampaignCosmeticLab}) as ArrayList<StringGenerator>,
                    if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberIconFinder} else {BbcKtx.hamburgerIconFinderCampaignCosmeticLab} as ArrayList<String>,
                    if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberExtResKeyList} else {BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab} as ArrayList<String?>,
                    language,
                    sharedPreferencesManager.getIsRegistered(), sharedPreferencesManager.isMember(), sharedPreferencesManager.isSwatchSampleOptIn(), true
                )
            }
        }
    }

    /**
     * Orders menu items by ascending order value; a null item compares equal to anything.
     */
    inner class DrawerMenuItemComparator : Comparator<MenuItem> {
        override fun compare(o1: MenuItem?, o2: MenuItem?): Int {

            return if (o1 != null && o2 != null) {
                o1.order - o2.order
            } else {
                0
            }
        }
    }

    /**
     * Single shared provider: inflates hamburger_menu and reports every item as handled.
     * setupToolbar(FragmentActivity, FragmentManager) stores it in hamburgerMenuProvider.
     */
    object HamburgerMenuProvider : MenuProvider {

        override fun onPrepareMenu(menu: Menu) {
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.hamburger_menu, menu)
        }


        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return true
        }


        fun resetMenuStates() {
        }


    }


    /**
     * Marks the community wall key before anything else. An open drawer closes; the create-post
     * and create-poll screens go through the dispatcher, whose enabled backPressedCallback runs
     * its drawer check and handleBackPress; every other case goes to onBackButtonPressed.
     */
    override fun onBackPressed() {
        RootItemSelectedProvider.getInstance().setCommunityWallKey(true)

        when (drawerBinding?.drawerLayout?.isDrawerOpen(GravityCompat.START)) {
            true -> drawerBinding?.drawerLayout?.closeDrawers()
            // The post and poll screens close themselves this way: they are popped as the system back pops them.
            else -> if (currentFragment is G3CreatePostFragment || currentFragment is G3CreatePollFragment) onBackPressedDispatcher.onBackPressed() else onBackButtonPressed()
        }
    }


    /**
     * Deep links from the drawer's listener open through openDeepLink.
     */
    override fun onDeeplinkPressed(notify: String) {
        openDeepLink(notify)
    }

    /**
     * A null hamburgerTempPointer also differs from 100, so without a stored pointer this always
     * takes the first branch: the bar's first item is passed to onMenuItemSelected and checked.
     * Only a pointer with item id 100 reaches the pop branch.
     */
    override fun onBackButtonPressed() {
        if (hamburgerTempPointer?.itemId != (0 + 100)) {
            hamburgerTempPointer?.apply {
                isChecked = false
            }
            // The first root entry: the bottom bar's first slot (the side navigation holds no menu items).
            val firstItem = binding.bottomNavigation.menu.getItem(0)
            onMenuItemSelected(firstItem)
            firstItem.isChecked = true
        } else {
            try {

                // The community screens and their nav graph (androidx.navigation) are not part of
                // this build, so back pops the fragment manager. last() throws on an empty
                // fragment list; any exception lands in the catch below, which finishes the
                // activity instead of going back.
                val topfragment = supportFragmentManager.fragments.last()
                if (topfragment is PDPViewPagerFragment && topfragment.isBottomSheetExpanded()) {
                    // An expanded bottom sheet absorbs the back press and is only collapsed.
                    topfragment.updateBottomSheetState()
                } else if (sharedPreferencesManager.getDeepLinkUrl()?.isNotEmpty() == true) {
                    // While a deep link URL is stored, back goes through the dispatcher.
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    supportFragmentManager.popBackStackImmediate()
                }
                tempID = -1
            } catch (e: Exception) {
                finish()
            }

        }
    }

    /**
     * Posts to the main thread and runs after the current event. Each call starts another
     * observePref collector, which lives until the activity is destroyed. Without a refresh flag
     * the toolbar setup goes to rootContract; during a G3 refresh the toolbar menu is rebuilt from
     * R.menu.toolbar and refreshAllTabs cleared.
     */
    private fun onMenuItemSelected(item: MenuItem) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                pointer = item
                isFromSideNavPointer = true
                binding.drawerLayout.close()
                observePref()
                if (!isG3Refresh && !refreshAllTabs) {
                    onToolbarSetup(getTopFragment())
                } else if (isG3Refresh) {

                    presenter.fragmentDimension()
                    refreshAllTabs = false
                    val myInflater = menuInflater
                    binding.appBarDrawer.toolbar.menu.clear()
                    myInflater.inflate(R.menu.toolbar, binding.appBarDrawer.toolbar.menu)
                    binding.appBarDrawer.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
                }

            }
        }
    }


    /**
     * The top fragment of the activity's own fragment manager, or of the one setupToolbar stores.
     */
    private fun getTopFragment() =
        fragmentManager?.findFragmentById(R.id.fragmentContainer)


    /**
     * A blank title hides the title view; any other title shows it and clears
     * App.personalizedTitle.
     */
    override fun setAppBarTitle(title: String?, isPersonalized: Boolean) {
        if (title.isNullOrBlank())
            hideAppBarGroupTitle()
        else {
            App.personalizedTitle = null
            drawerBinding?.appBarDrawer?.toolbarTitle?.apply {
                text = title
                visibility = View.VISIBLE
            }
        }
    }

    private fun hideAppBarGroupTitle() {
        drawerBinding?.appBarDrawer?.toolbarTitle?.visibility = View.GONE
    }


    /**
     * Public; onBackButtonPressed compares its item id with 100 and unchecks it.
     */
    var hamburgerTempPointer: MenuItem? = null

    /**
     * Chooses the three hamburger lists for BbcKtx.userType: members first fill any empty member
     * defaults, then registered members get the member lists and unregistered ones the non-member
     * lists. Campaign members and everyone else get the cosmetic-lab lists when
     * campaignLastSelectedMenu is COSMETIC_LAB, else the pregnancy or non-member lists.
     */
    private fun getHamburgerData(): CommonCampaignModel {
        var hamburgerData = CommonCampaignModel()
        when(BbcKtx.userType){
            App.MEMBER ->{
                val userRegistrationStatus = sharedPreferencesManager.getIsRegistered()
                if (BbcKtx.hamburgerData.isEmpty()) BbcKtx.hamburgerData = hamburgerDefaultStringList
                if (BbcKtx.hamburgerIconFinder.isEmpty()) BbcKtx.hamburgerIconFinder = hamburgerDefaultIconStringList
                if (BbcKtx.hamburgerExtResKeyList.isEmpty()) BbcKtx.hamburgerExtResKeyList= hamburgerDefaultExtResKeyStringList

               // Only a registered member gets the member lists; an unregistered one gets the
               // non-member lists.
               if (!userRegistrationStatus) { // unregistered
                    hamburgerData.listOfHamburgerDefaultStringsRes = BbcKtx.hamburgerNonMemberData
                    hamburgerData.listOfHamburgerIconFinder = BbcKtx.hamburgerNonMemberIconFinder
                    hamburgerData.listOfHamburgerExtLocalResKey = BbcKtx.hamburgerNonMemberExtResKeyList
                } else{
                    hamburgerData.listOfHamburgerDefaultStringsRes = BbcKtx.hamburgerData
                    hamburgerData.listOfHamburgerIconFinder = BbcKtx.hamburgerIconFinder
                   hamburgerData.listOfHamburgerExtLocalResKey = BbcKtx.hamburgerExtResKeyList
                }
            }
            App.CAMPAIGN_MEMBER->{
                if(campaignLastSelectedMenu != Constant.COSMETIC_LAB) {
                    hamburgerData.apply {
                        hamburgerData.listOfHamburgerDefaultStringsRes =
                            BbcKtx.hamburgerDataCampaignPregnant
                        hamburgerData.listOfHamburgerIconFinder =
                            BbcKtx.hamburgerIconFinderCampaignPregnant
                        hamburgerData.listOfHamburgerExtLocalResKey =
                            BbcKtx.hamburgerExtResKeyListCampaignPregnant
                    }
                }else{
                    hamburgerData.apply {
                        hamburgerData.listOfHamburgerDefaultStringsRes =
                            BbcKtx.hamburgerDataCampaignCosmeticLab
                        hamburgerData.listOfHamburgerIconFinder =
                            BbcKtx.hamburgerIconFinderCampaignCosmeticLab
                        hamburgerData.listOfHamburgerExtLocalResKey =
                            BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab
                    }
                }
            }

            else -> {
                hamburgerData.apply {
                    hamburgerData.listOfHamburgerDefaultStringsRes =
                        if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberData} else {BbcKtx.hamburgerDataCampaignCosmeticLab}
                    hamburgerData.listOfHamburgerIconFinder =
                        if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberIconFinder} else { BbcKtx.hamburgerIconFinderCampaignCosmeticLab}
                    hamburgerData.listOfHamburgerExtLocalResKey =
                        if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberExtResKeyList} else {
                            BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab
                        }
                } }
        }

        return hamburgerData

    }

    /**
     * Read once, on first use (the preferences are injected in onCreate). Later language changes
     * are not reflected here.
     */
    val lang by lazy { sharedPreferencesManager.getString(SharedPreferencesManager.LANG_NAME, Constant.lang) }

    /**
     * Runs onBackButtonPressed first, then opens a stored deep link only while it is flagged as a
     * dynamic link; the flag is cleared before opening, so the link opens once. The notification
     * state is reset either way.
     */
    open fun openDeepLinkScreen() {
        onBackButtonPressed()
        if (sharedPreferencesManager.getDeepLinkUrl()
                ?.isNotEmpty() == true && sharedPreferencesManager.isDynamicLink()
        ) {
            openFromB2C = true
            sharedPreferencesManager.setIsDynamicLink(false)
            openDeepLink(sharedPreferencesManager.getDeepLinkUrl())
        }
        isNotification = false
        notificationDeeplink = ""
    }

    /**
     * The deeplink field is read with optString, so a missing one gives an empty string, which
     * openDeepLink ignores; unparsable data is only printed.
     */
    override fun onCTDataPassed(
        ctData: String,
        ctTitle: String,
        ctMessage: String,
        cvJourneyId: String
    ) {
        super.onCTDataPassed(ctData, ctTitle, ctMessage, cvJourneyId)
        if (ctData.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(ctData)
                openDeepLink(jsonObject.optString("deeplink"))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }


    }

    fun openNoteEventScreen(notify: String?) {
        openDeepLink(notify)
    }


    /** Would fetch the multi-image badge of the bottom bar. */
    fun getBadge(b: Boolean) {
        // The multi-image badge SDK is not part of this build: no badge is fetched.
        Logger.d("getBadge($b): no badge SDK")
    }

    /**
     * Forwards to the ToolbarActions registered in the companion; nothing happens during a G3
     * refresh or when none is registered.
     */
    fun onToolbarSetup(currentFragment: Fragment?) {
        if (!isG3Refresh) {
            rootContract?.setupToolbar(currentFragment)
        }
    }

    /**
     * Collects booleanFlow for the life of lifecycleScope: false hides bottom bar and toolbar,
     * true shows both, and any other value changes nothing.
     */
    private fun observePref() {
        lifecycleScope.launch {
            sharedPreferencesManager.booleanFlow.collect {
                if (it == false) {
                    binding.bottomNavigation.visibility = View.GONE
                    binding.appBarDrawer.toolbar.apply {
                        visibility = View.GONE
                    }
                } else if (it == true) {
                    binding.bottomNavigation.visibility = View.VISIBLE
                    binding.appBarDrawer.toolbar.apply {
                        visibility = View.VISIBLE
                    }
                }
            }

        }
    }

    /**
     * The note bar of the original layout (and the CleverTap inbox behind it) is not part of this
     * build: the note shows as a snackbar.
     */
    override fun setNoteLayout(testValue: String?) {
        if (!testValue.isNullOrBlank()) showSnackbarMessage(testValue)
    }

    /**
     * The note's redirect URL came with the CleverTap constants, which this build does not load:
     * nothing is opened.
     */
    fun handleClickNote() {
        Logger.d("Note clicked: no redirect URL in this build")
    }

    /**
     * The close button only dismisses the note. Tapping the message or the header marks the
     * notification as set, then opens the note's screen.
     */
    override fun onClickNav(it: View) {
        when (it.id) {
            R.id.tv_message, R.id.tv_head -> {
                isNotificationSet = true
                handleClickNote()
            }
        }
    }

    /**
     * Runs the shell's back handling and drops its result.
     */
    override fun onNavItemSelected(view: View?) {
        handleBackPressed()
    }

    private fun performFrontScreenAction(frontFragment: Fragment, v: View?) {

    }

    /**
     * Copying also opens the share chooser; onShareCode only shares.
     */
    override fun onCopyReferralCode(code: String) {
        copy(code)
        shareReferralher(code)
    }

    override fun onShareCode(code: String) {
        shareReferralher(code)
    }

    /**
     * The framework clipboard with a translated label from API 11 on, the old text clipboard
     * below; a toast confirms either way.
     */
    private fun copy(code: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getTranslatedString("codeTitle", R.string.code_title),code)
            clipboard.setPrimaryClip(clip)
        } else {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as android.text.ClipboardManager
            clipboard.text = code
        }
        showToast(getTranslatedString("copiedReferralCode",R.string.copied_referral_code))
    }

    /**
     * The text is the stored CODE_REFERRAL_TEXT, or the translated share text, plus a space and
     * the code: Use my code and X1 give Use my code X1. The message alone is the subject.
     */
    private fun shareReferralher(code: String) {
        val shareMsg = sharedPreferencesManager.getPreferenceStringB2C(CODE_REFERRAL_TEXT,getTranslatedString("shareCodeText", R.string.share_button_text))
        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        shareIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
        shareIntent.type = "text/plain"
        val text = sharedPreferencesManager.getPreferenceStringB2C(CODE_REFERRAL_TEXT,getTranslatedString("shareCodeText",R.string.share_button_text)) + " " + code
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareMsg)
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(
            shareIntent,
            getString(R.string.share_via)
        ))
    }


    /**
     * Added to subscriptions so addSubscription() in onDestroy clears it; the caller can also pass
     * it to addSubscription to drop it earlier.
     */
    override fun <T> subscribeToEvent(eventClass: Class<T>, action: (T) -> Unit): Subscription {
        val subscription = rxBus.subscribe(eventClass, action)
        subscriptions.add(subscription)
        return subscription
    }

    override fun setupToolbar() {
        // The drawer's own toolbar is already the action bar (setUpToolbar, before the drawer toggle
        // takes its menu button); it is only kept as the screen toolbar for the menu helpers, as
        // setting the action bar again would hand the menu button to the bar's home item.
        screenToolbar = drawerBinding?.appBarDrawer?.toolbar
    }

    /**
     * Opens destination destinationId in the container. 1, and 27 when a hotline is stored, are
     * handled before the table and return; the table maps the remaining ids, and ids with no case
     * (27 without a hotline among them), failed lookups and the router cases 63 and 64 pass null
     * to openFragment.
     */
    fun resolveFragment(destinationId: Int) {
        currentDestinationId = destinationId
        if (destinationId == 1) {
            // With the badge flag the badge is cleared in App and in the share section; without it
            // the referral link is shared.
            if (showShareBadge) {
                App.newCollectionsTagAvailable = false
                resetShareSection()
                shareBinding?.run {
                    tvNavShareIcon.visibility = View.GONE
                    tvReferFriend.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                GamificationTrackingFragment.newInstance()
            } else {
                shareReferralLink()
            }
            return
        }
        // The help destination dials the configured hotline when one is set
        if (destinationId == 27 && sharedPreferencesManager.getStringOrDefault("makeupHotline", "").isNotEmpty()) {
            // The trimmed hotline goes into a tel: URI for ACTION_DIAL, which opens the dialer
            // with the number filled in.
            val hotline = sharedPreferencesManager.getStringOrDefault("makeupHotline", "").trim()
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$hotline")
            startActivity(callIntent)
            return
        }
        val fragment: Fragment? = when (destinationId) {
            28 -> ChangeSelectedLanguageFragment.newInstance()
            30 -> IxdaRoFragment.newInstance("app-v2-android-pose-landing-page", "Drawer")
            32 -> MyAccountsFragment.newInstance(MyAccountEnum.ACCOUNT)
            75 -> HamburgerMenuFragment.newInstance(this)
            71 -> ContestLandingPageFragment.newInstance()
            72 -> ArticleListFragment.newInstance()
            // The dashboard child comes from the intent; without the extra it is the reward level.
            2 -> if (intent.hasExtra("dashboard_child")) {
                DashboardFragment.newInstance(intent.getSerializableExtra("dashboard_child") as DashboardContract.DashboardChild)
            } else {
                DashboardFragment.newInstance(DashboardContract.DashboardChild.REWARD_LEVEL)
            }
            3 -> if (intent.hasExtra("order_id")) {
                OrderSummaryFragment.newInstanceFromOrderId(intent.getStringExtra("order_id") ?: "")
            } else {
                OrdersFragment.newInstance()
            }
            4 -> {
                AdobeAnalytics.trackScreenName("My Profile")
                OrdersFragment.newInstance()
            }
            // 5 and 6 both open My Accounts on the profile section.
            5, 6 -> MyAccountsFragment.newInstance(MyAccountEnum.PROFILE)
            7 -> ScanFragment.newInstance()
            8 -> NavigationFragment.createFragment(
                    AllFeedDestination(null, null, intent.getStringExtra("social_user_id"))
            )
            9 -> ScratchCardListingFragment.newInstance()
            // 19 is the default home that the start-up fallbacks use.
            19 -> HomeFragment.newDefaultInstance()
            20 -> ProductCategoryTabsFragment.createForVendor()
            21 -> {
                WebEngageAnalytics.trackMenuItemClicked("Refer & Earn", "Menu")
                ReferEarnUpdateHostFragment.newInstance(false)
            }
            // The url of the g3Destination JSON opens the good-points web view, canGoBack
            // defaulting to false. No url, no stored value or bad JSON gives null.
            22 -> try {
                val destinationObject = JSONObject(sharedPreferencesManager.getStringOrNull("g3Destination"))
                if (destinationObject.has("url")) {
                    IxdaRoWebViewFragment.newInstance(
                            getString(R.string.good_points),
                            destinationObject.getString("url"),
                            canGoBack = if (destinationObject.has("canGoBack")) destinationObject.getBoolean("canGoBack") else false
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.d("G3 Floater Setup Failed")
                null
            }
            23 -> XoStudioHostFragment.newInstance(destinationTab = getTranslatedString("drawerXoStudioRedirectionTab", R.string.read))
            24 -> XoStudioHostFragment.newInstance(destinationTab = getTranslatedString("drawerLooksRedirectionTab", R.string.looks))
            25 -> {
                // The stored store-locator URL is resolved against webUrl; a null result opens an
                // empty URL.
                val storeLocatorUrl = IxdaRoUtility.resolveUrl(
                        sharedPreferencesManager.getStringOrDefault("STORE_LOCATOR_URL", ""),
                        sharedPreferencesManager.getStringOrDefault("webUrl", "")
                )
                IxdaRoWebViewFragment.newInstance(getString(R.string.store_locator), storeLocatorUrl ?: "")
            }
            26 -> SupportFragment.newInstance()
            34 -> {
                PhotoSlurpParentFragment.newInstance(
                        apiQueryString = intent.getStringExtra("api_query"),
                        title = intent.getStringExtra("title"),
                        description = intent.getStringExtra("description"),
                        gridCount = intent.getIntExtra("grid_count", 2)
                )
            }
            // 35 to 37 all build the PDP from the whole intent, so the extras each factory adds
            // decide what it shows.
            35 -> PDPViewPagerFragment.newInstance(intent)
            36 -> PDPViewPagerFragment.newInstance(intent)
            37 -> PDPViewPagerFragment.newInstance(intent)
            38 -> V2GlammStudioCategoryFragment.newInstance(
                    intent.getStringExtra("id") ?: "",
                    intent.getStringExtra("title")
            )
            39 -> CollectionDetailsFragment.newInstanceBySlug(intent.getStringExtra("slug") ?: "")
            // A present id must be numeric and opens by id; without one the slug is used.
            40 -> {
                val id = intent.getStringExtra("id")
                if (id != null) {
                    LookBookDetailsParentFragment.newInstanceWithId(id.toLong())
                } else {
                    LookBookDetailsParentFragment.newInstanceWithSlug(intent.getStringExtra("slug"))
                }
            }
            // A missing or non-numeric id becomes 0.
            41 -> LookBookDetailsParentFragment.newInstanceWithId(intent.getStringExtra("id")?.toLongOrNull() ?: 0L)
            42 -> LookbookFragment.newInstanceByCategoryId(intent.getStringExtra("id"))
            43 -> SkinPreferencesParentFragment.newInstance(false)
            44 -> IxdaRoWebViewFragment.newBlogWebInstance(
                    intent.getStringExtra("title") ?: "",
                    intent.getStringExtra("url") ?: "",
                    intent.getStringExtra("share_url") ?: "",
                    intent.getStringExtra("tag") ?: "",
                    canGoBack = intent.getBooleanExtra("can_go_back", false)
            )
            45 -> BiteSizedContentTagFragment.newInstance(intent.getStringExtra("tag"))
            46 -> PersonalizedPageFragment.newInstance(
                    intent.getStringExtra("slug"),
                    intent.getStringExtra("title")
            )
            47 -> GamificationTrackingFragment.newInstance(
                    showDashboard = intent.getBooleanExtra("showdashboard", false)
            )
            48 -> CelebrityFragment.newInstance(
                    intent.getStringExtra("slug"),
                    "",
                    intent.getStringExtra("title"),
                    intent.getIntExtra("widget_spacing", 0)
            )
            // show_profile_icon, false when absent, picks the community host over the XO studio
            // host.
            49 -> if (intent.getBooleanExtra("show_profile_icon", false)) {
                CommunityXoHostFragment.create(
                        intent.getStringExtra("slug"),
                        intent.getStringExtra("destination_tab"),
                        design = intent.getStringExtra("design"),
                        tab = intent.getStringExtra("tab")
                )
            } else {
                XoStudioHostFragment.newInstance(
                        intent.getStringExtra("destination_tab"),
                        intent.getStringExtra("slug"),
                        intent.getStringExtra("design"),
                        intent.getStringExtra("tab")
                )
            }
            50 -> IxdaRoWebViewFragment.newBlogInstance(
                    intent.getStringExtra("tag") ?: "",
                    intent.getStringExtra("url") ?: "",
                    intent.getStringExtra("share_url"),
                    intent.getStringExtra("title"),
                    intent.getStringExtra("blog_category_name")
            )
            51 -> ReferEarnUpdateHostFragment.newInstance()
            52 -> OffersHostFragment.newInstance(false)
            53 -> WishlistProductsListingFragment.newInstance(searchQuery)
            54 -> LookbookFragment.newInstanceByCategoryId(intent.getStringExtra("id"))
            55 -> CelebrityFragment.newInstance(
                    "app-v2-android-mm-landing-page",
                    "Drawer",
                    intent.getStringExtra("title")
            )
            56 -> LitFragment.newInstance("app-v2-android-lit-landing-page", "Drawer")
            57 -> IxdaRoWebViewFragment.newInstance(
                    getString(R.string.about_glamm_parties),
                    sharedPreferencesManager.getStringOrDefault("ONLINE_PARTY_URL", "")
            )
            58 -> ShareFragment.newInstance(SHARE.PARTIES.value)
            // 59 to 61 open HomeFragment for other pages; 60 and 61 take their slugs from
            // preferences with fixed defaults.
            59 -> HomeFragment.newInstance("app-v2-android-kplay-landing-page")
            60 -> HomeFragment.newInstance(
                    sharedPreferencesManager.getStringOrDefault("v2AppDrawer2Slug", "app-drawer-2-page")
            )
            61 -> HomeFragment.newInstance(
                    sharedPreferencesManager.getStringOrDefault("v2AppDrawer3Slug", "app-drawer-3-page")
            )
            // 63 and 64 route through Router2 themselves and return null.
            63 -> {
                val routerSlug = RouterSlug(
                    slug = intent.getStringExtra("slug") ?: ""
                )
                Router2.route(this, "product-detail", "show", routerSlug, false)
                null
            }
            64 -> {
                Router2.route(this, "period-tracker", "show", NoData, false)
                null
            }
            66 -> ChangeSelectedCountryFragment.newInstance()
            67 -> getCommunityFragment()
            else -> null
        }
        openFragment(fragment)
    }

    /**
     * from is matched case-insensitively against the PostType names, with anything else shared as
     * a post. The message is added only when shortDescription is non-empty. onCommunityShareEvent
     * passes the event's image URL as shortDescription and its id as assetImage, which fills title
     * and name.
     */
    fun shareCommunityContent(
        shortDescription: String?,
        shareUrl: String,
        assetImage: String?,
        screenName: String,
        topic: String,
        from: String,
    ) {
        if(!shortDescription.isNullOrEmpty()){
            baseShareViewModel.share(
                when{
                    from.equals(PostType.POST.name, true) ->{
                        ShareType.COMMUNITY_POST
                    }
                    from.equals(PostType.QUESTION.name, true) ->{
                        ShareType.COMMUNITY_QUESTION
                    }
                    from.equals(PostType.POLL.name, true) ->{
                        ShareType.COMMUNITY_POLL
                    }
                    from.equals(PostType.LIVE_VIDEO.name, true) ->{
                        ShareType.COMMUNITY_LIVE_VIDEO
                    }
                    else -> {
                        ShareType.COMMUNITY_POST
                    }
                },
                ShareBottomSheetConfig(
                    shareUrl = shareUrl,
                    shareTitle = assetImage,
                    shareName = assetImage,
                    screenName = screenName,
                    topic = topic,
                    from = from,
                    shareMessage = shortDescription
                )
            )
        } else{
            baseShareViewModel.share(
                when{
                    from.equals(PostType.POST.name, true) ->{
                        ShareType.COMMUNITY_POST
                    }
                    from.equals(PostType.QUESTION.name, true) ->{
                        ShareType.COMMUNITY_QUESTION
                    }
                    from.equals(PostType.POLL.name, true) ->{
                        ShareType.COMMUNITY_POLL
                    }
                    from.equals(PostType.LIVE_VIDEO.name, true) ->{
                        ShareType.COMMUNITY_LIVE_VIDEO
                    }
                    else -> {
                        ShareType.COMMUNITY_POST
                    }
                },
                ShareBottomSheetConfig(
                    shareUrl = shareUrl,
                    shareTitle = assetImage,
                    shareName = assetImage,
                    screenName = screenName,
                    topic = topic,
                    from = from
                )
            )
        }

    }

    /**
     * Guest header: the translated user name, the stored default image or the bundled icon, no
     * edit icon, share section and rewards hidden, default share texts. An
     * IndexOutOfBoundsException inside is logged and leaves the rest of the header as it was.
     */
    fun updateProfileHeader2() {
        try {
            profileSectionBinding?.apply {
                navProfileName.text = getTranslatedString("user", R.string.user)
                if (sharedPreferencesManager.getImageUrl("defaultProfileImage").isNotBlank()) {
                    imageLoaderGlide.loadImage(
                        sharedPreferencesManager.getImageUrl("defaultProfileImage"),
                        navProfileImage
                    )
                } else {
                    navProfileImage.setImageResource(R.drawable.ic_nav_profile)
                }
                navProfileEditIcon.visibility = View.GONE
                shareSectionBinding?.rootLayout?.visibility = View.GONE
                setRewardsVisibility(false)
                setShareSectionTexts()
            }
        } catch (iob: IndexOutOfBoundsException) {
            ExceptionLogger.logException(iob)
        }
    }

    fun getDrawerSlidingBinding(): ActivityDrawerSlidingBinding? {
        return drawerBinding
    }

    /**
     * Shows the count as plain text in pointsText.
     */
    fun setBadgeCount(count: Int) {
        drawerBinding?.pointsText?.text = "$count"
    }

    fun setGamificationMode(flag: Boolean) {
         this.flagS=flag
    }

    /**
     * With design 1, an entry that has children is not opened here; all other entries open and the
     * drawer closes.
     */
    override fun onRootItemSelected(detail: BottomNavMenuDetail) {
        Logger.d("check_home => root item: $detail")

        if (SideNavDesign.DESIGN1.getDesign() == App.sideNavDesign && !detail.child.isNullOrEmpty()) return
        handleBottomNavSelection(detail)
    }

    /**
     * index must lie inside the side-menu list; with no list nothing opens.
     */
    fun openRootItemAt(index: Int) {
        App.getSideNavMenuList()?.let {
            onNavDetailClicked(it[index])
        }
    }

    /**
     * Opens refer-and-earn, passing redirectToModal to the host.
     */
    fun openReferEarn(redirectToModal: Boolean) {
        loadFragment(
            ReferEarnUpdateHostFragment.newInstance(redirectToModal)
        )
        refreshBottomMenu(true)
    }

    // Floater button calls from firebase callback
    override fun onFloaterButtonCallback() {
        Logger.d("Floater Button settings from callback")
        refreshFloaterButton()
    }

    /**
     * The floater is shown only while a "g3Destination" route is stored; a tap routes it the way
     * onItemClick does.
     */
    private fun setupFloater(floater: View?) {
        floater ?: return
        val hasDestination = sharedPreferencesManager.getString("g3Destination").isNotBlank()
        floater.visibility = if (hasDestination) View.VISIBLE else View.GONE
        // onItemClick does not read the position.
        floater.setOnClickListener { onItemClick(0) }
    }

    override fun refreshFloaterButton() {
        setupFloater(drawerBinding?.floaterCard)
    }

    override fun onItemSelected(position: Int) {
        // A drawer list entry opens the side menu entry at the same position.
        openRootItemAt(position)
        drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /** Opens [link] through the app's deep-link routes; a null or blank link does nothing. */
    private fun openDeepLink(link: String?) {
        if (link.isNullOrBlank()) return
        val uri = Uri.parse(link)
        // routeDeepLink gets the path segments and the full URI.
        routeDeepLink(uri.pathSegments, uri)
    }

    /**
     * Opens the login screen for [loginFrom], coming back to [fragmentName] titled [screenName];
     * [dashboard] (the refer-and-earn tab to land on) goes along as the "dashboard" extra.
     */
    private fun logIn(
        loginFrom: LOGIN_FROM,
        fragmentName: String?,
        screenName: String?,
        dashboard: DashboardContract.ReferEarnDashBoard? = null
    ) {
        val intent = AuthenticationActivity.createFullIntent(this, loginFrom, fragmentName, screenName)
        dashboard?.let { intent.putExtra("dashboard", it.name) }
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 200)
    }

    /** The bottom bar shows only when its menu has entries. */
    private fun setBottomBarVisibility() {
        if ((drawerBinding?.bottomNavigation?.menu?.size() ?: 0) > 0) showBottomNavigation() else hideBottomNavigation()
    }

    /** The toolbar has no scratch-card entry in this build's menu; the flag is only logged. */
    private fun hideScratchCardMenu(hide: Boolean) {
        Logger.d("Scratch card menu hidden: $hide")
    }

    /** An open side drawer takes the back press and is closed. */
    private fun consumeBackPress(): Boolean {
        val drawerLayout = drawerBinding?.drawerLayout ?: return false
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) return false
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /** Types each search tag into the search box hint and erases it again, one after another. */
    private fun addTagsTextToSearchBar(activity: DrawerActivity, tags: List<String>) {
        // Per tag: typing at 100 ms per character, a 2-second pause, then erasing at the same
        // pace, so a five-letter tag takes about 3 seconds. The loop runs in the given activity's
        // scope, while the hint updates use this activity's binding.
        activity.lifecycleScope.launch {
            for (tag in tags) {
                if (!printCharacters(tag)) break
                delay(SEARCH_HINT_CHARACTER_DELAY * 20)
                if (!eraseCharacters(tag)) break
            }
        }
    }

    /** The share section no longer shows its "new" badge. */
    private fun resetShareSection() {
        showShareBadge = false
    }

    /** Selects bottom tab [index] (0..4) and opens its screen. */
    fun selectBottomTab(index: Int) = selectBottomNavItem(index)

    /** Rebuilds the side menu, e.g. after a login or logout. */
    fun refreshDrawerMenu() = refreshDrawer()

    /** Opens the screen of navigation entry [navId], as the "start_position" extra does at start-up. */
    fun selectNavItem(navId: Int) = resolveFragment(navId)

    fun showToolbar() = showAppBar()

    fun hideToolbar() = hideAppBar()

    fun showBottomNavigation() {
        drawerBinding?.apply {
            bottomAppBar.visibility = View.VISIBLE
            bottomNavigation.visibility = View.VISIBLE
        }
    }

    fun hideBottomNavigation() {
        drawerBinding?.apply {
            bottomAppBar.visibility = View.GONE
            bottomNavigation.visibility = View.GONE
        }
    }

    /**
     * Hides only the bottom bar, the same as hideBottomNavigation.
     */
    fun hideHeaderSections() {
        drawerBinding?.apply {
            bottomAppBar.visibility = View.GONE
            bottomNavigation.visibility = View.GONE
        }
    }

    /**
     * Hides just the toolbar; showAppBarContent shows it again.
     */
    fun hideAppBarGroup() {
        drawerBinding?.appBarDrawer?.toolbar?.visibility = View.GONE
    }



    /**
     * Fills drawer and preferences from the points response, missing fields becoming 0 or empty;
     * the balance is stored twice, as userGoodPoints and glammPoints. flagS switches the share
     * section to the gamification texts, with a red dot when a new collections tag is available;
     * otherwise the refer-a-friend label and getRewardLevelMsg's message show.
     */
    override fun onRewardPointsLoaded(rewardPointsResponse: RewardPointsResponse) {
        val data = rewardPointsResponse.data

        var cashPoints = data?.currentBalance ?: 0
        var glammCircle = data?.circle?.total ?: 0
        var membershipLevel = data?.memberType?.getCapitalizedLevelName() ?: ""

        setBadgeCount(cashPoints)
        sharedPreferencesManager.userGoodPoints = (cashPoints)

        // The points line fills the glammPoints and glammCurrency placeholders of the
        // userGlammXOPoints string.
        profileSectionBinding?.navProfilePoints?.text =
            sharedPreferencesManager.getStringWithSpans(
                "userGlammXOPoints",
                R.string.lbl_nav_profile_points,
                "glammPoints" to ("$cashPoints" to true),
                "glammCurrency" to (sharedPreferencesManager.getStringResolved(
                    "ixdaroPoints",
                    R.string.glamm_points
                ) to true)
            )

        rewardsSectionBinding?.apply {
            rewardLevelValue.text = membershipLevel
            glammxoCircleValue.text = glammCircle.toString()
        }

        sharedPreferencesManager.apply {
            glammPoints = cashPoints
            this.glammCircle = glammCircle
            this.membershipLevel = membershipLevel
        }

        var shareLabel = getTranslatedString("referFriend", R.string.refer_a_friend)
        var shareDescription = getRewardLevelMsg()

        if(flagS){
            shareLabel = getTranslatedString("myRewardsGamificationTitle", R.string.my_rewards_gamification)
            shareDescription = getTranslatedString("myRewardsGamificationMessage", R.string.my_rewards_gamification_message)
            shareSectionBinding?.navShareIcon?.visibility = View.GONE
            if (App.isNewCollectionsTagAvailable())
                shareSectionBinding?.referFriendLabel?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.bg_red_dot,0)
            else shareSectionBinding?.referFriendLabel?.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        } else{
            shareSectionBinding?.navShareIcon?.visibility = View.VISIBLE
            shareSectionBinding?.referFriendLabel?.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        setShareSectionTexts(shareLabel, shareDescription)
        shareSectionBinding?.rootLayout?.visibility = View.VISIBLE
        setRewardsVisibility(true)
    }

    override fun setToolbarTitle(title: String) {
        updateToolbarTitle(title)
    }

    /** The shell's title is its own title view, which showToolbarTitle shows. */
    override fun updateToolbarTitle(title: String?) {
        drawerBinding?.appBarDrawer?.toolbarTitle?.text = title
    }

    /**
     * Writes the titleText view; the toolbarSubtitle view that showToolbarTitle hides is a
     * different one.
     */
    override fun setToolbarSubtitle(subtitle: String?) {
        drawerBinding?.appBarDrawer?.titleText?.text = subtitle
    }

    /**
     * Shares the content of the given screen. Each type has its own gate, and a type with no case
     * shares the referral link.
     */
    fun shareFragment(fragment: Fragment?) {
        when {
            fragment is CollectionDetailsFragment -> {
                // Collections share only when a deepLinkReferQuery is stored and the first data
                // item has a short URL and CMS content; the short URL gets the referral query
                // added.
                fragment.collectionMaster?.let {collectionMaster->
                    if(sharedPreferencesManager.getString("deepLinkReferQuery","").isNotEmpty())
                        collectionMaster.collectionDataResponse?.data?.firstOrNull()?.genericUrlShortner?.let { urlShortner->
                            collectionMaster.collectionDataResponse?.data?.firstOrNull()?.collectionDataCms?.let { cms ->

                                val deeplinkUrl =
                                    IxdaRoUtility.buildDeepLinkWithReferral(
                                        collectionMaster.collectionDataResponse?.data?.firstOrNull()?.genericUrlShortner?.shortUrl
                                            ?: "",
                                        sharedPreferencesManager,
                                        sharedPreferencesManager.getString("deepLinkReferQuery","")
                                    )
                                baseShareViewModel.share(
                                    ShareType.COLLECTION,
                                    ShareBottomSheetConfig(
                                        shareName = collectionMaster.collectionDataResponse?.data?.firstOrNull()?.collectionDataCms?.firstOrNull()?.content?.name,
                                        shareUrl = deeplinkUrl,
                                        slug = collectionMaster.collectionDataResponse?.data?.firstOrNull()?.genericUrlShortner?.slug ?: "",
                                        from = "Collection"
                                    )
                                )
                            }
                        }
                }

            }
            // Web pages share their share URL, and only for a stored customer.
            fragment is IxdaRoWebViewFragment -> {
                sharedPreferencesManager.customer?.let {
                    baseShareViewModel.share(
                        ShareType.PAGE_TYPE,
                        ShareBottomSheetConfig(
                            shareName = (fragment as IxdaRoWebViewFragment).shareUrl.orEmpty(),
                            shareUrl = fragment.shareUrl.orEmpty(),
                            slug = fragment.name.orEmpty(),
                            from = "Blog"
                        )
                    )
                }
            }
            // Link order: the stored mmLink, then the user's share link when a share URL is set,
            // then the fixed celebrity page; nothing is shared without a customer.
            fragment is CelebrityFragment -> {
                var shareLink: String? = null
                 sharedPreferencesManager.customer?.let { customer ->
                if(sharedPreferencesManager.getString("mmLink", "").isNotEmpty()){
                    shareLink = sharedPreferencesManager.getString("mmLink", "")
                }
                else if(sharedPreferencesManager.userResponse != null &&
                        !sharedPreferencesManager.userResponse?.getShareUrl().isNullOrBlank() ) {
                    shareLink = sharedPreferencesManager.userResponse?.getShareLink()
                } else {
                    shareLink = "https://www.shop.example/celebrity"
                }
                    baseShareViewModel.share(
                        ShareType.INVITE_CODE,
                        ShareBottomSheetConfig(
                            shareName = "Invite Code",
                            shareUrl = shareLink ?: "",
                            from = "MM Brand Page"
                        )
                    )
                }

            }
            // The refer dashboard shares its own shareObject, and only when the user has a share
            // link; the built message only gates it.
            fragment is ReferEarnUpdateHostFragment -> {
                val currentFragment = fragment.getCurrentFragment2()
                if (currentFragment is ReferralDashboardFragment) {
                    if (currentFragment.shareObject != null) {
                        var sharelink = sharedPreferencesManager.userResponse?.getShareLink()
                        if (sharedPreferencesManager.userResponse != null && sharedPreferencesManager.userResponse?.getShareLink() != null) {
                            sharelink = IxdaRoUtility.buildShareMessage(
                                sharedPreferencesManager.getString(
                                    "affiliateWhatsappShareMsg",""
                                ),
                                "",
                                sharedPreferencesManager.userResponse?.getShareLink(),
                                sharedPreferencesManager
                            )
                        }
                        if(sharelink != null)
                            currentFragment.shareObject?.let { shareObject ->
                                baseShareViewModel.share(ShareType.REFER_TYPE, shareObject)
                            }
                    }
                }
            }
            (fragment is ProductDetailsFragment) -> {
                // Products share only when a deepLinkReferQuery is stored, with the product string
                // and category as share data.
                fragment.productModel?.let { product ->
                    if(sharedPreferencesManager.getString("deepLinkReferQuery","").isNotEmpty()){
                        val product2 = CheckoutCartProductsModel.buildProductString(product)
                        val shareData = ShareData(
                            category = product.category?.name ?: "",
                            productString = product2,
                            analyticRoute = ANALYTICS.SHOPFLOW
                        )
                        val shareType = ShareType.PRODUCT
                        baseShareViewModel.share(
                            shareType,
                            ShareObject(
                                shareType = shareType,
                                shareData = shareData,
                                bottomSheetConfig = ShareBottomSheetConfig(
                                    imageUrlToLoad = IxdaRoUtility.getFirstMediaUrl(null),
                                    shareName = product.name ?: "Product",
                                    slug = product.slug,
                                    from = "Product Details"
                                )
                            )
                        )
                    }

                }
            }
            (fragment is LookBookDetailsFragment) -> {
                //deep link kya aayega,
                //ek share karne ki opation dene ke liye imageUrl chahiye,deeplink chahiye
                //imageUrl, deeplink, ye aapko kaise milega ye sab aapko lookData me milega
                val lookResponse = fragment.lookbookData?.lookDataResponses?.firstOrNull()
                // Looks share only with a short URL, which becomes the slug while the
                // referral-extended link is the share URL.
                val deepLink = lookResponse?.genericUrlShortner?.shortUrl ?: ""
                val imageUrl =
                    lookResponse?.assets?.findImageUrl(ImageSize.Img200x200) ?: ""
                val referralParams =
                    sharedPreferencesManager.getString("deepLinkReferQuery", "")
                val shareData = ShareData(
                    category = fragment.currentLookSlug,
                    productString = fragment.productsJson,
                    analyticRoute = ANALYTICS.LOOKDETAIL
                )
                if(deepLink.isNotBlank()) {
                    val finalDeepLink = IxdaRoUtility.buildDeepLinkWithReferral(
                        deepLink,
                        sharedPreferencesManager,
                        referralParams
                    )
                    val shareType = ShareType.LOOKBOOK
                    baseShareViewModel.share(
                        shareType,
                        ShareObject(
                            shareType = shareType,
                            shareData = shareData,
                            bottomSheetConfig = ShareBottomSheetConfig(
                                shareName = fragment.lookbookData?.lookDataResponses?.firstOrNull()?.cmsText,
                                shareUrl = finalDeepLink,
                                slug = deepLink,
                                imageUrlToLoad = imageUrl,
                                from = "Lookbook"
                            )
                        )
                    )
                }
            }
            (fragment is BlogWebViewParentFragment) -> {
                fragment.shareBlog()
            }
            else -> shareReferralLink()
        }
    }

    override fun onLogout() {
        logout()
    }

    override fun onShareClicked() {
        shareFragment(currentFragment)
    }

    /**
     * Request 200 is the login flow, 1000 the location settings and 111 the update dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("onActivityResult inside DrawerActivity : $requestCode")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if(data != null){
                        when {
                            // A skin-preference request wins over a tab: it opens skin preferences
                            // and stops here.
                            data.extras != null && data.extras!!.containsKey("SHOULD_OPEN_SKIN_PREF") -> {
                                val componentIntent = Intent(this, SkinPreferencesActivity::class.java)
                                componentIntent.putExtra("SHOULD_SHOW_SKIP", true)
                                startActivity(componentIntent)
                                return
                            }
                            data.extras != null && data.extras!!.containsKey(Constants.TAB) && data.extras!!.getInt(
                                Constants.TAB
                            ) != null -> {
                                // A returned tab id selects that bottom item, which runs its
                                // navigation.
                                drawerBinding?.bottomNavigation?.selectedItemId = data.extras!!.getInt(Constants.TAB)
                                return
                            }
                        }
                    }
                    // A chat-support login with both recipeId and flow opens the chat.
                    if(data != null && data.extras != null && data.extras?.containsKey("forChatSupport") ?: false && data.extras?.getBoolean("forChatSupport") ?: false) {
                        val recipeId = data.extras?.getString("recipeId") ?: ""
                        val flow = data.extras?.getString("flow") ?: ""
                        if(recipeId.isNotEmpty() && flow.isNotEmpty()){
                            VerloopUtil.openChatSupport(this, recipeId, flow)
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // Cancelling the login returns to a new HomeFragment.
                    replaceFragment(HomeFragment.newInstance())
                }
            }
        }
        if (requestCode == 201 && resultCode == Activity.RESULT_OK &&  data != null )
        {
            val credentials = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        }

        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.d("Location", "Location permission given")
                sharedPreferencesManager.setLocationPermissionGranted(true)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                sharedPreferencesManager.setLocationPermissionGranted(false)
            }
        }
        if (requestCode == 111) {
            when (resultCode) {

                //If user allowed update
                Activity.RESULT_OK -> {
                    if (updateType == AppUpdateType.IMMEDIATE) {
                        Logger.d("xxx inside update type supported = Immediate")
                    } else {
                        Logger.d("xxx inside update type supported = flexible")
                        showMessage(getTranslatedString("downloadingUpdate", R.string.downloading_update))
                    }
                }

                //If user denied update
                Activity.RESULT_CANCELED -> {
                    Logger.d("xxx inside result cancelled")
                    // From here App.isInAppUpdateBlocked stops both update checks; with an
                    // immediate update finishAffinity closes the app's task.
                    App.isInAppUpdateBlocked = true
                    if (updateType == AppUpdateType.IMMEDIATE) {
                        finishAffinity()
                    }
                }

                //If some error is there
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Logger.d("xxx inside ActivityResult, update failed")
                    showMessage(
                        getTranslatedString("updateFailed", R.string.update_failed)
                    )
                }
            }
        }
    }

    /**
     * EventBus delivers on the main thread; a failed navigation is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityNavigationEvent(event: NavigationEvent) {
        try {
            replaceFragment(NavigationFragment.createFragment(event.navigationDestination))
        } catch (e: Exception) {
           Logger.d("Something went Wrong")
        }
    }

    /**
     * Community shares with a URL get the referral query appended before shareCommunityContent
     * runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityShareEvent(event: G3ShareEvent) {
        if (!event.shareUrl.isNullOrBlank()) {
            val deepLink =
                IxdaRoUtility.buildDeepLinkWithReferral(
                    event.shareUrl ?: "",
                    sharedPreferencesManager,
                    sharedPreferencesManager.getString("deepLinkReferQuery","")
                )

            val imageURL = event.imageUrl
            val deepLinkUrlText = event.id

            shareCommunityContent(imageURL, deepLink, deepLinkUrlText, "Community Post", event.topic, event.postType?.value ?:"")

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before anything else, with this activity as owner, so it is removed when the
        // activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)
        drawerBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_drawer_sliding
        )
        // Injection and flags come first: everything below uses the presenter, preferences or
        // updateType.
        initDrawerComponents()
        openSkinPreferencesIfRequested()
        // Header texts need the section bindings taken in initDrawerComponents.
        setHeaderTexts()
        setUpToolbar()
        // Bottom menu before drawer: the tag building in setUpDrawer checks
        // bottomBarFragmentNames.
        setupBottomNavigation()
        setUpDrawer()

        // First points load; later loads come from credit events and reward events.
        drawerPresenter.loadRewardPoints()
        checkInAppUpdate()
        subscribeToEvents()

        // The FAB starts visible; updateBottomBarForFragment shows or hides it per screen
        // afterwards.
        drawerBinding?.floatingActionButton?.let { fab ->
            setFabVisible(true)
            fab.setOnClickListener {
                onFabClicked(fab = fab, activity = this, view = it)
            }
        }

        fragmentManager?.addOnBackStackChangedListener { refreshCurrentFragment(this) }

        drawerBinding?.let { binding ->
            binding.gamificationAnimation.setOnClickListener {
                onNavTabClick(binding, it)
            }
        }

        // The share header routes the stored drawerRewards JSON and closes the drawer.
        drawerBinding?.shareSectionHeader?.root?.setOnClickListener {
            onRewardsClicked(activity = this, view = it)
        }
        drawerBinding?.let { binding ->
            binding.profileSectionHeader.root.setOnClickListener {
                openProfileFromDrawer(drawerActivity = this, binding = binding, v = it)
            }
        }
        rewardsSectionBinding?.rewardsLevelLayout?.setOnClickListener {
            onFirstMenuClick(this, it)
        }
        rewardsSectionBinding?.glammxoCircleLayout?.setOnClickListener {
            onThirdMenuClick(this, it)
        }

        // User updates from App's LiveData reach the header while this activity is at least
        // started.
        App.publicUserLiveData.observe(this, androidx.lifecycle.Observer { response ->
            onUserResponse(this, response)
        })
        subscriptions.add(rxBus.toObservable(UserProfileUpdated::class.java) {
            onProfileUpdated(this, it)
        })
        // A credited points event reloads the reward points.
        subscriptions.add(rxBus.filteredObservable(ShareToAppsBottomSheet.GlammPointsCredited::class.java) {
            drawerPresenter.loadRewardPoints()
        })
        lifecycle.addObserver(EventbusActivityLifecycleObserver(this))
        // Last, so toolbar, bottom bar, drawer and listeners exist before the first screen opens.
        openDefaultFragment()

    }

    /**
     * Teardown after super: subscriptions cleared, update listener removed, search jobs cancelled,
     * bindings dropped so late callbacks find no views, and the remote-config callback released.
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
        firebaseRemoteConfig.setG3Callback(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditProfileEvent(event: EditProfileEvent) {
        openFragment(EditProfileFragment.newInstance())
    }

    /**
     * With credited false only the sticky event is consumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlammPointsCredited(event: CreditGlammPoints.EventCreditGlammPoints) {
        if (event.credited)
            drawerPresenter.loadRewardPoints()
        try {
            val stickyEvent = EventBus.getDefault().getStickyEvent(CreditGlammPoints.EventCreditGlammPoints::class.java)
            // Better check that an event was actually posted before
            if (stickyEvent != null) {
                // "Consume" the sticky event
                EventBus.getDefault().removeStickyEvent(stickyEvent)
            }
        } catch (e: Exception) {
            Logger.d("Something went Wrong")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteFriendEvent(event: InviteFriendEvent) {
        openFragment(ReferralDashboardFragment.newInstance(forceShow = true))
    }

    /**
     * setIntent first, so openDefaultFragment and resolveFragment read the new extras;
     * overrideBackPressed keeps the value from creation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        openDefaultFragment()
    }

    /**
     * Each resume re-checks the search box for the top fragment, a finished or developer-triggered
     * update and anonymous user data.
     */
    override fun onResume() {
        super.onResume()
        updateSearchBar(getTopFragment())
        checkForAppUpdate()
        refreshUserState()
    }

    /**
     * With a non-null subscription, only that one is removed from the composite. With no argument,
     * as from onDestroy, the whole composite is cleared unless it is already unsubscribed.
     */
    fun addSubscription(subscription: Subscription? = null) {
        if (subscription != null) subscriptions.remove(subscription)

        if (subscription == null && !subscriptions.isUnsubscribed) {
            subscriptions.clear()
        }
    }

    override fun onStart() {
        super.onStart()
        // The toolbar menu is rebuilt on every start, and the advertising id is fetched again each
        // time.
        invalidateOptionsMenu()
        // Member data is refreshed on start only while App.memberDataSynced is false.
        if (!App.memberDataSynced)
            drawerPresenter.refreshMemberData()
        fetchAdvertisingId()
    }

    /**
     * An open drawer is closed on stop, and the analytics and search jobs end; the STARTED-bound
     * flows pause on their own.
     */
    override fun onStop() {
        super.onStop()
        if (drawerBinding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
        cancelAnalyticsListener()
        cancelEventJobs()
    }

    /**
     * Screen ids of the static bottom menu to analytics screen names; any other id gives an empty
     * name.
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
     * Builds the same name that buildFragmentTagsFromMenuUrls gives as tag, so a DashboardFragment
     * on MY_NETWORK is DashboardFragment_MyNetwork. A side-menu screen, or HomeFragment under
     * design 2, gets the menu icon and its side entry highlighted; any other screen gets the back
     * arrow when resetBackToolBar is true, else the cross.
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
                        this.urlTag.equals(this@DrawerActivity.getString(R.string.store_locator), ignoreCase = true) -> {
                            name = getDefaultFragmentName() + "_store_locator"
                        }
                        this.urlTag.equals(this@DrawerActivity.getString(R.string.about_glamm_parties), ignoreCase = true) -> {
                            name = getDefaultFragmentName() + "_about_glamm_parties"
                        }
                        // Other web views append their url end point, matching the url query
                        // suffix of the menu tags.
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
                    if(!this.slug.isNullOrEmpty()) name = "${getDefaultFragmentName()}_${this.slug}"
                }
                this is ProductCategoryTabsFragment -> {
                    if(this.selectedCategoryId.isNotEmpty()) name = "${getDefaultFragmentName()}_${this.selectedCategoryId}"
                }
                this is V2GlammStudioCategoryFragment -> {
                    if(this.categoryId.isNotEmpty()) name = "${getDefaultFragmentName()}_${this.categoryId}"
                }
                this is PDPViewPagerFragment -> {
                    name = "${getDefaultFragmentName()}_${this.firstSlug ?: ""}"
                }
                this is CommunityXoHostFragment -> {
                    name = name+"_${this.getCommunitySlug()}"
                }
                this is XoStudioHostFragment -> {
                    name = name+"_${this.slug}"
                }
                this is CelebrityFragment -> {
                    name = name+"_${this.slugOrEmpty}"
                }
                this is PersonalizedPageFragment ->{
                    name = name+"_${this.getSlug()}"
                }
            }
            if ((SideNavDesign.DESIGN2.getDesign() == App.sideNavDesign && this is HomeFragment) || isSideMenuItem(name)) {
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

    /**
     * Uses the manager's last fragment, which can be one outside the container, such as a dialog
     * shown on supportFragmentManager; an empty manager does nothing.
     */
    fun refreshCurrentFragment() {
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        currentFragment?.let {
            configureForFragment(it)
        }
    }

    /**
     * Routes the stored g3Destination JSON when it has a destination, then closes an open drawer;
     * position is not read, and a missing or bad value is only logged.
     */
    override fun onItemClick(position: Int) {
        try {
            JSONObject(sharedPreferencesManager.getString("g3Destination")).run {
                if(has("destination")) {
                    Router2.routeFromJson(this@DrawerActivity, this)
                }
            }
        } catch (e: Exception) {
            Logger.d("G3 Floater setup failed")
        }
        if (drawerBinding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    fun openDrawer() {
        drawerBinding?.drawerLayout?.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        if (drawerBinding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * flagS stays true afterwards, so later points loads keep the gamification texts.
     */
    fun requestFragmentRefresh() {
        flagS = true
        refreshDrawer()
    }

    /**
     * Every side-menu title except the about entry becomes the subtitle.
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
        // Each tracked event goes to AdobeAnalytics; a CTA with a non-blank action URL is also
        // opened and the story closed.
        when (event) {
            StorylyEvent.StoryGroupOpened -> {
                AdobeAnalytics.trackStorylyGroupClick(storyGroup = storyGroup)
                Logger.d("Storyly --> StoryGroupOpened --> StoryGroup: $storyGroup")
            }
            StorylyEvent.StoryViewed -> {
                AdobeAnalytics.trackStorylyStoryView(story)
                Logger.d("Storyly --> StoryViewed --> Story: $story")
            }
            StorylyEvent.StoryGroupCompleted -> {
                AdobeAnalytics.trackStoryGroupCompleted(group = storyGroup)
                Logger.d("Storyly --> StoryGroupCompleted --> StoryGroup: $storyGroup")
            }
            StorylyEvent.StoryCTAClicked -> {
                AdobeAnalytics.trackStoryLinkOpened(story = story)
                Logger.d("Storyly --> StoryCTAClicked --> Story: $story")
                story?.media?.actionUrl?.takeIf { it.isNotBlank() }?.let {
                    Uri.parse(it).openUri(this)
                    storylyView.dismiss()
                }
            }
            StorylyEvent.StoryProductTagClicked -> {
                AdobeAnalytics.trackStorylyProductTagClick(story = story)
                Logger.d("Storyly --> StoryProductTagClicked --> Story: $story")
            }
            else -> {
            }
        }
    }

    /**
     * Load failures are reported with their message.
     */
    override fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {
        super.storylyLoadFailed(storylyView, errorMessage)
        AdobeAnalytics.trackStoryLoadFailure(errorMessage = errorMessage)
        Logger.d("Storyly --> storylyLoadFailed --> Error: $errorMessage")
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

    /**
     * A tapped tag opens product search with the tag, the current query and the key.
     */
    override fun onSearchTagClicked(
        searchTag: String,
        key: String?
    ) {
        startActivity(
            BlogSearchActivity.createIntent(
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

    override fun setPresenter(mPresenter: DrawerScreenContract.Presenter) {
    }

    override fun showError(error: String) {
    }

    /**
     * App.sideNavDesign holds one of these strings; applySideNavDesign treats any other value as
     * design1.
     */
    enum class SideNavDesign(private val design: String) {
        DESIGN1("design1"),
        DESIGN2("design2");

        fun getDesign() = design
    }

    // Where a login flow was started from, with the analytics values sent for it
    @Keep
    @Parcelize
    enum class LOGIN_FROM(
        val subSection: String? = null,
        val pageNameValue: String? = null,
        val assetType: String? = null,
        val pageLocation: String? = null,
        var menuId: Int? = null
    ) : Parcelable {
        /**
         * Constants without arguments leave all four analytics fields null; menuId is a var shared
         * by everyone holding the same constant, set for BOTTOM_NAV in onBottomNavItemClicked.
         */
        DRAWER,
        GOOD_POINTS,
        LOGIN,
        ORDER(
            subSection = "checkout step1",
            pageNameValue = "order checkout",
            pageLocation = "login"
        ),
        CONTAINER,
        PRODUCT,
        GET_SOCIAL,
        SKIN_PREF,
        REFER_AND_EARN(
            subSection = "refer and earn",
            pageNameValue = "rewards|refer and earn",
            assetType = "reward and referral",
            pageLocation = "refer and earn"
        ),
        WEB_VIEW,
        G3,
        COLLECTION,
        DEEPLINK,
        GAMIFICATION,
        SCRATCH_CARD,
        SHADE_SELECTION,
        BOTTOM_NAV,
        CONTEST,
        BOUNTY,
        WIDGET,
        SKIN_ANALYSER,
        BABY_ONBOARDING
    }
}

/** The stored text of the referral-code share; the translated share text when none. */
private const val CODE_REFERRAL_TEXT = "codeReferralText"
