/*
 * Opens catalogue screens through the app's router from home against a stub backend, then waits on
 * what each screen shows. It covers a collection page, the offers list and a signed-in member's
 * For you tab, and the scanner. Scans skip the camera: once Checkk.processor is set, codes are fed
 * straight to onCodeDetected. An unknown code must show the not-genuine layout, and a verify link
 * on the shop's host must open the web view. The scanner tests grant the camera permission and
 * sign the member in before routing.
 */
package com.ixdaro.ecommerce.product

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.offers.ActiveOffersAdapter
import com.ixdaro.ecommerce.product.offers.OffersActivity
import com.ixdaro.ecommerce.product.offers.OffersFragment
import com.ixdaro.ecommerce.product.offers.OffersHostFragment
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.product.scan.ScanResultFragment
import com.ixdaro.ecommerce.qrcode.Checkk
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 15 and 17: a collection, the offers (and a member's own), and the product scanner (codes and verify links), each opened through the app's router. */
@RunWith(RobolectricTestRunner::class)
class CatalogueScreensTest {

    /**
     * A new stub backend per test, so a sign-in in one test does not carry into the next.
     */
    @get:Rule
    val backend = StubBackend()

    @Test
    fun aCollectionOpensUnderItsServerNameAndListsItsProducts() {
        // The collection is asked for only by slug; its shown name must come from the server.
        val page = startAtHome().route<CollectionDetailsActivity>("collection", "show", RouterSlug(slug = "bestsellers"))
        idleUntil("the collection's name") { page.shows("Bestsellers") }
        idleUntil("the collection's first product, its name shown") { page.shows("Matte Lipstick") }
    }

    /**
     * Counts only visible TextViews whose text matches exactly.
     */
    private fun CollectionDetailsActivity.shows(text: String) =
        window.decorView.descendants().any { it is TextView && it.isShown && it.text.toString() == text }

    @Test
    fun offersListTheBackendsCoupons() {
        val offers = startAtHome().route<OffersActivity>("offers", "show", null)
        // Elvis binds tighter than >, so a list not yet created counts as empty.
        idleUntil("the offers") { offers.offerList()?.count ?: 0 > 0 }
        assertEquals(2, offers.offerList()!!.count)
        // A card tells what the offer gives and its details (BIG20 comes first).
        val first = (offers.offerList()!!.adapter as ActiveOffersAdapter).currentList!![0]!!
        // BIG20 is the first card.
        assertEquals("20% off bags of 1500 or more", first.title)
        assertEquals("Take 20% off when your bag is 1500 or more on face and skin products.", first.description)
    }

    @Test
    fun forYouListsTheMembersScratchedCodeBesideTheCoupons() {
        AccountTestBackend.signIn(backend.server, "9876543210") // holds the scratched SAVE10
        val offers = startAtHome().route<OffersActivity>("offers", "show", null)
        var tabs: TabLayout? = null
        // tabs is assigned inside the wait, so the loop stops once a second tab exists and tabs
        // holds it for the checks below.
        idleUntil("the For you tab") { tabs = offers.window.decorView.descendants().filterIsInstance<TabLayout>().firstOrNull(); (tabs?.tabCount ?: 0) > 1 }
        assertEquals("For you", tabs!!.getTabAt(1)!!.text.toString())
        // The tab's view is clicked, as a member would tap it.
        tabs!!.getTabAt(1)!!.view.performClick()

        var list: RecyclerView? = null
        idleUntil("the member's offers") {
            // The For you page is the child fragment of the offers host whose CATEGORY_ID argument
            // is foryousectiondummyid.
            val page = offers.findFragment<OffersHostFragment>()?.childFragmentManager?.fragments
                ?.firstOrNull { it.arguments?.getString("CATEGORY_ID") == "foryousectiondummyid" }
            list = page?.view?.descendants()?.filterIsInstance<RecyclerView>()?.firstOrNull()
            list?.count ?: 0 > 0
        }
        // The coupon comes first, then the member's two codes; the comparison checks both titles
        // and order.
        assertEquals(listOf("20% off bags of 1500 or more", "10% off your next bag", "10% off your first bag"),
            (list!!.adapter as ActiveOffersAdapter).currentList!!.map { it!!.title })
    }

    /** The list of the offers tab shown first ("All"). */
    private fun OffersActivity.offerList(): RecyclerView? =
        findFragment<OffersFragment>()?.view?.descendants()?.filterIsInstance<RecyclerView>()?.firstOrNull()

    @Test
    fun scanningACodeOfNoKnownProductShowsNotGenuine() {
        // The camera permission is granted up front, so the scanner starts without a permission
        // prompt.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.CAMERA)
        AccountTestBackend.signIn(backend.server, "9876543210") // the router sends guests to sign in first
        val drawer = startAtHome().route<DrawerActivity>("verify-product", "show", null)
        // Checkk.processor is only set once the scanner is ready, so codes are fed only after both
        // hold.
        idleUntil("the scanner") { drawer.currentFragment is ScanFragment && Checkk.processor != null }

        // A code that matches no product.
        Checkk.processor!!.onCodeDetected("IXD-0000-UNKNOWN")

        idleUntil("the scan result") { drawer.currentFragment is ScanResultFragment }
        // Not genuine: the fake layout is shown and the genuine one hidden.
        assertEquals(View.VISIBLE, drawer.view<View>(R.id.fakeLayout).visibility)
        assertEquals(View.GONE, drawer.view<View>(R.id.genuineLayout).visibility)
    }

    @Test
    fun scanningAVerifyLinkOpensItInTheWebView() {
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.CAMERA)
        AccountTestBackend.signIn(backend.server, "9876543210")
        val drawer = startAtHome().route<DrawerActivity>("verify-product", "show", null)
        idleUntil("the scanner") { drawer.currentFragment is ScanFragment && Checkk.processor != null }

        // The verify link uses a host under the backend's own host, so it counts as the shop's
        // link.
        val shopHost = android.net.Uri.parse(backend.server.baseUrl()).host
        Checkk.processor!!.onCodeDetected("https://verify.$shopHost/c/IXD-7731-LIP")

        // Waits until the web view fragment is current and its view exists.
        idleUntil("the verify page") { (drawer.currentFragment as? IxdaRoWebViewFragment)?.view != null }
        assertEquals(View.VISIBLE, drawer.view<View>(R.id.ixdaRoWebView).visibility)
    }
}
