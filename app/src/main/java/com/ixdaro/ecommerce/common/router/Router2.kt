package com.ixdaro.ecommerce.common.router

import androidx.core.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.g3.community_core.navigation.NavigationUtil
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.android.shared.utility.getLaunchIntentForPackage
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingContainerFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.authentication.AuthenticationDisplayType
import com.ixdaro.ecommerce.common.bounty.BountyActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.home.CelebrityFragment
import com.ixdaro.ecommerce.common.home.FocusGroupFragment
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.utility.AllRouterData
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VerloopUtil
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.common.utility.getRouterDataIntent
import com.ixdaro.ecommerce.common.utility.isChatSupportEnabled
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.ixdaro.ecommerce.common.utility.skinAnalyserEnabled
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment
import com.ixdaro.ecommerce.contest.ContestLeaderboardFragment
import com.ixdaro.ecommerce.contest.ContestRewardsFragment
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment
import com.ixdaro.ecommerce.personalizedpage.PersonalizedPageFragment
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.product.bitesizedcontent.BiteSizeContentFragmentType
import com.ixdaro.ecommerce.product.bitesizedcontent.BiteSizedContentActivity
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewActivity
import com.ixdaro.ecommerce.product.glammstudio.GlammStudioWebViewActivity
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity
import com.ixdaro.ecommerce.product.offers.OffersActivity
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.ptscreens.PTActivity
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerFragment
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserActivity
import com.ixdaro.ecommerce.social.communityxo.CommunityTabDesign
import com.ixdaro.ecommerce.v2.MyAccountEnum
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Maps the first filtered path segment to a destination. With no segments left, the host alone
 * decides between verify-product and home-page.
 */
inline fun resolveRouterDestination(url: String?, validUri:Uri):String {
    val pathSegments = filterPathSegments(url,validUri)
    var destination = if (!pathSegments.isNullOrEmpty()) {
        // map the first path segment to a destination
        mapUrlDestination(pathSegments[0])
    } else {
        if (validUri.host == "verify.store.example")
            "verify-product"
        else
            "home-page"
    }
    return destination
}

inline fun buildRouterJson(url: String?,destinationSlug:String? = null): JSONObject {
    val destinationJson = JSONObject()
    try {
        var validUri = Uri.parse(url)
        Logger.d("check_router => Valid Uri : $validUri | isHierarchical : ${validUri.isHierarchical}")

        // A non-null destinationSlug skips URL-based resolution, but query parameters are still
        // read from the URL.
        var destinationSearch = destinationSlug ?: resolveRouterDestination(url,validUri)
        val searchResult = destinationSearch.resolveRouterDestination()
        val isSearchSuccess = searchResult.first
        val pathResult: Pair<List<String>, String?> =
            if (isSearchSuccess) {
                val pathSegments = filterPathSegments(url,validUri)
                // The second path segment is the id. A one-segment path gives null.
                val idExtract = if (pathSegments.size > 1) pathSegments[1] else null
                destinationJson.put("destination", destinationSearch)
                Pair(pathSegments, idExtract)
            } else {
                val fallbackUrl =
                    validUri.getQueryParameter("fallbackurl")
                // Only reached when the primary destination is unknown. A fallbackurl that is not
                // a URL, or that also fails the search, lands on home-page.
                if (fallbackUrl.isUrl()) {
                    val fallbackValidUri = Uri.parse(fallbackUrl)
                    val fallbackDestination = resolveRouterDestination(fallbackUrl ?: "", fallbackValidUri)
                    val searchResultFallback =
                        fallbackDestination.resolveRouterDestination()
                    val isSearchSuccess2 = searchResultFallback.first
                    if (isSearchSuccess2) {
                        // the fallback url replaces the original one for all further lookups
                        validUri = fallbackValidUri
                        destinationJson.put("destination", fallbackDestination)
                        val pathSegments2 = filterPathSegments(fallbackUrl,fallbackValidUri)
                        val idExtract2 = if (pathSegments2.size > 1) pathSegments2[1] else null
                        // Reassigned so the slug, id and deepLink rules below follow the fallback
                        // destination.
                        destinationSearch = fallbackDestination
                        Pair(pathSegments2, idExtract2)
                    } else {
                        destinationJson.put("destination", "home-page")
                        Pair(emptyList(), null)
                    }
                } else {
                    destinationJson.put("destination", "home-page")
                    Pair(emptyList(), null)
                }
            }


        val (pathSegments,idExtract) = pathResult
        // Community links return here, so none of the keys below are added.
        if (destinationSearch == "community" && url != null) {
            return buildCommunityJson(url)
        }
        Logger.d("check_router => Path Segments : $pathSegments")
        val design = validUri.getQueryParameter("design")
        val tab = validUri.getQueryParameter("tab")
        // These three segments all map to "dashboard". The action tells them apart.
        val action = when (pathSegments.firstOrNull()) {
            "membership-level" -> "reward-level"
            "my-network" -> "glamm-circle"
            "glamm-point-history" -> "reward-points"
            else -> validUri.getQueryParameter("action") ?: "show"
        }
        val phoneNumber = validUri.getQueryParameter("phoneNumber")
        val email = validUri.getQueryParameter("email")
        val eventUrl = validUri.getQueryParameter("event_url")
        val recipeId = validUri.getQueryParameter("recipeId")
        val flow = validUri.getQueryParameter("flow")
        val canGoBack = validUri.getQueryParameter("canGoBack")
        val token = validUri.getQueryParameter("token")
        // A blank postType falls back to the "type" parameter.
        val postType = (validUri.getQueryParameter("postType")).ifBlankOrDefault {
            validUri.getQueryParameter("type")
        }
        val section = validUri.getQueryParameter("section")
        val widgetSpacing = validUri.getQueryParameter("widgetSpacing")
        destinationJson.apply {
            put("design", design)
            putOpt("tab",tab)
            put("action", action)
            put("phoneNumber", phoneNumber)
            put("email", email)
            put("event_url", eventUrl)
            put("recipeId", recipeId)
            put("flow", flow)
            put("canGoBack", canGoBack)
            put("token", token)
            put("postType", postType)
            put("section", section)
            put("widgetSpacing", widgetSpacing)
        }
        val discountCode = validUri.getQueryParameter("discountCode")
        // Only a present discountCode overwrites the app's discount code.
        discountCode?.let {
            App.setDiscountCode(it)
        }
        // For example, ["product","kajal"] gives "/product/kajal", and ["buy","lips","matte"]
        // gives "/buy/lips/matte" for product-category. An empty path throws here, and the catch
        // below resets destination to home-page.
        val slug = when (destinationSearch) {
            "product-detail" -> "/${pathSegments[0]}/$idExtract"
            "landing-page",
            "collection",
            "community",
            "learn",
            "lookbook-detail",
            "personalized-landing-page" -> idExtract
            "product-category" -> "/${pathSegments.joinToString("/")}"
            else -> validUri.getQueryParameter("slug")
        }

        // Without prefsManager no bottom sheet is shown. When it is shown, the slug is also kept
        // as the selected coupon code.
        if (validUri.queryParameterNames.contains("utm_source")) {
            val shouldShowBottomSheet =
                App.sharedPreferencesManager?.shouldShowPartnershipBottomSheet(validUri.getQueryParameter("utm_source"))
                    ?: false
            if (shouldShowBottomSheet) {
                App.getUtmParameters()?.setSource(validUri.getQueryParameter("utm_source"))
                App.selectedCouponCode = slug
            }
        }
        val category = validUri.getQueryParameter("category")
        val priceRange = validUri.getQueryParameter("priceRange")
        val sortModel = validUri.getQueryParameter("sortModel")
        val couponCode = validUri.getQueryParameter("code")
        // These two destinations take the id from the path. All others use the "id" query
        // parameter.
        val id = if (destinationSearch == "lookbook-category" || destinationSearch == "order-detail")
            idExtract else validUri.getQueryParameter("id")
        val ids = validUri.getQueryParameter("ids")
        val shareUrl = validUri.getQueryParameter("shareUrl")
        val postId = validUri.getQueryParameter("postId")
        val socialUserId = validUri.getQueryParameter("socialUserId")

        // Glamm-studio needs at least three non-empty filtered segments, e.g.
        // "glammstudio/eyes/look1". Learn links with an id forward the whole URL.
        val deepLink =
            if ("glamm-studio-category" == destinationSearch && pathSegments.size > 2 && pathSegments[1].isNotEmpty() && pathSegments[2].isNotEmpty())
                pathSegments.joinToString(prefix = "", separator = "/")
            else if (("learn" == destinationSearch) && !idExtract.isNullOrBlank())
                url
            else
                validUri.getQueryParameter("url")

        val navigationSlug = if ("dynamic-navigation" == destinationSearch) idExtract else validUri.getQueryParameter("navigationslug")
        // An absent gridcount stays null. A non-numeric value is logged and replaced by 2.
        val gridCount = try {
            validUri.getQueryParameter("gridcount")?.toInt()
        } catch (e: NumberFormatException) {
            ExceptionLogger.logException(e)
            2
        }
        destinationJson.apply {
            put("slug", slug)
            put("category", category)
            put("priceRange", priceRange)
            put("sortModel", sortModel)
            // Priority: studio id as mg_title, then the mg_title parameter, then "title" stored
            // under its own key.
            if (destinationSearch.equals("glamm-studio-category", true) && !idExtract.isNullOrBlank())
                put("mg_title", idExtract)
            else if (validUri.queryParameterNames.contains("mg_title"))
                put("mg_title", validUri.getQueryParameter("mg_title"))
            else if (validUri.queryParameterNames.contains("title"))
                put("title", validUri.getQueryParameter("title"))
            put("code", couponCode)
            put("id", id)
            put("ids",ids)
            put("shareUrl", shareUrl)
            // feedName wins over feed_name. Each is stored under the key it arrived with.
            if (validUri.queryParameterNames.contains("feedName")) put("feedName", validUri.getQueryParameter(
                "feedName"))
            else if (validUri.queryParameterNames.contains("feed_name")) put("feed_name", validUri.getQueryParameter(
                "feed_name"))
            put("postId", postId)
            put("socialUserId", socialUserId)
            put("url", deepLink)
            put("navigationslug", navigationSlug)
            put("tag",validUri.getQueryParameter("tag"))
            // A missing or non-"true" value gives false.
            put("showProfileIcon", validUri.getQueryParameter("showProfileIcon").toBoolean())
            put("identifier",validUri.getQueryParameter("identifier"))
            put("destinationtab",validUri.getQueryParameter("destinationtab"))
            // Absent means true. Any value other than "true", case-insensitive, means false.
            put("displaySiteWide", validUri.getQueryParameter("displaySiteWide")?.toBoolean() ?: true)
            put("showdashboard",validUri.getQueryParameter("showdashboard").toBoolean())
            if (destinationSearch == "photoslurp-listing"){
                put("queryparams", JSONObject())
            }
            put("description",validUri.getQueryParameter("description"))
            put("gridcount",gridCount)
            // True only for "Free", ignoring case.
            put("uiType",if(validUri.queryParameterNames.contains("uiType")){
                validUri.getQueryParameter("uiType").equals("Free", ignoreCase = true)
            }else{
                false
            })
            put("from_url", true)
        }


    } catch (e: Exception) {
        // Keys already put before the failure stay in the result alongside home-page.
        destinationJson.put("destination", "home-page")
        ExceptionLogger.logException(e)
    }
    return destinationJson
}

