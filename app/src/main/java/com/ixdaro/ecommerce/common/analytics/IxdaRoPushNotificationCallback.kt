/*
 * Handles taps on WebEngage push notifications and launches the splash screen with an ordered list
 * of intents. A tap first uses the first call-to-action: a link on a known host opens the splash
 * screen directly, and any other URL is parsed into router JSON. Otherwise the notification's
 * custom data bundle supplies the destination, action and router fields, with UTM values saved
 * first. Both paths build AllRouterData from a Bundle with the same key mapping, which also stores
 * any discount code in App. The receive, show and dismiss callbacks only log.
 */
package com.ixdaro.ecommerce.common.analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.utility.AllRouterData
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.getRouterDataIntent
import com.ixdaro.ecommerce.common.utility.hasUtmParams
import com.ixdaro.ecommerce.common.deeplink.isKnownHost
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.toBundle
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.social.communityxo.CommunityTabDesign
import com.orhanobut.logger.Logger
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks

class IxdaRoPushNotificationCallback : PushNotificationCallbacks {
    /**
     * Reads router fields from fixed bundle keys. Missing string keys give null, missing ints 0
     * and missing booleans false. As a side effect it stores the discount code in App, and when
     * both keys are present "discountCode" is written after "code", so it wins.
     */
    private fun getAllRouterDataForBundle(bundle: Bundle): AllRouterData {
        val id = if (bundle.containsKey("id")) bundle.getString("id") else null
        val canGoBack =
            if (bundle.containsKey("canGoBack")) bundle.getBoolean("canGoBack") else false
        // feedName prefers the camelCase key and falls back to the snake_case "feed_name".
        val feedName = if (bundle.containsKey("feedName")) bundle.getString("feedName") else {
            if (bundle.containsKey("feed_name")) bundle.getString("feed_name") else null
        }
        val socialUserId =
            if (bundle.containsKey("socialUserId")) bundle.getString("socialUserId") else null
        if (bundle.containsKey("code")) {
            App.setDiscountCode(bundle.getString("code"))
        }
        if (bundle.containsKey("discountCode")) {
            App.setDiscountCode(bundle.getString("discountCode"))
        }
        // design defaults to the lowercased TABS name, which is "tabs".
        val design : String = bundle.getString("design", CommunityTabDesign.TABS.name.lowercase())
        val ids = if (bundle.containsKey("ids")) bundle.getString("ids") else null
        var validId: String? = id
        // Fall back to the first of the comma separated ids when no single id is given
        if (validId.isNullOrEmpty() && !ids.isNullOrEmpty()) {
            // For example, ids "12,34" gives "12". For ids ",34" the first element is empty, so
            // validId falls back to id.
            validId = ids.split(Regex(",")).firstOrNull()?.takeIf { it.isNotEmpty() } ?: id
        }
        // showdashboard may arrive as a Boolean or a String. Only a real true or the exact string
        // "true" turns it on, so "True" or "1" stays false.
        val showDashboardData = bundle["showdashboard"]
        var showDashboard = false
        if (showDashboardData is Boolean) {
            showDashboard = showDashboardData
        } else if (showDashboardData is String) {
            showDashboard = showDashboardData == "true"
        }
        // gridCount is 0 and from_url is false when their keys are absent.
        val allRouterData = AllRouterData(
            slug = bundle.getString("slug"),
            id = validId,
            title = bundle.getString("mg_title"),
            code = bundle.getString("code"),
            ids = ids,
            url = bundle.getString("url"),
            shareUrl = bundle.getString("shareUrl"),
            feedName = feedName,
            postId = bundle.getString("postId"),
            socialUserId = socialUserId,
            description = bundle.getString("description"),
            gridCount = bundle.getInt("gridcount"),
            destinationTab = bundle.getString("destinationtab"),
            navigationSlug = bundle.getString("navigationslug"),
            tag = bundle.getString("tag"),
            identifier = bundle.getString("identifier"),
            showDashboard = showDashboard,
            token = bundle.getString("token"),
            canGoBack = canGoBack,
            vendorCode = bundle.getString("vendorCode"),
            category = bundle.getString("category"),
            from_url = bundle.getBoolean("from_url", false),
            design = design
        )
        return allRouterData
    }

    private fun handleClickToActionRouter(context: Context, s: String) {
        // A link on a known host goes straight to the splash screen with its URI, skipping the
        // router lookup.
        if (Uri.parse(s).host?.let { isKnownHost(it) } == true) {
            context.startActivity(SplashActivity.newIntent(context, Uri.parse(s)))
        } else {
            var slug = ""
            var action = ""
            var allRouterData = AllRouterData()
            // Non-URL actions leave slug and action empty, so getRouterDataIntent receives defaults
            // and the splash stack may end up empty.
            if (s.isUrl()) {
                // buildRouterJson turns the URL into JSON. Its "destination" and "action" keys
                // become slug and action, and the whole object is converted to a Bundle and parsed
                // like push custom data.
                val urlJson = buildRouterJson(s)
                slug = if (urlJson.has("destination")) urlJson.getString("destination") else ""
                action = if (urlJson.has("action")) urlJson.getString("action") else ""
                allRouterData = getAllRouterDataForBundle(urlJson.toBundle())
            }
            // When no intent can be built, the splash screen is still started, with an empty list.
            val intents = getRouterDataIntent(context, slug, action, allRouterData)
            if (intents != null) {
                context.startActivity(SplashActivity.newNotificationIntent(context, listOf(intents)))
            } else {
                context.startActivity(SplashActivity.newNotificationIntent(context, arrayListOf()))
            }
        }
    }

