/*
 * Calls SdkNetworkTaskManager's static methods and checks the global state they leave in
 * NetworkManager and SdkPreferences. setUp initialises PfCommons with the test application before
 * each test, ahead of any of these calls. updateSettings hands back the reply it was given and
 * applies its domains. updateDomain then picks testbed or production by its flag.
 * checkResponseCode sorts codes into passing, IOException and AuthorizationFailedException.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager

import androidx.test.core.app.ApplicationProvider
import com.renvivel.common.PfCommons
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse
import com.renvivel.perfectlib.ymk.kernelctrl.preference.SdkPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** What the SDK does with the init reply: the domains it switches to and the errors a refused init reports. */
@RunWith(RobolectricTestRunner::class)
class SdkInitRulesTest {

    @Before
    fun setUp() {
        PfCommons.init(ApplicationProvider.getApplicationContext(), emptyList())
    }

    @Test
    fun initReplySetsDomainsAndPreviewModeSwitchesToTestbed() {
        val response = InitResponse(
            """{"status":"ok","testbeddomain":"test.example","productiondomain":"prod.example","heServerDomain":"he.example"}"""
        )

        assertSame(response, SdkNetworkTaskManager.updateSettings(response))
        assertEquals("prod.example", NetworkManager.getUriDomain())
        assertEquals("https://he.example/api", NetworkManager.getHeDomainString("https://\${DOMAIN}/api"))

        SdkNetworkTaskManager.updateDomain(true)
        assertEquals("test.example", NetworkManager.getUriDomain())
        SdkNetworkTaskManager.updateDomain(false)
        assertEquals("prod.example", NetworkManager.getUriDomain())
        // The switch back with false runs last, so the preview setting read here is the one that
        // call left behind.
        assertEquals(false, SdkPreferences.getInstance().isPreviewModeEnabled)
    }

    @Test
    fun refusedInitReportsItsError() {
        SdkNetworkTaskManager.checkResponseCode(200)
        assertThrows(IOException::class.java) { SdkNetworkTaskManager.checkResponseCode(503) }
        // 601 lies outside the HTTP range, yet it gives AuthorizationFailedException carrying the
        // code in its message. 503 gives a plain IOException, and 200 passes without throwing.
        val refused = assertThrows(AuthorizationFailedException::class.java) { SdkNetworkTaskManager.checkResponseCode(601) }
        assertEquals("status code is 601", refused.message)
    }
}
