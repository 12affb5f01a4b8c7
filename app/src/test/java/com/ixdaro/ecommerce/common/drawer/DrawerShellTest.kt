/*
 * Exercises the drawer shell on the home page against a stub backend rule: the toolbar's
 * navigation button and openDrawer show the side menu, a bottom-bar item replaces home, and the
 * toolbar, search bar, route and menu entries start their screens. Most tests begin with
 * startOnHome, act on the drawer binding, then poll with idleUntil for the expected fragment or
 * started activity. Member tests sign in on the backend before the shell starts, and the
 * native-graphics tests pin the screen size so drawn text can be checked.
 */
package com.ixdaro.ecommerce.common.drawer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.home.LitFragment
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.prefs
import com.ixdaro.ecommerce.common.splash.shownTexts
import com.ixdaro.ecommerce.common.splash.startOnHome
import com.ixdaro.ecommerce.common.splash.startOnHomeController
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.followStart
import com.ixdaro.ecommerce.product.openProduct
import com.ixdaro.ecommerce.product.view
import org.json.JSONObject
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

/** Job 8: the shell's hamburger icon opens the side drawer, its entries, the bottom bar and search bar open their screens; back on home leaves. */
@RunWith(RobolectricTestRunner::class)
class DrawerShellTest {

    @get:Rule
    val backend = StubBackend()

    /**
     * The guest case: the same helper with nobody signed in.
     */
    @Test
    fun hamburgerIconOpensTheSideDrawer() = menuButtonOpensTheSideMenu()

    /** A member's menu button opens the side menu too (loading the member's points keeps the toolbar). */
    @Test
    fun membersMenuButtonOpensTheSideMenu() {
        AccountTestBackend.signIn(backend.server, "9123456780")
        menuButtonOpensTheSideMenu()
    }

