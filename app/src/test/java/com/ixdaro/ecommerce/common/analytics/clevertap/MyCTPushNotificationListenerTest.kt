/*
 * A tapped CleverTap push payload is handed to MyCTPushNotificationListener, which routes it by
 * its "destination" and "action" keys. For a collection it starts SplashActivity, carrying a
 * two-intent list: DrawerActivity first, then CollectionDetailsActivity with the payload's slug. A
 * payload missing destination or action starts no activity at all.
 */
package com.ixdaro.ecommerce.common.analytics.clevertap

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tapped CleverTap push opens the splash screen carrying the routed screen, under the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCTPushNotificationListenerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun tappedPushOpensItsScreenOverTheDrawer() {
        MyCTPushNotificationListener(context).onNotificationClickedPayloadReceived(
            hashMapOf("destination" to "collection", "action" to "show", "slug" to "summer-edit")
        )

        val splash = shadowOf(context).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val stack = splash.getBundleExtra("NOTIF_INTENT")!!.get("INTENTS") as List<Intent>
        // The order is checked as well as the members: the drawer's intent comes before the
        // collection's.
        assertEquals(listOf(DrawerActivity::class.java.name, CollectionDetailsActivity::class.java.name), stack.map { it.component!!.className })
        // The slug is copied from the payload onto the collection screen's intent under the same
        // key.
        assertEquals("summer-edit", stack[1].getStringExtra("slug"))
    }

    @Test
    fun pushWithoutDestinationOrActionOpensNothing() {
        MyCTPushNotificationListener(context).onNotificationClickedPayloadReceived(hashMapOf("title" to "Sale"))
        // A title alone gives no route, so the listener starts nothing rather than a bare splash.
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
