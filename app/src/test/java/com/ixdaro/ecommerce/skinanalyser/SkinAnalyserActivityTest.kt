package com.ixdaro.ecommerce.skinanalyser

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.prefs
import com.ixdaro.ecommerce.product.findFragment
import com.ixdaro.ecommerce.product.followStart
import com.ixdaro.ecommerce.product.route
import com.ixdaro.ecommerce.product.startAtHome
import com.ixdaro.ecommerce.product.view
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity
import com.ixdaro.stubs.nativeengine.NativeEngine
import com.renvivel.perfectlib.PerfectLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 29 from the app's router: the skin analyser's landing page, its instructions, then the capture
 * screen on the makeup SDK. The SDK's configuration file (its API key) is not part of this program,
 * so the capture screen reports the failed SDK start and makes no SkinCare: no report without a licence.
 * The landing page asks a guest to sign in first; the instructions show until once seen.
 */
@RunWith(RobolectricTestRunner::class)
class SkinAnalyserActivityTest {
    @get:Rule
    val backend = StubBackend()

    /** The analyser as the app's router opens it (its switch on in the backend's configuration), with the camera allowed. */
    private fun openAnalyser(): SkinAnalyserActivity {
        NativeEngine.load()
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.CAMERA)
        val analyser = startAtHome().route<SkinAnalyserActivity>("skin-analyser", "show", null)
        idleUntil("the landing page") { analyser.findFragment<SkinAnalyserFragment>()?.view != null }
        return analyser
    }

    @Test
    fun theRoutedAnalyserStartsTheCaptureWhichReportsTheUnlicensedSdk() {
        AccountTestBackend.signIn(backend.server, "9876543210")
        val analyser = openAnalyser()
        analyser.view<View>(R.id.btnStartAnalyser).performClick()
        idleUntil("the instructions") { analyser.findFragment<CamSkinAnalyserFragment>()?.view != null }
        analyser.view<View>(R.id.btnSkipAndStart).performClick()

        val capture = analyser.followStart<SkinCareActivity>()
        assertEquals("Instruction Page", capture.intent.getStringExtra("from_page"))
        idleUntil("the SDK's answer") { ShadowToast.getTextOfLatestToast()?.startsWith("SDK init failed.") == true }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No valid configuration file."))
        assertNull(capture.skinCare)
    }

    @Test
    fun aGuestSignsInFirstAndWhoSawTheInstructionsGoesStraightToTheCapture() {
        prefs.setSkinAnalyserTutorialSeen(true)
        val analyser = openAnalyser()
        analyser.view<View>(R.id.btnStartAnalyser).performClick()
        val login = shadowOf(analyser).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, login.intent.component?.className)

        shadowOf(analyser).receiveResult(login.intent, Activity.RESULT_OK, null)
        assertEquals("Landing Page", analyser.followStart<SkinCareActivity>().intent.getStringExtra("from_page"))
        // The SDK's start is still on its way: its answer comes before the next test uses the SDK.
        idleUntil("the SDK's answer") { PerfectLib.getState() == PerfectLib.State.RELEASED }
    }
}
