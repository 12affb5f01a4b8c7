/*
 * Drives the orders screens end to end under Robolectric on a fixed phone-sized screen. Each test
 * signs in through the BagApp rule, runs the splash with startFromLauncher, and creates orders
 * through the app or straight on the stub backend before opening the orders list, so the list's
 * first load already sees them. Orders are then found by the number their card shows, using card
 * and ordersScreen. The test builds the details screen itself from the intent the list records,
 * and hands that screen's result back to the list itself. The tests assume the backend numbers
 * orders in placement order: ord-1001 and IX1001 for the first order, ord-1002 for the second.
 */
package com.ixdaro.ecommerce.product.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.onboardedInIndia
import com.ixdaro.ecommerce.common.splash.splashUntilNextScreen
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.product.followStart
import com.ixdaro.ecommerce.product.cart2.BagApp
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderFragment
import com.ixdaro.ecommerce.product.productdetailsv2.colors.ColorSelectionViewHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Job 23: the member's orders as the app opens them, against the stubs backend; the texts it reads are drawn apart on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrdersTest {

    @get:Rule
    val bag = BagApp()

    @Test
    fun theOrdersListShowsThePlacedOrderWhichIsTrackedOpenedAndCancelled() {
        bag.signIn()
        startFromLauncher()
        // The returned number is the text the card shows, and every later step finds this one
        // order by searching views for it.
        val number = bag.placeOrder("p-401")
        val activity = bag.openOrders()
        // The block holds once any attached OrdersFragment's view contains the number, so the list
        // has loaded from the backend and bound the card.
        bag.idleUntil("the order $number listed") {
            activity.supportFragmentManager.fragments.any { f -> f is OrdersFragment && bag.texts(f.view).any { it.contains(number) } }
        }
        // single() fails the test if the fragment manager holds no OrdersFragment or more than
        // one.
        val orders = activity.supportFragmentManager.fragments.filterIsInstance<OrdersFragment>().single()
        assertDrawnApart(orders.requireView(), number, bag.app.getString(R.string._track_order), bag.app.getString(R.string.view_details))
        // The !! turns a missing Track order button into an immediate failure rather than a
        // skipped click.
        bag.find(orders.view, bag.app.getString(R.string._track_order))!!.performClick()
        bag.idleUntil("the tracking sheet listing the order's scan") {
            // The sheet is looked up by the tag "OrderTrackingStatus"; the safe cast keeps the
            // condition false while the sheet or its view does not exist yet.
            val sheet = activity.supportFragmentManager.findFragmentByTag("OrderTrackingStatus")?.view as? android.view.ViewGroup
            // A null at any step of the chain, or an empty adapter, gives false, so the wait ends
            // only when at least one tracking row is bound.
            bag.findList(sheet)?.adapter?.itemCount?.let { it > 0 } == true
        }
        val sheet = activity.supportFragmentManager.findFragmentByTag("OrderTrackingStatus")!!.requireView()
        // Every text that shownTexts finds in the tracking list is checked; the spread operator
        // passes the mapped array as vararg arguments.
        assertDrawnApart(sheet, *com.ixdaro.ecommerce.common.splash.shownTexts(bag.findList(sheet)!!).map { it.first.text.toString() }.toTypedArray())

        bag.find(orders.view, bag.app.getString(R.string.view_details))!!.performClick()
        // The details open in their own screen (ContainerActivity) with the order.
        val opened = shadowOf(activity).nextStartedActivity
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // attach and can load the order.
        val details = Robolectric.buildActivity(ContainerActivity::class.java, opened).setup().get()
        bag.idleUntil("the order's details with its product") {
            details.supportFragmentManager.fragments.any { f -> f is OrderSummaryFragment && bag.texts(f.view).any { it.contains("Glow Serum") } }
        }
        // The button's current text is read rather than a fixed label, so the check holds whatever
        // wording the order's state gives it.
        assertDrawnApart(details.window.decorView, "Glow Serum", details.findViewById<TextView>(R.id.btnReturnCancelOrder).text.toString())

        details.findViewById<View>(R.id.btnReturnCancelOrder).performClick()
        bag.idleUntil("the cancel screen") { details.supportFragmentManager.fragments.any { it is CancelOrderFragment && it.view != null } }
        val cancel = details.supportFragmentManager.fragments.filterIsInstance<CancelOrderFragment>().single()
        // The reasons follow the list's header row.
        cancel.requireView().findViewById<RecyclerView>(R.id.rvOrders).scrollToPosition(1)
        // The reason rows are searched only after the scroll has had time to bind them.
        bag.idleUntil("the cancel reasons") { bag.find(cancel.view, "Ordered by mistake") != null }
        bag.find(cancel.view, "Ordered by mistake")!!.performClick()
        // The reason is selected before Cancel is pressed; the cancel request follows that order
        // of clicks.
        cancel.requireView().findViewById<View>(R.id.btnCancel).performClick()
        bag.idleUntil("the order cancelled") {
            // The wait ends on the status stored by the backend for ord-1001, not on anything
            // drawn, so the cancel has reached the server before the UI is checked.
            bag.call("GET", "order-ms/order/ord-1001", "").contains("\"statusId\":\"${Constants.ORDER_STATUS.CANCELLED.value}\"")
        }
        // Back on the list, the order's card reads cancelled.
        bag.idleUntil("the details closed") { details.isFinishing }
        // The details screen was built apart from the list, so its result code and intent are
        // handed to the list by hand, as if the screen it started had returned.
        shadowOf(activity).receiveResult(opened, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        bag.idleUntil("the card reading cancelled") {
            // isShown keeps a hidden status line from passing; the line must begin with "Cancelled
            // on ".
            card(activity, number)?.findViewById<TextView>(R.id.tvDetailThree)?.let { it.isShown && it.text.startsWith("Cancelled on ") } == true
        }
        // The card of a cancelled order no longer shows its status view.
        assertFalse(card(activity, number)!!.findViewById<View>(R.id.statusView).isShown)
        assertDrawnApart(bag.relaid(activity.window.decorView), number, "Cancelled on ")
    }

    /** The app's start: the splash fetches the store's configuration (its return rules among it). */
    private fun startFromLauncher() {
        // The onboarding state is set first so the splash runs with it in place.
        onboardedInIndia()
        splashUntilNextScreen()
    }

    /**
     * firstOrNull gives null until the fragment is attached, and card passes that on as no card.
     */
    private fun ordersScreen(activity: DrawerActivity) = activity.supportFragmentManager.fragments.filterIsInstance<OrdersFragment>().firstOrNull()

    /** The listed order card that shows [number], laid out. */
    private fun card(activity: DrawerActivity, number: String): View? =
        bag.findList(ordersScreen(activity)?.view)?.let { list -> bag.laidOut(list).firstOrNull { row -> bag.texts(row).any { it.contains(number) } } }

    @Test
    fun twoOrdersAreListedEachWithItsOwnTotal() {
        bag.signIn()
        startFromLauncher()
        val first = bag.placeOrder("p-401")
        val second = bag.placeOrder("p-101")
        val activity = bag.openOrders()
        // Both numbers must be on laid-out cards before any total is read.
        bag.idleUntil("both orders listed") { card(activity, first) != null && card(activity, second) != null }
        // The pairing relies on the backend giving the first placed order ord-1001 and the second
        // ord-1002.
        for ((number, id) in listOf(first to "ord-1001", second to "ord-1002")) {
            // orderAmount is read from data.paymentDetails as a whole number of paise; asInt
            // throws if the value is not numeric, and get returns null if the field is absent, so
            // the test fails either way.
            val paise = Gson().fromJson(bag.call("GET", "order-ms/order/$id", ""), com.google.gson.JsonObject::class.java)
                .getAsJsonObject("data").getAsJsonObject("paymentDetails").get("orderAmount").asInt
            // Paise become rupees by dividing by 100.0; for example 44900 gives 449.0 and 44950
            // gives 449.5, and formatPrice then turns that into the text the card must contain.
            assertTrue("$number shows its total", bag.texts(card(activity, number)).contains(IxdaRoUtility.formatPrice(paise / 100.0)))
            assertDrawnApart(bag.relaid(activity.window.decorView), number, IxdaRoUtility.formatPrice(paise / 100.0))
        }
    }

    @Test
    fun anOrdersInvoiceIsDownloadedFromItsDetails() {
        bag.signIn()
        startFromLauncher()
        bag.placeOrder("p-401")
        val activity = bag.openOrders()
        // IX1001 is the number the first placed order shows.
        bag.idleUntil("the order listed") { card(activity, "IX1001") != null }
        bag.find(card(activity, "IX1001"), bag.app.getString(R.string.view_details))!!.performClick()
        val details = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // isShown requires the button and all its ancestors to be visible, not just inflated.
        bag.idleUntil("the invoice button") { details.findViewById<View>(R.id.btnInvoice)?.isShown == true }
        assertDrawnApart(details.window.decorView, "INV-1001", details.findViewById<TextView>(R.id.btnInvoice).text.toString())
        details.findViewById<View>(R.id.btnInvoice).performClick()
        // The shadow of the system DownloadManager records enqueued requests instead of
        // downloading anything.
        val downloads = shadowOf(bag.app.getSystemService(android.app.DownloadManager::class.java))
        bag.idleUntil("the invoice's download") { downloads.requestCount > 0 }
        // getRequest(0) is the first request enqueued; its URI must end in the invoice's PDF file
        // name.
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("INV-1001.pdf"))
    }

    @Test
    fun aDeliveredOrderSaysWhenAndIsExchangedForAnotherShade() {
        bag.signIn()
        startFromLauncher()
        bag.placeOrder("p-101")
        // The order is delivered (status completed) by the store.
        bag.call("PUT", "order-ms/member/m-1/order/ord-1001/updateStatus/${Constants.ORDER_STATUS.COMPLETED.value}", "{}")
        // The list opens only after the status change, so its first load sees the order as
        // completed.
        val activity = bag.openOrders()
        bag.idleUntil("the delivered order") { card(activity, "IX1001") != null }
        // The placeholder and brace checks catch a date line whose template was never filled in.
        assertTrue(bag.texts(card(activity, "IX1001")).any { it.startsWith("Delivered on ") && !it.contains("placeholder") && !it.contains("{") })
        assertDrawnApart(bag.relaid(activity.window.decorView), "IX1001", "Delivered on ", bag.app.getString(R.string.exchange_product))
        bag.find(card(activity, "IX1001"), bag.app.getString(R.string.exchange_product))!!.performClick()
        // The exchange sheet counts as open once its fragment has a view.
        bag.idleUntil("the exchange choice") { activity.supportFragmentManager.fragments.any { it is ExchangeProductFragment && it.view != null } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ExchangeProductFragment>().single().requireView()
        // The tap on a drawn button lands on its row, which takes the click.
        fun tap(text: String) = assertDrawnApart(sheet, text).also { (bag.find(sheet, text)!!.parent as View).performClick() }
        // The first step's positive answer leads to the choice of shade.
        tap(bag.app.getString(R.string.exchange_cta_step_1_positive))
        // The wait for position 1 ensures its view holder exists before it is cast and its tile is
        // clicked.
        bag.idleUntil("the lipstick's shades") { bag.findList(sheet)?.findViewHolderForAdapterPosition(1) != null }
        (bag.findList(sheet)!!.findViewHolderForAdapterPosition(1) as ColorSelectionViewHolder).colorLayout.performClick()
        // NUDE appearing on the sheet shows the shade selection took effect.
        bag.idleUntil("the nude shade chosen") { bag.find(sheet, "NUDE") != null }
        tap(bag.app.getString(R.string.exchange_cta_step_2_positive))
        // The toast uses a custom view, so its message is read from txtToastMessage and compared
        // with the success string.
        bag.idleUntil("the exchange placed") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.txtToastMessage)?.text == bag.app.getString(R.string.exchange_product_success_msg) }
        // The orders are listed again: the delivered order is exchanged and offers no other exchange.
        bag.idleUntil("the order listed again, exchanged") {
            // The card passes only when it no longer offers an exchange but still offers View
            // details.
            card(activity, "IX1001")?.let { bag.find(it, bag.app.getString(R.string.exchange_product)) == null && bag.find(it, bag.app.getString(R.string.view_details)) != null } == true
        }
        assertDrawnApart(bag.relaid(activity.window.decorView), "IX1001", "Delivered on ", bag.app.getString(R.string.view_details))
    }

    @Test
    fun anOrderOfTwoProductsShowsBothWithTheAddressPaymentAndDateItWasPlacedWith() {
        bag.signIn()
        startFromLauncher()
        // The bag is opened with two product ids and returned as the screen whose Order button
        // starts checkout.
        val shop = bag.openBag("p-101", "p-301")
        // rows is keyed by product name; comparing sets ignores the order of the rows.
        bag.idleUntil("both in the bag") { bag.rows(shop).keys == setOf("Matte Lipstick", "Bold Kajal") }
        shop.findViewById<View>(R.id.btnOrder).performClick()
        val checkout = shop.followStart<CheckoutActivity>()
        // Cash on delivery, picked from the payment methods as listed.
        var cash: View? = null
        bag.idleUntil("cash on delivery listed") {
            // Until PaymentMethodFragment is attached, the list is null and the range below is
            // empty.
            val list = bag.findList(checkout.supportFragmentManager.fragments.firstOrNull { it is PaymentMethodFragment }?.view)
            // Each position is scrolled into view in turn because only laid-out rows can be
            // searched; the first row that contains CASH is kept, and the rest are not visited.
            cash = (0 until (list?.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i -> list!!.scrollToPosition(i); bag.laidOut(list).firstOrNull { bag.find(it, "CASH") != null } }
            cash != null
        }
        // Clicking the cash row places the order, which the next wait confirms on the backend.
        cash!!.performClick()
        bag.idleUntil("the order placed") { bag.call("GET", "order-ms/order/ord-1001", "").contains("IX1001") }
        val activity = bag.openOrders()
        bag.idleUntil("the order listed") { card(activity, "IX1001") != null }
        bag.find(card(activity, "IX1001"), bag.app.getString(R.string.view_details))!!.performClick()
        val details = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        bag.idleUntil("the order's details") { bag.find(details.window.decorView, "Matte Lipstick") != null }
        bag.settle()
        assertDrawnApart(details.window.decorView, "Matte Lipstick", "Bold Kajal")
        // Her saved address, the cash payment and today's date, as the checkout placed the order.
        val today = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(Date())
        // The address must match the saved address exactly as the details screen joins its parts
        // with commas.
        assertDrawnApart(details.window.decorView, "12, Lake View, MG Road, Near the park, Bengaluru, Karnataka, 560001", "cash", today)
    }

    @Test
    fun aTrackingStepShowsItsStatus() {
        bag.signIn()
        startFromLauncher()
        bag.placeOrder("p-401")
        val activity = bag.openOrders()
        bag.idleUntil("the order listed") { card(activity, "IX1001") != null }
        bag.find(card(activity, "IX1001"), bag.app.getString(R.string._track_order))!!.performClick()
        bag.idleUntil("the tracking sheet's step") {
            // A newly placed order is expected to have exactly one tracking step.
            bag.findList(activity.supportFragmentManager.findFragmentByTag("OrderTrackingStatus")?.view)?.adapter?.itemCount == 1
        }
        assertDrawnApart(activity.supportFragmentManager.findFragmentByTag("OrderTrackingStatus")!!.requireView(), "Order Placed", "Warehouse")
    }

    @Test
    fun aPendingOrdersPaymentIsRetriedOnTheGatewaysPage() {
        bag.signIn()
        startFromLauncher()
        // The cart is filled and the order is placed straight on the backend, without the checkout
        // screens.
        bag.call("POST", "cart-manager-ms/add", """{"identifier":"m-1","products":[{"productId":"p-401","quantity":1}]}""")
        // The order is placed with a juspay payment; the test expects the card for this pending
        // order to offer a payment retry.
        bag.call("PUT", "order-ms/order", """{"identifier":"m-1","paymentData":[{"type":"juspay"}]}""")
        val activity = bag.openOrders()
        bag.idleUntil("the pending order") { card(activity, "IX1001") != null }
        assertDrawnApart(bag.relaid(activity.window.decorView), "IX1001", bag.app.getString(R.string.retry_payment))
        bag.find(card(activity, "IX1001"), bag.app.getString(R.string.retry_payment))!!.performClick()
        // The retry is expected to open the app's web view fragment inside the same activity.
        bag.idleUntil("the gateway's page for the order") {
            activity.supportFragmentManager.fragments.any { it is com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment }
        }
    }
}
