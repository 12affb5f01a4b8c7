/*
 * Checks that the app's Adobe analytics helpers reach MobileCore with the right kind of call, name
 * and context data. Each test reads the recorded list from MobileCore.trackedCalls(). setUp clears
 * that list and the UTM state because both outlive a single test. App.onCreate never runs here, so
 * setUp plants the application context into App by reflection before any helper is called.
 */
package com.ixdaro.ecommerce.common.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.MobileCore
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.TVCAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.request.UTMParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Adobe events from the app reach the Mobile Core stand-in: views as states, clicks as actions,
 * with the common parameters of the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdobeAnalyticsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // App.onCreate is not run here; the analytics only need the application context it keeps.
        App::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, context)
        // The UTM parameters live on App and the recorded calls on MobileCore, not in the test
        // instance, so each test starts from none of either.
        App.setUtmParameters(null)
        MobileCore.trackedCalls().clear()
    }

    @Test
    fun viewsAreSentAsStatesClicksAsActionsAndOtherCodesNotAtAll() {
        AdobeAnalytics.sendTrackEvent("and|home", mapOf("k" to "v"), AdobeAnalytics.viewCode)
        AdobeAnalytics.sendTrackEvent("myapp.ctaclick", mapOf("k" to "w"), AdobeAnalytics.clickCode)
        // A code matching neither viewCode nor clickCode sends nothing, which is why only two
        // calls are expected.
        AdobeAnalytics.sendTrackEvent("and|ignored", mapOf(), 0)

        val calls = MobileCore.trackedCalls()
        assertEquals(listOf("state" to "and|home", "action" to "myapp.ctaclick"), calls.map { it.kind to it.name })
        // calls[1] is the click, and its context map arrives with the value passed in.
        assertEquals("w", calls[1].data["k"])
    }

    @Test
    fun tvcPageViewCarriesItsPageAndTheGuestSession() {
        // The state and page names are fixed by TVCAnalytics. "guest" follows from no member being
        // signed in, since setUp leaves the session empty.
        TVCAnalytics().trackPageLoad()

        val call = MobileCore.trackedCalls().single()
        assertEquals("state", call.kind)
        assertEquals("and|ShraddhaKapoor", call.name)
        assertEquals("TVC PAGE", call.data["myapp.newPageName"])
        assertEquals("guest", call.data["myapp.loginStatus"])
        assertEquals("and", call.data["myapp.platform"])
    }

    @Test
    fun utmValuesRideOnlyOnTheFirstEventAfterTheyArrive() {
        App.setUtmParameters(UTMParameters().apply { setSource("mail"); setCampaign("sale") })
        // Marking the parameters as not yet tracked is what lets the next event carry them.
        App.setUtmTracked(false)

        AdobeAnalytics.sendCartEvent()
        AdobeAnalytics.sendCartEvent()

        // The destructuring needs at least two recorded calls.
        val (first, second) = MobileCore.trackedCalls()
        // Unset UTM fields stay as empty slots in both joined forms; the missing medium shows as
        // "medium=" in the second.
        assertEquals("mail::sale::", first.data["myapp.campaign"])
        assertEquals("source=mail:medium=:campaign=sale", first.data["myapp.sourcemediumcampaign"])
        // The first send flags the parameters as tracked, so the second cart event goes out
        // without them.
        assertFalse(second.data.containsKey("myapp.campaign"))
    }
}
