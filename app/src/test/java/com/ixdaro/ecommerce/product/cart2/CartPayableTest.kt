package com.ixdaro.ecommerce.product.cart2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 20: the bag's payable amount takes the flat discount, the promo code's discount and the
 * redeemed points off the subtotal and adds shipping; a failed discount is told apart by its
 * message, promo code first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartPayableTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun prefsWithCart(json: String?) = SharedPreferencesManager(context, Gson()).apply {
        shoppingCartMaster = json?.let { Gson().fromJson(it, CartMasterResponse::class.java) }
    }

    @Test
    fun payableTakesOffDiscountsAndPointsAndAddsShipping() {
        // Paise amounts: subtotal 1000.00, promo discount 50.00, shipping 49.00; rupee amounts:
        // flat discount 100, points 50.
        val prefs = prefsWithCart(
            """{"data":{"cart":{"subTotal":100000},"discountAmount":100.0,
               "userSpecificDiscount":{"userDiscount":5000},"shippingCharges":4900,
               "appliedGlammPoints":50.0}}"""
        )
        assertEquals(849.0, CartViewModel.calculateTotalPayable(prefs), 0.001)

        // An empty bag (nothing stored) pays nothing.
        assertEquals(0.0, CartViewModel.calculateTotalPayable(prefsWithCart(null)), 0.001)
    }

    @Test
    fun discountErrorKindComesFromTheMessage() {
        assertEquals(DiscountTypes.PROMOCODE, CartViewModel.parseDiscountType("Promo Code expired"))
        assertEquals(DiscountTypes.GLAMMPOINTS, CartViewModel.parseDiscountType("Not enough GlammPoints"))
        // A message naming both is a promo code failure.
        assertEquals(DiscountTypes.PROMOCODE, CartViewModel.parseDiscountType("promo code and glammpoints can't be combined"))
        assertNull(CartViewModel.parseDiscountType("Server error"))
    }
}