    /**
     * Shared by the guest and member tests; it starts home, checks that the drawer is closed,
     * clicks the toolbar's first ImageButton child and waits for the drawer to open.
     */
    private fun menuButtonOpensTheSideMenu() {
        val drawer = startOnHome()
        val binding = drawer.drawerBinding!!
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        val toolbar = binding.appBarDrawer.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The drawer slides in as it is drawn: draw the window while the clock moves on.
        val canvas = Canvas(Bitmap.createBitmap(drawer.window.decorView.width, drawer.window.decorView.height, Bitmap.Config.ARGB_8888))
        idleUntil("the drawer to open") {
            drawer.window.decorView.draw(canvas)
            binding.drawerLayout.isDrawerOpen(GravityCompat.START)
        }
        assertEquals(View.VISIBLE, binding.sideNavigation.visibility)
        // getGlobalVisibleRect returns true only when some part of the menu lies on screen, so an
        // open but offscreen menu fails this check.
        assertTrue("the side menu is drawn", binding.sideNavigation.getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun bottomBarItemReplacesTheHomePageAndBackReturnsHome() {
        val drawer = startOnHome()
        val bar = drawer.drawerBinding!!.bottomNavigation

        // Setting selectedItemId to the second item's id runs the bar's selection listener, as a
        // tap would.
        bar.selectedItemId = bar.menu.getItem(1).itemId
        idleUntil("another page") { drawer.currentFragment.let { it != null && it !is HomeFragment } }
        // back selects the first slot again, which opens the first bottom-bar entry: the home page
        drawer.onBackPressedDispatcher.onBackPressed()
        idleUntil("the home page") { drawer.currentFragment is HomeFragment }
        assertEquals(bar.menu.getItem(0).itemId, bar.selectedItemId)
    }

    @Test
    fun searchBarOnTheHomePageOpensTheSearchScreen() {
        // The home page shows the search bar when its slug is the configured search box key.
        FirebaseRemoteConfig.getInstance().setValue("searchBoxKey", "home")
        backend.server.state().setConfiguration("app", "homeSearchBoxItems", "[\"lipstick\"]")
        // The finally block restores the config key even when the test fails, so later tests see
        // the default home page.
        try {
            val drawer = startOnHome()
            val searchBar = drawer.drawerBinding!!.appBarDrawer.searchEditText
            idleUntil("the search bar") { searchBar.isShown }
            searchBar.performClick()

            // The click starts an activity rather than a fragment, so the test reads the intent
            // from the shadow's started activities and launches it.
            val search = launch<BlogSearchActivity>(shadowOf(drawer).nextStartedActivity).get()
            assertFalse(search.isFinishing)
        } finally {
            FirebaseRemoteConfig.getInstance().setValue("searchBoxKey", "")
        }
    }

    @Test
    fun backOnTheHomePageClosesTheShell() {
        val drawer = startOnHome()
        drawer.onBackPressedDispatcher.onBackPressed()
        // On home, back finishes the activity rather than moving to another page.
        assertTrue(drawer.isFinishing)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun sideMenuEntryOpensItsScreen() {
        val drawer = startOnHome()
        val binding = drawer.drawerBinding!!
        binding.drawerLayout.openDrawer(GravityCompat.START)
        // Waits until the list has bound a view holder for position 0, which stays null before
        // layout.
        idleUntil("the side menu") { binding.list.findViewHolderForAdapterPosition(0) != null }

        // The first side menu entry of the stubs backend is the lips category.
        binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_text_item).performClick()
        idleUntil("the category page") { drawer.currentFragment is ProductCategoryTabsFragment }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun litRouteOpensItsThemedLandingPageWithItsWidgets() {
        val home = startOnHome()
        while (shadowOf(home).nextStartedActivity != null) continue
        // Routes as a deep link would; the drain of nextStartedActivity above makes the next
        // started intent the lit page's.
        Router2.routeFromJson(home, JSONObject("""{"destination": "lit"}"""))
        val lit = launch<DrawerActivity>(shadowOf(home).nextStartedActivity).get()
        // Requires both the LitFragment and a shown Lit picks text before the spacing check.
        idleUntil("the lit page's widgets") { lit.currentFragment is LitFragment && shownTexts(lit.window.decorView).any { it.first.text.toString() == "Lit picks" } }
        assertDrawnApart(lit.window.decorView, "Lit collection", "Get lit", "Lit picks")
    }

    @Test
    fun toolbarEntriesOpenTheSearchFromHomeAndTheBagFromAProductPage() {
        val drawer = startOnHome()
        val toolbar = drawer.drawerBinding!!.appBarDrawer.toolbar
        idleUntil("the search entry") { toolbar.menu.findItem(R.id.search)?.isVisible == true }
        // performIdentifierAction runs the menu item's action as a tap would, and the started
        // intent must name BlogSearchActivity.
        toolbar.menu.performIdentifierAction(R.id.search, 0)
        assertEquals(BlogSearchActivity::class.java.name, shadowOf(drawer).nextStartedActivity.component?.className)

        // The bag entry is checked on a product page, opened through the shared openProduct
        // helper.
        val page = drawer.openProduct("matte-lipstick-ruby")
        val pageToolbar = page.view<Toolbar>(R.id.toolbar)
        idleUntil("the bag entry") { pageToolbar.menu.findItem(R.id.cart)?.isVisible == true }
        pageToolbar.menu.performIdentifierAction(R.id.cart, 0)
        // followStart launches the activity the product page started, which is expected to be a
        // DrawerActivity showing the cart fragment.
        val bag = page.followStart<DrawerActivity>()
        idleUntil("the bag") { bag.currentFragment is CartFragment }
    }

    /** A member opens the side menu and taps its rewards row: the rewards page lists the member's redeemed rewards. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun sideMenuRewardsRowOpensItsPage() {
        AccountTestBackend.signIn(backend.server, "9876543210")
        val drawer = startOnHome()
        val binding = drawer.drawerBinding!!
        binding.drawerLayout.openDrawer(GravityCompat.START) // as a swipe from the screen's edge opens it
        val canvas = Canvas(Bitmap.createBitmap(drawer.window.decorView.width, drawer.window.decorView.height, Bitmap.Config.ARGB_8888))
        idleUntil("the side menu") { drawer.window.decorView.draw(canvas); binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
        // The header's root view is the rewards row; its click starts a separate activity, which
        // is launched here from the shadow.
        binding.shareSectionHeader.root.performClick()
        val rewards = launch<android.app.Activity>(shadowOf(drawer).nextStartedActivity).get()
        // The rewards page counts as reached once the signed-in member's redeemed reward text
        // appears.
        idleUntil("the rewards page") { shownTexts(rewards.window.decorView).any { it.first.text.toString() == "Free kajal with your next bag" } }
    }
}
