package com.ixdaro.ecommerce.common.drawer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.g3.community_core.data.model.post.PostType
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
import com.google.android.material.appbar.AppBarLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingContainerFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.CelebrityFragment
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.home.LitFragment
import com.ixdaro.ecommerce.common.home.IxdaRoFragment
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.country.ChangeCountryFragment
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.developer.DeveloperOptionsFragment
import com.ixdaro.ecommerce.language.ChangeLanguageFragment
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment
import com.ixdaro.ecommerce.personalizedpage.PersonalizedPageFragment
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDetailFragment
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.myaccount.MyActivityHostFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment
import com.ixdaro.ecommerce.product.offers.OffersHostFragment
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.product.productdetails.PDPViewPagerFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.product.scan.ScanResultFragment
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.support.SupportFragment
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment
import com.fentavio.storyly.StorylyListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

/**
 * Hosts the navigation drawer, toolbar and bottom bar. It reshapes the toolbar for whichever
 * fragment is on screen and handles back navigation, deep links, notifications and referral
 * sharing.
 */
class DrawerActivity : BaseActivityCustomerEvent(), ToolbarProvider,
    DrawerAdapter.OnItemSelectedListener, DrawerScreenContract.View, HeaderItem.OnClickListener,
    BottomBarProvider,
    CodeCopyBottomSheet.OnRedeemClickListener,RootItemSelectedListener, FirebaseG3Callback, SearchTagsListener, StorylyListener {

    /**
     * Null until the layout is bound. Every toolbar and app-bar helper here does nothing while it
     * is null.
     */
    private var drawerBinding: ActivityDrawerSlidingBinding? = null

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide
    @Inject
    lateinit var drawerAdapter: DrawerAdapter

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    private var fragmentManager: FragmentManager? = null
    private val MENU_GROUP_ID = 100

    private val viewModel by viewModels<DrawerViewModel> { viewModelFactory }
    /*
    Show/Hide app bar and its content
     */
    private fun setupBackToolbar() {
        // Does nothing until the binding exists. Scroll flags 0 keep the toolbar pinned instead of
        // scrolling away with content.
        val toolbar = drawerBinding?.appBarDrawer?.toolbar ?: return
        (toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                handleClick(v)
            }

        })
        hideProfileIcon()

    }

    /**
     * Collapses the bar before hiding it, so it comes back collapsed unless showAppBar expands it
     * again.
     */
    fun hideAppBar() {
        drawerBinding?.appBarDrawer?.appBar?.setExpanded(false)
        drawerBinding?.appBarDrawer?.appBar?.visibility = View.GONE
    }

    /**
     * Made visible before expanding, the reverse order of hideAppBar.
     */
    fun showAppBar() {
        drawerBinding?.appBarDrawer?.appBar?.visibility = View.VISIBLE
        drawerBinding?.appBarDrawer?.appBar?.setExpanded(true)
    }

    /**
     * The app bar stays visible and only its title group is hidden.
     */
    private fun hideAppBarGroup() {
        drawerBinding?.appBarDrawer?.appBar?.visibility = View.VISIBLE
        drawerBinding?.may?.visibility = View.GONE
    }

    private fun showAppBarContent() {
        drawerBinding?.appBarDrawer?.appBar?.visibility = View.VISIBLE
        drawerBinding?.may?.visibility = View.VISIBLE
    }

    /**
     * Hides Hamburger menu from toolbar
     */
    open fun hideHamburgerMenu() {
        // The class always implements DrawerScreenContract.View, so this branch always runs and
        // removes the hamburger provider from the inner toolbar.
        drawerBinding?.appBarDrawer?.toolbar?.let { toolbar ->
            when (this) {
                is DrawerScreenContract.View -> toolbar.toolbar.removeMenuProvider(
                    hamburgerMenuProvider
                )
            }

        }
    }

    private fun refreshBottomMenu(shouldOpen: Boolean) {
        
    }

    /**
     * Only BaseFragment instances track the resumed flag. Other fragments are ignored.
     */
    private fun updateFragmentState(fragment: Fragment?, isResumed: Boolean) {
        if (fragment is BaseFragment) {
            fragment.setResumeOnContract(isResumed)
        }
    }

    private fun updateBottomBarForFragment(fragment: Fragment?) {
        
    }

    /**
     * Sets up the app bar, toolbar title and toolbar menus for the given fragment.
     */
    fun configureForFragment(fragment: Fragment?) {
        // Every call first resets shared toolbar state: shadow hidden, menus updated, hamburger
        // removed, "more" hidden. Each branch below then re-enables only what its screen needs. A
        // fragment that matches no branch keeps this reset state.
        val appBarLayout = drawerBinding?.appBarDrawer?.appBar
        hideToolbarShadow(appBarLayout)
        updateToolbarMenus(fragment)
        updateBottomBarForFragment(fragment)
        hideHamburgerMenu()
        setMoreMenuVisible(false)
        // Kotlin takes the first matching `is` branch. If one listed fragment type extends
        // another, the subtype must stay above its parent or it will get the parent's toolbar.
        when (fragment) {
            is G3CreatePostFragment, is G3CreatePollFragment, is ProfileFragment, is MediaDetailsFragment,
            is BabyOnboardingContainerFragment -> {
                hideAppBar()
            }
            is G3StaticFeedFragment -> {
                showAppBarContent()
                showAppBar()
                resetToolbarState()
                showToolbarTitle()
                showToolbarShadow(appBarLayout)
                refreshBottomMenu(false)
                // Blank values count as missing. The order is screenTitle, then feedName, then the
                // translated "feed" label.
                val title = if (!fragment.screenTitle.isNullOrBlank()) {
                    fragment.screenTitle
                } else if (!fragment.feedName.isNullOrBlank()) {
                    fragment.feedName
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
                // Only these two fragment types carry a post type. An unknown or null type falls
                // back to the "feed" title, and every choice is title-cased.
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
                // The fragment configures its own toolbar before the logo replaces the title. It
                // is told afterwards, once the toolbar is fully set.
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
                fragment.setupToolbar()
                refreshBottomMenu(false)
                updateToolbarTitle(getTranslatedString("stories", R.string.stories))
            }
            is PersonalizedPageFragment -> {
                showAppBarContent()
                val pageTitle = fragment.pageTitle
                showAppBar()
                resetToolbarState()
                // A blank page title hides the title and keeps the previous App.personalizedTitle.
                // A non-blank title is also stored there for other screens to read.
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
                updateToolbarTitle(fragment.toolbarTitle)
                val pageName = fragment.pageName
                // Page names are compared ignoring case. The About Us label comes from the
                // "ABOUT_US" preference, with the string resource as its default.
                if (pageName.equals(getString(R.string.glamm_studio), true)
                    || pageName.equals(getString(R.string.current_party_earnings), true)
                    || pageName.equals(getString(R.string.share_n_earn), true)
                    || pageName.equals(getString(R.string.terms_conditions), true)
                    || pageName.equals(spf.getPreferenceString("ABOUT_US", getString(R.string.about_us)), true)
                    || pageName.equals(getString(R.string.privacy_policy), true)
                    || pageName.equals(getString(R.string.faq), true)
                    || pageName.equals(getString(R.string.store_locator), true)
                    || pageName.equals(getString(R.string.good_points), true)
                    || pageName.equals(getString(R.string.know_more), true)
                ) {
                    hideProfileIcon()
                }
                // The share action appears only on the Glamm Studio web page and is hidden on
                // every other web page.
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
                // A null slug is treated as blank. Any slug other than the two known landing pages
                // leaves the title as "", so the toolbar shows an empty title.
                val landingPageSlug = fragment.landingPageSlug ?: ""
                if (!landingPageSlug.isBlank()) {
                    if ("app-v2-android-mm-landing-page" == landingPageSlug) {
                        val defaultTitle = getTranslatedString("MM Brand Page", R.string.mm_collection)
                        // A non-empty stored menu label overrides the translated default. The same
                        // rule is used for IxdaRo, Lit and scratch-card titles below.
                        title = if (spf.getPreferenceString("mmMenuOptions", "").isNotEmpty())
                            spf.getPreferenceString("mmMenuOptions", "") else defaultTitle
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
                    if (spf.getPreferenceString("ixdaRoMenuOptions", "").isNotEmpty())
                        spf.getPreferenceString("ixdaRoMenuOptions", "") else defaultTitle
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
                    if (spf.getPreferenceString("litMenuOptions", "").isNotEmpty())
                        spf.getPreferenceString("litMenuOptions", "") else defaultTitle
                )
            }
            is CollectionDetailsFragment -> {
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
                setShareMenuVisible(true)
                updateToolbarTitle(getTranslatedString("glammInsiderDashboard", R.string.glamm_insider_dashboard))
            }
            is CommunityXoHostFragment, is IxdaRoXoWallFragment -> {
                // This branch does not call resetToolbarState. It applies the shared toolbar style
                // instead.
                showAppBarContent()
                showAppBar()
                showToolbarTitle()
                setCartMenuVisible(false)
                setSearchMenuVisible(false)
                showToolbarShadow(appBarLayout)
                applyToolbarStyle(getToolbarStyle())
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
                updateToolbarTitle(spf.getLocalizedString("irlGlamm", R.string.irl_glamm))
                setCartMenuVisible(true)
            }
            is PhotoslurpDetailFragment -> {
                // Uses the pinned back-arrow toolbar instead of the normal app bar setup. That
                // toolbar also hides the profile icon.
                setupBackToolbar()
                resetToolbarState()
                updateToolbarTitle(spf.getLocalizedString("shopThisLook", R.string.shop_this_look_normal))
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
                    if (spf.getPreferenceString("scratchCardMenuOptions", "").isNotEmpty())
                        spf.getPreferenceString("scratchCardMenuOptions", "") else defaultTitle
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
                // App bar visibility is not touched here. The bar stays as the previous screen
                // left it, and only menus and the title change.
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
                // The back toolbar is wired first, then the whole app bar is hidden.
                setupBackToolbar()
                hideAppBar()
                resetToolbarState()
            }
            is PDPViewPagerFragment -> {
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
                fragment.setupToolbar()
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
        // The title text is first set to the community tab label. Callers overwrite it with
        // updateToolbarTitle. The subtitle is INVISIBLE, not GONE, so it keeps its space. Any logo
        // is cleared.
        drawerBinding?.may?.run {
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
     * Title and subtitle are GONE so the logo takes their space.
     */
    private fun showToolbarLogo() {
        drawerBinding?.may?.toolbarTitle?.visibility = View.GONE
        drawerBinding?.may?.toolbarSubtitle?.visibility = View.GONE
        drawerBinding?.appBarDrawer?.toolbar?.apply {
            logo = ContextCompat.getDrawable(
                this@DrawerActivity,
                R.drawable.nav_logo
            )
        }
    }

    override fun isDrawerOpen(): Boolean {
        // A missing binding or layout counts as closed.
        return drawerBinding?.drawerLayout?.isOpen == true
    }

    /**
     * Must run before getTopFragment can return anything, because it stores the fragment manager
     * used there. It also wires the drawer list, registers this activity for root-item callbacks
     * and selects root item 0.
     */
    override fun setupToolbar(
        fragmentActivity: FragmentActivity,
        fragmentManager: FragmentManager
    ) {
        this.fragmentManager = fragmentManager
        val navDrawer: RecyclerView? =
            drawerBinding?.drawerLayout?.findViewById(R.id.navDrawer)
        hamburgerMenuProvider = HamburgerMenuProvider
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
        lifecycle.addObserver(drawerAdapter)
        if (this is DrawerScreenContract.Presenter) {
            // Without an auth token only CRM data is requested. With one the full user profile is
            // loaded.
            if (spf.getAuthToken().isNullOrBlank())
                presenter.userCrm()
            else
                presenter.userProfile()
        }

        RootItemSelectedProvider.getInstance().notifyRootFragmentSelected(0)
        supportFragmentManager.addOnBackStackChangedListener(
            object : FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    // Assumes at least one fragment is attached whenever the back stack changes.
                    // The first fragment in the manager's list, not the top of the back stack, is
                    // treated as the current screen and reconfigured.
                    val currentFragment = supportFragmentManager.fragments[0]
                    configureForFragment(currentFragment)
                }
            })
    }


    /**
     * Static state shared by every instance of this activity. registerListener replaces any
     * earlier listener, and unregisterListener must be called to drop the reference.
     */
    companion object {
        var hamburgerPointerCount: Int = 0

        private var rootContract: ToolbarActions? = null
        fun registerListener(listener: ToolbarActions) {
            rootContract = listener
        }

        fun unregisterListener() {
            rootContract = null
        }
    }

    override fun onResume() {
        super.onResume()
        cleverTapDefaultInstance?.ctNotificationInboxNotificationsCount
        sendCustomerEvent()
    }

    override fun onPause() {
        super.onPause()
        // The fragment in the main container is marked not resumed. onResume does not mark it
        // resumed again.
        updateFragmentState(
            supportFragmentManager.findFragmentById(R.id.appBarLayoutContainer),
            false
        )


    }

    private fun setDrawerMenuOptions() {
        if (this is DrawerScreenContract.Presenter) {

            val userSubscription = spf.getUserProfile()?.userSubscriptionData
            val language = spf.getPreferenceString(
                SharedPreferencesManager.LANG_NAME,
                getTranslatedString("english", R.string.english)
            )
            val hamburgerData= getHamburgerData()
            if (userSubscription?.isSubscribed == true) {
                // Only MEMBER and CAMPAIGN_MEMBER subscription types build a drawer. Any other
                // stored value, including none, leaves the drawer recycler untouched for a
                // subscribed user.
                when (spf.getPreferenceString("NEW_SUBSCRIPTION_TYPE")) {
                    App.MEMBER -> {
                        // Each list falls back to its built-in default only while empty. Lists
                        // already filled, for example from remote data, are never overwritten
                        // here.
                        if (BbcKtx.hamburgerData.isEmpty()) BbcKtx.hamburgerData = hamburgerDefaultStringList
                        if (BbcKtx.hamburgerIconFinder.isEmpty()) BbcKtx.hamburgerIconFinder = hamburgerDefaultIconStringList
                        if (BbcKtx.hamburgerExtResKeyList.isEmpty()) BbcKtx.hamburgerExtResKeyList= hamburgerDefaultExtResKeyStringList


                        presenter.setupDrawerRecycler(
                            hamburgerData.listOfHamburgerDefaultStringsRes,
                            hamburgerData.listOfHamburgerIconFinder,
                            BbcKtx.hamburgerExtResKeyList,
                            language,
                            spf.getIsRegistered(),
                            spf.isMember(),
                            spf.isSwatchSampleOptIn()
                            )
                    }
                    App.CAMPAIGN_MEMBER -> {
                        // The cosmetic-lab selection switches campaign members to the cosmetic-lab
                        // lists. Every other selection uses the pregnant-campaign lists.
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
                                spf.getIsRegistered(), spf.isMember(), spf.isSwatchSampleOptIn()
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
                                spf.getIsRegistered(), spf.isMember(), spf.isSwatchSampleOptIn()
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

                // The lists are picked by campaignLastSelectedMenu and cast to ArrayList. The
                // casts throw ClassCastException if the stored lists are some other List type. The
                // trailing true is passed only on this non-subscribed path.
                presenter.setupDrawerRecycler(
                    (if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberData} else {BbcKtx.hamburgerDataCampaignCosmeticLab}) as ArrayList<StringGenerator>,
                    if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberIconFinder} else {BbcKtx.hamburgerIconFinderCampaignCosmeticLab} as ArrayList<String>,
                    if(campaignLastSelectedMenu != Constant.COSMETIC_LAB){ BbcKtx.hamburgerNonMemberExtResKeyList} else {BbcKtx.hamburgerExtResKeyListCampaignCosmeticLab} as ArrayList<String?>,
                    language,
                    spf.getIsRegistered(), spf.isMember(), spf.isSwatchSampleOptIn(), true
                )
            }
        }
    }

    /**
     * Sorts menu items by ascending order. For orders 3 and 5 it returns -2. If either item is
     * null they compare equal.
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
     * A single shared provider. It returns true for every item, so any selection reaching it
     * counts as handled and is not offered to later providers.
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


    override fun onDestroy() {
        super.onDestroy()
    }



    /**
     * The community-wall key is set on every back press, even when the press only closes an open
     * drawer.
     */
    override fun onBackPressed() {
        RootItemSelectedProvider.getInstance().setCommunityWallKey(true)

        when (drawerBinding?.drawerLayout?.isDrawerOpen(GravityCompat.START)) {
            true -> drawerBinding?.drawerLayout?.closeDrawers()
            else -> onBackButtonPressed()
        }
    }


    /**
     * Deep links are handled exactly like notification taps.
     */
    override fun onDeeplinkPressed(notify: String) {
        onNotificationPressed(notify)
    }

    /**
     * When the remembered drawer item is missing or its id differs from 100, back does not
     * navigate. It unchecks that item, then selects and checks the first menu item. Navigation
     * only happens once the first item is the current one.
     */
    override fun onBackButtonPressed() {
        if (hamburgerTempPointer?.itemId != (0 + 100)) {
            hamburgerTempPointer?.apply {
                isChecked = false
            }
            onMenuItemSelected(getItem(0))
            getItem(0).isChecked = true
        } else {
            try {

                // Falls back to -1 when the nav controller has no current destination. A later
                // popBackStack(-1, …) then finds no match and leaves the stack alone.
                firstfragId = findNavController(R.id.divideFrame).currentDestination?.id ?: -1
                // last() throws on an empty fragment list. Any exception in this block, including
                // a failed cast or a navigation error, lands in the catch below, which finishes
                // the activity instead of going back.
                val topfragment = supportFragmentManager.fragments.filterIsInstance<Fragment?>().last()
                if (topfragment is CommunityFragment) {
                    navController.popBackStack(R.id.navigation_community, false)
                } else if (topfragment is CelebrityFragment) {
                    navController.popBackStack(R.id.navigation_celebrity, false)
                } else if (topfragment is LitFragment) {
                    navController.popBackStack(R.id.navigation_lit, false)
                } else if (topfragment is IxdaRoFragment) {
                    navController.popBackStack(R.id.navigation_ixdaro, false)
                } else if (topfragment is XoStudioFragment) {
                    navController.popBackStack(R.id.navigation_xoBeauty, false)
                } else if (topfragment is IxdaRoXoWallFragment) {
                    navController.popBackStack(R.id.ixdaRoXOWallFragment, false)
                } else if (topfragment is ChatFragment) {
                    // The number of attached fragments decides the target. With 2 it returns to
                    // the first destination, with 3 or 4 to the community tab. Any other count
                    // leaves the back press unhandled.
                    when (supportFragmentManager.fragments.size) {
                        2 -> navController.popBackStack(firstfragId, false)
                        3 -> navController.popBackStack(R.id.navigation_community, false)
                        4 -> navController.popBackStack(R.id.navigation_community, false)
                    }
                } else if (topfragment is AddPostTabFragment) {
                    navController.popBackStack(firstfragId, false)
                } else if (topfragment is CreateCommunityFragment) {
                    navController.popBackStack(firstfragId, false)
                } else if (topfragment is NotifyHostFragment) {
                    when (supportFragmentManager.fragments.size) {
                        2 -> navController.popBackStack(firstfragId, false)
                        3 -> navController.popBackStack(R.id.navigation_community, false)
                        4 -> navController.popBackStack(R.id.navigation_community, false)
                    }
                } else if (topfragment is SearchPostFragment) {
                    navController.popBackStack(firstfragId, false)
                } else {
                    if (topfragment is StoryListingFragment) {
                        topfragment.disableTapStory()
                    } else if (topfragment is AllArticleListingFrag) {
                        topfragment.disableTapStory()

                    } else if (topfragment is PDPViewPagerFragment) {
                        // An expanded bottom sheet absorbs the back press and is only collapsed.
                        // The page itself is popped only when the sheet is already collapsed. The
                        // pop is inclusive, unlike the other branches, and only back-queue sizes 2
                        // and 3 act.
                        if (topfragment.isBottomSheetExpanded()) {
                            topfragment.updateBottomSheetState()
                        } else {
                            when (navController.backQueue.size) {
                                2 -> navController.popBackStack(firstfragId, true)
                                3 -> navController.popBackStack(R.id.navigation_community, true)
                            }
                        }
                    } else {
                        // While a deep link URL is stored, back goes through the dispatcher.
                        // Otherwise the fragment manager pops at once, so the nav destination read
                        // next already reflects the pop.
                        if (spf.getDeepLinkUrl()?.isNotEmpty() == true) {
                            onBackPressedDispatcher.onBackPressed()
                        } else {
                            supportFragmentManager.popBackStackImmediate()
                        }
                        // After popping, some destinations are redirected onward. For example,
                        // landing on registrationNeededFragment navigates back to the first
                        // destination. -1 means stay where the pop left us.
                        val navFrag = when
                                (navController.getCurrentDestination()?.id) {
                            R.id.registrationNeededToReferralFragment -> R.id.registrationNeededFragment
                            R.id.registrationNeededFragment -> firstfragId
                            R.id.registrationNeededToCongratulationsFragment -> firstfragId
                            R.id.ixdaRoFragment -> R.id.navigation_ixdaro
                            R.id.litFragment -> R.id.navigation_lit
                            R.id.shraddhaFragment -> R.id.navigation_celebrity
                            R.id.xoStudioFragment->R.id.navigation_xoBeauty
                            R.id.communityXoWallFragment->R.id.ixdaRoXOWallFragment
                            else -> -1
                        }
                        if (navFrag != -1)
                            navController.navigate(navFrag)
                    }
                    // The temporary id is cleared on every path that reaches the final else,
                    // whether a story was disabled, the PDP was handled or a pop happened.
                    tempID = -1

                }
            } catch (e: Exception) {
                finish()
            }

        }
    }

    private fun onMenuItemSelected(item: MenuItem) {
        // The body is forced onto the main dispatcher because it touches views: drawer, toolbar
        // menu and menu provider.
        launch {
            withContext(Dispatchers.Main) {
                pointer = item
                isFromSideNavPointer = true
                binding.drawerLayout.close()
                observePref()
                // A plain selection only rebuilds the toolbar for the top fragment. A G3 refresh
                // clears the toolbar menu before inflating it again, so items are not duplicated,
                // and then clears refreshAllTabs. With refreshAllTabs set and no G3 refresh,
                // neither branch runs.
                if (!isG3Refresh && !refreshAllTabs) {
                    onToolbarSetup(getTopFragment())
                } else if (isG3Refresh) {

                    presenter.fragmentDimension()
                    refreshAllTabs = false
                    val myInflater = menuInflater
                    binding.toolbar.toolbar.menu.clear()
                    myInflater.inflate(R.menu.toolbar, binding.toolbar.toolbar.menu)
                    binding.toolbar.toolbar.let {
                        installMenuProvider(
                            it,
                            viewLifecycleOwner,
                            Lifecycle.State.RESUMED,
                            navController.backQueue,
                            shouldMoreBeVisible = false
                        )
                    }
                }

            }
        }
    }


    /**
     * Null until setupToolbar stores the fragment manager.
     */
    private fun getTopFragment() =
        fragmentManager?.findFragmentById(R.id.appBarLayoutContainer)

    override fun setupTabLayout(onTabSelectionListener: DueTabLayout.OnTabSelectedListener) {
        drawerBinding?.may?.tabLayout?.addOnTabSelectedListener(onTabSelectionListener)
    }

    override fun setToolbarTitle(toolbar: DueToolbar, title: String?) {
        toolbar.toolbarTitle?.text = title
    }

    /**
     * A null or blank title hides the title view and leaves App.personalizedTitle as it was. A
     * real title clears that shared personalized title before showing the new one.
     */
    override fun setAppBarTitle(title: String?, isPersonalized: Boolean) {
        if (title.isNullOrBlank())
            hideAppBarGroupTitle()
        else {
            App.personalizedTitle = null
            drawerBinding?.may?.let { setToolbarTitle(it, title) }
        }
    }

    private fun hideAppBarGroupTitle() {
        drawerBinding?.may?.toolbarTitle?.visibility = View.GONE
    }


    var hamburgerTempPointer: MenuItem? = null

    /**
     * Builds a fresh model on each call from the shared lists, chosen by BbcKtx.userType. Only the
     * MEMBER branch fills defaults into empty lists, and only the member lists, not the non-member
     * ones it may return.
     */
    private fun getHamburgerData(): CommonCampaignModel {
        var hamburgerData = CommonCampaignModel()
        when(BbcKtx.userType){
            App.MEMBER ->{
                val userRegistrationStatus = spf.getIsRegistered() == 1
                if (BbcKtx.hamburgerData.isEmpty()) BbcKtx.hamburgerData = hamburgerDefaultStringList
                if (BbcKtx.hamburgerIconFinder.isEmpty()) BbcKtx.hamburgerIconFinder = hamburgerDefaultIconStringList
                if (BbcKtx.hamburgerExtResKeyList.isEmpty()) BbcKtx.hamburgerExtResKeyList= hamburgerDefaultExtResKeyStringList

               // Only a registration status of exactly 1 counts as registered. Any other value
               // gives a member the non-member lists.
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
     * Read once when the activity object is created. Later language changes are not reflected
     * here.
     */
    val lang = spf.getStoredString(SharedPreferencesManager.LANG_NAME, Constant.lang)

    /**
     * Back handling runs before the dynamic link opens. The dynamic-link flag is cleared before
     * opening, so a second call does not reopen the same link. Notification state is reset whether
     * or not a link was opened.
     */
    open fun openDeepLinkScreen() {
        onBackButtonPressed()
        if (sharedPreferencesManager.getDeepLinkUrl()
                ?.isNotEmpty() == true && sharedPreferencesManager.isDynamicLink()
        ) {
            openFromB2C = true
            sharedPreferencesManager.setIsDynamicLink(false)
            openScreenFromDynamicLinks(sharedPreferencesManager.getDeepLinkUrl())
        }
        isNotification = false
        notificationDeeplink = ""
    }

    /**
     * Empty ctData is ignored. The journey event is pushed only when a journey id is present. For
     * id "12", title "T" and message "M", variantCount is "For CV-12 T, M".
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
                if (cvJourneyId.isNotEmpty()) {
                    val ctEventHelper1Generator = CTEventHelper1Generator(
                        clicked = "Clicked",
                        variantCount = "For CV-" + cvJourneyId + " " + ctTitle + ", " + ctMessage,
                        isOverlay = "N"
                    )
                    runWhenever(ctEventHelper1Generator.param) {
                        cleverTapDefaultInstance?.pushEvent(
                            CTEventBuilder.build(ctEventHelper1Generator)
                        )
                    }
                }
                // Malformed JSON is caught and only logged, so no navigation happens. optString
                // returns "" when the "deeplink" key is absent.
                val jsonObject = JSONObject(ctData)
                navController.onDeepLinkNavigate(
                    this,
                    jsonObject.optString("deeplink"),
                    Constant.Notification, screenName = Constant.Notification,
                    campaignName = ctMessage
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }


    }

    fun openNoteEventScreen(notify: String?) {
        navController.onDeepLinkNavigate(this, notify)
    }


    /**
     * The auth payload is set only before the first response has initialised it. The identity
     * parameter is added only when one is stored.
     */
    fun getBadge(b: Boolean) {
        if (!OkApi.isResponseInitialized) OkApi.X_AUTH_USER_PAYLOAD =
            mContext.getUserProfileForXAuth()
        OkApi.generateVariableHeaders(this, false)
        val params: MutableMap<String, Any?> = java.util.HashMap()
        sharedPreferencesManager.getPreferenceString(SharedPreferencesManager.IDENTITY)
            ?.let { params[CTConstant.IDENTITY] = it }
        params["show_multi_image_badge"] = true
        CoroutineScope(Dispatchers.Main).launch {
            OkApi.onClick(this@DrawerActivity, OkApi.Color.BLUE, params)
            OkApi.updateItemBackground(binding.bottomNav)
        }

    }

    /**
     * Skipped while a G3 refresh is pending. It is a no-op when no ToolbarActions listener is
     * registered.
     */
    fun onToolbarSetup(currentFragment: Fragment?) {
        if (!isG3Refresh) {
            rootContract?.setupToolbar(currentFragment)
        }
    }

    /**
     * Only an explicit true or false changes visibility. False hides both the bottom bar and the
     * toolbar, true shows both.
     */
    private fun observePref() {
        lifecycleScope.launch {
            spf.booleanFlow.collect {
                if (it == false) {
                    binding.bottomNav.visibility = View.GONE
                    binding.appBarDrawer.toolbar.apply {
                        visibility = View.GONE
                    }
                } else if (it == true) {
                    binding.bottomNav.visibility = View.VISIBLE
                    binding.appBarDrawer.toolbar.apply {
                        visibility = View.VISIBLE
                    }
                }
            }

        }
    }

    override fun setNoteLayout(testValue: String?) {
        binding.convSnackBar.show()

        binding.noteMessage.text = testValue
        binding.convSnackBar.getAnimation()
        // Obscured-touch filtering is on only when screenCapturePrevention is off, and off when it
        // is on.
        if (screenCapturePrevention) {
            binding.convSnackBar.filterTouchesWhenObscured =
                false
        } else
            binding.convSnackBar.filterTouchesWhenObscured =
                true


        binding.convSnackBar.setOnClickListener(this)

    }

    /**
     * The redirect URL is null when App.constants or its notification events are not loaded, and
     * null is then passed on to the deep-link navigation.
     */
    fun handleClickNote() {
        freezeActivityMomentarily(2000)
        binding.convSnackBar.visibility = View.GONE
        binding.convSnackBar.clearAnimation()
        openNoteEventScreen(App.constants?.produceNotificationEvents?.redirectionUrl)
    }

    /**
     * The close button only dismisses the note. Tapping the message or the header records the
     * inbox click and events first, then opens the note's screen.
     */
    override fun onClickNav(it: View) {
        when (it.id) {
            R.id.ib_close -> {
                binding.convSnackBar.visibility = View.GONE
                binding.convSnackBar.clearAnimation()
            }
            R.id.tv_message -> {
                isNotificationSet = true
                cleverTapDefaultInstance?.ctNotificationInboxClicked(notificationIdMessage)
                captureEventToCleverTap(App.constants?.produceNotificationEvents?.titleName)
                captureBBCEventsToClevertap(CTEventBuilder.EventType.CLICKED, false)
                handleClickNote()
            }
            R.id.tv_head -> {
                isNotificationSet = true
                cleverTapDefaultInstance?.ctNotificationInboxClicked(notificationIdMessage)
                captureBBCEventsToClevertap(CTEventBuilder.EventType.CLICKED, false)
                captureEventToCleverTap(App.constants?.produceNotificationEvents?.titleName)
                handleClickNote()

            }
        }

    }

    override fun onNavItemSelected(view: View?) {
        handleBackPressed()
    }

    private fun performFrontScreenAction(frontFragment: Fragment, v: View?) {

    }

    /**
     * After a back-key press the remembered pointer is reselected. Otherwise the selection is
     * cleared with null, except on HomeFragment, which keeps its state.
     */
    private fun handleBackPressed() {
        when (isBackKeyPressed) {
            true -> onItemSelected(pointer)
            else -> {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.appBarLayoutContainer)
                if (currentFragment !is HomeFragment) onItemSelected(null)
            }
        }
    }

    /**
     * The code is copied to the clipboard and then shared, so it is available even if the share
     * sheet is dismissed.
     */
    override fun onCopyReferralCode(code: String) {
        copy(code)
        shareReferralher(code)
    }

    override fun onShareCode(code: String) {
        shareReferralher(code)
    }
    /**
     * Below API 11 only the legacy text clipboard exists. From API 11 a labelled ClipData is used.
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
        toast(getTranslatedString("copiedReferralCode",R.string.copied_referral_code))
    }

    /**
     * The subject is the share message alone, and the text is the message, a space and the code.
     * For "Use my code" and "AB12" the text is "Use my code AB12".
     */
    private fun shareReferralher(code: String) {
        val shareMsg = sharedPreferencesManager.getPreferenceStringB2C(CODE_REFERRAL_TEXT,getTranslatedString("shareCodeText", R.string.share_button_text)).getCongratulationsString()
        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        shareIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
        shareIntent.type = "text/plain"
        val text = sharedPreferencesManager.getPreferenceStringB2C(CODE_REFERRAL_TEXT,getTranslatedString("shareCodeText",R.string.share_button_text)).getCongratulationsString() + " " + code
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareMsg)
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(
            shareIntent,
            getString(R.string.share_via)
        ))
    }


}
