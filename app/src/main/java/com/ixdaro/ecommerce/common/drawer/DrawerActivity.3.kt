package com.ixdaro.ecommerce.common.drawer

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fentavio.storyly.StorylyListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.google.gson.reflect.TypeToken
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.CelebrityFragment
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.home.LitFragment
import com.ixdaro.ecommerce.common.home.IxdaRoFragment
import com.ixdaro.ecommerce.common.router.createCommunityFragment
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.isOreoOrAbove
import com.ixdaro.ecommerce.common.utility.isValidJsonString
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.personalizedpage.PersonalizedPageFragment
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.ptscreens.dashboard.PeriodTrackerDashboardFragment
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.DestinationObject
import com.ixdaro.ecommerce.v2.profile.models.RewardLevelWiseDiscount
import com.ixdaro.ecommerce.xostudio.XoStudioFragment
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import org.json.JSONObject

@Suppress("DEPRECATION")
class DrawerActivity : BaseActivityCustomerEvent(), ToolbarProvider, DrawerAdapter.OnItemSelectedListener,
    DrawerScreenContract.View, HeaderItem.OnClickListener, BottomBarProvider,
    CodeCopyBottomSheet.OnRedeemClickListener, RootItemSelectedListener,
    FirebaseG3Callback, SearchTagsListener, StorylyListener {

    private var drawerBinding: ActivityDrawerSlidingBinding? = null
    private var bottomBarFragmentNames: ArrayList<String?>? = null
    private var destinations: ArrayList<DestinationObject>? = null

    private fun initBottomNavDestinations() {
        if (!App.cachedBottomNavMenus.isNullOrEmpty()) {
            // Existing lists are kept and appended to, not replaced; only App.visibleFragments is
            // cleared and refilled below.
            if (bottomBarFragmentNames == null)
                bottomBarFragmentNames = arrayListOf()
            if (destinations == null)
                destinations = arrayListOf()
            if (App.visibleFragments == null)
                App.visibleFragments = arrayListOf()

            // One entry per menu item (null where nothing matches), so positions line up with the bottom bar
            for (item in App.cachedBottomNavMenus!!) {
                val destinationObject = item.url?.let {
                    parseDestinationObject(it)
                }
                // Only parsed destinations are added here, so after an unparseable or null URL
                // this list's indices no longer match the bottom bar positions.
                if (destinationObject != null)
                    destinations?.add(destinationObject)
                val fragmentName = destinationObject?.let {
                    // Destinations not listed here map to null and take no bar position of their
                    // own.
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
                            // With gamification on and redirectInfluencers set, Ambassador members
                            // get the tracking screen and everyone else gets the dashboard.
                            // Otherwise the tracking screen is always used.
                            if (sharedPreferencesManager.isGamificationEnabled() && it.redirectInfluencers) {
                                // The comparison ignores case, and a missing user or member type
                                // compares unequal, which selects the dashboard.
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
                            // A fragment instance is built only to read its class name, so the
                            // result depends on the intent's community extra.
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
                // Added even when null so that index i still names the fragment for menu item i;
                // indexOfFragment relies on this.
                bottomBarFragmentNames?.add(fragmentName)
            }
            bottomBarFragmentNames?.let {
                App.visibleFragments?.clear()
                App.visibleFragments?.addAll(it)
            }
        }
    }

    private fun getCommunityFragment(): Fragment {
        // The extra key must match the sender's key exactly, spelling included.
        val navigation = intent.getStringExtra("communityNavigationDestiantion")
        return if (navigation != null && isValidJsonString(navigation)) {
            createCommunityFragment(JSONObject(navigation))
        } else {
            // Used when the extra is absent or is not valid JSON.
            IxdaRoXoWallFragment.newInstance(null, 0, null, true, true, null, null, null)
        }
    }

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

    private fun setBottomBarItemImage(imageUrl: String?, bottomMenuItem: MenuItem?) {
        lifecycleScope.launch {
            // Glide's submit() future blocks on get(), so the wait runs on the IO dispatcher. The
            // coroutine is tied to the activity lifecycle.
            val future = Glide.with(this@DrawerActivity).asBitmap().load(imageUrl).submit()
            val image = withContext(Dispatchers.IO) {
                future.get()
            }
            val menuImage = withContext(Dispatchers.IO) {
                // The bitmap is centre-cropped to 100 by 100 pixels, reusing Glide's bitmap pool.
                BitmapDrawable(
                    resources,
                    TransformationUtils.centerCrop(Glide.get(this@DrawerActivity).bitmapPool, image, 100, 100)
                )
            }
            // This runs back on lifecycleScope's main dispatcher, where menu items may be changed.
            bottomMenuItem?.icon = menuImage
        }
    }

    private fun indexOfFragment(fragment: Fragment?) : Int? {
        // A null fragment gives null rather than a position.
        val fragmentName = fragment?.javaClass?.simpleName ?: return null
        // The first match wins: "refer-friend" and "referral-dashboard" share a fragment, as do
        // "webview" and "blog", so such duplicates resolve to the lowest position.
        val index = bottomBarFragmentNames?.indexOfFirst {
            it == fragmentName
        } ?: return null
        // -1 is turned into null so callers need to handle only one "not in the bar" value.
        return if(index != -1) {
            index
        } else {
            null
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupBottomNavMenu() {
        // The server menu is used only when it has exactly five items. Any other count, including
        // none, falls back to the static menu.
        if (App.cachedBottomNavMenus.isNullOrEmpty() || App.cachedBottomNavMenus?.size != 5) {
            drawerBinding?.bottomNavigation?.inflateMenu(R.menu.home_bottomview)
            // Index 2 is skipped in both branches because the centre slot is the footer button,
            // not a titled menu item.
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
            // Tint is cleared so the remote images keep their own colours instead of the theme
            // tint.
            drawerBinding?.bottomNavigation?.setItemIconTintList(null)
            // MenuItem.setIconTintList needs API 26, so on older devices only the view-level tint
            // above is cleared.
            if(isOreoOrAbove()) {
                drawerBinding?.bottomNavigation?.let { bottomNavigationView ->
                    bottomNavigationView.menu.getItem(0).iconTintList = null
                    bottomNavigationView.menu.getItem(1).iconTintList = null
                    bottomNavigationView.menu.getItem(3).iconTintList = null
                    bottomNavigationView.menu.getItem(4).iconTintList = null
                }
            }
            // The branch condition guarantees the list is non-null with five entries, so indices 0
            // to 4 exist.
            drawerBinding?.bottomNavigation?.menu?.getItem(0)?.title = App.cachedBottomNavMenus!![0].label ?: ""
            drawerBinding?.bottomNavigation?.menu?.getItem(1)?.title = App.cachedBottomNavMenus!![1].label ?: ""
            drawerBinding?.bottomNavigation?.menu?.getItem(3)?.title = App.cachedBottomNavMenus!![3].label ?: ""
            drawerBinding?.bottomNavigation?.menu?.getItem(4)?.title = App.cachedBottomNavMenus!![4].label ?: ""

            setBottomBarItemImages()
        }
    }

    private fun getRewardLevelMsg(): String {
        return try {
            // If the stored JSON is missing or malformed, the parse or the field access throws,
            // and the catch returns the default string.
            val rewardLevel = gson.fromJson<RewardLevelWiseDiscount>(
                sharedPreferencesManager.getStringValue(
                    "rewardLevelWiseDiscount",
                    ""
                ), object : TypeToken<RewardLevelWiseDiscount>() {}.type

            )
            // The level is lowercased with the default locale. No level gives the resource string,
            // and an unknown level gives defaultMsg.
            val rewardMsg = when (sharedPreferencesManager.getRewardLevel()?.toLowerCase(Locale.getDefault())) {
                null -> null
                "platinum" -> rewardLevel.platinumLevelMsg
                "gold" -> rewardLevel.goldLevelMsg
                "silver" -> rewardLevel.silverLevelMsg
                else -> rewardLevel.defaultMsg
            }
            // A level whose message is null also falls back to the resource string.
            rewardMsg ?: resources.getString(R.string.whatever_your_friend_buys_you_get_free)
        } catch (e: Exception) {
            resources.getString(R.string.whatever_your_friend_buys_you_get_free)
        }
    }

    private fun setupToolbar2() {
        // The toolbar is reconfigured only when entering mode 2, so repeated calls do not reset
        // the menus or listeners.
        if (screenMode != 2) {
            hideCartMenu(false)
            hideScratchCardMenu(false)
            hideRetakeMenu(false)
            hideInfoMenu(false)
            // In this mode the navigation icon is a cross, and tapping it runs the back handling.
            drawerBinding?.appBarDrawer?.toolbar?.setNavigationIcon(R.drawable.ic_cross)
            drawerBinding?.appBarDrawer?.toolbar?.setNavigationOnClickListener {
                onBackClick(this, it)
            }
        }
        screenMode = 2
    }
}
