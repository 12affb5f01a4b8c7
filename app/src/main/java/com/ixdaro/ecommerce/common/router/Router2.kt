package com.ixdaro.ecommerce.common.router

import android.net.Uri
import androidx.fragment.app.Fragment
import com.g3.community_core.navigation.NavigationUtil
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.isJsonObjectString
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.nullToEmptyList
import com.ixdaro.ecommerce.common.utility.searchRouterDestination
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment
import com.orhanobut.logger.Logger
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
        Logger.c("check_router => Valid Uri : $validUri | isHierarchical : ${validUri.isHierarchical}")

        // A non-null destinationSlug skips URL-based resolution, but query parameters are still
        // read from the URL.
        var destinationSearch = destinationSlug ?: resolveRouterDestination(url,validUri)
        val searchResult = searchRouterDestination(destinationSearch)
        val isSearchSuccess = searchResult.third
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
                        searchRouterDestination(fallbackDestination)
                    val isSearchSuccess2 = searchResultFallback.third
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
        Logger.c("check_router => Path Segments : $pathSegments")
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
        // Only a present discountCode overwrites App.deepLinkUrl.
        discountCode?.let {
            App.deepLinkUrl = it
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
                App.prefsManager?.shouldShowPartnershipBottomSheet(validUri.getQueryParameter("utm_source"))
                    ?: false
            if (shouldShowBottomSheet) {
                App.utmParameters?.source = validUri.getQueryParameter("utm_source")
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
                .nullToEmptyList()
        }.toMutableList()
    // Segments listed in the skip-keys preference are removed wherever they occur. If reading the
    // preference fails, the unfiltered segments are returned.
    try {
        SharedPreferencesManager(
            App.ixdaRoApplicationContext,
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
                App.instance?.firebaseRemoteConfig?.communityWall ?: ""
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
    if (url.isJsonObjectString()) {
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