/**
 * Opaque URIs have no parsed path. Their raw text after the first "/" and before "?" is split on
 * "/" instead.
 */
inline fun filterPathSegments(url: String?, validUri: Uri): MutableList<String> {
    val pathSegments =
        if (validUri.isHierarchical) {
            validUri.pathSegments
        } else {
            url?.substringAfter("/")?.substringBefore("?")?.split("/")
                .orEmpty()
        }.toMutableList()
    // Segments listed in the skip-keys preference are removed wherever they occur. If reading the
    // preference fails, the unfiltered segments are returned.
    try {
        SharedPreferencesManager(
            App.getContext(),
            Gson()
        ).getSkipPathSegmentKeys().let { validPathSegments ->
            pathSegments.removeIf { it:String ->
                validPathSegments.contains(it)
            }
        }
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
    }
    return pathSegments
}

/* Builds a community Fragment from a deep-link json. A missing or feed postType opens
 * IxdaRoXoWallFragment; any other postType is dispatched through NavigationFragment. */
fun createCommunityFragment(json: JSONObject): Fragment {
    val postType = json.optString("postType").ifBlankOrDefault { json.optString("type") }
    return if (postType.isNullOrBlank() || postType.equals("feed", true))
        IxdaRoXoWallFragment.newInstance(
            json.optString("slug").ifBlankOrDefault {
                // A blank slug opens the wall configured in remote config, or "" when that is
                // unavailable.
                App.instance?.firebaseRemoteConfig?.getCommunityWall() ?: ""
            },
            0, null, false, true
        )
    else
        NavigationFragment.createFragment(NavigationUtil.routeToDestination(json))
}

/**
 * A JSON string is parsed as-is, with postType copied from "type" when blank. Any other string
 * goes through NavigationUtil.parseUrlToJson.
 */
@Throws(JSONException::class)
fun buildCommunityJson(url: String): JSONObject =
    if (url.isValidJson()) {
        JSONObject(url).apply { put("postType", optString("postType").ifBlankOrDefault { optString("type") }) }
    } else {
        NavigationUtil.parseUrlToJson(url)
    }

/**
 * Unlisted segments pass through unchanged, so a segment already naming a destination still
 * matches.
 */
fun mapUrlDestination(urlDest:String) : String =
    when (urlDest) {
        "navigation" -> "dynamic-navigation"
        "webview" -> "webview"
        "product" -> "product-detail"
        "buy" -> "product-category"
        "offers" -> "offers"
        "scratch-and-win" -> "scratchCardListing"
        "customer-profile" -> "skin-preference"
        "shopping-bag"->"shopping-bag"
        "my-orders"->"my-orders"
        "widget"->"landing-page"
        "dashboard"-> "referral-dashboard"
        "bounty"-> "bounty"
        "looks"->"lookbook-detail"
        "glamm-point-history" -> "dashboard"
        "lookbook" -> "lookbook-category"
        "personalised-page" ->"personalized-landing-page"
        "verify.store.example"->"verify-product"
        "instaglamm" ->"photoslurp-listing"
        "myglammquickies" -> "bite-size"
        "collection" -> "collection"
        "membership-level" -> "dashboard"
        "my-network" -> "dashboard"
        "glammstudio" -> "glamm-studio-category"
        "my-profile" -> "profile"
        "order-details" -> "order-detail"
        "myglammxo-rewards" -> "gamification"
        else -> urlDest
    }

object Router2 {

