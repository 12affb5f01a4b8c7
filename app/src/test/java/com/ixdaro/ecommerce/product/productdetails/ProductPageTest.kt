/*
 * Exercises the product details page against StubBackend. Each test starts at home, opens a
 * product by its slug, waits on the page's views with idleUntil, and checks their text, visibility
 * and whether they are drawn. Tests that need a member sign in on the backend before the page
 * opens, so the page loads already signed in. The drawn helper treats a view as drawn only when it
 * is shown and some part of it lies on screen.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.WAIT_BUDGET_MS
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.prefs
import com.ixdaro.ecommerce.common.splash.shownTexts
import com.ixdaro.ecommerce.common.splash.typeText
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.newwidget.NewWidgetPageAdapter
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadesAdapter
import com.ixdaro.ecommerce.product.productdetailsv2.colors.ColorSelectionViewHolder
import com.ixdaro.ecommerce.product.count
import com.ixdaro.ecommerce.product.findFragment
import com.ixdaro.ecommerce.product.openProduct
import com.ixdaro.ecommerce.product.startAtHome
import com.ixdaro.ecommerce.product.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 18: the router's product page shows the backend's product, its category's coupons and its widgets, switches shades, adds it to the bag and takes a notify-me email. */
@RunWith(RobolectricTestRunner::class)
class ProductPageTest {

    /**
     * The stub backend answers the page's requests and exposes its server for direct sign-in and
     * cart reads.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * Each call starts a fresh home screen, and the slug selects which stub product opens.
     */
    private fun openProduct(slug: String) = startAtHome().openProduct(slug)

    @Test
    fun showsTheProductAndAnotherShadeOutOfStock() {
        val page = openProduct("matte-lipstick-ruby")
        assertEquals(View.VISIBLE, page.view<View>(R.id.addToCartButton).visibility)

        val shades = page.view<RecyclerView>(R.id.colorRecycler)
        // This product is expected to list three shades.
        idleUntil("the shades") { shades.count == 3 }
        // The rose shade's position is looked up by id instead of being assumed from the adapter's
        // order.
        val rose = (shades.adapter as ShadesAdapter).shades.indexOfFirst { it.id == "p-103" } // the rose shade
        assertTrue("the rose shade is offered: " + (shades.adapter as ShadesAdapter).shades.map { it.id }, rose >= 0)
        // The shades are tiles side by side; the member taps the rose one.
        idleUntil("the three tiles drawn") { (0 until shades.childCount).count { drawn(shades.getChildAt(it)) } == 3 }
        // The click goes to the holder's colorLayout, the view that takes a shade tile's click.
        val tile = (shades.findViewHolderForAdapterPosition(rose) as ColorSelectionViewHolder).colorLayout
        assertTrue("the rose tile is drawn", drawn(tile))
        tile.performClick()
        // The price changing to the rose shade's price shows the switch has been applied.
        idleUntil("the rose shade's price") { page.view<TextView>(R.id.priceText).text.toString() == "₹ 449" }
        assertEquals("Matte Lipstick", page.view<TextView>(R.id.titleText).text.toString())
        assertTrue("its name and price are drawn", drawn(page.view(R.id.titleText)) && drawn(page.view(R.id.priceText)))

        // The rose shade is out of stock: the bag button gives way to notify-me.
        idleUntil("the rose shade") { page.view<View>(R.id.addToCartButton).visibility == View.GONE }
        // Once the bag button is gone, the action button must be visible in its place.
        assertEquals(View.VISIBLE, page.view<View>(R.id.actionButton).visibility)
    }

