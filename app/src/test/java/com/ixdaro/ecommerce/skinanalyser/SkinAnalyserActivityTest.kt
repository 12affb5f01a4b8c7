package com.ixdaro.ecommerce.skinanalyser

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity
import com.ixdaro.stubs.backend.BackendServer
import com.ixdaro.stubs.nativeengine.NativeEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The skin analyser as the drawer opens it: its landing page, then the capture screen on the makeup
 * SDK. The SDK's configuration file (its API key) is not part of this program, so the capture screen
 * reports the failed SDK start and makes no SkinCare: no report without a licence.
 */
@RunWith(RobolectricTestRunner::class)
class SkinAnalyserActivityTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        NativeEngine.load()
        server.start(0)
        System.setProperty(NetworkUtil.API_HOST_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkUtil.API_HOST_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [done] holds or ten seconds pass. */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun landingPageStartsTheCaptureWhichReportsTheUnstartedSdk() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val analyser = Robolectric.buildActivity(SkinAnalyserActivity::class.java, SkinAnalyserActivity.createIntent(app)).setup().get()
        settle { analyser.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(analyser.supportFragmentManager.fragments.last() is SkinAnalyserFragment)

        analyser.launchSkinCare()
        val started = shadowOf(analyser).nextStartedActivity
        assertEquals(SkinCareActivity::class.java.name, started.component?.className)
        assertEquals("Landing Page", started.getStringExtra("from_page"))

        val capture = Robolectric.buildActivity(SkinCareActivity::class.java, started).setup().get()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("SDK init failed."))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No valid configuration file."))
        assertNull(capture.skinCare)
    }
}
