/*
 * Exercises the shopping bag inside DrawerActivity against BagApp's backend on a 411 by 891 dp
 * phone with native graphics. Each test signs member m-1 in or stays a guest, opens the bag with
 * product ids, waits on the main looper for rows, totals or sheets, then taps as a member would.
 * Rows are found by product name or widget title in a list laid out on a tall screen, while
 * drawn-apart checks get the window relaid as shown.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.authentication.AuthenticationDisplayType
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.onboardedInIndia
import com.ixdaro.ecommerce.common.splash.shownTexts
import com.ixdaro.ecommerce.common.splash.splashUntilNextScreen
import com.ixdaro.ecommerce.common.splash.typeText
import com.ixdaro.ecommerce.common.splash.prefs
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.followStart
import com.ixdaro.ecommerce.product.openProduct
import com.ixdaro.ecommerce.product.startAtHome
import com.ixdaro.ecommerce.product.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 20: the bag as the app opens it, against the stubs backend; the texts it reads are drawn apart on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BagTest {

    /**
     * JUnit 4 builds a new test instance per method, so each test gets its own BagApp rule.
     */
    @get:Rule
    val bag = BagApp()

    @Test
    fun theBagListsWhatWasAddedChangesAQuantityAndRemovesAnItem() {
        // signIn writes m-1's user, consumer id, country, token and logged-in flag to preferences
        // before the activity is built.
        bag.signIn()
        val activity = bag.openBag("p-101", "p-301")
        // rows keys rows by product name, so the wait needs exactly these two names; rows sharing
        // a name would collapse into one key.
        bag.idleUntil("both products in the bag") { bag.rows(activity).keys == setOf("Matte Lipstick", "Bold Kajal") }
        // rows laid the list out on a tall screen, so the window is relaid as shown before the
        // names and the quantity 1 are checked as drawn apart.
        assertDrawnApart(bag.relaid(activity.window.decorView), "Matte Lipstick", "Bold Kajal", "1")

        bag.rows(activity).getValue("Matte Lipstick").findViewById<android.view.View>(R.id.ivIncrement).performClick()
        bag.idleUntil("the lipstick's quantity at 2") { bag.text(bag.rows(activity)["Matte Lipstick"], R.id.tvQuantity) == "2" }

        bag.rows(activity).getValue("Bold Kajal").findViewById<android.view.View>(R.id.ivDelete).performClick()
        // single fails unless exactly one CartFragment is among the activity's top-level
        // fragments; the remove sheet is its child, found by tag.
        val cart = activity.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        bag.idleUntil("the remove sheet") { cart.childFragmentManager.findFragmentByTag("RemoveProductBottomsheet")?.view != null }
        val remove = cart.childFragmentManager.findFragmentByTag("RemoveProductBottomsheet")!!.requireView().findViewById<TextView>(R.id.btnRemoveProduct)
        assertDrawnApart(remove, remove.text.toString())
        remove.performClick()
        bag.idleUntil("the kajal gone") { bag.rows(activity).keys == setOf("Matte Lipstick") }
        assertEquals("2", bag.text(bag.rows(activity)["Matte Lipstick"], R.id.tvQuantity))
        assertDrawnApart(bag.relaid(activity.window.decorView), "Matte Lipstick", "2")
    }

    @Test
    fun aValidPromoCodeLowersTheTotalAndAnInvalidOneIsRefused() {
        bag.signIn()
        // Onboarding and a splash run come before the bag opens, so the configuration the splash
        // stores is in place.
        onboardedInIndia()
        splashUntilNextScreen()
        val activity = bag.openBag("p-201")
        bag.idleUntil("the foundation in the bag") { bag.rows(activity).keys == setOf("Soft Foundation") }
        // Keeps only digits and dots before parsing: "₹1,049.00" gives 1049.0; blank or unparsable
        // text gives 0.0, so the wait below holds until a real total shows.
        val total = { activity.findViewById<android.widget.TextView>(R.id.tvTotalPrice).text.toString().filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0 }
        bag.idleUntil("the bag's total") { total() > 0.0 }
        val before = total()
        val priceShown = { activity.findViewById<TextView>(R.id.tvTotalPrice).text.toString() }
        // scrolledTo brings the promo row on screen and returns the window relaid, so its title
        // and the total are checked as actually drawn.
        assertDrawnApart(bag.scrolledTo(activity.findViewById(R.id.rvProducts)) { bag.text(it, R.id.tvWidgetTitle) == "Apply promo code" }, "Apply promo code", priceShown())

        bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "Apply promo code" }!!.performClick()
        bag.idleUntil("the promo code screen") { activity.supportFragmentManager.fragments.any { it is PromoCodeFragment && it.view != null } }
        val promo = activity.supportFragmentManager.fragments.filterIsInstance<PromoCodeFragment>().single()
        // Looks the field and button up in the promo fragment's view on each call, types the code
        // and taps Apply.
        fun apply(code: String) {
            promo.requireView().findViewById<EditText>(R.id.etxtPromoCode).setText(code)
            promo.requireView().findViewById<android.view.View>(R.id.txtApply).performClick()
        }

        apply("NOSUCHCODE")
        // The refusal is a snackbar found from the promo view's root; any non-blank text passes,
        // not a given message.
        bag.idleUntil("the refusal shown") { promo.view?.rootView?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.isNotBlank() == true }
        idleUntil("the refusal gone") { activity.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_text) == null }
        assertTrue("an unknown code keeps the promo screen open", promo.isAdded)
        assertEquals(before, total(), 0.001)

        apply("WELCOME10")
        // A valid code is expected to close the promo screen, so its detaching marks the return to
        // the bag.
        bag.idleUntil("back in the bag with the code") { !promo.isAdded }
        bag.idleUntil("a lower total") { total() < before }
        // WELCOME10 takes 10% off the foundation (799.00); shipping stays: the total shows whole rupees.
        assertEquals(before - 79.9, total(), 1.0)
        assertDrawnApart(bag.relaid(activity.window.decorView), priceShown())
    }

    @Test
    fun thePromoLineNamesTheAppliedCode() {
        bag.signIn()
        onboardedInIndia()
        splashUntilNextScreen()
        val activity = bag.openBag("p-201")
        // The order summary's lines, each as the texts it shows.
        val lines = {
            bag.findList(bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "Order summary" })?.let { bag.laidOut(it) }.orEmpty()
                .map { line -> line.descendants().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
        }
        // lines finds the Order summary row, lays its inner list out on a tall screen and turns
        // each line into its shown texts; it stays empty until that row exists.
        bag.idleUntil("the bag's summary") { lines().isNotEmpty() }
        val before = lines()
        bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "Apply promo code" }!!.performClick()
        bag.idleUntil("the promo code screen") { activity.supportFragmentManager.fragments.any { it is PromoCodeFragment && it.view != null } }
        val promo = activity.supportFragmentManager.fragments.filterIsInstance<PromoCodeFragment>().single()
        promo.requireView().findViewById<EditText>(R.id.etxtPromoCode).setText("WELCOME10")
        promo.requireView().findViewById<View>(R.id.txtApply).performClick()
        // Applying the code must add at least one summary line, so the wait compares counts rather
        // than texts.
        bag.idleUntil("the code's line in the summary") { lines().size > before.size }
        // Lines compare as whole text lists, so a line whose amount changed counts as new too; the
        // check only needs some new text to contain the code.
        val promoLine = lines().filter { it !in before }
        assertTrue(promoLine.toString(), promoLine.flatten().any { "WELCOME10" in it })
    }

    @Test
    fun theMembersPointsAreRedeemedOnTheBag() {
        // The app's remote configuration shows the points row on the bag.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setValue("showApplyGPOnCart", "true")
        bag.signIn()
        val activity = bag.openBag("p-201")
        bag.idleUntil("the foundation in the bag") { bag.rows(activity).keys == setOf("Soft Foundation") }
        val total = { activity.findViewById<android.widget.TextView>(R.id.tvTotalPrice).text.toString().filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0 }
        bag.idleUntil("the bag's total") { total() > 0.0 }
        val before = total()

        // Member m-1 holds 250 points; the bag allows them all.
        bag.idleUntil("the points offered") { bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "Redeem 250 points" } != null }
        // Tapping the row redeems the points; its title is then expected to read "250 points
        // applied".
        bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "Redeem 250 points" }!!.performClick()
        bag.idleUntil("the points applied") { bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "250 points applied" } != null }
        bag.idleUntil("a total 250 lower") { total() < before }
        // The points come off the total within a rupee: 849 before would read 599 after.
        assertEquals(before - 250.0, total(), 1.0)
        // the member scrolls to the points line (again while the bag's answers still rebuild the list)
        var screen: View? = null
        // Each pass scrolls and relays again and keeps the last window; shownTexts pairs hold the
        // TextView first.
        bag.idleUntil("the points line scrolled into view") {
            screen = bag.scrolledTo(activity.findViewById(R.id.rvProducts)) { bag.text(it, R.id.tvWidgetTitle) == "250 points applied" }
            shownTexts(screen!!).any { it.first.text.toString() == "250 points applied" }
        }
        assertDrawnApart(screen!!, "250 points applied", activity.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
    }

    @Test
    fun theBagOffersUpsellProductsAndOneGoesIntoTheBag() {
        bag.signIn()
        // The member started the app from its launcher: the splash stored the app's configuration.
        onboardedInIndia()
        splashUntilNextScreen()
        val activity = bag.openBag("p-201")
        bag.idleUntil("the foundation in the bag") { bag.rows(activity).keys == setOf("Soft Foundation") }
        // Cards are keyed by the text of each card's offeredPriceText view, expected to be product
        // names; a card lacking that view keys as null and duplicate keys keep the last card.
        val cards = {
            bag.findList(bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "Complete your bag" })
                ?.let { bag.laidOut(it) }.orEmpty().associateBy { bag.text(it, R.id.offeredPriceText) }
        }
        // The stand-in's upsell for this bag: the mascara and the serum, side by side in a strip.
        bag.idleUntil("an upsell product") { cards().isNotEmpty() }
        assertEquals(setOf("Lift Mascara", "Glow Serum"), cards().keys)
        assertDrawnApart(bag.scrolledTo(activity.findViewById(R.id.rvProducts)) { bag.text(it, R.id.tvWidgetTitle) == "Complete your bag" },
            "Complete your bag", "Lift Mascara", "Glow Serum", activity.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
        // Any card serves; its key is the product name the bag must list after adding it.
        val (name, card) = cards().entries.first()
        // Every row the bag lists shows some text: no blank or empty rows.
        fun shownText(v: View): Boolean = v.isShown && (v is TextView && v.text.isNotBlank() || v is ViewGroup && (0 until v.childCount).any { shownText(v.getChildAt(it)) })
        // Every row of the laid-out bag list needs some shown, non-blank text under it; a failing
        // row prints its texts.
        bag.laidOut(activity.findViewById(R.id.rvProducts)).forEach { assertTrue(bag.texts(it).toString(), shownText(it)) }

        card.findViewById<android.view.View>(R.id.addToBagText).performClick()
        bag.idleUntil("the $name in the bag") { bag.rows(activity).keys == setOf("Soft Foundation", name) }
    }

    /** A guest's bag holds what she added: Go to bag on the product's page shows it, and Place order there opens the sign-in sheet. */
    @Test
    fun aGuestSeesWhatSheAddedAndPlaceOrderOpensTheSignInSheet() {
        // No signIn here: the app starts as a guest through onboarding and splash to the drawer,
        // then opens the kajal's page by slug.
        val page = startAtHome().openProduct("bold-kajal")
        bag.idleUntil("the stock") { page.view<TextView>(R.id.stockText).text.isNotEmpty() }
        page.view<View>(R.id.addToCartButton).performClick()
        // After the first tap adds the product, the same button must read the text
        // prefs.getStringResolved gives for goToBag; the second tap opens the bag.
        bag.idleUntil("Go to bag") { page.view<TextView>(R.id.addToCartButton).text.toString() == prefs.getStringResolved("goToBag", R.string.go_to_bag) }
        page.view<View>(R.id.addToCartButton).performClick()
        // rows looks for the bag list in the product page's own activity, so the bag is expected
        // inside that window.
        bag.idleUntil("the kajal in the bag") { bag.rows(page).keys == setOf("Bold Kajal") }
        bag.idleUntil("the kajal's row drawn") { shownTexts(bag.relaid(page.window.decorView)).any { it.first.text.toString() == "Bold Kajal" } }

        page.view<View>(R.id.btnOrder).performClick()
        // followStart waits for the intent Place order records as started and launches it as the
        // authentication screen; the sign-in sheet is the fragment tagged AUTH.
        val login = page.followStart<AuthenticationActivity>()
        bag.idleUntil("the sign-in sheet") { login.supportFragmentManager.findFragmentByTag("AUTH")?.view != null }
    }

    /** The bag's sign-in sheet, as a guest's Place order opens it, asks for a code; once its countdown ends, Resend OTP sends a new one, which signs her in. */
    @Test
    fun resendOnTheBagsSignInSheetSendsANewCode() {
        val mobile = "9876543210"
        val login = launch<AuthenticationActivity>(AuthenticationActivity.createFullIntent(bag.app, DrawerActivity.LOGIN_FROM.ORDER,
            CartFragment::class.java.name, "Shopping Bag", AuthenticationDisplayType.BOTTOMSHEET, true)).get()
        fun sheet() = login.supportFragmentManager.findFragmentByTag("AUTH")?.view
        // Matches text or hint, so the empty mobile field is found by its hint; only shown views
        // count.
        fun shown(text: String) = sheet()?.descendants()?.firstOrNull { it is TextView && it.isShown && (it.text.toString() == text || it.hint?.toString() == text) }
        bag.idleUntil("the sign-in sheet") { shown(bag.app.getString(R.string.send_otp)) != null }
        typeText(shown(bag.app.getString(R.string.please_enter_valid_mobile_number))!!, mobile)
        shown(bag.app.getString(R.string.send_otp))!!.performClick()
        // Both the server's last code for the number and the code field must exist before the
        // first code is kept.
        bag.idleUntil("the code sent") { bag.server.lastOtp(mobile) != null && shown(bag.app.getString(R.string.enter_otp)) != null }
        val first = bag.server.lastOtp(mobile)

        idleUntil("Resend OTP after the countdown") { shown(bag.app.getString(R.string.resend_otp)) != null }
        shown(bag.app.getString(R.string.resend_otp))!!.performClick()
        // Waits for the server's latest code to differ from the first; a resend that repeated the
        // same code would time out here.
        bag.idleUntil("a new code") { bag.server.lastOtp(mobile) != first }
        typeText(shown(bag.app.getString(R.string.enter_otp))!!, bag.server.lastOtp(mobile))
        shown(bag.app.getString(R.string.verify))!!.performClick()
        bag.idleUntil("signed in with the new code") { login.sharedPreferencesManager.isLoggedIn() }
    }

    @Test
    fun anUpsellTagChipShowsOnlyThatTagsProducts() {
        // The app's remote configuration asks the DS service for the bag's upsell, with its tags.
        val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        // These values sit on the shared remote-config instance and would stay for later tests,
        // hence their reset in finally.
        remoteConfig.setValue("cartBucketUpsellVariant", "2")
        remoteConfig.setValue("showDsUpsellBucketTags", "true")
        try {
            bag.signIn()
            onboardedInIndia()
            splashUntilNextScreen()
            val activity = bag.openBag("p-201")
            val upsell = { bag.listRow(activity) { bag.text(it, R.id.tvWidgetTitle) == "Complete your bag" } }
            val cards = { upsell()?.findViewById<RecyclerView>(R.id.rvCartProducts)?.let { bag.laidOut(it) }.orEmpty().map { bag.text(it, R.id.offeredPriceText) }.toSet() }
            // The stand-in's upsell spans two product tags: chips for all and for each tag stand above the products.
            bag.idleUntil("the upsell's tag chips") { bag.find(upsell(), "skin-serum") != null }
            assertEquals(setOf("Lift Mascara", "Glow Serum"), cards())

            // The bag's late answers bind the row again, showing all its products: the member taps the chip again then.
            bag.idleUntil("only the serum") {
                // Taps only while more than one card shows, so the chip is selected again after a
                // late rebind restores all products and not tapped once the filter holds.
                if (cards().size > 1) bag.find(upsell(), "skin-serum")!!.performClick()
                cards() == setOf("Glow Serum")
            }
        } finally {
            remoteConfig.setValue("cartBucketUpsellVariant", "0")
            remoteConfig.setValue("showDsUpsellBucketTags", "false")
        }
    }

    @Test
    fun removeAllOnTheOutOfStockSheetTakesTheLineOutOfTheBag() {
        bag.signIn()
        // The night cream is a pre-order: it goes into the bag though it is out of stock.
        val activity = bag.openBag("p-101", "p-402")
        bag.idleUntil("both products in the bag") { bag.rows(activity).keys == setOf("Matte Lipstick", "Night Cream") }

        // Place order with the out-of-stock line in the bag is expected to open the sheet tagged
        // OutOfStockFragment.
        activity.findViewById<android.view.View>(R.id.btnOrder).performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("OutOfStockFragment")?.view }
        bag.idleUntil("the out-of-stock sheet") { sheet() != null }
        assertDrawnApart(sheet()!!, "Night Cream", sheet()!!.findViewById<TextView>(R.id.tvRemoveAll).text.toString())
        sheet()!!.findViewById<android.view.View>(R.id.tvRemoveAll).performClick()
        // Remove all must take the night cream's line out entirely, leaving only the lipstick.
        bag.idleUntil("the night cream gone") { bag.rows(activity).keys == setOf("Matte Lipstick") }
    }
}