    @JvmField val destinations = listOf(
        "account",
        "add-products",
        "add-products-coupon",
        "bite-size",
        "blog",
        "calendar-url",
        "celebrity-landing",
        "change-country",
        "change-language",
        "chat-support",
        "chromeTab",
        "chrometab",
        "checkout",
        "collection",
        "community",
        "dialer",
        "dashboard",
        "dynamic-navigation",
        "focus-group",
        "gamification",
        "glamm-studio",
        "glamm-studio-category",
        "rewards",
        "home-page",
        "influencer-listing",
        "landing-page",
        "lit",
        "login",
        "lookbook-detail",
        "lookbook-category",
        "manish-malhotra",
        "my-orders",
        "ixdaro",
        "myglammxo-wall",
        "offers",
        "order-detail",
        "period-tracker",
        "personalized-landing-page",
        "photoslurp-listing",
        "product-detail",
        "product-category",
        "profile",
        "referral-dashboard",
        "scratchCard",
        "scratchCardListing",
        "scratchcard-listing",
        "refer-earn",
        "refer-friend",
        "shopping-bag",
        "skin-preference",
        "my-wishlist",
        "refer",
        "wishlist-products",
        "video",
        "verify-product",
        "webview",
        "xo-community",
        "xo-studio",
        "help-support",
        "email",
        "storyly",
        "bigg-boss",
        "bounty",
        "skin-analyser",
        "learn",
        "baby-onboarding",
        "side-nav-menu"
    )

    enum class RoutedFrom {
        DEEPLINK,
        NOTIFICATION,
        WEBLINK,
        WITHIN_APP
    }

    private fun getAllRouterDataForJson(jsonObject: JSONObject): AllRouterData {
        val slug: String? =
            if (jsonObject.has("slug")) jsonObject.getString("slug") else null

        val vendorCode: String? =
            if (jsonObject.has("vendorCode")) jsonObject.getString("vendorCode") else null

        val vendorCodeValue: Boolean = vendorCode != null
        val rawId = if (jsonObject.has("id")) jsonObject.getString("id") else null
        val category =
            if (jsonObject.has("category")) jsonObject.getString("category") else null
        val rawIds: String? =
            if (jsonObject.has("ids")) jsonObject.getString("ids") else null
        val priceRange: String? =
            if (jsonObject.has("priceRange")) jsonObject.getString("priceRange") else null
        val sortModel: String? =
            if (jsonObject.has("sortModel")) jsonObject.getString("sortModel") else null

        // Without an "id", the last entry of the comma separated "ids" is used
        val id = if (rawId.isNullOrEmpty() && rawIds.isNullOrEmpty().not()) {
            rawIds?.split(",")?.last().takeUnless { it.isNullOrEmpty() } ?: rawId
        } else rawId

        val title =
            if (jsonObject.has("mg_title")) jsonObject.getString("mg_title") else if (jsonObject.has(
                    "title"
                )
            ) jsonObject.getString("title") else null

        val code: String? =
            if (jsonObject.has("code")) jsonObject.getString("code") else null

        val design: String? =
            jsonObject.optString("design").takeIf { it.isNullOrBlank().not() }
                ?: CommunityTabDesign.TABS.name.lowercase(Locale.ROOT)

        val ids: String? =
            if (jsonObject.has("ids")) jsonObject.getString("ids") else null

        val url: String? =
            if (jsonObject.has("url")) jsonObject.getString("url") else null

        val shareUrl: String? =
            if (jsonObject.has("shareUrl")) jsonObject.getString("shareUrl") else null

        val feedName: String? =
            if (jsonObject.has("feedName")) jsonObject.getString("feedName")
            else if (jsonObject.has("feed_name"))
                jsonObject.getString("feed_name")
            else null

        val postId: String? =
            if (jsonObject.has("postId")) jsonObject.getString("postId") else null

        val postType: String? =
            jsonObject.optString("postType").ifBlankOrDefault { jsonObject.optString("postType") }


        val socialUserId: String? =
            if (jsonObject.has("socialUserId")) jsonObject.getString("socialUserId") else null

        val tag: String? =
            if (jsonObject.has("tag")) jsonObject.getString("tag") else null

        val section: String? =
            if (jsonObject.has("section")) jsonObject.getString("section") else null

        val navigationSlug: String? =
            if (jsonObject.has("navigationslug")) jsonObject.getString("navigationslug") else null

        val showProfileIcon: Boolean? =
            if (jsonObject.has("showProfileIcon")) jsonObject.getBoolean("showProfileIcon") else null

        val identifier: String? =
            if (jsonObject.has("identifier")) jsonObject.getString("identifier") else null

        val destinationTab: String? =
            if (jsonObject.has("destinationtab")) jsonObject.getString("destinationtab") else null

        val displaySiteWide: Boolean? =
            if (jsonObject.has("displaySiteWide")) jsonObject.getBoolean("displaySiteWide") else null

        val showDashboard: Boolean? =
            if (jsonObject.has("showdashboard")) jsonObject.getBoolean("showdashboard") else null

        val queryParams: JSONObject? =
            if (jsonObject.has("queryparams")) {
                when (jsonObject.get("queryparams")) {
                    is JSONObject -> {
                        try {
                            jsonObject.getJSONObject("queryparams")
                        } catch (e: Exception) {
                            null
                        }
                    }
                    is String -> {
                        try {
                            JSONObject(jsonObject.getString("queryparams"))
                        } catch (e: Exception) {
                            null
                        }
                    }
                    else -> null
                }
            }else null

        val description: String? =
            if (jsonObject.has("description")) jsonObject.getString("description") else null

        val gridCount: Int? =
            if (jsonObject.has("gridcount")) jsonObject.getInt("gridcount") else 2

        val widgetSpacing: Int =
            jsonObject.optInt(
                "widgetSpacing",
                App.appContext?.resources?.getDimension(R.dimen._7sdp)?.toInt() ?: 0
            )

        val isFree = !(!jsonObject.has("uiType") || !jsonObject.getString("uiType")
            .equals("Free", ignoreCase = true))

        val token: String? =
            if (jsonObject.has("token")) jsonObject.getString("token") else null
        val canGoBack: Boolean? =
            if (jsonObject.has("canGoBack")) jsonObject.getBoolean("canGoBack") else false
        val fromUrl =
            (jsonObject.has("from_url") && jsonObject.getBoolean("from_url")).takeIf { true }
                ?: false

        val hideShopBottomBar =
            if(jsonObject.has("hideShopBottomBar")) jsonObject.getBoolean("hideShopBottomBar")
            else false
        return AllRouterData(
            slug,
            id,
            title,
            code,
            ids,
            url,
            shareUrl,
            feedName,
            postId,
            socialUserId,
            queryParams = queryParams,
            description = description,
            gridCount = gridCount,
            showProfileIcon = showProfileIcon,
            destinationTab = destinationTab,
            navigationSlug = navigationSlug,
            tag = tag,
            identifier = identifier,
            displaySiteWide = displaySiteWide,
            showDashboard = showDashboard,
            isFreeProduct = isFree,
            token = token,
            section = section,
            canGoBack = canGoBack,
            vendorCode = vendorCode,
            vendorCodeValue = vendorCodeValue,
            category = category,
            from_url = fromUrl,
            hideShopBottomBar = hideShopBottomBar,
            postType = postType,
            widgetSpacing = widgetSpacing,
            design = design,
            priceRange = priceRange,
            sortModel = sortModel
        )
    }

