/*
 * Checks that the app's messaging service turns a push payload into a notification whose tap goes
 * through the splash screen, and that a WebEngage push click reaches the product page. Each test
 * gets a ContentBackend rule: its link stores the member's country and language before building an
 * app link, startApp runs SplashActivity on the tapped intent and returns the screen it starts
 * next, and open runs that screen until a condition holds. Notifications are read through
 * Robolectric's NotificationManager shadow, and each tap's PendingIntent is unwrapped to the
 * intent it saved.
 */
package com.ixdaro.ecommerce

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.splash.onboardedInIndia
import com.ixdaro.ecommerce.product.bitesizedcontent.BiteSizedContentActivity
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.PushNotificationData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message handed to the messaging service shows its notification; its tap opens the linked screen (job 4). */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @get:Rule
    val backend = ContentBackend()

    @Test
    fun pushShowsItsNotificationAndItsTapOpensTheLinkedScreen() {
        // The route segment comes from the app's string resource, and link also saves India and
        // Hindi in preferences, which puts that choice in the path ahead of the segment.
        val link = backend.link(backend.app.getString(R.string.dl_bite))
        // create() runs the service's onCreate, so onMessageReceived is called on a ready service
        // without any real message delivery.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(mapOf("title" to "Tip of the day", "message" to "Two-minute brows", "deeplink" to link.toString())))

        val manager = backend.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails when the service posts no notification or more than one, so a duplicate
        // post breaks the test too.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Tip of the day", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Two-minute brows", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // savedIntent is the intent inside the PendingIntent: the tap starts SplashActivity with
        // the link as its data, never the linked screen directly.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals(link, tap.data)

        // Routing is the splash's job: given the link as data, it starts the bite-sized content
        // screen.
        assertEquals(BiteSizedContentActivity::class.java.name, backend.startApp(tap).component?.className)
    }

    @Test
    fun pushWithoutTitleOrLinkIsTitledWithTheAppNameAndOpensThePlainStart() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // Here the text comes under "body" and there is no title or deeplink key, so the title
        // falls back to the app name.
        service.onMessageReceived(RemoteMessage(mapOf("body" to "Your order is on its way")))

        val manager = backend.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(backend.app.getString(R.string.app_name), notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Your order is on its way", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        // With no data, the splash has nothing to route and takes its plain start.
        assertNull(tap.data)
    }

    @Test
    fun tappedWebEngagePushOpensItsProductOverTheDrawer() {
        onboardedInIndia()
        // the app's start gave WebEngage its callbacks; the member taps a push that names a product
        val push = PushNotificationData(JSONObject("""{"custom":{"destination":"product-detail","action":"show","slug":"matte-lipstick-nude"}}"""))
        // clickPush returns true once the app's callbacks take the click; the activity they start
        // is read from the application's shadow next.
        assertTrue(WebEngage.clickPush(backend.app, push))

        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(backend.app).nextStartedActivity).setup().get()
        val started = ArrayList<Intent>()
        // generateSequence drains every intent started so far, stopping at the first null; started
        // keeps what earlier passes found, so settle ends once at least one intent has arrived.
        backend.settle { started.addAll(generateSequence { shadowOf(splash).nextStartedActivity }); started.isNotEmpty() }
        // the drawer first, the product over it (Robolectric hands the last started first)
        assertEquals(listOf(ProductDetailsActivity::class.java.name, DrawerActivity::class.java.name), started.map { it.component?.className })
        // The first started intent is the product page, and titleText is empty until its product
        // has loaded from the backend.
        val page = backend.open(started.first()) { it.findViewById<TextView>(R.id.titleText)?.text?.isNotEmpty() == true }
        assertEquals("Matte Lipstick", page.findViewById<TextView>(R.id.titleText).text.toString())
    }
}