    @Test
    fun aPreOrderProductOffersPreOrderAtOnce() {
        val page = openProduct("night-cream") // a pre-order, out of stock
        val stock = page.view<TextView>(R.id.stockText)
        // Runs what is due with the clock held: the coupon line's hide, 5 s on, does not run.
        val end = System.currentTimeMillis() + WAIT_BUDGET_MS
        // Each pass idles the main looper without advancing the clock and sleeps 20 ms, until the
        // stock text appears or WAIT_BUDGET_MS has passed.
        while (stock.text.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val button = page.view<TextView>(R.id.addToCartButton)
        // The expected label is resolved through prefs for the key preOrder, with pre_order as the
        // resource.
        assertEquals(prefs.getStringResolved("preOrder", R.string.pre_order), button.text.toString())
        assertTrue("Pre-order is drawn", drawn(button))
        // A pre-order page does not show the notify-me button.
        assertEquals(View.GONE, page.view<View>(R.id.actionButton).visibility)
    }

    /**
     * isShown requires every ancestor to be visible, and getGlobalVisibleRect returns false when
     * no part of the view is on screen.
     */
    private fun drawn(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    @Test
    fun theTitleRowNamesTheProductAndItsPricesTheBagButtonIsLabelledAndNotifyMeTakesAnEmail() {
        val page = openProduct("matte-lipstick-rose") // out of stock
        assertEquals("Matte Lipstick", page.view<TextView>(R.id.titleText).text.toString())
        // Prices read as the bag and the listing write them.
        assertEquals("₹ 449", page.view<TextView>(R.id.priceText).text.toString())
        assertEquals("₹ 499", page.view<TextView>(R.id.mrpText).text.toString())
        // The bag button's label is resolved the same way, for the key addToBag.
        assertEquals(prefs.getStringResolved("addToBag", R.string.add_to_bag), page.view<TextView>(R.id.addToCartButton).text.toString())

        // A non-empty stock text shows that stock has loaded, and only then is the action button's
        // visibility checked.
        idleUntil("notify-me") { page.view<TextView>(R.id.stockText).text.isNotEmpty() && page.view<View>(R.id.actionButton).visibility == View.VISIBLE }
        page.view<View>(R.id.actionButton).performClick()
        var email: TextView? = null
        // The field is assigned inside the block so it is kept once found, and the wait ends when
        // it is non-null.
        idleUntil("the notify-me dialog") { email = page.findFragment<NotifyMeDialogFragment>()?.view?.findViewById(R.id.emailInputEditText); email != null }
        // onCheckIsTextEditor confirms the field accepts keyboard input.
        assertTrue("the email field takes typing", email is EditText && email!!.onCheckIsTextEditor())
    }

    @Test
    fun aValidNotifyMeEmailIsAcknowledged() {
        val page = openProduct("matte-lipstick-rose") // out of stock
        // The button must be shown and must read the notify-me label before it is clicked.
        idleUntil("notify-me") { page.view<TextView>(R.id.actionButton).let { it.isShown && it.text.toString() == prefs.getStringResolved("notifyMe", R.string.notify_me) } }
        page.view<View>(R.id.actionButton).performClick()
        var dialog: View? = null
        idleUntil("the notify-me dialog") { dialog = page.findFragment<NotifyMeDialogFragment>()?.view; dialog != null }
        typeText(dialog!!.findViewById(R.id.emailInputEditText), "asha.k@mailbox.test")
        dialog!!.findViewById<View>(R.id.submitText).performClick()
        val thanks = prefs.getStringResolved("notifyByEmail", R.string.notify_by_email)
        // The acknowledgement may appear anywhere in the window, so every shown text in the decor
        // view is searched.
        idleUntil("the acknowledgement") { shownTexts(page.window.decorView).any { it.first.text.toString() == thanks } }
    }

    @Test
    fun addToBagPutsTheProductInTheBag() {
        // The member signs in on the backend before the page opens, and the member's id later
        // selects the cart that is read.
        val member = AccountTestBackend.signIn(backend.server, "9876543210")
        val page = openProduct("matte-lipstick-ruby")
        idleUntil("the stock") { page.view<TextView>(R.id.stockText).text.isNotEmpty() }
        page.view<View>(R.id.addToCartButton).performClick()

        val goToBag = prefs.getStringResolved("goToBag", R.string.go_to_bag)
        // The button's label turning into go-to-bag shows that the page handled the add.
        idleUntil("the bag answer") { page.view<TextView>(R.id.addToCartButton).text.toString() == goToBag }
        val cart = AccountTestBackend.get(backend.server, "cart-manager-ms/cart?identifier=${member.getId()}")
        // The cart is read straight from the backend, and it must hold p-101, the product behind
        // this slug.
        assertTrue("the backend's cart holds the product: $cart", cart.contains("\"productId\":\"p-101\""))
    }

    @Test
    fun thePageShowsTheCouponsOfItsCategory() {
        val page = openProduct("matte-lipstick-ruby")
        // WELCOME10 is for every category, BIG20 only for face and skin.
        idleUntil("the product's coupons") { page.view<TextView>(R.id.tvFreeGiftTitle).text.toString() == "WELCOME10: 10% off your first bag" }
    }

    @Test
    fun thePageShowsItsWidgets() {
        val page = openProduct("matte-lipstick-ruby")
        // The widgets come from a NewWidgetFragment whose feed uses a ConcatAdapter; the first
        // NewWidgetPageAdapter's list must contain a widget titled Complete the look.
        idleUntil("the product page's widgets") {
            val feed = page.findFragment<NewWidgetFragment>()?.view?.findViewById<RecyclerView>(R.id.rvPersonalizedFeed)
            (feed?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<NewWidgetPageAdapter>()?.firstOrNull()
                ?.currentList?.any { it?.title == "Complete the look" } == true
        }
    }

    @Test
    fun aSignedInMemberWishlistsTheProduct() {
        AccountTestBackend.signIn(backend.server, "9876543210")
        val page = openProduct("matte-lipstick-ruby")
        val wishlist = page.view<View>(R.id.wishlistText)
        wishlist.performClick()
        // The wishlist view turning selected is the page's sign that the wishlist change was made.
        idleUntil("the wishlist answer") { wishlist.isSelected }
    }
}
