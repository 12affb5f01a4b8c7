/*
 * Runs IntentFactory.buildIntent and UtmParser.parseQuery against a plain Application. buildIntent
 * turns a Topic and a payload into an intent aimed at one of the SDK's services, with the topic
 * and payload as extras. parseQuery maps a query string to CampaignParam names.
 */
package com.webengage.sdk.android

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The messaging helpers: intents for the SDK's services and UTM values parsed from a query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingHelpersTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun intentsCarryTopicAndDataToTheirService() {
        val event = Event("Login", mapOf("Screen" to "Home"))
        val eventIntent = IntentFactory.buildIntent(Topic.EVENT, event, context)
        // EVENT and BOOT_UP go to ExecutorService, and SYNC_TO_SERVER goes to EventLogService. The
        // payload comes back under "data" and is absent when null.
        assertEquals(ExecutorService::class.java.name, eventIntent.component!!.className)
        assertSame(Topic.EVENT, eventIntent.getSerializableExtra("topic"))
        assertSame(event, eventIntent.getSerializableExtra("data"))

        val sync = IntentFactory.buildIntent(Topic.SYNC_TO_SERVER, arrayListOf("e1"), context)
        assertEquals(EventLogService::class.java.name, sync.component!!.className)
        assertEquals(arrayListOf("e1"), sync.getStringArrayListExtra("data"))

        val boot = IntentFactory.buildIntent(Topic.BOOT_UP, null, context)
        assertEquals(ExecutorService::class.java.name, boot.component!!.className)
        assertNull(boot.extras!!.get("data"))

        val push = Bundle().apply { putString("k", "v") }
        assertEquals("v", IntentFactory.buildIntent(Topic.GCM_MESSAGE, push, context).getBundleExtra("data")!!.getString("k"))
    }

    @Test(expected = ClassCastException::class)
    fun dataOfAnotherTypeThanTheTopicIsRefused() {
        // Passing a String for DEEPLINK ends in ClassCastException, so callers must hand over the
        // payload type that the topic takes.
        IntentFactory.buildIntent(Topic.DEEPLINK, "not an intent", context)
    }

    @Test
    fun utmParametersAreMappedAndOthersDropped() {
        // Traced: the later utm_source=mail overwrites news, and utm_term=a=b keeps only a.
        // utm_content without =, the empty gclid= and the unknown x=1 leave no entry.
        val params = UtmParser().parseQuery("utm_source=news&utm_medium=email&utm_term=a=b&utm_content&gclid=&x=1&utm_source=mail")
        assertEquals(
            mapOf(
                CampaignParam.CAMPAIGN_SOURCE.toString() to "mail",
                CampaignParam.CAMPAIGN_MEDIUM.toString() to "email",
                CampaignParam.CAMPAIGN_TERM.toString() to "a"
            ),
            params
        )
        // An empty query gives an empty map rather than an error.
        assertEquals(emptyMap<String, Any>(), UtmParser().parseQuery(""))
    }
}
