/*
 * Walks members from the bag through checkout to payment and its outcomes under Robolectric with
 * the BagApp rule. checkout() signs a member in and can move her abroad, apply a promo code or
 * redeem points. It then taps order and returns the CheckoutActivity that starts. paymentShown,
 * paymentRow, confirmed and failureScreen read the activity's fragments, and some also check that
 * texts are drawn apart once they match. Payment outcomes are set on the backend state with
 * markPaid before paying, and orders are read back from the backend with bag.call.
 */
package com.ixdaro.ecommerce.product.checkout

import android.content.pm.PackageInfo
import android.widget.TextView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.address.CrossBorderChargesBottomSheetFragment
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment
import com.ixdaro.ecommerce.common.address.SaveAddressFragment
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.shownTexts
import com.ixdaro.ecommerce.common.splash.typeText
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardBottomsheetFragment
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.utility.PaymentFailedFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.cart2.BagApp
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.followStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs 21-22: checkout as the bag opens it, with a saved or a new address, up to payment; the texts it reads are drawn apart on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutTest {

    @get:Rule
    val bag = BagApp()

    /** Member [id] with a foundation in the bag (and the promo [coupon] applied there, or her [points] redeemed), at the checkout the bag's "Place order" starts. */
    private fun checkout(id: String, abroad: Boolean = false, mobile: String? = null, coupon: String? = null, points: String? = null): CheckoutActivity {
        // Sets the member the app acts for. The optional OTP sign-in below also gives the backend
        // her token.
        bag.signIn(id)
        // Signed in with her OTP, so the backend knows her by her token.
        mobile?.let { AccountTestBackend.signIn(bag.server, it) }
        // A member who chose the UAE as her country.
        if (abroad) SharedPreferencesManager(bag.app, Gson()).apply { countryId = "2"; countryCode = "AE" }
        // Opens the bag with product p-201. The only row expected is the foundation.
        val activity = bag.openBag("p-201")
        bag.idleUntil("the foundation in the bag") { bag.rows(activity).keys == setOf("Soft Foundation") }
        coupon?.let { code ->
            bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "Apply promo code" }!!.performClick()
            bag.idleUntil("the promo code screen") { activity.supportFragmentManager.fragments.any { it is com.ixdaro.ecommerce.product.cart2.PromoCodeFragment && it.view != null } }
            val promo = activity.supportFragmentManager.fragments.filterIsInstance<com.ixdaro.ecommerce.product.cart2.PromoCodeFragment>().single()
            type(promo.requireView().findViewById(R.id.etxtPromoCode), code)
            promo.requireView().findViewById<android.view.View>(R.id.txtApply).performClick()
            bag.idleUntil("back in the bag with the code") { !promo.isAdded }
        }
        points?.let { redeem ->
            bag.idleUntil("the points offered") { bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == redeem } != null }
            bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == redeem }!!.performClick()
            bag.idleUntil("the points applied") { bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle)?.endsWith("points applied") == true } != null }
        }
        // Place order starts the checkout activity; followStart gives back that activity.
        activity.findViewById<android.view.View>(R.id.btnOrder).performClick()
        return activity.followStart()
    }

    /** Types [text] into [field] as a keyboard does, over what it holds. */
    private fun type(field: TextView, text: String) = typeText(field, text)

    /**
     * Both parts must hold: VerticalCheckoutFragment shows the pincode and PaymentMethodFragment
     * has a view. Only then are the pincode and the subtitle checked as drawn apart. also returns
     * the boolean unchanged so it can drive a wait.
     */
    private fun paymentShown(checkout: CheckoutActivity, pincode: String) = checkout.supportFragmentManager.fragments.let { fs ->
        fs.any { f -> f is VerticalCheckoutFragment && bag.texts(f.view).any { it.contains(pincode) } } &&
            fs.any { it is PaymentMethodFragment && it.view != null }
    }.also { if (it) assertDrawnApart(bag.relaid(checkout.window.decorView), pincode, checkout.supportActionBar?.subtitle.toString()) }

    @Test
    fun checkoutWithTheSavedAddressReachesPayment() {
        val checkout = checkout("m-1")
        bag.idleUntil("payment under the saved address") { paymentShown(checkout, "560001") }
        // \S* takes any currency sign without spaces, so the subtitle reads Amount to pay, a sign,
        // then 799.
        assertTrue(checkout.supportActionBar?.subtitle.toString(), checkout.supportActionBar?.subtitle.toString().matches(Regex("Amount to pay: \\S* 799")))
    }

    @Test
    fun aNewAddressWithAnUnknownPincodeIsRefusedAndAKnownOneIsSavedAndReachesPayment() {
        // Member m-2 has no saved address, so checkout opens the new address form instead of
        // payment.
        val checkout = checkout("m-2")
        // the form with its countries, as a member sees it before typing
        bag.idleUntil("the new address form") {
            checkout.supportFragmentManager.fragments.any { it is SaveAddressFragment && it.view?.findViewById<android.widget.Spinner>(R.id.spinnerCountryMobileCode)?.adapter != null }
        }
        val form = checkout.supportFragmentManager.fragments.filterIsInstance<SaveAddressFragment>().single().requireView()
        fun type(id: Int, text: String) = typeText(form.findViewById(id), text)
        type(R.id.sixthInputEditText, "Ravi Kumar")
        type(R.id.fifthInputEditText, "9123456780")
        // the email box shows while her profile holds no email
        if (form.findViewById<android.view.View>(R.id.fourthInputEditText).isShown) type(R.id.fourthInputEditText, "ravi@example.invalid")
        type(R.id.firstInputEditText, "4 Hill Road")

        // 999999 is a pincode the backend does not know; settle lets the lookup and the save
        // attempt finish before the checks.
        type(R.id.seventhInputEditText, "999999")
        bag.settle()
        form.findViewById<android.view.View>(R.id.saveButton).performClick()
        bag.settle()
        // The backend holds no address with that pincode, and the form stays resumed for a
        // correction.
        assertFalse("no address saved", bag.call("GET", "members-ms/membersAddresses?filter=%7B%22where%22%3A%7B%22identifier%22%3A%22m-2%22%7D%7D", "").contains("999999"))
        assertTrue("the form stays", checkout.supportFragmentManager.fragments.any { it is SaveAddressFragment && it.isResumed })

        type(R.id.seventhInputEditText, "400001")
        // The known pincode fills the city field, which must be drawn apart from the pincode.
        bag.idleUntil("the pincode's city") { form.findViewById<TextView>(R.id.autoCompleteTextView).text.toString() == "Mumbai" }
        assertDrawnApart(bag.relaid(form), "Mumbai", "400001")
        form.findViewById<android.view.View>(R.id.saveButton).performClick()
        bag.idleUntil("payment under the new address") { paymentShown(checkout, "400001") }
    }

    @Test
    fun aMemberInTheUaeIsShownTheCrossBorderChargesForHerIndianAddress() {
        // Member m-5, moved to the UAE, has an Indian Mumbai address. The address chooser lists it
        // with a proceed button.
        val checkout = checkout("m-5", abroad = true)
        fun chooser() = checkout.supportFragmentManager.fragments.filterIsInstance<ProductVenueBottomFragment>().firstOrNull()?.view
        fun rows() = bag.findList(chooser())?.let { bag.laidOut(it) }.orEmpty()
        bag.idleUntil("the address chooser with the Mumbai address") { rows().any { row -> bag.texts(row).any { it.contains("400001") } } }
        assertDrawnApart(bag.relaid(chooser()!!), "400001", bag.app.getString(R.string.proceed))
        // Proceed on that address opens the cross-border charges sheet, which the wait looks for.
        bag.find(chooser(), bag.app.getString(R.string.proceed))!!.performClick()
        bag.idleUntil("the cross-border charges") { checkout.supportFragmentManager.fragments.any { it is CrossBorderChargesBottomSheetFragment && it.view != null } }
    }

    /** The payment screen's row that [which] picks, once the payment methods are listed. */
    private fun paymentRow(checkout: CheckoutActivity, what: String, which: (android.view.View) -> Boolean): android.view.View {
        // single() requires exactly one payment screen.
        val payment = checkout.supportFragmentManager.fragments.filterIsInstance<PaymentMethodFragment>().single()
        var row: android.view.View? = null
        bag.idleUntil(what) {
            val list = bag.findList(payment.view) ?: return@idleUntil false
            // Each adapter position is scrolled to in turn, because a RecyclerView lays out only
            // the rows near the visible range. The first laid-out row that which accepts ends the
            // search.
            row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                bag.laidOut(list).firstOrNull(which)
            }
            row != null
        }
        // The list is scrolled to show the found row. All of the row's shown texts must be drawn
        // apart there.
        val shown = bag.scrolledTo(bag.findList(payment.view)!!) { it === row }
        assertDrawnApart(shown, *shownTexts(row!!).map { it.first.text.toString() }.toTypedArray())
        return row!!
    }

    /** Member m-1, who has the CRED app, pays the bag with CRED from the payment screen. */
    private fun payWithCred(): CheckoutActivity {
        // Installs the payment app's package in Robolectric's package manager, so the payment
        // screen offers that app.
        shadowOf(bag.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.dreamplug.androidapp" })
        val checkout = checkout("m-1")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        payAgainWithCred(checkout)
        return checkout
    }

    /**
     * Taps the pay button on the row that names the payment app. The retry test uses it again
     * after a failure.
     */
    private fun payAgainWithCred(checkout: CheckoutActivity) =
        paymentRow(checkout, "CRED offered") { bag.find(it, "CRED") != null }.findViewById<android.view.View>(R.id.payButton).performClick()

    /**
     * Either confirmation fragment counts, as long as its texts contain the order number. Only
     * then is the number checked as drawn apart.
     */
    private fun confirmed(checkout: CheckoutActivity, number: String) = checkout.supportFragmentManager.fragments.any { f ->
        (f is OrderConfirmationFragment || f is OrderConfirmationGameFragment) && bag.texts(f.view).any { it.contains(number) }
    }.also { if (it) assertDrawnApart(bag.relaid(checkout.window.decorView), number) }

    private fun failureScreen(checkout: CheckoutActivity) =
        checkout.supportFragmentManager.fragments.filterIsInstance<PaymentFailedFragment>().firstOrNull { it.view != null }

    @Test
    fun aPaymentAnsweredNotPaidShowsTheFailureScreen() {
        // Nothing is marked paid, so the backend answers the payment as unpaid.
        val checkout = payWithCred()
        bag.idleUntil("the payment failure screen") { checkout.supportFragmentManager.fragments.any { it is PaymentFailedFragment } }
        assertFalse(checkout.supportFragmentManager.fragments.any { it is OrderConfirmationFragment || it is OrderConfirmationGameFragment })
    }

    @Test
    fun aPaidPaymentShowsTheOrderConfirmation() {
        // The payment provider takes the member's first order's payment.
        bag.server.state().markPaid("ord-1001")
        val checkout = payWithCred()
        bag.idleUntil("the order's confirmation") { confirmed(checkout, "IX1001") }
        assertFalse(checkout.supportFragmentManager.fragments.any { it is PaymentFailedFragment })
        // The foundation's offer price, shown from the payment screen on.
        assertTrue(checkout.supportActionBar?.subtitle.toString(), checkout.supportActionBar?.subtitle.toString().matches(Regex("Amount to pay: \\S* 799")))
    }

    @Test
    fun aFailedPaymentIsRetriedAndTheRetryIsConfirmed() {
        // The provider takes the second attempt only.
        bag.server.state().markPaid("ord-1002")
        val checkout = payWithCred()
        bag.idleUntil("the payment failure screen") { failureScreen(checkout) != null }
        val retry = failureScreen(checkout)!!.requireView().findViewById<TextView>(R.id.retryButton)
        // The retry button's text must be drawn apart before it is tapped.
        assertDrawnApart(bag.relaid(retry), retry.text.toString())
        retry.performClick()
        bag.idleUntil("back on the payment screen") { failureScreen(checkout) == null }
        // The failure's message leaves the screen after its while, as the member reads the methods again.
        idleUntil("the failure's message gone") { checkout.findViewById<android.view.View>(R.id.snackbar_text) == null }
        // The retry goes through the same payment row and pay button as the first attempt.
        payAgainWithCred(checkout)
        bag.idleUntil("the retried order's confirmation") { confirmed(checkout, "IX1002") }
    }

    @Test
    fun afterAFailedPaymentTheBagIsPaidCashOnDelivery() {
        val checkout = payWithCred()
        bag.idleUntil("the payment failure screen") { failureScreen(checkout) != null }
        failureScreen(checkout)!!.requireView().findViewById<android.view.View>(R.id.tvPayUsingCash).performClick()
        // Cash after a failed payment makes a new order, IX1002, whose payment type the backend
        // records as cash.
        bag.idleUntil("the cash order's confirmation") { confirmed(checkout, "IX1002") }
        assertTrue(bag.call("GET", "order-ms/order/ord-1002", "").contains("\"type\":\"cash\""))
    }

    @Test
    fun cashOnDeliveryIsTakenWhereTheBackendAllowsItAndRefusedWhereNot() {
        val refused = checkout("m-4")
        // Member m-4's Delhi address, 110001, is one where the backend refuses cash on delivery.
        bag.idleUntil("payment under the Delhi address") { paymentShown(refused, "110001") }
        paymentRow(refused, "cash on delivery listed") { bag.find(it, "CASH") != null }.performClick()
        // The refusal shows as a toast with the not_applicable_order string, and no order is
        // created: ord-1001 is not found.
        bag.idleUntil("the refusal") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == bag.app.getString(R.string.not_applicable_order) }
        assertTrue(bag.call("GET", "order-ms/order/ord-1001", "").contains("Order not found"))

        // m-1's Bengaluru address allows cash, and since the refused attempt made no order, hers
        // is the first, IX1001.
        val allowed = checkout("m-1")
        bag.idleUntil("payment under the saved address") { paymentShown(allowed, "560001") }
        paymentRow(allowed, "cash on delivery listed") { bag.find(it, "CASH") != null }.performClick()
        bag.idleUntil("the cash order's confirmation") { confirmed(allowed, "IX1001") }
    }

    @Test
    fun aGiftCardIsCheckedAndAppliedToThePayment() {
        val checkout = checkout("m-1")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        // The gift card entry lives inside a payment row. Its apply text opens a bottom sheet in
        // the payment screen's child fragments.
        paymentRow(checkout, "the gift card offered") { it.findViewById<android.view.View>(R.id.txtApplyGiftCard) != null }
            .findViewById<android.view.View>(R.id.txtApplyGiftCard).performClick()
        val payment = checkout.supportFragmentManager.fragments.filterIsInstance<PaymentMethodFragment>().single()
        fun sheet() = payment.childFragmentManager.fragments.filterIsInstance<GiftCardBottomsheetFragment>().firstOrNull()?.view
        bag.idleUntil("the gift card sheet") { sheet() != null }
        // The number and PIN are set directly with setText, then redeemed.
        sheet()!!.findViewById<TextView>(R.id.etxtGiftCardNumber).setText("6001220000000001")
        sheet()!!.findViewById<TextView>(R.id.etxtGiftCardPin).setText("123456")
        sheet()!!.findViewById<android.view.View>(R.id.redeemText).performClick()
        // The card's balance (500.00) is held for this payment.
        bag.idleUntil("the gift card applied") { GiftCardViewModel.usedGiftCards().any { it.giftCardNumber == "6001220000000001" } }
    }

    @Test
    fun aCardIsTokenisedAndItsOrderGoesToTheGatewayPage() {
        val checkout = checkout("m-1")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        // The card form is the row that holds the card number field.
        val card = paymentRow(checkout, "the card form") { it.findViewById<android.view.View>(R.id.etCardNumberCitrus) != null }
        card.findViewById<TextView>(R.id.et_card_holder_name).setText("Asha Rao")
        card.findViewById<TextView>(R.id.etCardNumberCitrus).setText("4111111111111111")
        card.findViewById<TextView>(R.id.et_expiry_date).setText("12/30")
        card.findViewById<TextView>(R.id.et_cvv).setText("123")
        // The form's only Button, found among its descendants, submits the card.
        card.descendants().first { it is android.widget.Button }.performClick()
        bag.idleUntil("the gateway's page for the card's order") {
            checkout.supportFragmentManager.fragments.any { it is com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment }
        }
        // The new order's status in the backend must be 0.
        assertTrue(bag.call("GET", "order-ms/order/ord-1001", "").contains("\"statusId\":\"0\""))
    }

    @Test
    fun theCardsExpiryMonthDeletedBeforeItsSlashCanBeTypedAgain() {
        val checkout = checkout("m-1")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        val card = paymentRow(checkout, "the card form") { it.findViewById<android.view.View>(R.id.etCardNumberCitrus) != null }
        // Typing 12 makes the field add a slash after the month.
        val expiry = card.findViewById<android.widget.EditText>(R.id.et_expiry_date)
        type(expiry, "12")
        // The cursor is put before the slash "12" got, and both month digits are deleted.
        expiry.setSelection(2)
        val keyboard = expiry.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!
        keyboard.deleteSurroundingText(1, 0)
        keyboard.deleteSurroundingText(1, 0)
        // 05 goes before the slash. The cursor then moves to the end for the year, giving 05/30.
        keyboard.commitText("05", 1)
        expiry.setSelection(expiry.length())
        keyboard.commitText("30", 1)
        assertEquals("05/30", expiry.text.toString())
        assertTrue(expiry.isShown)
    }

    @Test
    fun aMemberPaysWithHerSavedCardOnTheGatewaysPage() {
        // The OTP sign-in lets the backend know her by her token, so her saved card is listed.
        val checkout = checkout("m-1", mobile = "9876543210")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        // The saved card is shown masked, ending in 1111. Only its CVV is entered before paying.
        val card = paymentRow(checkout, "her saved card listed") { bag.find(it, "XXXX-XXXX-XXXX-1111") != null }
        card.findViewById<TextView>(R.id.et_cvv).setText("123")
        card.findViewById<android.view.View>(R.id.btnPayNow).performClick()
        bag.idleUntil("the gateway's page for the card's order") {
            checkout.supportFragmentManager.fragments.any { it is com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment }
        }
        // The order in the backend carries the gateway's card link for ord-1001.
        assertTrue(bag.call("GET", "order-ms/order/ord-1001", "").contains("card?order=ord-1001"))
    }

    @Test
    fun aMemberPaysHerBagWithHerUpiIdAndTheOrderIsConfirmed() {
        // The payment provider takes the member's first order's payment.
        bag.server.state().markPaid("ord-1001")
        val checkout = checkout("m-1")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        val upi = paymentRow(checkout, "UPI with its apps") { bag.find(it, "Google Pay") != null && bag.find(it, "Enter UPI ID") != null }
        (bag.find(upi, "Enter UPI ID")!!.parent.parent as android.view.View).performClick()
        fun idBox(row: android.view.View) = row.descendants().firstOrNull { it.id == R.id.etUPIid && it.isShown } as TextView?
        val box = paymentRow(checkout, "the UPI id box") { idBox(it) != null }
        type(idBox(box)!!, "asha@okbank")
        box.findViewById<android.view.View>(R.id.payNowButton).performClick()
        bag.idleUntil("the UPI order's confirmation") { confirmed(checkout, "IX1001") }
    }

    @Test
    fun aCardOutsideTheBagsBankOfferIsFlaggedAndACardInItsRangePaysWithTheOffer() {
        // The coupon adds a bank offer for certain credit cards. The card form shows the offer,
        // and numbers outside its range are flagged.
        val checkout = checkout("m-1", coupon = "HDFC10")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        val card = paymentRow(checkout, "the card form with the bag's offer") { bag.find(it, "10% off with HDFC Bank credit cards, up to 150") != null }
        // This first number is outside the offer's range, so the error text shows.
        type(card.findViewById(R.id.etCardNumberCitrus), "4111111111111111")
        bag.idleUntil("the card flagged") { card.findViewById<TextView>(R.id.txtCardNumberError).isShown }
        // This number is in the offer's range and clears the error.
        type(card.findViewById(R.id.etCardNumberCitrus), "4386281234567890")
        bag.idleUntil("the card no longer flagged") { !card.findViewById<TextView>(R.id.txtCardNumberError).isShown }
        type(card.findViewById(R.id.et_card_holder_name), "Asha Rao")
        type(card.findViewById(R.id.et_expiry_date), "12/30")
        type(card.findViewById(R.id.et_cvv), "123")
        // the offer's saving on this card takes the place of the bag's offer
        paymentRow(checkout, "the card's offer") { bag.texts(it).any { t -> t.matches(Regex("Save \\D*\\d[\\d.,]*")) } }
        card.descendants().first { it is android.widget.Button }.performClick()
        bag.idleUntil("the gateway's page for the card's order") {
            checkout.supportFragmentManager.fragments.any { it is com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment }
        }
        val order = bag.call("GET", "order-ms/order/ord-1001", "")
        // The order sent to the backend carries the offer's id, so the order was priced with it.
        assertTrue(order, order.contains("off-hdfc-10"))
    }

    @Test
    fun aMemberPaysWithNetBankingAndTheOrderGoesToTheGatewayWithHerBank() {
        val checkout = checkout("m-1")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        val banking = paymentRow(checkout, "net banking with its banks") { bag.find(it, "NETBANKING") != null && bag.find(it, "ICICI Bank") != null }
        (bag.find(banking, "ICICI Bank")!!.parent as android.view.View).performClick()
        banking.findViewById<android.view.View>(R.id.payButton).performClick()
        bag.idleUntil("the gateway's page for the bank's order") {
            checkout.supportFragmentManager.fragments.any { it is com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment }
        }
        val order = bag.call("GET", "order-ms/order/ord-1001", "")
        // The order in the backend records the net banking link with the chosen bank's code.
        assertTrue(order, order.contains("netbanking?order=ord-1001&bank=NB_ICICI"))
    }

    @Test
    fun aUpiAppPaymentWithPointsRedeemedOpensTheApp() {
        // The app's remote configuration shows the points row on the bag; the provider takes the first order's payment.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setValue("showApplyGPOnCart", "true")
        bag.server.state().markPaid("ord-1001")
        // Points are redeemed on the bag before checkout.
        val checkout = checkout("m-1", points = "Redeem 250 points")
        bag.idleUntil("payment") { paymentShown(checkout, "560001") }
        val upi = paymentRow(checkout, "UPI with PhonePe") { bag.find(it, "PhonePe") != null }
        (bag.find(upi, "PhonePe")!!.parent.parent as android.view.View).performClick()
        upi.findViewById<android.view.View>(R.id.payNowButton).performClick()
        // The app opens, then the paid order's confirmation starts its own screens.
        val opened = mutableListOf<android.content.Intent>()
        // Drains every started intent until none is left, because other activities may start
        // before the payment app. The wait passes once one of them names the app's package.
        bag.idleUntil("PhonePe opened") { generateSequence { shadowOf(checkout).nextStartedActivity }.forEach { opened += it }; opened.any { it.`package` == "com.phonepe.app" } }
        // After the app opens, the paid order ord-1001 is confirmed as IX1001.
        bag.idleUntil("the UPI order's confirmation") { confirmed(checkout, "IX1001") }
    }
}
