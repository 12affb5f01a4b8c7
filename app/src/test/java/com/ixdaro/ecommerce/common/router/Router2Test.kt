/*
 * Covers both halves of deep-link routing: buildRouterJson turns a web link into route JSON, and
 * getRouterDataIntent turns a destination with AllRouterData into an intent whose extras carry the
 * route's fields.
 */
package com.ixdaro.ecommerce.common.router

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.AllRouterData
import com.ixdaro.ecommerce.common.utility.getRouterDataIntent
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Deep links: a web link becomes a route JSON, and a route becomes the intent of its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Router2Test {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun webLinkBecomesRouteJson() {
        // The link's path becomes the slug, each query parameter becomes a key of the same name,
        // and from_url marks the JSON as built from a link.
        val json = buildRouterJson("https://www.store-one.example/buy/lips/matte?sortModel=popular&priceRange=0-500")
        assertEquals("product-category", json.getString("destination"))
        assertEquals("/buy/lips/matte", json.getString("slug"))
        assertEquals("popular", json.getString("sortModel"))
        assertEquals("0-500", json.getString("priceRange"))
        assertTrue(json.getBoolean("from_url"))
    }

    @Test
    fun unknownLinkFollowsItsFallbackUrl() {
        assertFalse("nowhere".resolveRouterDestination().first)
        // The fallbackurl parameter is percent-encoded; once decoded, its own path decides the
        // destination, here offers.
        val json = buildRouterJson("https://www.store-one.example/nowhere?fallbackurl=https%3A%2F%2Fwww.store-one.example%2Foffers")
        assertEquals("offers", json.getString("destination"))
    }

    @Test
    fun categoryRouteOpensTheListingWithItsFilters() {
        // Each AllRouterData field lands in a named extra: slug goes to category_id, category goes
        // to filter_tag, and priceRange and sortModel keep their own names.
        val intent = getRouterDataIntent(
            context, "product-category", "show",
            AllRouterData(slug = "/buy/lips", category = "lips", priceRange = "0-500", sortModel = "popular")
        )!!
        assertEquals(DrawerActivity::class.java.name, intent.component!!.className)
        assertEquals("/buy/lips", intent.getStringExtra("category_id"))
        assertEquals("lips", intent.getStringExtra("filter_tag"))
        assertEquals("0-500", intent.getStringExtra("priceRange"))
        assertEquals("popular", intent.getStringExtra("sortModel"))
    }

    @Test
    fun storyLinkOpensTheStoryOfItsGroup() {
        // Story routes also open DrawerActivity, with token and url copied into extras of the same
        // names.
        val intent = getRouterDataIntent(context, "storyly", "show", AllRouterData(token = "group-7", url = "story-3"))!!
        assertEquals(DrawerActivity::class.java.name, intent.component!!.className)
        assertEquals(68, intent.getIntExtra("start_position", -1))
        assertEquals("group-7", intent.getStringExtra("token"))
        assertEquals("story-3", intent.getStringExtra("url"))
    }
}
