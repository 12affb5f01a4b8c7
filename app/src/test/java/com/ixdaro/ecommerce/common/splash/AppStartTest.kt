package com.ixdaro.ecommerce.common.splash

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.app.ForceUpdateActivity
import com.ixdaro.ecommerce.country.ChangeCountryFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Jobs 1, 2, 3 and 5: the app starts from its manifest (App, then the launcher splash) against the
 * stubs backend; a member with a chosen country lands on the drawer's home page built from the
 * backend's navigation and widgets, a force-update config opens the update screen, a Branch link
 * lands on its screen, a first start goes to the country choice.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val backend = StubBackend()

    @Test
    fun launcherStartsTheDrawerOnTheHomePageFromTheBackend() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val drawer = startOnHome()
        // The home page shows the widgets of the backend's "home" page.
        idleUntil("the home widgets") {
            (drawer.findViewById<RecyclerView>(R.id.rvPersonalizedFeed)?.adapter?.itemCount ?: 0) > 0
        }
        // The bottom bar is titled from the backend's five bottom-nav menus (the centre one is the
        // footer button); the side menu lists its hamburger menus.
        val served = App.cachedBottomNavMenus!!
        assertEquals(5, served.size)
        val bar = drawer.drawerBinding!!.bottomNavigation.menu
        listOf(0, 1, 3, 4).forEach { assertEquals(served[it].label, bar.getItem(it).title) }
        assertEquals(4, App.getSideNavMenus()?.size)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun theHomePagesFirstWidgetsShowTheirTextsApart() {
        val feed = startOnHome().findViewById<RecyclerView>(R.id.rvPersonalizedFeed)
        // The widgets' headers and the texts of a card under them.
        idleUntil("the first widgets' texts") { shownTexts(feed).size > 2 }
        val texts = shownTexts(feed)
        texts.forEachIndexed { i, (text, place) ->
            texts.drop(i + 1).forEach { (other, otherPlace) ->
                assertFalse("\"$text\" lies over \"$other\"", Rect.intersects(place, otherPlace))
            }
        }
    }

    private fun shownTexts(view: View): List<Pair<String, Rect>> {
        val place = Rect()
        return when {
            view is TextView && view.isShown && view.text.isNotBlank() && view.getGlobalVisibleRect(place) -> listOf(view.text.toString() to place)
            view is ViewGroup && view.isShown -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun forceUpdateConfigOpensTheUpdateScreen() {
        onboardedInIndia()
        backend.server.state().setConfiguration("app", "forceUpdate", "true")

        val (splash, next) = splashUntilNextScreen()
        assertEquals(ForceUpdateActivity::class.java.name, next.component?.className)
        assertTrue(splash.get().isFinishing)
        launch<ForceUpdateActivity>(next)
    }

    @Test
    fun startFromABranchLinkLandsOnItsScreen() {
        onboardedInIndia()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ixdaro.app.link/open?type=collection&slug=bestsellers"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)

        val (splash, next) = splashUntilNextScreen(link)
        assertEquals(CollectionDetailsActivity::class.java.name, next.component?.className)
        assertEquals("bestsellers", next.getStringExtra("slug"))
        assertTrue(splash.get().isFinishing)
        val collection = launch<CollectionDetailsActivity>(next).get()
        idleUntil("the collection page") { collection.currentFragment is CollectionDetailsFragment }
    }

    @Test
    fun firstStartWithoutACountryShowsTheCountryChoice() {
        val splash = org.robolectric.Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        idleUntil("the country choice") { splash.currentFragment is ChangeCountryFragment }
        assertEquals(View.GONE, splash.findViewById<View>(R.id.splashImageView).visibility)
    }
}
