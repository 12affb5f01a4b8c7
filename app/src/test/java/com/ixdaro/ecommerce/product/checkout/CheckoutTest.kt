package com.ixdaro.ecommerce.product.checkout

import android.content.pm.PackageInfo
import android.widget.TextView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.address.SaveAddressFragment
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.utility.PaymentFailedFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.cart2.BagApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 21-22: checkout as the bag opens it, with a saved or a new address, up to payment. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    @get:Rule
    val bag = BagApp()

    /** Member [id] with a foundation in the bag, at the checkout the bag's "Place order" starts (CartFragment, router state Checkout). */
    private fun checkout(id: String): CheckoutActivity {
        bag.signIn(id)
        bag.call("POST", "cart-manager-ms/add", """{"identifier":"$id","products":[{"productId":"p-201","quantity":1}]}""")
        return Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.createGuestCheckoutIntent(bag.app)).setup().get()
    }

    private fun paymentShown(checkout: CheckoutActivity, pincode: String) = checkout.supportFragmentManager.fragments.let { fs ->
        fs.any { f -> f is VerticalCheckoutFragment && bag.texts(f.view).any { it.contains(pincode) } } &&
            fs.any { it is PaymentMethodFragment && it.view != null }
    }

    @Test
    fun checkoutWithTheSavedAddressReachesPayment() {
        val checkout = checkout("m-1")
        bag.idleUntil("payment under the saved address") { paymentShown(checkout, "560001") }
    }

    @Test
    fun aNewAddressWithAnUnknownPincodeIsRefusedAndAKnownOneIsSavedAndReachesPayment() {
        val checkout = checkout("m-2")
        bag.idleUntil("the new address form") { checkout.supportFragmentManager.fragments.any { it is SaveAddressFragment && it.view != null } }
        val form = checkout.supportFragmentManager.fragments.filterIsInstance<SaveAddressFragment>().single().requireView()
        fun type(id: Int, text: String) = form.findViewById<TextView>(id).setText(text)
        type(R.id.sixthInputEditText, "Ravi Kumar")
        type(R.id.fifthInputEditText, "9123456780")
        type(R.id.fourthInputEditText, "ravi@example.invalid")
        type(R.id.firstInputEditText, "4 Hill Road")

        type(R.id.seventhInputEditText, "999999")
        bag.settle()
        form.findViewById<android.view.View>(R.id.saveButton).performClick()
        bag.settle()
        assertFalse("no address saved", bag.call("GET", "members-ms/membersAddresses?filter=%7B%22where%22%3A%7B%22identifier%22%3A%22m-2%22%7D%7D", "").contains("999999"))
        assertTrue("the form stays", checkout.supportFragmentManager.fragments.any { it is SaveAddressFragment && it.isResumed })

        type(R.id.seventhInputEditText, "400001")
        bag.idleUntil("the pincode's city") { form.findViewById<TextView>(R.id.autoCompleteTextView).text.toString() == "Mumbai" }
        form.findViewById<android.view.View>(R.id.saveButton).performClick()
        bag.idleUntil("payment under the new address") { paymentShown(checkout, "400001") }
    }

    /** Member m-1, who has the CRED app, pays the bag with CRED from the payment screen. */
    private fun payWithCred(): CheckoutActivity {
        shadowOf(bag.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.dreamplug.androidapp" })
        val checkout = checkout("m-1")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        val payment = checkout.supportFragmentManager.fragments.filterIsInstance<PaymentMethodFragment>().single()
        var cred: android.view.View? = null
        bag.idleUntil("CRED offered") {
            val list = bag.findList(payment.view) ?: return@idleUntil false
            cred = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                bag.laidOut(list).firstOrNull { bag.find(it, "CRED") != null }
            }
            cred != null
        }
        cred!!.findViewById<android.view.View>(R.id.payButton).performClick()
        return checkout
    }

    @Test
    fun aPaymentAnsweredNotPaidShowsTheFailureScreen() {
        val checkout = payWithCred()
        bag.idleUntil("the payment failure screen") { checkout.supportFragmentManager.fragments.any { it is PaymentFailedFragment } }
        assertFalse(checkout.supportFragmentManager.fragments.any { it is OrderConfirmationFragment || it is OrderConfirmationGameFragment })
    }

    @Test
    fun aPaidPaymentShowsTheOrderConfirmation() {
        // The payment provider takes the member's first order's payment.
        bag.server.state().markPaid("ord-1001")
        val checkout = payWithCred()
        bag.idleUntil("the order's confirmation") {
            checkout.supportFragmentManager.fragments.any { f ->
                (f is OrderConfirmationFragment || f is OrderConfirmationGameFragment) && bag.texts(f.view).any { it.contains("IX1001") }
            }
        }
        assertFalse(checkout.supportFragmentManager.fragments.any { it is PaymentFailedFragment })
    }
}
