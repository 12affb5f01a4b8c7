package com.ixdaro.ecommerce.product.checkout

import com.ixdaro.ecommerce.product.cart2.BagApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 21-22: checkout as the bag opens it, with the member's saved address. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    @get:Rule
    val bag = BagApp()

    @Test
    fun checkoutShowsTheSavedAddress() {
        bag.signIn()
        bag.call("POST", "cart-manager-ms/add", """{"identifier":"m-1","products":[{"productId":"p-201","quantity":1}]}""")
        // The intent the bag's "Place order" starts (CartFragment, router state Checkout).
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.createGuestCheckoutIntent(bag.app)).setup().get()
        bag.idleUntil("checkout with the saved address") {
            checkout.supportFragmentManager.fragments.any { f -> bag.texts(f.view).any { it.contains("560001") } }
        }
    }
}
