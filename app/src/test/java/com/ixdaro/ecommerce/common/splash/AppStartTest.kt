package com.ixdaro.ecommerce.common.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app starts from its manifest: the Application is App, the launcher entry is the splash,
 * and the splash shows its screen with the backend pointed at a local stub server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var server: HttpServer

    @Before
    fun startBackend() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val bytes = "{}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(NetworkUtil.API_HOST_PROPERTY, "http://${server.address.hostString}:${server.address.port}")
    }

    @After
    fun stopBackend() {
        System.clearProperty(NetworkUtil.API_HOST_PROPERTY)
        server.stop(0)
    }

    @Test
    fun launcherOpensTheSplashOfTheManifestApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull(launch)
        assertEquals(SplashActivity::class.java.name, launch!!.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(launch)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val image = splash.findViewById<View>(R.id.splashImageView)
        assertNotNull(image)
        assertEquals(View.VISIBLE, image.visibility)
    }
}
