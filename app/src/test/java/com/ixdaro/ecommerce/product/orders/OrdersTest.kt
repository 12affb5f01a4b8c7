package com.ixdaro.ecommerce.product.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.product.cart2.BagApp
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 23: the member's orders as the app opens them, against the stubs backend. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @get:Rule
    val bag = BagApp()

    @Test
    fun theOrdersListShowsThePlacedOrderWhichIsTrackedOpenedAndCancelled() {
        bag.signIn()
        // The store's return rules, as its configuration gives them (every product returnable).
        SharedPreferencesManager(bag.app, Gson()).setString("returnProductConfig", """{"returnAllProductFlag":true}""")
        val number = bag.placeOrder("p-401")
        val activity = bag.openOrders()
        bag.idleUntil("the order $number listed") {
            activity.supportFragmentManager.fragments.any { f -> f is OrdersFragment && bag.texts(f.view).any { it.contains(number) } }
        }
        val orders = activity.supportFragmentManager.fragments.filterIsInstance<OrdersFragment>().single()
        bag.find(orders.view, bag.app.getString(R.string._track_order))!!.performClick()
        bag.idleUntil("the tracking sheet listing the order's scan") {
            val sheet = activity.supportFragmentManager.findFragmentByTag("OrderTrackingStatus")?.view as? android.view.ViewGroup
            bag.findList(sheet)?.adapter?.itemCount?.let { it > 0 } == true
        }

        bag.find(orders.view, bag.app.getString(R.string.view_details))!!.performClick()
        // The details open in their own screen (ContainerActivity) with the order.
        val details = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        bag.idleUntil("the order's details with its product") {
            details.supportFragmentManager.fragments.any { f -> f is OrderSummaryFragment && bag.texts(f.view).any { it.contains("Glow Serum") } }
        }

        details.findViewById<View>(R.id.btnReturnCancelOrder).performClick()
        bag.idleUntil("the cancel screen") { details.supportFragmentManager.fragments.any { it is CancelOrderFragment && it.view != null } }
        val cancel = details.supportFragmentManager.fragments.filterIsInstance<CancelOrderFragment>().single()
        // The reasons follow the list's header row.
        cancel.requireView().findViewById<RecyclerView>(R.id.rvOrders).scrollToPosition(1)
        bag.idleUntil("the cancel reasons") { bag.find(cancel.view, "Ordered by mistake") != null }
        bag.find(cancel.view, "Ordered by mistake")!!.performClick()
        cancel.requireView().findViewById<View>(R.id.btnCancel).performClick()
        bag.idleUntil("the order cancelled") {
            bag.call("GET", "order-ms/order/ord-1001", "").contains("\"statusId\":\"${Constants.ORDER_STATUS.CANCELLED.value}\"")
        }
    }
}
