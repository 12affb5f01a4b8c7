/*
 * Opens the splash with a web-view deep link whose url query names a page, waits until a WebView
 * in the resulting screen has loaded something, then checks that screen holds
 * IxdaRoWebViewFragment and that its one WebView loaded exactly that page.
 */
package com.ixdaro.ecommerce.common.terms

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web-page link opens the app's in-app web page on its address (jobs 5, 12). */
@RunWith(RobolectricTestRunner::class)
class IxdaRoWebViewFragmentTest {
    @get:Rule
    val backend = ContentBackend()

    @Test
    fun webPageLinkOpensTheInAppPageOnItsAddress() {
        val page = "https://pages.example.invalid/terms"
        // The link's path comes from the app's own dl_webview string, so the test follows the
        // resource; the page rides as the url parameter.
        val link = backend.link(backend.app.getString(R.string.dl_webview)).buildUpon().appendQueryParameter("url", page).build()

        // The wait ends on any loaded address, not the page; the exact one is asserted below.
        val screen = backend.open(backend.startApp(SplashActivity.newIntent(backend.app, link))) { activity ->
            backend.find(activity.window.decorView, WebView::class.java).any { shadowOf(it).lastLoadedUrl != null }
        } as FragmentActivity

        assertTrue(screen.supportFragmentManager.fragments.any { it is IxdaRoWebViewFragment })
        assertEquals(page, shadowOf(backend.find(screen.window.decorView, WebView::class.java).single()).lastLoadedUrl)
    }
}