    /**
     * Login intents for destinations that need a signed in user, null for all other destinations
     */
    private fun getIntentForDestination(
        context: Context,
        destId: String,
        actionId: String,
        data: RouterData?,
        useDrawerActivity: Boolean
    ) = when (destId) {
        "bounty" -> {
            AuthenticationActivity.createFullIntent(context,
                DrawerActivity.LOGIN_FROM.BOUNTY,
                BountyActivity::class.java.name,
                "Bounty Screen"
            )
        }

        "account" -> {
            AuthenticationActivity.createMyAccountIntent(
                context, DrawerActivity.LOGIN_FROM.DRAWER,
                MyAccountsFragment::class.java.name, MyAccountEnum.ACCOUNT, "my-account"
            )
        }

        "skin-preference" -> {
            AuthenticationActivity.createFullIntent(context,
                DrawerActivity.LOGIN_FROM.SKIN_PREF,
                HomeFragment::class.java.name,
                "Skin Preferences"
            )
        }

        "dashboard" -> {
            when(actionId){
                "reward-points" ->{
                    AuthenticationActivity.createDashboardIntent(
                        context, DrawerActivity.LOGIN_FROM.DRAWER,
                        DashboardFragment::class.java.name, DashboardContract.DashboardChild.REWARD_POINTS,
                        "GlammInsider Dashboard"
                    )
                }
                "reward-level" ->{
                    AuthenticationActivity.createDashboardIntent(
                        context, DrawerActivity.LOGIN_FROM.DRAWER,
                        DashboardFragment::class.java.name, DashboardContract.DashboardChild.REWARD_LEVEL,
                        "GlammInsider Dashboard"
                    )


                }
                "glamm-circle" ->{

                    AuthenticationActivity.createDashboardIntent(
                        context, DrawerActivity.LOGIN_FROM.DRAWER,
                        DashboardFragment::class.java.name, DashboardContract.DashboardChild.MY_NETWORK,
                        "GlammInsider Dashboard"
                    )
                }
                else ->{
                   AuthenticationActivity.createIntent(
                       context, DrawerActivity.LOGIN_FROM.DRAWER, DashboardFragment::class.java.name)
                }
            }
        }
        "order-detail" -> {
            if (data is RouterId) {
                AuthenticationActivity.createOrderIntent(
                    context, DrawerActivity.LOGIN_FROM.DRAWER, OrderSummaryFragment::class.java.name,
                    data.id, "My Orders")
            } else {
                AuthenticationActivity.createOrderIntent(
                    context, DrawerActivity.LOGIN_FROM.DRAWER, OrderSummaryFragment::class.java.name,
                    null, "My Orders")
            }

        }

        "referral-dashboard" -> {
            AuthenticationActivity.createReferEarnIntent(
                context, DrawerActivity.LOGIN_FROM.DRAWER, ReferEarnUpdateHostFragment::class.java.name,
                DashboardContract.ReferEarnDashBoard.DASHBOARD, "Referral Dashboard"
            )
        }

        "profile" -> {
            AuthenticationActivity.createMyAccountIntent(
                context, DrawerActivity.LOGIN_FROM.DRAWER,
                MyAccountsFragment::class.java.name, MyAccountEnum.PROFILE, "Profile Page"
            )
        }

        "login" -> {
            AuthenticationActivity.createFullIntent(context,
                DrawerActivity.LOGIN_FROM.DEEPLINK,
                null,
                "Deep Link",
                AuthenticationDisplayType.FULLSCREEN,
                campaignName = if (data is RouterCampaign) data.type else null
            )
        }
        "baby-onboarding" -> {
            AuthenticationActivity.createFullIntent(context,
                DrawerActivity.LOGIN_FROM.BABY_ONBOARDING,
                BabyOnboardingContainerFragment::class.java.name,
                "Baby Onboarding"
            )
        }

        "scratchcard-listing", "scratchCardListing" -> {
            AuthenticationActivity.createFullIntent(context,
                DrawerActivity.LOGIN_FROM.SCRATCH_CARD,
                ScratchCardListingFragment::class.java.name,
                "Scratch Card Listing Page"
            )

        }

        "period-tracker" -> {
            AuthenticationActivity.createReferEarnIntent(
                context, DrawerActivity.LOGIN_FROM.DRAWER, QuestionnaireContainerFragment::class.java.name,
                DashboardContract.ReferEarnDashBoard.DASHBOARD, "Referral Dashboard"
            )
        }

        "my-orders" -> {
            AuthenticationActivity.createFullIntent(context,
                DrawerActivity.LOGIN_FROM.DRAWER,
                OrdersFragment::class.java.name,
                "My Orders"
            )
        }

        "verify-product" -> {
            AuthenticationActivity.createFullIntent(context,
                DrawerActivity.LOGIN_FROM.DRAWER,
                ScanFragment::class.java.name,
                "Scan Page"
            )
        }

        "bigg-boss" -> {
            if (useDrawerActivity) {
                DrawerActivity.createDefaultIntent(context)
            } else {
                if (data is RouterBigBoss) {
                    if (data.section == "leaderboard") {
                        ContainerActivity.newFragmentSlugIntent(
                            context,
                            ContestLeaderboardFragment::class.java.name
                        )
                    } else {
                        ContainerActivity.newFragmentSlugIntent(
                            context,
                            ContestLandingPageFragment::class.java.name
                        )
                    }
                } else {
                    ContainerActivity.newFragmentSlugIntent(
                        context,
                        ContestLandingPageFragment::class.java.name
                    )
                }

            }
        }

        "scratchCard" -> {
            AuthenticationActivity.createFullIntent(context,
                DrawerActivity.LOGIN_FROM.SCRATCH_CARD,
                ScratchCardActivity::class.java.name,
                "Scratch Card"
            )
        }

        else -> null
    }

    private fun BaseActivityCustomer.startDrawerAndFinish() {
        startActivity(
            DrawerActivity.createVendorIntent(
                this,
                19
            )
        )
        finish()
    }

     fun getCommunityIntent(context: Context, jsonObject: JSONObject): Intent {
        val postType = jsonObject.optString("postType").ifBlankOrDefault { jsonObject.optString("postType") }

        jsonObject.put("postType", postType)

        return DrawerActivity.createCommunityIntent(
            context,
            jsonObject.toString()
        )
    }


