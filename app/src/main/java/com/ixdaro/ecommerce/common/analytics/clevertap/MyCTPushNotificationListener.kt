/*
 * Turns a tapped CleverTap push into navigation. The click callback converts the payload map to a
 * Bundle, saves UTM parameters when present and, if a destination or action is set, calls
 * routeNotification. routeNotification reads the bundle's routing keys into AllRouterData and asks
 * getRouterDataIntent for the target intent. For a fixed set of destinations it puts a
 * DrawerActivity intent ahead of the target, and either way it launches the list through
 * SplashActivity.newNotificationIntent.
 */
package com.ixdaro.ecommerce.common.analytics.clevertap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.ixdaro.ecommerce.common.app.App
import androidx.core.os.bundleOf
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.utility.AllRouterData
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.getRouterDataIntent
import com.ixdaro.ecommerce.common.utility.hasUtmParams
import com.orhanobut.logger.Logger

class MyCTPushNotificationListener(
    private val context: Context,
) : CTPushNotificationListener {

    /**
     * Payloads with neither destination nor action are only logged; nothing is opened.
     */
    override fun onNotificationClickedPayloadReceived(extras: HashMap<String, Any>?) {
        Logger.d("Noti Clicked: $extras")
        extras?.let {
            val notificationBundle = bundleOf(*it.toList().toTypedArray())
            val destination = notificationBundle.getString("destination")
            val action = notificationBundle.getString("action")
            if (!destination.isNullOrBlank() || !action.isNullOrBlank()) {
                // UTM values are saved before routing, so they are stored before the target screen
                // starts.
                if (notificationBundle.hasUtmParams()) {
                    IxdaRoUtility.saveUtmFromBundle(notificationBundle)
                }
                routeNotification(context, notificationBundle)
            }
        }
    }

    fun routeNotification(context: Context, notificationBundle: Bundle) {
        val id = if (notificationBundle.containsKey("id"))
            notificationBundle.getString("id") else null
        var feedName: String? = null
        // feedName wins over feed_name when both keys are present.
        if (notificationBundle.containsKey("feedName")) {
            feedName = notificationBundle.getString("feedName")
        } else if (notificationBundle.containsKey("feed_name")) {
            feedName = notificationBundle.getString("feed_name")
        }
        val socialUserId = if (notificationBundle.containsKey("socialUserId"))
            notificationBundle.getString("socialUserId") else null
        if (notificationBundle.containsKey("code")) {
            App.setDiscountCode(notificationBundle.getString("code"))
        }
        // When both keys are present, discountCode is applied last and wins. AllRouterData's code
        // field below still reads only "code".
        if (notificationBundle.containsKey("discountCode")) {
            App.setDiscountCode(notificationBundle.getString("discountCode"))
        }
        val ids = if (notificationBundle.containsKey("ids"))
            notificationBundle.getString("ids") else null
        // Defaults to false when the key is absent.
        val canGoBack = if (notificationBundle.containsKey("canGoBack"))
            notificationBundle.getBoolean("canGoBack", false) else false
        var cid = id
        // Falls back to the first entry of ids when id is missing or empty. For example, ids
        // "12,34,56" gives cid "12"; ids ",34" has an empty first entry, so cid stays as it was.
        if (cid.isNullOrEmpty() && !ids.isNullOrEmpty()) {
            val cids =
                ids.split(",".toRegex())
            if (!cids.firstOrNull().isNullOrEmpty()) {
                cid = cids.firstOrNull()
            }

        }

        // Missing keys read as null here, except gridCount, which reads as 0. showDashboard is
        // true only for the exact string "true".
        val deeplinkData = AllRouterData(
            slug = notificationBundle.getString("slug"),
            id = cid,
            title = notificationBundle.getString("mg_title"),
            code = notificationBundle.getString("code"),
            ids = ids,
            url = notificationBundle.getString("url"),
            shareUrl = notificationBundle.getString("shareUrl"),
            feedName = feedName,
            postId = notificationBundle.getString("postId"),
            socialUserId = socialUserId,
            null,
            description = notificationBundle.getString("description"),
            gridCount = notificationBundle.getInt("gridcount"),
            destinationTab = notificationBundle.getString("destinationtab"),
            navigationSlug = notificationBundle.getString("navigationslug"),
            tag = notificationBundle.getString("tag"),
            identifier = notificationBundle.getString("identifier"),
            showDashboard = notificationBundle.getString("showdashboard") == "true",
            canGoBack = canGoBack,
            vendorCode = notificationBundle.getString("vendorCode")
        )
        val destination = notificationBundle.getString("destination")!!
        val action = notificationBundle.getString("action")!!
        val intent = getRouterDataIntent(context, destination, action, deeplinkData)
        var intentForStack: Intent? = null
        // These destinations get a DrawerActivity intent placed ahead of the target in the list
        // passed to newNotificationIntent. Any other destination is launched with only the target
        // in the list.
        if (notificationBundle.containsKey("destination")) {
            intentForStack = when (notificationBundle.getString("destination")) {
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
                "focus-group", "webview",
                "checkout" -> Intent(
                    context,
                    DrawerActivity::class.java
                )

                else -> null
            }
        }
        // If getRouterDataIntent returns null, the app falls back to opening the splash screen.
        val splashIntent = intent ?: Intent(context, SplashActivity::class.java)
        Logger.d("Push Notification Intent : $splashIntent")
        // intentForStack is non-null only for the destinations listed above.
        if (intentForStack != null) {
            context.startActivity(
                    SplashActivity.newNotificationIntent(context, listOf(intentForStack, splashIntent))
            )
        } else {
            context.startActivity(
                SplashActivity.newNotificationIntent(context, listOf(splashIntent))
            )
        }
    }
}
