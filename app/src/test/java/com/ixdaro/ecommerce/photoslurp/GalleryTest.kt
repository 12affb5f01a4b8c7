/*
 * Checks the studio gallery against a content backend that serves two member photos. The first
 * test routes home to the studio, switches to the Gallery tab, opens the first photo and reads its
 * detail: caption, handle, like count and one tagged product. The second opens a gallery web link
 * through the splash screen and counts the listed photos. photos, detail and listed find views by
 * adapter or fragment type rather than by id.
 */
package com.ixdaro.ecommerce.photoslurp

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.onboardedInIndia
import com.ixdaro.ecommerce.common.splash.splashUntilNextScreen
import com.ixdaro.ecommerce.common.splash.startOnHome
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The studio's Gallery tab lists the server's member photos; a photo opens with its member, likes and tagged products (job 13). */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule
    val backend = ContentBackend()

    /**
     * Only a list whose adapter holds photos counts, so an empty or unrelated list keeps the wait
     * going.
     */
    private fun photos(root: View) = backend.findAll(root, RecyclerView::class.java).firstOrNull { it.adapter is PhotoslurpSwipeAdapter && it.adapter!!.itemCount > 0 }

    /**
     * The detail fragment's view, or null until it is added and created.
     */
    private fun detail(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is PhotoslurpDetailFragment }?.view

    @Test
    fun galleryListsThePhotosAndOneOpensWithItsProducts() {
        val home = startOnHome()
        // Routing from home starts the studio activity, which is picked up below as the next
        // started intent.
        Router2.routeFromJson(home, JSONObject("""{"destination": "glamm-studio"}"""))
        val studio = backend.open(shadowOf(home).nextStartedActivity) { photos(it.window.decorView) != null }
        // The tab strip whose first tab is "Read" is the studio's own; single then fails if
        // Gallery is missing or repeated.
        val tabs = backend.find(studio.window.decorView, TabLayout::class.java).first { it.getTabAt(0)?.text == "Read" }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Gallery" }.select()
        // Waits for a laid-out holder at position 0, since a click needs a real item view.
        idleUntil("the first photo laid out") { photos(studio.window.decorView)?.findViewHolderForAdapterPosition(0) != null }

        val photos = photos(studio.window.decorView)!!
        assertEquals(2, photos.adapter!!.itemCount)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        backend.settle { detail(studio)?.let { backend.texts(it).contains("Ruby for the party") } == true }
        val shown = backend.texts(detail(studio)!!)
        // The detail shows the photo's caption, its member's handle and 42 likes.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ruby for the party", "@asha.k", "42")))
        // the photo's one tagged product, fetched from the catalogue
        val tagged = backend.findAll(detail(studio)!!, RecyclerView::class.java).first { it.adapter is ProductsHorizontalAdapter }
        // The tagged product list holds exactly the photo's one product.
        assertEquals(1, tagged.adapter!!.itemCount)
    }

    /** The gallery list's photos (after its header, in the list's concatenated adapter). */
    private fun listed(root: View) = backend.findAll(root, RecyclerView::class.java)
        .flatMap { (it.adapter as? androidx.recyclerview.widget.ConcatAdapter)?.adapters.orEmpty() }
        .firstOrNull { it is PhotoslurpSwipeAdapter && it.itemCount > 0 }

    @Test
    fun galleryLinkListsThePhotos() {
        // The member is onboarded first, so the splash screen follows the link instead of asking
        // for a country.
        onboardedInIndia()
        // The web address travels URL-encoded in appUrl, and the intent is aimed at SplashActivity
        // directly.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://ixdaro.app.link/open?appUrl=" +
            android.net.Uri.encode("https://www.store-one.example/instaglamm"))).setClass(backend.app, com.ixdaro.ecommerce.common.splash.SplashActivity::class.java)
        // The second element of the pair is the intent the splash screen starts next.
        val list = backend.open(splashUntilNextScreen(link).second) { listed(it.window.decorView) != null }

        // The gallery lists both of the backend's photos.
        assertEquals(2, listed(list.window.decorView)!!.itemCount)
    }
}
