/*
 * Checks how IxdaRoPushNotificationCallback handles a tapped WebEngage push. When the push's
 * custom data holds appUrl, the callback returns true and starts SplashActivity. The routed
 * DrawerActivity intent rides inside it, so the splash can open the target after it. Without a
 * route the callback returns false and starts nothing, leaving the tap to the SDK's default
 * handling.
 */
package com.ixdaro.ecommerce.common.analytics

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.webengage.sdk.android.actions.render.PushNotificationData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tapped WebEngage push whose custom data carries a router link opens the linked screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxdaRoPushNotificationCallbackTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pushWithAppUrlOpensTheLinkedListing() {
        // The push is built from raw JSON, so appUrl sits under "custom" as the SDK would parse
        // it.
        val push = PushNotificationData(JSONObject("""{"custom":{"appUrl":"https://www.store-one.example/buy/lips"}}"""))

        // A true result tells the SDK the click was handled by the app.
        assertTrue(IxdaRoPushNotificationCallback().onPushNotificationClicked(context, push))

        val splash = shadowOf(context).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val target = (splash.getBundleExtra("NOTIF_INTENT")!!.get("INTENTS") as List<Intent>).single()
        assertEquals(DrawerActivity::class.java.name, target.component!!.className)
        // Only the link's path reaches DrawerActivity, as category_id; the host is dropped.
        assertEquals("/buy/lips", target.getStringExtra("category_id"))
    }

    @Test
    fun pushWithoutRouteIsLeftToTheSdk() {
        val push = PushNotificationData(JSONObject("""{"custom":{"title":"Sale"}}"""))

        assertFalse(IxdaRoPushNotificationCallback().onPushNotificationClicked(context, push))
        // Returning false must also mean nothing was started, or the SDK and the app would both
        // open a screen.
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
