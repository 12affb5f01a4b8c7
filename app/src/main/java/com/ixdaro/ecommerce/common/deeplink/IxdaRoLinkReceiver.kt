/*
 * Turns an incoming deep-link URI's path segments into one route name, then derives the values
 * that route needs and hands them to Router2. routeDeepLink runs in a fixed order: pick the route,
 * pick the data segment, sub-route, slug and screen URL, store the discount code and UTM/survey
 * parameters, then dispatch and finish the activity. It reads the route tokens from string
 * resources and writes to App and sharedPreferencesManager before routing. nextPathSegment picks
 * the segment after a marker. isKnownHost matches a host against a fixed list.
 */
package com.ixdaro.ecommerce.common.deeplink

import android.net.Uri
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.utility.AllRouterData
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.defaultDestinationIfUnsupported
import com.orhanobut.logger.Logger

/**
 * Routes in this list are dispatched at the final step with the weblink flag, token and screen
 * URL. Any other non-null route is first passed through defaultDestinationIfUnsupported.
 */
private val deepLinkRoutes = listOf(
    "bite-size",
    "blog",
    "collection",
    "dashboard",
    "dynamic-navigation",
    "gamification",
    "glamm-studio-category",
    "home-page",
    "my-orders",
    "landing-page",
    "lookbook-detail",
    "lookbook-category",
    "offers",
    "order-detail",
    "personalized-landing-page",
    "photoslurp-listing",
    "product-detail",
    "product-category",
    "profile",
    "referral-dashboard",
    "scratchCardListing",
    "shopping-bag",
    "skin-preference",
    "widget",
    "navigation",
    "personalised-page",
    "refer",
    "my-wishlist",
    "verify-product",
    "webview",
    "storyly",
    "baby-onboarding"
)

