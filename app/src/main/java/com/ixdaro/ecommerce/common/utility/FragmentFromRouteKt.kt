/*
 * Maps navigation destinations to the Fragment that should show them. Callers either pass a
 * DestinationObject to fragmentFromDestination, or pass a bottom-nav menu entry to
 * fragmentFromBottomNav. That function parses the entry's url JSON through parseDestination and
 * forwards every extra argument unchanged. The destination string picks one branch, and each
 * branch reads only the fields and caller extras that its fragment needs. A missing destination,
 * an unknown destination, unparseable JSON or a missing required field all yield null instead of a
 * fragment, so every caller has to handle null.
 */
package com.ixdaro.ecommerce.common.utility

import androidx.fragment.app.Fragment
import com.g3.community_core.navigation.PollDestination
import com.g3.community_core.navigation.QuestionDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingContainerFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.router.createCommunityFragment
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListHeaderViewHolder
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.ptscreens.dashboard.PeriodTrackerDashboardFragment
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.social.profile.CommunityWishlistFragment
import com.ixdaro.ecommerce.v2.MyAccountEnum
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.DestinationObject
import com.ixdaro.ecommerce.xostudio.XoStudioFragment
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment
import org.json.JSONObject

/**
 * Route identifiers kept as plain strings. fragmentFromDestination matches its own string literals
 * rather than this list, so adding a name here does not make any fragment for it.
 */
val routeNames = listOf("home-page", "collection", "product-category", "refer-friend", "verify-product",
        "rewards", "xo-studio", "dynamic-navigation", "xo-community", "community", "community_user_posts",
        "photoslurp-listing", "webview", "landing-page", "bite-size", "lookbook-category", "xo-polls",
        "xo-questions", "wishlist-products", "user-posts", "myglammxo-wall", "gamification")

/**
 * Most optional parameters serve only certain branches. socialUserId feeds the user-post routes,
 * memberId feeds questions, polls and wishlist, profilePair feeds photoslurp, and vendorCode feeds
 * the category, collection, home and wishlist screens.
 */
