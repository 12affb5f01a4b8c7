/*
 * Feeds WebEngagePushRenderer pushes built from JSON and inspects what Robolectric's shadow
 * NotificationManager holds. A true result from onRender comes with a posted notification. A false
 * result comes with none, which the tests check for an ended timer and for an unhandled style.
 */
package com.ixdaro.ecommerce.richpn

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.webengage.sdk.android.actions.render.PushNotificationData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rich push handed to the app's renderer shows its notification (job 4).
 */
@RunWith(RobolectricTestRunner::class)
class WebEngagePushRendererTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Every push shares the identifier var-1, so each test looks its notification up by that
     * string's hashCode; only style and custom vary.
     */
    private fun push(style: String, custom: JSONObject = JSONObject()) = PushNotificationData(
        JSONObject()
            .put("identifier", "var-1")
            .put("title", "Sale is live")
            .put("message", "Up to 50% off")
            .put("style", style)
            .put("custom", custom)
    )

    @Test
    fun bigTextPushIsPostedWithItsCustomSoundChannelAndSubtitle() {
        val custom = JSONObject().put("mg_custom_payload", """{"sub_title":"Today only","sound":"chime"}""")

        assertTrue(WebEngagePushRenderer().onRender(context, push("BIG_TEXT", custom)))

        val notification = shadowOf(manager).getNotification("var-1".hashCode())
        assertNotNull(notification)
        // The custom sound name is appended to the channel id, so "chime" gives ixdaro_push_chime;
        // the timer push, which has no sound, uses ixdaro_push.
        assertEquals("ixdaro_push_chime", notification.channelId)
        assertNotNull(manager.getNotificationChannel("ixdaro_push_chime"))
        assertEquals("Today only", notification.extras.getCharSequence(NotificationCompat.EXTRA_SUB_TEXT).toString())
        assertNotNull(notification.bigContentView)
    }

    @Test
    fun timerPushCountsDownUntilItsEndAndAnEndedOneIsNotShown() {
        // future_time is epoch milliseconds written as a string, here one second in the past.
        val ended = JSONObject().put("template_type", "timer").put("future_time", (System.currentTimeMillis() - 1000).toString())
        assertFalse(WebEngagePushRenderer().onRender(context, push("BIG_TEXT", ended)))
        assertNull(shadowOf(manager).getNotification("var-1".hashCode()))

        val end = System.currentTimeMillis() + 60_000
        val running = JSONObject().put("template_type", "timer").put("future_time", end.toString())
        assertTrue(WebEngagePushRenderer().onRender(context, push("BIG_TEXT", running)))
        val notification = shadowOf(manager).getNotification("var-1".hashCode())
        // The notification's time is set to the timer's end, with a chronometer shown from it.
        assertEquals(end, notification.`when`)
        assertTrue(notification.extras.getBoolean(NotificationCompat.EXTRA_SHOW_CHRONOMETER))
        assertEquals("ixdaro_push", notification.channelId)
    }

    @Test
    fun aStyleTheAppDoesNotDrawIsLeftToTheSdk() {
        assertFalse(WebEngagePushRenderer().onRender(context, push("NONE")))
        assertNull(shadowOf(manager).getNotification("var-1".hashCode()))
    }
}
