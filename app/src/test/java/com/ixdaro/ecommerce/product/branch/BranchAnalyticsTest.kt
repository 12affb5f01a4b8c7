/*
 * Checks that BranchAnalytics turns wishlist and cancelled-order calls into logged BranchEvents
 * carrying the expected name, revenue, identity, transaction id and content metadata, on a plain
 * Application under Robolectric.
 */
package com.ixdaro.ecommerce.product.branch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.branch.referral.util.BranchEvent
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Shop events reach the Branch stand-in with their revenue and content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BranchAnalyticsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The logged-event list is reached through a static call and so outlives each test;
        // clearing it lets single() see only this test's event.
        BranchEvent.loggedEvents().clear()
    }

    @Test
    fun wishlistAddReportsTheOfferPriceAndTheDefaultBrand() {
        // Revenue is expected from the sixth argument, 400.0, while the fourth, 500.0, lands in
        // original_price as "500.0"; with the last argument null the brand is a fixed default.
        BranchAnalytics(context).trackAddToWishlist("SKU1", "lips", "Matte Lipstick", 500.0, "user-1", 400.0, "Red", null)

        val event = BranchEvent.loggedEvents().single()
        assertEquals("ADD_TO_WISHLIST", event.name)
        assertEquals(400.0, event.revenue!!, 0.0)
        assertEquals("user-1", event.customData["identity"])
        val metadata = event.contentItems.single().contentMetadata
        assertEquals("AcmeBeauty", metadata.productBrand)
        assertEquals("SKU1", metadata.sku)
        assertEquals("500.0", metadata.customMetadata["original_price"])
    }

    @Test
    fun cancelledOrderCarriesItsNumber() {
        BranchAnalytics(context).trackCancelOrder("ORD-42")

        val event = BranchEvent.loggedEvents().single()
        assertEquals("CANCEL_ORDER", event.name)
        assertEquals("ORD-42", event.transactionID)
    }
}
