/*
 * Writes member settings through one SharedPreferencesManager and reads them through a fresh one
 * on the same application context, so each value must reach the stored preferences rather than sit
 * in the instance. Robolectric gives every test a fresh application, so the tests do not see each
 * other's writes.
 */
package com.ixdaro.ecommerce.common.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A member's session and cart settings outlive the SharedPreferencesManager that wrote them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesManagerTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun memberSettingsSurviveANewManager() {
        SharedPreferencesManager(context, Gson()).apply {
            setConsumerId("c-42")
            setLoggedIn(true)
            setAppliedGlammPoints(150)
            // The coupon is stored as a whole discount response but read back only as its code.
            setAppliedPromoCode(UserSpecificDiscountResponse(couponCode = "GLOW10"))
            setString("makeupHotline", "1800-000")
        }

        val reopened = SharedPreferencesManager(context, Gson())
        assertEquals("c-42", reopened.getConsumerId())
        assertTrue(reopened.isLoggedIn())
        assertEquals(150, reopened.appliedGlammPoints)
        assertEquals("GLOW10", reopened.getAppliedCouponCode())
        assertEquals("1800-000", reopened.getStringOrDefault("makeupHotline", ""))
    }

    @Test
    fun clearedValuesReadAsAbsentAndTextsFallBackToResources() {
        val prefs = SharedPreferencesManager(context, Gson())
        prefs.setAppliedPromoCode(UserSpecificDiscountResponse(couponCode = "GLOW10"))
        // Setting null after a value must clear it, which the null read below checks.
        prefs.setAppliedPromoCode(null)
        prefs.setLoggedIn(false)

        assertNull(prefs.getAppliedCouponCode())
        assertFalse(prefs.isLoggedIn)
        // With no stored orderPending text, the resolved string falls back to the given resource.
        assertEquals(context.getString(com.ixdaro.ecommerce.R.string.order_status_pending),
            prefs.getStringResolved("orderPending", com.ixdaro.ecommerce.R.string.order_status_pending))

        // A stored text replaces the resource, and each name-to-value pair fills the matching
        // braces placeholder: Awaiting {what}, with what set to payment, gives Awaiting payment.
        prefs.setString("orderPending", "Awaiting {what}")
        assertEquals("Awaiting payment",
            prefs.getStringWithPlaceholders("orderPending", com.ixdaro.ecommerce.R.string.order_status_pending, "what" to "payment"))
    }

    @Test
    fun photoLikesToggleAndLogoutDropsOnlyThem() {
        val prefs = SharedPreferencesManager(context, Gson())
        prefs.setString("makeupHotline", "1800-000")
        prefs.togglePhotoSlurpLike("p1")
        prefs.togglePhotoSlurpLike("p2")
        // Toggling p2 twice returns it to unliked, while p1, toggled once, stays liked.
        prefs.togglePhotoSlurpLike("p2")
        assertTrue(prefs.isPhotoSlurpLiked("p1"))
        assertFalse(prefs.isPhotoSlurpLiked("p2"))

        prefs.setCheckLogin(true)
        prefs.setInviteCode("INV1")
        prefs.setReloadUserVersion(3)
        // These calls reset the liked photos and the login-related values; the reopened manager
        // below shows that the hotline text written before them is kept.
        prefs.clearPhotoSlurpLikes()
        prefs.setCheckLogin(false)
        prefs.setInviteCode(null)
        prefs.setReloadUserVersion(0)

        val reopened = SharedPreferencesManager(context, Gson())
        assertFalse(reopened.isPhotoSlurpLiked("p1"))
        assertFalse(reopened.checkLogin)
        assertNull(reopened.getInviteCode())
        assertEquals(0, reopened.reloadUserVersion)
        assertEquals("1800-000", reopened.getStringOrDefault("makeupHotline", ""))
    }
}