    fun getIntent(context: Context, destId: String, actionId: String, data: RouterData?, useDrawerActivity: Boolean = false): Intent? {
        Logger.d("Get intent dest id $destId action id $actionId router data $data")
        val sharedPreferencesManager = SharedPreferencesManager(context, Gson())
        if(!sharedPreferencesManager.isLoggedIn()){
            getIntentForDestination(context, destId, actionId, data, useDrawerActivity)?.let{
                return it
            }
        }
        sharedPreferencesManager.getCartMasterResponse()?.let {
            if (sharedPreferencesManager.getCartCount() == 0 && destId == "checkout")
                return DrawerActivity.createVendorIntent(
                    context,
                    19
                )
        }
        return when (destId) {
            "add-products-coupon", "add-products" -> {
                if (data is RouterIds) DrawerActivity.createProductIdsIntent(context, data.id) else null
            }

            "storyly" -> {
                if (data !is RouterStoryly) return null
                DrawerActivity.createTokenUrlIntent(context, data.token, data.url)
            }
            "product-detail" -> {
                when (actionId) {
                    "add" -> {
                        if(useDrawerActivity){
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null)
                                    DrawerActivity.createPdpIntent(
                                        context,
                                        data.slug,
                                        "Shop",
                                        displaySiteWide = data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode,
                                        pdpAction = Constants.PDP_ACTIONS.ADD
                                    )
                                else
                                    DrawerActivity.createPdpReferralIntent(
                                        context,
                                        data.slug,
                                        data.referralCode,
                                        "Deeplink",
                                        displaySiteWide = data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode,
                                        pdpAction = Constants.PDP_ACTIONS.ADD
                                    )
                            } else null
                        }else {
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null)
                                    ProductDetailsActivity.createProductIntent(
                                        context,
                                        data.slug,
                                        "Shop",
                                        Constants.PDP_ACTIONS.ADD,
                                        displaySiteWide = data.displaySiteWide,
                                        vendorCode = data.vendorCode
                                    )
                                else
                                    ProductDetailsActivity.createActionReferralIntent(
                                        context,
                                        data.slug,
                                        data.referralCode,
                                        "Deeplink",
                                        Constants.PDP_ACTIONS.ADD,
                                        displaySiteWide = data.displaySiteWide,
                                        vendorCode = data.vendorCode
                                    )
                            } else null
                        }
                    }
                    "share" -> {
                        if(useDrawerActivity){
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null)
                                    DrawerActivity.createPdpIntent(
                                        context,
                                        data.slug,
                                        "Shop",
                                        sourceUrl = data.vendorCode,
                                        pdpAction = Constants.PDP_ACTIONS.SHARE
                                    )
                                else
                                    DrawerActivity.createPdpReferralIntent(
                                        context,
                                        data.slug,
                                        data.referralCode,
                                        "Deeplink",
                                        sourceUrl = data.vendorCode,
                                        pdpAction = Constants.PDP_ACTIONS.SHARE
                                    )

                            }else null
                        }else {
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null)
                                    ProductDetailsActivity.createProductIntent(
                                        context,
                                        data.slug,
                                        "Shop",
                                        Constants.PDP_ACTIONS.SHARE,
                                        vendorCode = data.vendorCode
                                    )
                                else
                                    ProductDetailsActivity.createActionReferralIntent(
                                        context,
                                        data.slug,
                                        data.referralCode,
                                        "Deeplink",
                                        Constants.PDP_ACTIONS.SHARE,
                                        vendorCode = data.vendorCode
                                    )

                            }else null
                        }
                    }

                    "scroll-to-video" -> {
                        if(useDrawerActivity) {
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null)
                                    DrawerActivity.createPdpIntent(
                                        context,
                                        data.slug,
                                        "Shop",
                                        data.url,
                                        data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode,
                                        pdpAction = Constants.PDP_ACTIONS.SCROLL_TO_VIDEO
                                    )
                                else DrawerActivity.createPdpReferralIntent(
                                    context,
                                    data.slug,
                                    data.referralCode,
                                    "Deeplink",
                                    data.url,
                                    data.displaySiteWide ?: true,
                                    sourceUrl = data.vendorCode,
                                    pdpAction = Constants.PDP_ACTIONS.SCROLL_TO_VIDEO
                                )
                            } else if (data is RouterId) {
                                if (data.referralCode == null)
                                    DrawerActivity.createPdpIntent(
                                        context,
                                        data.id,
                                        "Shop",
                                        data.url,
                                        data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode
                                    )
                                else
                                    DrawerActivity.createReferralIntent(
                                        context,
                                        data.id,
                                        data.referralCode,
                                        "Deeplink",
                                        data.url,
                                        data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode
                                    )
                            } else null
                        } else {
                            if (data is RouterSlug && data.slug != null) {
                                if(data.referralCode == null)
                                    ProductDetailsActivity.createProductIntent(context, data.slug, "Shop", Constants.PDP_ACTIONS.SCROLL_TO_VIDEO, data.url, data.displaySiteWide, vendorCode = data.vendorCode)
                                else
                                    ProductDetailsActivity.createActionReferralIntent(context, data.slug, data.referralCode, "Deeplink", Constants.PDP_ACTIONS.SCROLL_TO_VIDEO, data.url, data.displaySiteWide, vendorCode = data.vendorCode)
                            }  else if (data is RouterId) {
                                if (data.referralCode == null) ProductDetailsActivity.createProductIntent(context, data.id, "Shop", routerVideoUrl = data.url, displaySiteWide = data.displaySiteWide, vendorCode = data.vendorCode) else ProductDetailsActivity.createReferralIntent(
                                    context, data.id, data.referralCode, "Deeplink", data.url, data.displaySiteWide, vendorCode = data.vendorCode)
                            } else null
                        }
                    }

                    "rating" -> {
                        if(useDrawerActivity){
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null)
                                    DrawerActivity.createPdpIntent(
                                        context,
                                        data.slug,
                                        "Shop",
                                        data.url,
                                        data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode,
                                        pdpAction = Constants.PDP_ACTIONS.RATING
                                    )
                                else
                                    DrawerActivity.createPdpReferralIntent(
                                        context,
                                        data.slug,
                                        data.referralCode,
                                        "Deeplink",
                                        data.url,
                                        data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode,
                                        pdpAction = Constants.PDP_ACTIONS.RATING
                                    )
                            } else if (data is RouterId) {
                                if (data.referralCode == null)
                                    DrawerActivity.createPdpIntent(
                                        context,
                                        data.id,
                                        "Shop",
                                        data.url,
                                        data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode
                                    )
                                else
                                    DrawerActivity.createReferralIntent(
                                        context,
                                        data.id,
                                        data.referralCode,
                                        "Deeplink",
                                        data.url,
                                        data.displaySiteWide ?: true,
                                        sourceUrl = data.vendorCode
                                    )
                            } else null
                        }else {
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null)
                                    ProductDetailsActivity.createProductIntent(
                                        context,
                                        data.slug,
                                        "Shop",
                                        Constants.PDP_ACTIONS.RATING,
                                        data.url,
                                        data.displaySiteWide,
                                        vendorCode = data.vendorCode
                                    )
                                else
                                    ProductDetailsActivity.createActionReferralIntent(
                                        context,
                                        data.slug,
                                        data.referralCode,
                                        "Deeplink",
                                        Constants.PDP_ACTIONS.RATING,
                                        data.url,
                                        data.displaySiteWide,
                                        vendorCode = data.vendorCode
                                    )
                            } else if (data is RouterId) {
                                if (data.referralCode == null) ProductDetailsActivity.createProductIntent(
                                    context,
                                    data.id,
                                    "Shop",
                                    routerVideoUrl = data.url,
                                    displaySiteWide = data.displaySiteWide,
                                    vendorCode = data.vendorCode
                                ) else ProductDetailsActivity.createReferralIntent(
                                    context,
                                    data.id,
                                    data.referralCode,
                                    "Deeplink",
                                    data.url,
                                    data.displaySiteWide,
                                    vendorCode = data.vendorCode
                                )
                            } else null
                        }
                    }

                    "show" -> {
                        if(useDrawerActivity) {
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null)
                                    DrawerActivity.createPdpIntent(
                                        context,
                                        data.slug,
                                        "Shop",
                                        displaySiteWide = data.displaySiteWide ?: true,
                                        isSurveyFreeProduct = data.isSurveyFreeProduct ?: false,
                                        sourceUrl = data.vendorCode
                                    )
                                else DrawerActivity.createPdpReferralIntent(
                                    context,
                                    data.slug,
                                    data.referralCode,
                                    "Deeplink",
                                    displaySiteWide = data.displaySiteWide ?: true,
                                    isSurveyFreeProduct = data.isSurveyFreeProduct ?: false,
                                    sourceUrl = data.vendorCode
                                )
                            } else if (data is RouterId) {
                                if (data.referralCode == null) DrawerActivity.createPdpIntent(
                                    context,
                                    data.id,
                                    "Shop",
                                    displaySiteWide = data.displaySiteWide ?: true,
                                    isSurveyFreeProduct = data.isSurveyFreeProduct ?: false,
                                    sourceUrl = data.vendorCode
                                ) else DrawerActivity.createReferralIntent(
                                    context,
                                    data.id,
                                    data.referralCode,
                                    "Deeplink",
                                    displaySiteWide = data.displaySiteWide ?: true,
                                    isSurveyFreeProduct = data.isSurveyFreeProduct ?: false,
                                    sourceUrl = data.vendorCode
                                )
                            } else null
                        }
                        else {
                            if (data is RouterSlug && data.slug != null) {
                                if (data.referralCode == null) ProductDetailsActivity.createProductIntent(
                                    context,
                                    data.slug,
                                    "Shop",
                                    displaySiteWide = data.displaySiteWide,
                                    isSurveyFreeProduct = data.isSurveyFreeProduct ?: false,
                                    vendorCode = data.vendorCode
                                ) else ProductDetailsActivity.createActionReferralIntent(
                                    context,
                                    data.slug,
                                    data.referralCode,
                                    "Deeplink",
                                    displaySiteWide = data.displaySiteWide,
                                    isSurveyFreeProduct = data.isSurveyFreeProduct ?: false,
                                    vendorCode = data.vendorCode
                                )
                            } else if (data is RouterId) {
                                if (data.referralCode == null) ProductDetailsActivity.createProductIntent(
                                    context,
                                    data.id,
                                    "Shop",
                                    displaySiteWide = data.displaySiteWide,
                                    isSurveyFreeProduct = data.isSurveyFreeProduct ?: false,
                                    vendorCode = data.vendorCode
                                ) else ProductDetailsActivity.createReferralIntent(
                                    context,
                                    data.id,
                                    data.referralCode,
                                    "Deeplink",
                                    displaySiteWide = data.displaySiteWide,
                                    isSurveyFreeProduct = data.isSurveyFreeProduct ?: false,
                                    vendorCode = data.vendorCode
                                )
                            } else null
                        }
                    }

                    else -> null
                }
            }

            "landing-page", "celebrity-landing" -> {
                if (data !is RouterSlug) return null
                if (useDrawerActivity) {
                    DrawerActivity.createWidgetIntent(context, data.slug, data.title, data.widgetSpacing)
                } else {
                    ContainerActivity.newWidgetIntent(
                        context,
                        CelebrityFragment::class.java.name,
                        data.slug,
                        data.title,
                        data.identifier
                    )
                }
            }

            "lookbook-category" -> {
                if (useDrawerActivity && data is RouterId) DrawerActivity.createIdStartIntent(context, data.id) else DrawerActivity.createVendorIntent(context, 24)
            }

            "collection" -> {
                if (data !is RouterSlug) return null
                if (useDrawerActivity) DrawerActivity.createSlugVendorIntent(context, data.slug, data.vendorCode) else CollectionDetailsActivity.createIntentBySlug(context, data.slug, vendorCode = data.vendorCode)
            }

            "photoslurp-listing" -> {
                if (data !is RouterPhotoslurpListing) return null
                if (useDrawerActivity) DrawerActivity.createProductListIntent(
                    context, data.title, data.queryParams.toString(), data.description, data.gridCount
                ) else PhotoslurpActivity.newListIntent(context, data.queryParams.toString(), data.title, data.description, null, gridCount = data.gridCount)
            }

            "help-support" -> DrawerActivity.createVendorIntent(context, 26)

            "shopping-bag" -> DrawerActivity.createVendorIntent(context, 33)

            "xo-studio" -> {
                if (data is RouterXo) {
                    ContainerActivity.newXoStudioIntent(
                        context,
                        data.slug,
                        data.navigationSlug,
                        data.destinationTab,
                        data.design
                    )
                } else {
                    ContainerActivity.newXoStudioIntent(context, null, null, null, null)
                }
            }

            "product-category" -> {
                if (data is RouterSlug) {
                    if (data.isAppInApp) {
                        ContainerActivity.newProductCategoryIntent(
                            context, data.slug, data.vendorCode
                        )
                    } else {
                        DrawerActivity.createProductCategoryIntent(context, data.slug ?: "", data.filterTag, data.priceFilterList, data.sortModel)
                    }
                } else if (data is RouterAppInApp) {
                    ContainerActivity.newProductCategoryIntent(context, shadeId = data.vendorCode)
                } else DrawerActivity.createVendorIntent(context, 20, data?.vendorCode)
            }

            "bounty" -> BountyActivity.createIntent(context)

            "manish-malhotra" -> DrawerActivity.createVendorIntent(context, 55)
            "my-wishlist" -> if (useDrawerActivity) DrawerActivity.createVendorIntent(context, 53) else null
            "account" -> DrawerActivity.createVendorIntent(context, 32)
            "skin-preference" -> {
                if(useDrawerActivity){
                    DrawerActivity.createVendorIntent(context, 43)
                }else{
                    SkinPreferencesActivity.newIntent(context, false)
                }
            }

            "dashboard" -> {
                when(actionId){
                    "reward-points" ->{
                        if(useDrawerActivity){
                            DrawerActivity.createDashboardChildIntent(context, DashboardContract.DashboardChild.REWARD_POINTS)
                        }else{
                            ContainerActivity.newDashboardIntent(context, DashboardContract.DashboardChild.REWARD_POINTS)
                        }
                    }
                    "reward-level" ->{
                        if(useDrawerActivity){
                            DrawerActivity.createDashboardChildIntent(context, DashboardContract.DashboardChild.REWARD_LEVEL)
                        }else{
                            ContainerActivity.newDashboardIntent(context, DashboardContract.DashboardChild.REWARD_LEVEL)
                        }
                    }
                    "glamm-circle" ->{
                        if(useDrawerActivity){
                            DrawerActivity.createDashboardChildIntent(context, DashboardContract.DashboardChild.MY_NETWORK)

                        }else{
                            ContainerActivity.newDashboardIntent(context, DashboardContract.DashboardChild.MY_NETWORK)
                        }
                    }
                    else -> null
                }
            }

            "xo-community" -> {
                if (data is RouterXo) {
                    ContainerActivity.newCommunityXoIntent(
                        context,
                        data.slug,
                        data.navigationSlug,
                        data.feedName,
                        data.identifier,
                        data.postType,
                        data.socialUserId,
                        data.tab,
                        data.destinationTab,
                        data.design
                    )
                } else {
                    ContainerActivity.newCommunityXoIntent(
                        context,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
            }

            "offers" -> {
                if (useDrawerActivity) {
                    DrawerActivity.createVendorIntent(context, 52)
                } else {
                    Intent(context, OffersActivity::class.java)
                }
            }
            "order-detail" -> {
                if (data is RouterId) {
                    if (useDrawerActivity) {
                        DrawerActivity.createOrderIntent(context, data.id)
                    } else {
                        ContainerActivity.newOrderSummaryByIdIntent(context, data.id)
                    }
                } else if (data is NoData) {
                    if (useDrawerActivity) DrawerActivity.createVendorIntent(context, 4) else ContainerActivity.newFragmentIntent(context, OrdersFragment::class.java.name)
                } else null
            }

            "referral-dashboard" -> DrawerActivity.createReferralDashboardIntent(context, true, true)
            "glamm-studio" -> DrawerActivity.createVendorIntent(context, 23)
            "profile" -> DrawerActivity.createVendorIntent(context, 5)
            "influencer-listing" -> ContainerActivity.newEmptyIntent(context)
            "lit"-> DrawerActivity.createVendorIntent(context, 56)
            "blog" -> {
                if (data !is RouterUrl) return null
                if (useDrawerActivity) {
                    DrawerActivity.createBlogDetailIntent(context, IxdaRoUtility.toBlogUrl(data.url), data.title ?: "", "", "glammSTUDIO", "")
                } else {
                    GlammStudioWebViewActivity.createIntent(context, IxdaRoUtility.toBlogUrl(data.url), "glammSTUDIO", "", "", data.title ?: "")
                }
            }

            "bite-size" -> {
                if (useDrawerActivity) DrawerActivity.createBiteSizeIntent(context, BiteSizeContentFragmentType.BiteSizedContentTag, (data as? RouterTag)?.tag, (data as? RouterTag)?.id) else BiteSizedContentActivity.createIntent(
                    context, BiteSizeContentFragmentType.BiteSizedContentTag, (data as? RouterTag)?.tag, (data as? RouterTag)?.id
                )
            }

            "learn" -> {
                if (data is RouterSlug && data.url.isNullOrBlank().not()) {
                    DrawerActivity.createUrlIntent(context, data.url ?: "")
                } else {
                    DrawerActivity.createVendorIntent(context, 72)
                }
            }
            "login" -> DrawerActivity.createVendorIntent(context, 19)


            "refer" -> if (useDrawerActivity) DrawerActivity.createVendorIntent(context, 51) else null

            "lookbook-detail" -> {
                when (actionId) {
                    "add" -> {
                        if (data !is RouterId) return null
                        if (useDrawerActivity) DrawerActivity.createIdIntent(
                            context,
                            ""
                        ) else LookBookDetailsActivity.createAddToCartIntent(
                            context,
                            ""
                        )
                    }

                    "show" -> {
                        if (data is RouterSlug) {
                            if (useDrawerActivity) DrawerActivity.createSlugIdIntent(
                                context,
                                data.slug
                            ) else LookBookDetailsActivity.createIntent(context, data.slug)
                        } else if (data is RouterId) {
                            if (useDrawerActivity) DrawerActivity.createSlugIdIntent(
                                context,
                                id = data.id
                            ) else LookBookDetailsActivity.createIntent(context, data.id)
                        } else null
                    }

                    "share" -> {
                        if (data !is RouterId) return null
                        if (useDrawerActivity) DrawerActivity.createIdPositionIntent(
                            context,
                            ""
                        ) else LookBookDetailsActivity.createShareIntent(
                            context,
                            ""
                        )
                    }
                    else -> null
                }
            }

            "baby-onboarding" -> {
                DrawerActivity.createVendorIntent(context, 74)
            }
            
            "gamification" -> {
                if (data !is RouterGamification) return null

                if(useDrawerActivity){
                    DrawerActivity.createInviteIntent(context, shouldShowDashboard = data.forDashboard ?: false)
                } else {
                    ContainerActivity.newGamificationIntent(context, forDashboard = data.forDashboard ?: false)
                }
            }

            "focus-group" -> {
                if (data !is RouterSlug) return null

                ContainerActivity.newNavigationIntent(context, FocusGroupFragment::class.java.name, data.slug)
            }

            "scratchcard-listing" -> {
                DrawerActivity.createVendorIntent(context, 9)
            }

            "change-language" -> {
                DrawerActivity.createVendorIntent(context, 28)
            }
            "glamm-studio-category" -> {
                if(data !is RouterId) return null
                if (useDrawerActivity) DrawerActivity.createCategoryIntent(context, data.id, data.title) else V2GlammStudioViewAllActivity.createIntent(context, data.id, data.title)
            }
            "skin-analyser" -> {
                if (skinAnalyserEnabled() == true) {
                    if (useDrawerActivity) DrawerActivity.createVendorIntent(
                        context,
                        69
                    ) else SkinAnalyserActivity.createIntent(
                        context
                    )
                } else null
            }
            "rewards" -> {
                DrawerActivity.createVendorIntent(context, 22)
            }
            "refer-friend" -> {
                DrawerActivity.createVendorIntent(context, 21)
            }
            "period-tracker" -> {
                PTActivity.newIntent(context)
            }
            "scratchCardListing" ->{
                DrawerActivity.createVendorIntent(context, 9)
            }
            "myglammxo-wall" ->{
                if (data !is RouterIxdaRoXoWall) return null

                    ContainerActivity.newXoWallIntent(context, data.slug)

            }
            "webview"-> {
                if (data !is RouterUrl) return null
                val key = data.shareUrl ?: ""
                val title = data.title ?: ""

                if (useDrawerActivity) {
                    DrawerActivity.createBlogIntent(context, data.url, title, key, "", data.canGoBack ?: false)
                } else {
                    BlogWebViewActivity.createIntent(context, data.url, key, title, "", data.canGoBack ?: false)
                }
            }
            "my-orders" -> {
                if (data !is NoData) return null
                DrawerActivity.createVendorIntent(context, 4)
            }
            "verify-product" -> {
                DrawerActivity.createVendorIntent(context, 7)
            }
            "refer-earn" -> {
                DrawerActivity.createStartPositionIntent(context, 21, false, false)
            }
            "wishlist-products" -> {
                DrawerActivity.createVendorIntent(context, 53)
            }
            "personalized-landing-page" -> {
                if (data !is RouterSlug) return null
                if (useDrawerActivity) {
                    DrawerActivity.createSlugTitleIntent(context, data.slug, data.title)
                } else {
                    ContainerActivity.newSlugIntent(
                        context,
                        PersonalizedPageFragment::class.java.name,
                        data.slug,
                        data.title
                    )
                }
            }
            "bigg-boss" -> {
                if (data !is RouterBigBoss) return null
                if (data.section == "leaderboard") {
                    if (useDrawerActivity) {
                        DrawerActivity.createDefaultIntent(context)
                    } else ContainerActivity.newFragmentSlugIntent(
                        context,
                        ContestLeaderboardFragment::class.java.name
                    )
                } else if (data.section == "rewards") {
                    if (useDrawerActivity) {
                        DrawerActivity.createDefaultIntent(context)
                    } else {
                        ContainerActivity.newFragmentSlugIntent(
                            context,
                            ContestRewardsFragment::class.java.name
                        )
                    }
                } else if(data.section == "profile") {
                    if (useDrawerActivity) DrawerActivity.createDefaultIntent(context) else
                        ContainerActivity.newFragmentSlugIntent(context, ContestantDetailsFragment::class.java.name, data.slug)

                }else {
                    if (useDrawerActivity) {
                        DrawerActivity.createDefaultIntent(context)
                    } else {
                        ContainerActivity.newFragmentSlugIntent(
                            context,
                            ContestLandingPageFragment::class.java.name
                        )
                    }
                }
            }
            "ixdaro" -> {
                DrawerActivity.createVendorIntent(context, 30)
            }
            "checkout" ->{
                DrawerActivity.createVendorIntent(context, 33)
            }
            "side-nav-menu" -> {
                DrawerActivity.createVendorIntent(context, 75)
            }
            "scratchCard" -> {
                ScratchCardActivity.createIntent(context, null)
                null
            }
            "change-country" -> {
                DrawerActivity.createVendorIntent(context, 66)
            }
            "dynamic-navigation" -> {
                if (data is RouterXo) {
                     DrawerActivity.createTabIntent(context, data.slug, data.destinationTab, data.showProfileIcon, data.design, data.tab)
                } else {
                     DrawerActivity.createTabIntent(context, null, null, false, null, null)
                }
            }
            "home-page" -> DrawerActivity.createVendorIntent(context, 19)

            else -> null
        }
    }

    fun getDestinations(): List<String> {
        return destinations
    }

    /**
     * Basic routing function, starts the activity for the destination
     */
    fun route(activityCustomer: BaseActivityCustomer, @Destination destId: String, @Action actionId: String, routeData: RouterData, withBackStack: Boolean = true, useDrawerActivity: Boolean = false, routedFrom: RoutedFrom = RoutedFrom.WITHIN_APP) {
        if (!destId.resolveRouterDestination().first)
            return
        if (useDrawerActivity) {
            val intent = getIntent(activityCustomer, destId, actionId, routeData, true)
            if(intent != null) {
                activityCustomer.startActivity(intent)
            } else if(routedFrom != RoutedFrom.WITHIN_APP){
                activityCustomer.startDrawerAndFinish()
            }
        } else {
                if (withBackStack) {
                // These destinations open on top of the drawer activity
                when (destId) {
                    "product-detail",
                    "xo-studio",
                    "community",
                    "bounty",
                    "skin-preference",
                    "dashboard",
                    "xo-community",
                    "order-detail",
                    "lookbook-detail",
                    "skin-analyser",
                    "rewards",
                    "myglammxo-wall",
                    "my-orders",
                    "bigg-boss",
                    "checkout" -> {
                        TaskStackBuilder.create(activityCustomer).addNextIntent(
                            Intent(
                                activityCustomer,
                                DrawerActivity::class.java
                            )
                        )
                            .addNextIntent(
                                getIntent(
                                    activityCustomer,
                                    destId,
                                    actionId,
                                    routeData
                                )!!
                            )
                            .startActivities()
                    }
                    else -> {
                        val intent = getIntent(activityCustomer, destId, actionId, routeData)
                        activityCustomer.startActivity(intent)
                    }
                }
            } else {
                val intent = getIntent(activityCustomer, destId, actionId, routeData)
                activityCustomer.startActivity(intent)
            }
        }
    }

    /**
     * Routing function which starts activity passes data along with app specific extra data
     */
    fun routeWithData(activityCustomer: BaseActivityCustomer, @Destination destId: String, @Action actionId: String, allRouterData: AllRouterData, withBackStack: Boolean = true, routedFrom: RoutedFrom = RoutedFrom.WITHIN_APP) {
        if (!destId.resolveRouterDestination().first)
            return
        Logger.d("Get intent dest id $destId action id $actionId allRouterData $allRouterData")
        if (allRouterData.from_url) {
            val intent = getRouterDataIntent(activityCustomer, destId, actionId, allRouterData)
            if(intent != null) {
                activityCustomer.startActivity(intent)
            } else if(routedFrom != RoutedFrom.WITHIN_APP){
                activityCustomer.startDrawerAndFinish()
            }
        } else {
            if (withBackStack) {
                // These destinations open on top of the drawer activity
                when (destId) {
                    "add-products-coupon", "product-detail",
                    "landing-page",
                    "photoslurp-listing",
                    "xo-studio",
                    "community",
                    "bounty",
                    "skin-preference",
                    "dashboard",
                    "xo-community",
                    "offers",
                    "order-detail",
                    "referral-dashboard",
                    "influencer-listing",
                    "learn",
                    "login",
                    "celebrity-landing",
                    "lookbook-detail",
                    "baby-onboarding",
                    "gamification",
                    "focus-group",
                    "scratchcard-listing",
                    "glamm-studio-category",
                    "skin-analyser",
                    "rewards",
                    "scratchCardListing",
                    "myglammxo-wall",
                    "refer-earn",
                    "bigg-boss",
                    "checkout",
                    "scratchCard"-> {
                        TaskStackBuilder.create(activityCustomer).addNextIntent(
                            Intent(
                                activityCustomer,
                                DrawerActivity::class.java
                            )
                        )
                            .addNextIntent(
                                getRouterDataIntent(
                                    activityCustomer,
                                    destId,
                                    actionId,
                                    allRouterData
                                )!!
                            )
                            .startActivities()
                    }
                    else -> {
                        val intent =
                            getRouterDataIntent(activityCustomer, destId, actionId, allRouterData)
                        activityCustomer.startActivity(intent)
                    }
                }
            } else {
                val intent =
                    getRouterDataIntent(activityCustomer, destId, actionId, allRouterData)
                activityCustomer.startActivity(intent)
            }
        }
    }

    /**
     *  Router Routing From Json Object
     */
    fun routeFromJson(activityCustomer: BaseActivityCustomer, jsonObject: JSONObject, finishActivity: Boolean = false, routedFrom: RoutedFrom = RoutedFrom.WITHIN_APP) {
        val destinationId = jsonObject.getString("destination")
        if (!destinationId.resolveRouterDestination().first)
            return
        val actionId = if(jsonObject.has("action")) jsonObject.getString("action") else "show"
        val eventUrl = if (jsonObject.has("event_url")) jsonObject.getString("event_url") else null
        val phoneNumber = if (jsonObject.has("phoneNumber")) jsonObject.getString("phoneNumber") else null
        val allRouterData = getAllRouterDataForJson(jsonObject)
        val email = if (jsonObject.has("email")) jsonObject.getString("email") else null
        val orderNumber = if(jsonObject.has("orderNumber")) jsonObject.getString("orderNumber") else null

        if (destinationId.equals("dialer", true)) {
            activityCustomer.startActivity(Utility.createDialIntent(phoneNumber))
        } else if (destinationId.equals("video", true)) {
            if (allRouterData.url?.isNotEmpty() == true) {
                activityCustomer.startActivity(VideoPlayerActivity.newIntent(activityCustomer, allRouterData.url))
            }
        } else if (destinationId.equals("calendar-url", true)) {
            if (eventUrl != null && URLUtil.isValidUrl(eventUrl)) {
                val intent = activityCustomer.getLaunchIntentForPackage("com.google.android.calendar")
                if (intent != null) {
                    intent.data = Uri.parse(eventUrl)
                    activityCustomer.startActivity(intent)
                } else {
                    val intentWeb = BlogWebViewActivity.createIntent(activityCustomer, eventUrl, "", "", "")
                    activityCustomer.startActivity(intentWeb)
                }
            }
        } else if (destinationId.equals("chromeTab", true) or destinationId.equals("chrometab", true)) {
            try {
                allRouterData.url?.let { url ->
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.build()
                    customTabsIntent.intent.setPackage("com.android.chrome")
                    builder.setShowTitle(true)
                    builder.setShareState(1)
                    customTabsIntent.launchUrl(activityCustomer, Uri.parse(url))
                }
            } catch (e: ActivityNotFoundException) {
                ExceptionLogger.logException(e)
            }
        } else if (destinationId == "chat-support"){
            isChatSupportEnabled()?.let {
                val sharedPreferencesManager = SharedPreferencesManager(activityCustomer, Gson())
                val recipeId = jsonObject.optString("recipeId", "")
                val flow = jsonObject.optString("flow", "")

                if (sharedPreferencesManager.isLoggedIn()) {
                    if (recipeId.isNotEmpty() && flow.isNotEmpty()) {
                        VerloopUtil.startChat(activityCustomer, recipeId, flow, orderNumber)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("recipeId", recipeId)
                    bundle.putString("flow", flow)

                    activityCustomer.startActivityForResult(
                        AuthenticationActivity.createVerloopIntent(
                            activityCustomer,
                            DrawerActivity.LOGIN_FROM.DRAWER,
                            "",
                            true,
                            AuthenticationDisplayType.FULLSCREEN, bundle
                        ),
                        200
                    )
                }
            }
        } else if (destinationId == "email") {
            if (!email.isNullOrEmpty()) {
                val intent = Utility.createEmailIntent(email)
                if (intent.resolveActivity(activityCustomer.packageManager) != null) {
                    ContextCompat.startActivity(
                        activityCustomer,
                        Intent.createChooser(intent, "Email Support"),
                        null
                    )
                }
            }
        }

        else if(destinationId =="community"){
            activityCustomer.startActivity(
                getCommunityIntent(activityCustomer, jsonObject)
            )
            if (finishActivity) activityCustomer.finish()
        }
        else {
            routeWithData(
                activityCustomer,
                destinationId,
                actionId,
                allRouterData,
                finishActivity,
                routedFrom
            )
            if (
                !destinationId.equals("blog", true) &&
                !destinationId.equals("webview", true) &&
                !destinationId.equals("bite-size", true) &&
                !destinationId.equals("collection", true) &&
                !destinationId.equals("personalized-landing-page", true) &&
                finishActivity
            ) activityCustomer.finish()
        }
    }

    /**
     * Check router and route based on the details available
     */
    fun checkRouter(activityCustomer: BaseActivityCustomer, url:String?, extra:String? = null){
        if(!url.isUrl()){ return }
        val jsonObject = buildRouterJson(url, extra)
        Logger.d("check_router => Router Object : $jsonObject")
        routeFromJson(activityCustomer, jsonObject)
    }
}
