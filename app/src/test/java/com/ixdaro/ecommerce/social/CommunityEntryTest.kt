package com.ixdaro.ecommerce.social

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_ui.R
import com.g3.community_ui.rowTexts
import com.g3.community_ui.screen.feed.allfeed.AllFeedFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.onboardedInIndia
import com.ixdaro.ecommerce.common.splash.splashUntilNextScreen
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 31 from the app's embedding: the app starts the community SDK from its remote config
 * ("g3Config", as if fetched) and a community link opens, inside the drawer, the SDK's feed or the
 * app's community wall, each listing the server's posts.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityEntryTest {

    @get:Rule
    val backend = StubBackend()

    private val firstPosts = listOf("Looking for a nude that lasts all day.", "Vitamin C serum: when do you use it?")

    @Before
    fun communityConfig() {
        FirebaseRemoteConfig.getInstance().setValue(
            "g3Config",
            """{"sourceVendorCode": "src", "vendorCode": "vendor", "languageFilter": "en", "countryFilter": "IN",
               "apiKey": "key", "communityApiKey": "community-key", "baseUrl": "${backend.server.baseUrl()}/",
               "socketUrl": "", "isDebuggable": false}"""
        )
        onboardedInIndia()
    }

    /** Starts the app from a shared link (a Branch link carrying the web link) up to the drawer it opens. */
    private fun startFromLink(webLink: String): DrawerActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ixdaro.app.link/open?appUrl=" + Uri.encode(webLink)))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        return launch<DrawerActivity>(splashUntilNextScreen(link).second).get()
    }

    // Each test has a sandbox of its own (named by a package that holds no class): the community
    // core is a process-wide singleton, set up once against the backend of the test that starts it.
    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.feed"])
    fun postsLinkOpensTheCommunityFeedWithTheServersPosts() {
        val drawer = startFromLink("https://www.store-one.example/community/posts")
        idleUntil("the community feed") { drawer.currentFragment is AllFeedFragment }
        val feed = drawer.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_feed)
        idleUntil("the server's posts") { (feed.adapter?.itemCount ?: 0) >= 2 }

        assertEquals(firstPosts, feed.rowTexts(R.id.tv_post_text).take(2))
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.wall"])
    fun communityLinkOpensTheWallWithTheServersPosts() {
        FirebaseRemoteConfig.getInstance().setValue("wgCommunityWall", "community-wall")
        val drawer = startFromLink("https://www.store-one.example/community")
        idleUntil("the community wall") { drawer.currentFragment is IxdaRoXoWallFragment }
        val wall = drawer.currentFragment!!.requireView().findViewById<RecyclerView>(com.ixdaro.ecommerce.R.id.rvPersonalizedFeed)
        idleUntil("the server's posts") { (wall.adapter?.itemCount ?: 0) >= 2 }

        assertEquals(firstPosts, wall.rowTexts(R.id.tv_post_text).take(2))
    }
}
