package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.stubs.backend.BackendServer
import com.ixdaro.stubs.nativeengine.NativeEngine
import com.renvivel.perfectlib.PerfectLib
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The try-on screen as the product pages open it (BaseFragmentCustomer.openMakeupCam): it loads the
 * product from the backend and starts the makeup SDK. The SDK ships no configuration file here (its
 * API key file), so its init reports failure and no camera applier is made: the licence stays closed.
 */
@RunWith(RobolectricTestRunner::class)
class MakeupCamActivityTest {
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
    fun tryOnOpensOnTheProductAndTheSdkStaysUnlicensed() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, MakeupCamActivity::class.java)
            .putExtra("productId", "p-101").putExtra("productSlug", "")
        val activity = Robolectric.buildActivity(MakeupCamActivity::class.java, intent).setup().get()
        settle { PerfectLib.getState() == PerfectLib.State.RELEASED && activity.viewModel.productResponseFlow.value != null }

        assertEquals("p-101", activity.viewModel.productResponseFlow.value?.firstProduct?.id)
        assertEquals(PerfectLib.State.RELEASED, PerfectLib.getState())
        assertNull(activity.makeupCam)
        assertNull(activity.appliers[0])
    }
}
