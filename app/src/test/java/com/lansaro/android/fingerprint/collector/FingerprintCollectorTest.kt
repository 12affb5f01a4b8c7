/*
 * Collects the device fingerprint through two entry points, with IP collection disabled in each.
 * The SimplFingerprint singleton is set up with init and then asked for a fingerprint. Its result
 * comes to a callback, so the test polls the main looper until it arrives. FingerprintCollector is
 * then used directly: its collect callback is read by the helper, and the tests check which fields
 * come from the device, the ids, extras and disabling flags.
 */
package com.lansaro.android.fingerprint.collector

import android.app.Application
import android.os.Build
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.lansaro.android.fingerprint.SimplFingerprint
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pay-later device fingerprint, collected from the values Robolectric's device gives.
 * IP collection is turned off so that no network is used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FingerprintCollectorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The helper expects collect to call back before it returns; a later callback leaves result
     * null and the !! fails the test.
     */
    private fun collect(collector: FingerprintCollector, extras: HashMap<String, String>?): JSONObject {
        var result: JSONObject? = null
        collector.collect(extras) { result = it }
        return result!!
    }

    @Test
    fun checkoutFingerprintIsGeneratedOnTheMainThread() {
        // init has to run before getInstance.
        SimplFingerprint.init(context, "9999999999", "a@b.c")
        // The flag is added before generateFingerprint, so it applies to this run.
        SimplFingerprint.getInstance().addFlags("SIMPL-ip_add")
        var fingerprint: String? = null
        SimplFingerprint.getInstance().generateFingerprint { fingerprint = it }
        // Each pass runs the main looper's queued tasks, then sleeps 20 ms so other threads can
        // post the result; the wait ends at the shared budget.
        val deadline = System.currentTimeMillis() + com.ixdaro.ecommerce.common.splash.WAIT_BUDGET_MS
        while (fingerprint == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(fingerprint)
        assertFalse(fingerprint!!.contains("wrong"))
        // Decoded without line wrapping, the fingerprint must be more than 100 bytes long.
        assertTrue(Base64.decode(fingerprint, Base64.NO_WRAP).size > 100)
    }

    @Test
    fun collectsDeviceValuesIdsAndFixedFieldsOverExtras() {
        val collector = FingerprintCollector(context, "primary", "secondary")
        collector.disabledFlags = FingerprintFlag.flagsFor("SIMPL-ip_add")
        // The extras hold platform ios and order 42. platform comes back as android while order
        // passes through, so the collector's fixed fields overwrite extras with the same key.
        val json = collect(collector, hashMapOf("platform" to "ios", "order" to "42"))

        assertEquals(Build.MODEL, json.getString("SIMPL-DEVICE-MODEL"))
        assertEquals(Build.MANUFACTURER, json.getString("SIMPL-DEVICE-MANUFACTURER"))
        assertEquals(context.packageName, json.getString("SIMPL-PAN"))
        assertEquals("primary", json.getString("primary_id"))
        assertEquals("secondary", json.getString("secondary_id"))
        assertEquals("android", json.getString("platform"))
        assertEquals("42", json.getString("order"))
        // A disabled field holds this text in place of its value.
        assertEquals("disabled by merchant", json.getString("SIMPL-IPA"))
        val dm = context.resources.displayMetrics
        // The resolution field is width, height and densityDpi joined by x, from the context's
        // display metrics.
        assertEquals("${dm.widthPixels}x${dm.heightPixels}x${dm.densityDpi}", json.getString("SIMPL-DRes"))
        assertTrue(json.getString("SIMPL-Up").endsWith("ms"))
        assertTrue(json.has("SIMPL-GenTimeMs"))
    }

    @Test
    fun merchantFlagsReplaceValuesAndUnknownFlagsAreIgnored() {
        val collector = FingerprintCollector(context, "p", "s")
        // The unknown name is passed along with the real flags; the asserts show the others still
        // take effect and nothing is thrown.
        collector.disabledFlags = FingerprintFlag.flagsFor("SIMPL-ip_add", "SIMPL-device-info", "SIMPL-disk_space", "SIMPL-unknown")
        val json = collect(collector, null)

        assertEquals("disabled by merchant", json.getString("SIMPL-DEVICE-MODEL"))
        assertEquals("disabled by merchant", json.getString("SIMPL-DEVICE-MANUFACTURER"))
        assertEquals("disabled by merchant", json.getString("SIMPL-ADisk"))
        // Memory is not covered by these flags, so it keeps a real value ending in MB.
        assertTrue(json.getString("SIMPL-Amem").endsWith("MB"))
    }
}