    /**
     * action defaults to "show" and slug to the bundle's "destination". When appUrl is a URL, its
     * parsed JSON overrides both and supplies the router data; otherwise the bundle itself does.
     */
    private fun handleNotificationsRouter(context: Context, bundle: Bundle) {
        val url = bundle.getString("appUrl")
        Logger.d(" **** Push Notification Url : $url")
        var action = bundle.getString("action") ?: "show"
        var slug = bundle.getString("destination")
        bundle.getString("pathSegment")
        // urlJson starts as the bundle's JSON form, so community routing still has data when
        // appUrl is absent.
        var urlJson = bundle.toJsonObject()
        val allRouterData = if (url.isUrl()) {
            urlJson = buildRouterJson(url)
            if (urlJson.has("destination")) {
                slug = urlJson.getString("destination")
            }
            if (urlJson.has("action")) {
                action = urlJson.getString("action")
            }
            getAllRouterDataForBundle(urlJson.toBundle())
        } else {
            getAllRouterDataForBundle(bundle)
        }
        // Any slug containing "community" goes through Router2's community intent with the JSON;
        // for example, "xo-community" takes this path.
        val intent = if (slug?.contains("community") == true) {
            Router2.getCommunityIntent(context, urlJson)
        } else {
            getRouterDataIntent(context, slug ?: "", action, allRouterData)
        }
        // These destinations are opened on top of the drawer screen
        val baseIntent =  when (bundle.getString("destination")) {
            "add-products-coupon",
            "product-detail",
            "landing-page",
            "collection",
            "dashboard",
            "xo-community",
            "order-detail",
            "blog",
            "celebrity-landing",
            "lookbook-detail",
            "gamification",
            "focus-group",
            "webview",
            "bigg-boss",
            "checkout" -> {
                // The choice reads the bundle's own "destination" key, not a slug parsed from
                // appUrl, so a push carrying only appUrl gets no drawer base.
                val splashIntent = Intent(context, DrawerActivity::class.java)
                splashIntent
            }
            else -> null
        }
        Logger.d("Push Notification Intent : $intent")
        // Intents reach the splash screen in list order: the drawer base first when present, then
        // the target. With no target intent the splash gets an empty list, even if a base was
        // chosen.
        if (intent != null) {
            if (baseIntent != null){
                context.startActivity(SplashActivity.newNotificationIntent(context, listOf(baseIntent,intent)))
            } else context.startActivity(SplashActivity.newNotificationIntent(context, listOf(intent)))
        } else {
            context.startActivity(SplashActivity.newNotificationIntent(context, arrayListOf()))
        }
    }

    /**
     * The action argument is not used. Action taps and plain taps share one handler, which always
     * reads the first call-to-action.
     */
    override fun onPushNotificationActionClicked(
        context: Context?,
        data: PushNotificationData?,
        action: String?
    ): Boolean {
        return handleWebEngageNotifications(context, data)
    }

    override fun onPushNotificationClicked(
        context: Context?,
        data: PushNotificationData?
    ): Boolean {
        return handleWebEngageNotifications(context, data)
    }

    /**
     * Returns true only when a route was started. A call-to-action with a non-blank action takes
     * priority over custom data. A null context returns false in both branches, without routing.
     */
    private fun handleWebEngageNotifications(
        context: Context?,
        data: PushNotificationData?
    ): Boolean {
        Logger.d(" ***** Push Notification Clicked : $data")
        val firstAction = data?.callToActions?.firstOrNull()
        if (data != null && !firstAction?.action.isNullOrBlank()) {
            val url = firstAction?.action
            val action = firstAction?.type?.name
            Logger.d(" ***** Push Notification Link Received : $url || $action")
            if (context != null) {
                handleClickToActionRouter(context, url ?: "")
                return true
            }
        } else if (data?.customData != null && (data.customData?.getString("destination") != null || data.customData?.getString("appUrl") != null)) {
            val bundle = data.customData
            bundle?.let {
                if (context != null) {
                    // UTM values are saved before routing, so they are stored even if no intent
                    // can be built.
                    if (it.hasUtmParams()){
                        IxdaRoUtility.saveUtmFromBundle(it)
                    }
                    Logger.d(" **** Push Notification Handled : $bundle")
                    handleNotificationsRouter(context, it)
                    return true
                }
            }
        }
        return false
    }

    override fun onPushNotificationDismissed(context: Context?, data: PushNotificationData?) {
        Logger.d(" ***** Push Notification Dismissed : $data")
    }

    override fun onPushNotificationReceived(
        context: Context?,
        data: PushNotificationData?
    ): PushNotificationData {
        Logger.d(" ***** Push Notification Received : $data")
        // The payload is returned unchanged; a null payload throws here.
        return data!!
    }

    override fun onPushNotificationShown(context: Context?, data: PushNotificationData?) {
        Logger.d(" ***** Push Notification Shown : $data")
    }
}
