package com.ixdaro.ecommerce.common.splash

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.StorylyView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.app.ForceUpdateActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.AllRouterData
import com.ixdaro.ecommerce.common.utility.getRouterDataIntent
import com.ixdaro.ecommerce.country.ChangeCountryFragment
import com.ixdaro.ecommerce.language.ChangeLanguageFragment
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 1, 2, 3 and 5: the app starts from its manifest (App, then the launcher splash) against the
 * stubs backend; a member with a chosen country lands on the drawer's home page built from the
 * backend's navigation, widgets, images and story groups, a newer minimum version opens the update
 * screen, a Branch link, a web link, an app link and a tapped push land on their screens, a first
 * start goes to the country choice and the language change later lists the member's country's
 * languages and stores the one picked.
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
        assertEquals(5, App.getSideNavMenus()?.size)
        // Their icons are the backend's images: a failed load leaves the menu's own icon.
        idleUntil("the bottom-bar icons") { listOf(0, 1, 3, 4).all { bar.getItem(it).icon is BitmapDrawable } }
        // The story bar lists the backend's story groups that every member sees (stories.json).
        idleUntil("the story bar") {
            drawer.window.decorView.descendants().filterIsInstance<StorylyView>().firstOrNull()
                ?.descendants()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.let(::texts) == listOf("New in", "Tutorials")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomePagesFirstWidgetsShowTheirTextsApart() {
        val feed = startOnHome().findViewById<RecyclerView>(R.id.rvPersonalizedFeed)
        // The widgets' headers and the texts of a card under them.
        idleUntil("the first widgets' texts") { shownTexts(feed).size > 2 }
        assertDrawnApart(feed, *shownTexts(feed).map { it.first.text.toString() }.toTypedArray())
    }

    @Test
    fun newerMinAppVersionOpensTheUpdateScreen() {
        onboardedInIndia()
        backend.server.state().setConfiguration("app", "minAppVersion", "99.0.0")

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
    fun webLinkOpensTheProductForAnIndiaMember() {
        onboardedInIndia()
        val product = app.getString(R.string.dl_product)
        val started = startUntil(link("https://www.store-one.example/$product/matte-lipstick-nude"), ProductDetailsActivity::class.java)
        assertTrue(started.product().getStringExtra("slug")!!.endsWith("matte-lipstick-nude"))
        assertEquals("+91", prefs.selectedCountry)
    }

    @Test
    fun webLinkToAProductShowsItsNameAndPrice() {
        onboardedInIndia()
        val product = app.getString(R.string.dl_product)
        val started = startUntil(link("https://www.store-one.example/$product/bold-kajal"), ProductDetailsActivity::class.java)
        val page = launch<ProductDetailsActivity>(started.product()).get()
        idleUntil("the product's name") { page.findViewById<TextView>(R.id.titleText)?.text?.toString() == "Bold Kajal" }
        assertEquals("₹ 249", page.findViewById<TextView>(R.id.priceText).text.toString())
    }

    @Test
    fun appLinkInEnglishKeepsAnIndiaMemberInIndia() {
        onboardedInIndia()
        val product = app.getString(R.string.dl_product)
        // The router hands the product on through the platform's TaskStackBuilder, whose start Robolectric does not
        // record: the link is followed until the splash is done with it, in the member's own country.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link("ixdaro://www.store-one.example/en/$product/glow-serum")).setup().get()
        idleUntil("the link handled") { splash.isFinishing }
        assertEquals("+91", prefs.selectedCountry)
    }

    @Test
    fun tappedCleverTapPushOpensItsProduct() {
        onboardedInIndia()
        // the app's start registered its listener for CleverTap's notification taps
        CleverTapAPI.getDefaultInstance(app).ctPushNotificationListener!!.onNotificationClickedPayloadReceived(
            hashMapOf("destination" to "product-detail", "action" to "show", "slug" to "matte-lipstick-nude")
        )
        val tap = shadowOf(app).nextStartedActivity
        val started = startUntil(tap, ProductDetailsActivity::class.java)
        assertTrue(started.any { it.component?.className == DrawerActivity::class.java.name })
        assertEquals("matte-lipstick-nude", started.product().getStringExtra("slug"))
    }

    @Test
    fun languageChosenOnTheFirstStartIsChangedLater() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        idleUntil("the country choice") { splash.currentFragment is ChangeCountryFragment }
        val countries = splash.findViewById<RecyclerView>(R.id.rvCountry)
        idleUntil("the countries") { countries.childCount == 2 }
        countries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the language choice") { splash.currentFragment is ChangeLanguageFragment }
        val languages = splash.findViewById<RecyclerView>(R.id.rvLanguage)
        idleUntil("the languages") { languages.childCount == 2 }
        assertTrue(texts(languages).containsAll(listOf("English", "हिन्दी")))
        languages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        launch<DrawerActivity>(splashUntilNextScreen(shadowOf(splash).nextStartedActivity).second)

        // later the member opens the language change: it lists their country's languages by name
        val drawer = launch<DrawerActivity>(getRouterDataIntent(app, "change-language", "show", AllRouterData())!!).get()
        idleUntil("the language change") { drawer.currentFragment is ChangeSelectedLanguageFragment }
        val rows = drawer.findViewById<RecyclerView>(R.id.rv_languages)
        idleUntil("the member's languages") { rows.childCount == 2 && texts(rows).contains("English") }
        // they pick Hindi and apply it: the choice is stored and the app starts again from the splash
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        drawer.findViewById<View>(R.id.txtvw_apply).performClick()
        idleUntil("the restart") {
            generateSequence { shadowOf(drawer).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name }
        }
        assertEquals("hi", prefs.selectedLanguage)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, SplashActivity::class.java)

    /** Starts the splash with [intent] and returns the screens it starts, up to one of [screen]. */
    private fun startUntil(intent: Intent, screen: Class<*>): List<Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val started = ArrayList<Intent>()
        idleUntil("the ${screen.simpleName}") {
            generateSequence { shadowOf(splash).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == screen.name }
        }
        return started
    }

    private fun List<Intent>.product() = last { it.component?.className == ProductDetailsActivity::class.java.name }

    private fun texts(list: RecyclerView): List<String> = (0 until list.childCount).flatMap { row ->
        fun collect(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.isShown }
            is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
            else -> emptyList()
        }
        collect(list.getChildAt(row))
    }

    @Test
    fun firstStartWithoutACountryShowsTheCountryChoice() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        idleUntil("the country choice") { splash.currentFragment is ChangeCountryFragment }
        assertEquals(View.GONE, splash.findViewById<View>(R.id.splashImageView).visibility)
    }
}