fun fragmentFromDestination(destObj: DestinationObject, forCommunity: Boolean,
                            socialUserId: String = "",
                            showHeader : Boolean = false, wishlistTags: String = "",
                            memberId: String = "", profilePair: Pair<String, String>? = null,
                            isCached: Boolean = false, fetchDefault: Boolean = false,
                            products: List<Product>? = null, offset: Int? = null,
                            prefsManager: SharedPreferencesManager? = null, calledFrom: CalledFrom? = null,
                            vendorCode: String? =  null, shouldAddBottomPadding: Boolean = false): Fragment? {
    // A destination object without a destination string can't be routed, so the function returns
    // null before any matching.
    val destinationString = destObj.destination?: return null
    // Matching is exact and case-sensitive, and any string not listed falls through to else and
    // gives null. For xo-questions and xo-polls, a blank memberId is passed on as a null user
    // identifier.
    return when (destinationString) {
        "myglammxo-wall" -> {
            // A missing slug falls back to the remote-config categoryWidget. If App.instance or
            // its config is null, the fragment receives a null slug.
            val slug = destObj.slug ?: App.instance?.firebaseRemoteConfig?.categoryWidget
            IxdaRoXoWallFragment.newInstance(slug, 0, null, false, true)
        }
        "bite-size" -> BiteSizedContentTagFragment.newInstance()
        "product-category" -> {
            // A blank slug such as "  " counts as absent, so the screen opens in its vendor-only
            // form instead of on a category.
            if (!destObj.slug.isNullOrBlank()) {
                ProductCategoryTabsFragment.createWithCategory(
                        destObj.slug,
                        vendorCode)
            } else {
                ProductCategoryTabsFragment.createForVendor(
                        vendorCode = vendorCode)
            }

        }
        "collection" -> {
            // A collection screen can't be built without a slug, so this returns null from the
            // whole function rather than opening an empty screen.
            val collectionSlug = destObj.slug ?: return null
            CollectionDetailsFragment.newInstanceBySlug(collectionSlug, vendorCode)
        }
        "home-page" -> HomeFragment.newInstance(argVendor = vendorCode)
        "lookbook-category" -> LookbookContainerFragment.newInstance(forCommunity ?: false)
        "gamification" -> GamificationTrackingFragment.newInstance(showDashboard = destObj.showDashboard)
        "user-posts" -> NavigationFragment.createFragment(UserProfileDestination(identifier = socialUserId))
        "community_user_posts" -> NavigationFragment.createFragment(UserProfileDestination(identifier = socialUserId))
        "landing-page" -> {
            // A missing slug or title is passed as an empty string, not as null.
            XoStudioFragment.newInstance(
                widgetGroup = destObj.slug ?: "",
                title = destObj.title ?: ""
            )
        }
        "dynamic-navigation", "xo-studio" -> {
            // Both route names open the same host and differ only in the tab, slug and design
            // fields they carry.
            XoStudioHostFragment.newInstance(destObj.destinationTab, destObj.navigationSlug, destObj.design, destObj.tab)
        }
        "xo-community" -> {
            CommunityXoHostFragment.create(slug = destObj.navigationSlug, tabPosition = destObj.destinationTab,
                    design = destObj.design, tab = destObj.tab)
        }
        "baby-onboarding" -> BabyOnboardingContainerFragment.newInstance()
        "photoslurp-listing" -> {
            // Query params are required, and without them no fragment is returned. They are sent
            // on as the API query string through toString().
            val queryParams = destObj.queryparams?: return null
            // The grid count defaults to 2 when the destination omits gridcount.
            val gridCount = destObj.gridcount?: 2
            val headerAlignment =
                destObj.headerTextGravity ?: PhotoslurpListHeaderViewHolder.getDefaultGravity()
            // profilePair holds the name first and the picture second. A null pair gives empty
            // strings for both.
            val name = profilePair?.first?: ""
            val picture = profilePair?.second?: ""
            PhotoslurpListFragment.newInstance(
                apiQueryString = queryParams.toString(),
                title = destObj.title,
                description = destObj.description,
                isHeader = gridCount,
                headerTextGravity = headerAlignment,
                forCommunity = forCommunity ?: false,
                profilePic = picture,
                username = name
            )
        }
        "community" -> {
            // The whole destination object is serialised to JSON through Gson, so
            // createCommunityFragment sees every destination field plus the padding flag added
            // next.
            val googleObj = JSONObject(Gson().toJson(destObj))
            googleObj.put("shouldAddBottomPadding", shouldAddBottomPadding)
            createCommunityFragment(googleObj)
        }
        "verify-product" -> ScanFragment.newInstance()
        "xo-questions" -> NavigationFragment
                .createFragment(QuestionDestination(
                    topicSlug = null,
                    hashTagName = null,
                    userIdentifier = if (memberId.isBlank()) null else memberId,
                    shouldAddBottomPadding = shouldAddBottomPadding))
        "rewards" -> ShareFragment.newInstance()
        "period-tracker" -> PeriodTrackerDashboardFragment.newInstance()
        "xo-polls" -> NavigationFragment
                .createFragment(PollDestination(
                    topicSlug = null,
                    hashTagName = null,
                    userIdentifier = if (memberId.isBlank()) null else memberId,
                    shouldAddBottomPadding = shouldAddBottomPadding))
        "wishlist-products" -> CommunityWishlistFragment.newInstance(wishlistTags, memberId, fetchDefault, products, offset, vendorCode)
        "refer-friend" -> ReferEarnUpdateHostFragment.newInstance()
        "profile" -> MyAccountsFragment.newInstance(argCurrentScreen = MyAccountEnum.PROFILE)
        "webview" -> {
            // A webview destination without a url returns null. The title, or an empty string,
            // becomes the fragment tag.
            val url = destObj.url?: return null
            IxdaRoWebViewFragment.newInstance(
                tag = destObj.title ?: "",
                url = url
            )
        }
        "learn" -> ArticleListFragment.newInstance()
        else -> null
    }
}

fun fragmentFromBottomNav(bottomNavMenuDetail: BottomNavMenuDetail,
                          forCommunity: Boolean, socialUserId: String = "",
                          showHeader: Boolean = false, wishlistTags: String = "", memberId: String = "",
                          profilePair: Pair<String, String>? = null, isCached: Boolean = false,
                          fetchDefault: Boolean = false, products: List<Product>? = null,
                          offset: Int? = null, calledFrom: CalledFrom? = null, vendorCode: String? = null,
                          shouldAddBottomPadding: Boolean = false): Fragment? {
    // A null url becomes an empty string, for which Gson returns null, so both a missing url and a
    // malformed url end in null here.
    val destinationObj = parseDestination(bottomNavMenuDetail.url.orEmpty()) ?: return null
    // Forwards all extras by name, so this function's defaults must match those of
    // fragmentFromDestination to behave the same.
    return fragmentFromDestination(
        destObj = destinationObj, forCommunity = forCommunity,
        socialUserId = socialUserId, showHeader = showHeader,
        wishlistTags = wishlistTags, calledFrom = calledFrom,
        memberId = memberId, profilePair = profilePair, isCached = isCached,
        fetchDefault = fetchDefault, products = products, offset = offset,
        vendorCode = vendorCode, shouldAddBottomPadding = shouldAddBottomPadding)
}

/**
 * Turns a JSON string into a DestinationObject. For any parsing exception it logs the error and
 * returns null instead of throwing.
 */
fun parseDestination(destString: String): DestinationObject? {
    return try {
        Gson().fromJson(destString, DestinationObject::class.java)
    } catch (e: Exception) {
        // The failure is logged before the null is returned, so a broken bottom-nav url leaves a
        // trace even though the caller only sees null.
        ExceptionLogger.logException(e)
        null
    }
}