fun BaseActivityCustomer.routeDeepLink(pathSegments: List<String>, uri: Uri?) {
    Logger.d("Path segments $pathSegments")
    // The first matching branch wins. A path that contains both the product and the collection
    // tokens resolves to product-detail. The nested when only continues the same checks in order
    // and yields null when nothing matches.
    val route = when {
        pathSegments.isEmpty() -> "home-page"
        // With extra segments the studio link is treated as a blog post. A lone studio segment
        // becomes "glamm-studio", which is not in deepLinkRoutes.
        pathSegments.contains(getString(R.string.dl_glammstudio)) -> {
            if (pathSegments.size > 1)
                "blog"
            else
                "glamm-studio"
        }

        pathSegments.contains(getString(R.string.dl_looks)) -> "lookbook-detail"
        pathSegments.contains(getString(R.string.dl_product)) -> "product-detail"
        pathSegments.contains(getString(R.string.dl_collection)) -> "collection"
        pathSegments.contains(getString(R.string.dl_shopping_bag)) -> "shopping-bag"
        pathSegments.contains(getString(R.string.dl_login)) -> "login"
        pathSegments.contains(getString(R.string.dl_shop)) -> "product-category"
        // The three loyalty tokens share one route and are told apart later by subRoute.
        pathSegments.contains(getString(R.string.dl_membership_level)) ||
                pathSegments.contains(getString(R.string.dl_glammxo_points)) ||
                pathSegments.contains(getString(R.string.dl_glammxo_circle)) -> "dashboard"


        else -> {
            when {
                pathSegments.contains(getString(R.string.dl_orders)) -> "my-orders"
                pathSegments.contains(getString(R.string.dl_order_detail)) -> "order-detail"
                pathSegments.contains(getString(R.string.dl_lookbook)) -> "lookbook-category"
                pathSegments.contains(getString(R.string.dl_profile)) -> "profile"
                pathSegments.contains(getString(R.string.dl_refer)) -> "refer"
                pathSegments.contains(getString(R.string.dl_skin_preference)) -> "skin-preference"
                pathSegments.contains(getString(R.string.dl_referral_dashboard)) -> "referral_dashboard"
                pathSegments.contains(getString(R.string.dl_webview)) -> "webview"
                pathSegments.contains(getString(R.string.dl_photoslurp)) -> "photoslurp-listing"
                pathSegments.contains(getString(R.string.dl_bite)) -> "bite-size"
                pathSegments.contains(getString(R.string.dl_personalised_landing_page)) -> "personalized-landing-page"
                pathSegments.contains(getString(R.string.dl_gamification)) -> "gamification"
                pathSegments.contains(getString(R.string.dl_scratch_card_list)) -> "scratchCardListing"
                pathSegments.contains(getString(R.string.dl_dynamic_navigation)) -> "dynamic-navigation"
                pathSegments.contains(getString(R.string.dl_storyly)) -> "storyly"
                pathSegments.contains(getString(R.string.dl_community)) -> "community"
                pathSegments.contains(getString(R.string.dl_learn)) -> "learn"
                pathSegments.contains(getString(R.string.dl_baby_onboarding)) -> "baby-onboarding"

                else -> null
            }
        }
    }


     // Only the routes listed here get a data value, taken from the segment after that route's own
     // marker. All other routes leave data as null.
     val data: String? = when (route) {
         "product-detail" -> {
             nextPathSegment(getString(R.string.dl_product),pathSegments)
        }
        "landing-page" -> {
             nextPathSegment(getString(R.string.dl_landing_page),pathSegments)
         }
         "collection" -> {
             nextPathSegment(getString(R.string.dl_collection),pathSegments)
         }
         "lookbook-detail" -> {
             nextPathSegment(getString(R.string.dl_looks),pathSegments)
         }
         "personalized-landing-page" -> {
             nextPathSegment(getString(R.string.dl_personalised_landing_page),pathSegments)
         }

         "learn" ->{
             nextPathSegment(getString(R.string.dl_learn),pathSegments)
         }

         else -> null
    }

    // Checked in this order, so a path holding both the points and circle tokens gives
    // "reward-points". The "rating" sub-route needs the product token and a URI fragment exactly
    // equal to "rating". With a null fragment the comparison is false.
    val subRoute = when {
        pathSegments.contains(getString(R.string.dl_glammxo_points)) -> "reward-points"
        pathSegments.contains(getString(R.string.dl_glammxo_circle)) -> "glamm-circle"
        pathSegments.contains(getString(R.string.dl_membership_level)) -> "reward-level"
        pathSegments.contains(getString(R.string.dl_product)) && uri?.fragment.equals("rating") ->
            "rating"
        else -> "show"
    }

    // For the five listed routes the slug is the data segment. For example, with segments [marker,
    // "item-1"] it is "item-1".
    val slug = when (route) {
        "product-detail", "landing-page", "collection", "lookbook-detail", "personalized-landing-page" -> {
            data
        }
       "product-category" -> {
             "/${pathSegments.joinToString("/")}"
        }
        else -> {
            // Takes the last segment. An empty list gives getOrNull(-1), so the slug is null.
            pathSegments.getOrNull(pathSegments.count() - 1)
        }
    }

    // Becomes the url field of AllRouterData. Web view and storyly routes use the "url" query
    // parameter. learn uses the full URI only when a data segment was found. Everything else uses
    // the joined path, so ["a", "b"] gives "a/b".
    val slugScreen = if (route == null) {
        pathSegments.joinToString("/")
    } else {
        when (route) {
            "webview", "storyly"->{
                uri?.getQueryParameter("url")
            }
            "learn"->{
                if (data.isNullOrBlank().not())
                uri.toString()
                else
                    null
            }
            else -> {
                pathSegments.joinToString("/")
            }
        }
    }

    val payload = uri?.getQueryParameter("token")
    // The discount code is stored both in App and in preferences whenever the query carries one.
    uri?.getQueryParameter("discountCode")?.let { discountCode ->
        App.setDiscountCode(discountCode)
        sharedPreferencesManager.setDiscountCode(discountCode)
    }
    var tabSelected: String? = null
    if (route == "bigg-boss" && pathSegments.isNotEmpty()) {
        if (pathSegments.size >= 2) {
            when (pathSegments[1]) {
                "rewards" -> tabSelected = "rewards"
                "leaderboard" -> tabSelected = "leaderboard"
                "profile" -> tabSelected = "profile"
                else -> tabSelected = null
            }
        }
    }

    var isFreeProduct = false
    // Runs only when the URI has at least one query parameter, so plain links leave stored UTM and
    // survey data alone.
    if(uri!=null && uri.queryParameterNames?.isNullOrEmpty() == false) {
        IxdaRoUtility.saveUtmParameters(sharedPreferencesManager, uri)
        IxdaRoUtility.saveSurveyParams(uri, sharedPreferencesManager)
        // The uiType comparison ignores case, so "free" and "FREE" both set the free-product flag.
        isFreeProduct = uri.queryParameterNames.contains("uiType")
                && uri.getQueryParameter("uiType")
            .equals("Free",true)
        // The slug is kept app-wide only when utm_source is present and accepted by
        // isValidUtmSource.
        if (uri.queryParameterNames.contains("utm_source") && sharedPreferencesManager.isValidUtmSource(
                uri.getQueryParameter("utm_source")
            )
        ) {
            App.setDeepLinkSlug(slug)
        }
    }
    // Campaign tracking fires only for logged-in users and only when some UTM value is stored.
    if(sharedPreferencesManager.isLoggedIn())
    {
        val utm = App.getUtmParameters()
        if(utm?.hasAnyValue() == true){
            SnowplowAnalytics.trackExternalCampaign(sharedPreferencesManager)
        }
    }
    Logger.d("ktm utm from myglammlink receiver ${App.getUtmParameters()}")

    when (route) {
        // Unrecognised links are left without routing and the activity stays open
        null -> return
        "login" -> {
            // The optional "type" query parameter is forwarded for login. Without it, or without a
            // URI, type is null.
            uri?.let {
                if (it.queryParameterNames.contains("type")) {
                    val type = it.getQueryParameter("type")
                    val router = AllRouterData(
                        slug = slug,
                        type = type,
                        isFreeProduct = isFreeProduct
                    )
                    Router2.routeWithData(this, route, subRoute, router, routedFrom = Router2.RoutedFrom.WEBLINK)
                } else {
                    val router = AllRouterData(slug = slug, type = null, isFreeProduct = isFreeProduct)
                    Router2.routeWithData(this, route, subRoute, router, routedFrom = Router2.RoutedFrom.WEBLINK)
                }
            } ?: run {
                val router = AllRouterData(slug = slug, type = null, isFreeProduct = isFreeProduct)
                Router2.routeWithData(this, route, subRoute, router, routedFrom = Router2.RoutedFrom.WEBLINK)
            }
        }
        "community" -> {
            // Community links skip AllRouterData and pass the whole URI string to checkRouter.
            Router2.checkRouter(this, uri.toString(), null)
        }
        else -> {
            // Only allowlisted routes get routedFromWebLink = true.
            if (deepLinkRoutes.contains(route)) {
                val router = AllRouterData(
                    slug = slug,
                    token = payload,
                    tabSelected = tabSelected,
                    routedFromWebLink = true,
                    isFreeProduct = isFreeProduct,
                    url=slugScreen
                )
                Router2.routeWithData(this, route, subRoute, router, routedFrom = Router2.RoutedFrom.WEBLINK)
            } else {
                // Unlisted routes are remapped before routing and are sent without the
                // routedFromWebLink flag.
                val routePath = route.defaultDestinationIfUnsupported()
                val router = AllRouterData(slug = slug, token = payload, tabSelected = tabSelected, isFreeProduct = isFreeProduct, url = slugScreen)
                Router2.routeWithData(this, routePath, subRoute, router, routedFrom = Router2.RoutedFrom.WEBLINK)
            }
        }
    }
    // Reached for every non-null route after routing has been requested.
    finish()
}

// Returns the segment after [data], or the last segment when [data] is absent or last.
private fun nextPathSegment(data:String, pathSegments:List<String>):String? {
    // A list with zero or one segment yields null even if it contains the marker.
    return if (pathSegments.count() > 1) {

       if( pathSegments.contains(data)) {
            val index = pathSegments.indexOf(data)
            // With [marker, "x"] the index is 0, so the result is "x". With ["a", marker] the
            // marker is last, so the result falls back to the marker itself.
            if (pathSegments.size > index + 1) {

                return pathSegments[index + 1]

            } else {

                return pathSegments.lastOrNull()
            }
        }
        else{
            // When the marker is missing, the last segment is used instead.
            pathSegments.lastOrNull()
        }
    } else {
        null
    }
}
/**
 * Matches case-insensitively against a fixed set of hosts and returns false for any other host.
 */
fun isKnownHost(host: String): Boolean {
    var token = false
    if (host.equals("www.store-one.example", true)
        || host.equals("store-one.example", true)
        || host.equals("store-one.example", true)
        || host.equals("verify.store-two.example", true)) {
        token = true
    }
    return token
}
