/*
 * Covers two routes into the member's wishlist. The first opens DrawerActivity at start position
 * 53 and waits for at least two rows. It lays the list out by hand so view holders exist, then
 * deletes the first row. It then checks that the row count fell by one, that the server's wishlist
 * body got shorter and that no bound row shows the removed name. The second starts on home,
 * empties the queue of started activities, routes a wishlist-products destination, launches what
 * that starts and waits for a drawn price text.
 */
package com.ixdaro.ecommerce.wishlist

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.shownTexts
import com.ixdaro.ecommerce.common.splash.startOnHome
import org.json.JSONObject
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

/** The wishlist as the drawer opens it (start position 53): it lists the member's products and removes one. */
@RunWith(RobolectricTestRunner::class)
class WishlistTest {

    /**
     * JUnit rule around each test; server below reads its server for direct requests.
     */
    @get:Rule
    val backend = MemberBackend("9876543210")
    private val server get() = backend.server

    @Test
    fun theWishlistListsTheMembersProductsAndRemovesOne() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createVendorIntent(app, 53)).setup().get()
        // The fragment is looked up again on each call, so this returns null until the fragment
        // has a view; the first wait treats null as zero rows.
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<WishlistProductsListingFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvWishlistProducts)
        AccountTestBackend.idleUntil("the wishlist rows") { (list()?.adapter?.itemCount ?: 0) >= 2 }
        // Measuring and laying the list out at 1080 by 4000 gives it room to bind rows, so
        // position 0 has a holder.
        list()!!.measure(0, 0); list()!!.layout(0, 0, 1080, 4000)
        val first = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        val name = first.findViewById<TextView>(R.id.tvProductName).text.toString()
        // The raw response body before the delete; only its length is compared below.
        val before = AccountTestBackend.get(server, "search-ms/wishlist/m-1/products")
        // The wait below needs exactly one fewer row than this count.
        val count = list()!!.adapter!!.itemCount

        first.findViewById<android.view.View>(R.id.ivDelete).performClick()

        AccountTestBackend.idleUntil("the row to go") { list()!!.adapter!!.itemCount == count - 1 }
        val after = AccountTestBackend.get(server, "search-ms/wishlist/m-1/products")
        assertTrue(name.isNotEmpty())
        assertTrue(before.length > after.length)
        // Only positions with a bound holder are checked; an unbound position gives null and never
        // matches the name.
        assertFalse((0 until list()!!.adapter!!.itemCount).any {
            list()!!.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvProductName)?.text == name
        })
    }

    /** The member follows a wishlist link from home: Bold Kajal's row shows its price in rupees, drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun theWishlistShowsPricesInRupees() {
        val home = startOnHome()
        // Empties the activities home started while opening, so the next one taken is the
        // router's.
        while (shadowOf(home).nextStartedActivity != null) continue
        Router2.routeFromJson(home, JSONObject("""{"destination": "wishlist-products"}"""))
        val wishlist = launch<DrawerActivity>(shadowOf(home).nextStartedActivity).get()
        // The label doubles as the timeout message.
        idleUntil("Bold Kajal at ₹ 249") {
            val texts = shownTexts(wishlist.window.decorView).map { it.first.text.toString() }
            "Bold Kajal" in texts && "₹ 249" in texts
        }
    }
}
