package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.product.findFragment
import com.ixdaro.ecommerce.product.followStart
import com.ixdaro.ecommerce.product.startAtHome
import com.ixdaro.stubs.nativeengine.NativeEngine
import com.renvivel.perfectlib.PerfectLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 28 from the app's start: a listing's try-on (BaseFragmentCustomer.openMakeupCam) opens the try-on
 * screen on its product, which loads the product from the backend and starts the makeup
 * SDK. The SDK ships no configuration file here (its API key file), so its init fails and no camera
 * applier or shade page is made: the licence stays closed before any shade can be applied.
 */
@RunWith(RobolectricTestRunner::class)
class MakeupCamActivityTest {
    @get:Rule
    val backend = StubBackend()

    @Test
    fun tryOnOpensOnTheProductAndTheSdkStaysUnlicensed() {
        NativeEngine.load()
        val home = startAtHome().currentFragment as BaseFragmentCustomer
        home.openMakeupCam("p-101", null)
        val tryOn = home.requireActivity().followStart<MakeupCamActivity>()
        idleUntil("the product and the SDK's answer") {
            PerfectLib.getState() == PerfectLib.State.RELEASED && tryOn.viewModel.productResponseFlow.value != null
        }

        assertEquals("p-101", tryOn.viewModel.productResponseFlow.value?.firstProduct?.id)
        assertNull(tryOn.makeupCam)
        assertNull(tryOn.appliers[0])
        assertNull(tryOn.findFragment<PageRootFragment>())
    }
}
