package com.ixdaro.ecommerce.common.drawer

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.fentavio.storyly.StorylyListener
import com.g3.community_core.navigation.AllFeedDestination
import com.g3.community_ui.util.navigation.NavigationFragment
import com.ixdaro.android.shared.utility.SHARE
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.CelebrityFragment
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.home.LitFragment
import com.ixdaro.ecommerce.common.home.IxdaRoFragment
import com.ixdaro.ecommerce.common.router.NoData
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBinding
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment
import com.ixdaro.ecommerce.personalizedpage.PersonalizedPageFragment
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment
import com.ixdaro.ecommerce.product.offers.OffersHostFragment
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.product.productdetails.PDPViewPagerFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.support.SupportFragment
import com.ixdaro.ecommerce.v2.MyAccountEnum
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.orhanobut.logger.Logger
import org.json.JSONObject
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class DrawerActivity : BaseActivityCustomerEvent(),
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

    private var _binding: ActivityDrawerSlidingBinding? = null
    private var shareBinding: DrawerHeaderShareSectionBinding? = null

    private var showShareBadge: Boolean = false
    private var drawerPosition: Int = 0
    private var currentDestinationId: Int = 0

    private val subscriptions = CompositeSubscription()

    override fun <T> subscribeToEvent(eventClass: Class<T>, action: (T) -> Unit): Subscription {
        val subscription = getRxBus().subscribe(eventClass, action)
        subscriptions.add(subscription)
        return subscription
    }

    override fun setupToolbar() {
        toolbar = _binding?.tlToolbar
    }

    fun resolveFragment(destinationId: Int) {
        currentDestinationId = destinationId
        if (destinationId == 1) {
            if (showShareBadge) {
                App.cartSynced = false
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
        if (destinationId == 27 && getSharedPreferencesManager().getStringOrDefault("makeupHotline", "").isNotEmpty()) {
            val hotline = getSharedPreferencesManager().getStringOrDefault("makeupHotline", "").trim()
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
            2 -> if (intent.hasExtra("dashboard_child")) {
                DashboardFragment.newInstance(intent.getSerializableExtra("dashboard_child") as DashboardContract.DashboardChild)
            } else {
                DashboardFragment.newInstance(DashboardContract.DashboardChild.REWARD_LEVEL)
            }
            3 -> if (intent.hasExtra("order_id")) {
                OrderSummaryFragment.newInstance(intent.getStringExtra("order_id") ?: "")
            } else {
                OrdersFragment.newInstance()
            }
            4 -> {
                AdobeAnalytics.trackScreenName("My Profile")
                OrdersFragment.newInstance()
            }
            5, 6 -> MyAccountsFragment.newInstance(MyAccountEnum.PROFILE)
            7 -> ScanFragment.newInstance()
            8 -> NavigationFragment.newInstance(
                    AllFeedDestination(null, null, intent.getStringExtra("social_user_id"))
            )
            9 -> ScratchCardListingFragment.newInstance()
            19 -> HomeFragment.newDefaultInstance()
            20 -> ProductCategoryTabsFragment.createDefaultWithId()
            21 -> {
                WebEngageAnalytics.trackMenuItemClicked("Refer & Earn", "Menu")
                createShareFragment(1)
            }
            22 -> try {
                val destinationObject = JSONObject(getSharedPreferencesManager().getStringOrNull("g3Destination"))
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
                Logger.c("G3 Floater Setup Failed")
                null
            }
            23 -> createXoStudioFragment(getTranslatedString("drawerXoStudioRedirectionTab", R.string.read))
            24 -> createXoStudioFragment(getTranslatedString("drawerLooksRedirectionTab", R.string.looks))
            25 -> {
                val storeLocatorUrl = IxdaRoUtility.resolveUrl(
                        getSharedPreferencesManager().getStringOrDefault("STORE_LOCATOR_URL", ""),
                        getSharedPreferencesManager().getStringOrDefault("webUrl", "")
                )
                IxdaRoWebViewFragment.newInstance(getString(R.string.store_locator), storeLocatorUrl ?: "")
            }
            26 -> SupportFragment.newInstance()
            34 -> {
                val source = getPhotoSlurpSource()
                PhotoSlurpParentFragment.newInstance(
                        intent.getStringExtra("title"),
                        intent.getStringExtra("description"),
                        source,
                        intent.getStringExtra("grid_count")
                )
            }
            35 -> PDPViewPagerFragment.newInstance(intent)
            36 -> PDPViewPagerFragment.newInstance(intent)
            37 -> PDPViewPagerFragment.newInstance(intent)
            38 -> V2GlammStudioCategoryFragment.newInstance(
                    intent.getStringExtra("id") ?: "",
                    intent.getStringExtra("title")
            )
            39 -> CollectionDetailsFragment.newInstance(intent.getStringExtra("slug") ?: "")
            40 -> {
                val id = intent.getStringExtra("id")
                if (id != null) {
                    LookBookDetailsParentFragment.newInstance(id.toLong())
                } else {
                    LookBookDetailsParentFragment.newInstanceBySlug(intent.getStringExtra("slug"))
                }
            }
            41 -> LookBookDetailsParentFragment.newInstanceById(intent.getStringExtra("id"))
            42 -> LookBookDetailsParentFragment.newInstanceByParentId(intent.getStringExtra("id"))
            43 -> SkinPreferencesParentFragment.newInstance(false)
            44 -> IxdaRoWebViewFragment.newShareableInstance(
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
            49 -> if (intent.getBooleanExtra("show_profile_icon", false)) {
                CommunityXoHostFragment.newInstance(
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
            54 -> LookbookFragment.newInstance(intent.getStringExtra("id"))
            55 -> CelebrityFragment.newLandingInstance(
                    "app-v2-android-mm-landing-page",
                    "Drawer",
                    intent.getStringExtra("title")
            )
            56 -> LitFragment.newInstance("app-v2-android-lit-landing-page", "Drawer")
            57 -> IxdaRoWebViewFragment.newInstance(
                    getString(R.string.about_glamm_parties),
                    getSharedPreferencesManager().getStringOrDefault("ONLINE_PARTY_URL", "")
            )
            58 -> ShareFragment.newInstance(SHARE.PARTIES.value)
            59 -> HomeFragment.newInstance("app-v2-android-kplay-landing-page")
            60 -> HomeFragment.newInstance(
                    getSharedPreferencesManager().getStringOrDefault("v2AppDrawer2Slug", "app-drawer-2-page")
            )
            61 -> HomeFragment.newInstance(
                    getSharedPreferencesManager().getStringOrDefault("v2AppDrawer3Slug", "app-drawer-3-page")
            )
            63 -> {
                val routerSlug = RouterSlug(
                    slug = intent.getStringExtra("slug") ?: "",
                    searchQuery = searchQuery
                )
                Router2.routeWithSlug(this, "product-detail", "show", routerSlug, false)
                null
            }
            64 -> {
                Router2.routeWithSlug(this, "period-tracker", "show", NoData, false)
                null
            }
            66 -> ChangeSelectedCountryFragment.newInstance()
            67 -> buildDestinationFragment()
            else -> null
        }
        openFragment(fragment)
    }
}
