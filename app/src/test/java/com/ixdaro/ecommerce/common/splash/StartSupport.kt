package com.ixdaro.ecommerce.common.splash

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.fentavio.storyly.data.managers.LoadManager
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.stubs.backend.BackendServer
import com.ixdaro.stubs.callerid.CallerIdApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The stubs backend, up for one test, with the app's hosts pointed at it (and the caller-id app on the device when a number is named for it). */
open class StubBackend : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        server.start(0)
        System.setProperty(NetworkUtil.API_HOST_PROPERTY, server.baseUrl())
        System.setProperty(LoadManager.STORIES_HOST_PROPERTY, server.baseUrl())
        // The device's network reaches the internet, as the backend's answers show (Robolectric's lacks the capability).
        val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        shadowOf(connectivity).setNetworkCapabilities(network, connectivity.getNetworkCapabilities(network)!!.also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        installCallerIdApp()
    }

    override fun after() {
        System.clearProperty(NetworkUtil.API_HOST_PROPERTY)
        System.clearProperty(LoadManager.STORIES_HOST_PROPERTY)
        server.stop()
    }
}

/** Installs the caller-id app (stubs' CallerIdApp) on the device when [CallerIdApp.NUMBER_PROPERTY] names the number it is signed in to. */
fun installCallerIdApp() {
    if (System.getProperty(CallerIdApp.NUMBER_PROPERTY) == null) return
    val packageManager = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().packageManager)
    val component = ComponentName(CallerIdApp.PACKAGE, CallerIdApp::class.java.name)
    packageManager.addActivityIfNotPresent(component)
    packageManager.addIntentFilterForActivity(component, IntentFilter(CallerIdApp.ACTION_SHARE_PROFILE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
}

/** How long a test waits for the app at most: a slow, shared machine meets it; a condition that holds early ends the wait. */
const val WAIT_BUDGET_MS = 120_000L

/** Runs the main looper until [done] holds: the app's network answers arrive from other threads. */
fun idleUntil(what: String, timeoutMs: Long = WAIT_BUDGET_MS, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // Runs what is due and lets the app's clock move on, so delays and animations end too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

val prefs: SharedPreferencesManager
    get() = App.sharedPreferencesManager!!

/** A member who chose India and English on an earlier run. */
fun onboardedInIndia() {
    prefs.selectedCountry = "+91"
    prefs.selectedLanguage = "en"
    prefs.setUserOnboarded(true)
}

/** The launcher's intent, as the home screen starts the app. */
fun launcherIntent(): Intent {
    val app = ApplicationProvider.getApplicationContext<App>()
    return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
}

/** Starts the splash and waits until it starts its next screen; returns that screen's intent. */
fun splashUntilNextScreen(intent: Intent = launcherIntent()): Pair<ActivityController<SplashActivity>, Intent> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    var next: Intent? = null
    idleUntil("the splash to start its next screen") {
        next = shadowOf(splash.get()).nextStartedActivity
        next != null
    }
    return splash to next!!
}

/** Starts the activity an intent names, as the system would for a startActivity. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): ActivityController<T> {
    val cls = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(cls, intent).setup()
}

/** Types [text] into [box] as a keyboard does, through its input connection, over what it held; a view that takes no keyboard has none. */
fun typeText(box: View, text: String) {
    box.requestFocus()
    val input = box.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!
    input.performContextMenuAction(android.R.id.selectAll)
    input.commitText(text, 1)
}

/** Starts the app from its launcher as a member with a chosen country, up to the drawer's home page. */
fun startOnHome(): DrawerActivity = startOnHomeController().get()

fun startOnHomeController(): ActivityController<DrawerActivity> {
    onboardedInIndia()
    val (_, next) = splashUntilNextScreen()
    val drawer = launch<DrawerActivity>(next)
    idleUntil("the home page") { drawer.get().currentFragment is HomeFragment }
    return drawer
}

/** The texts shown under [view], each with the part of the window it is drawn on. */
fun shownTexts(view: View): List<Pair<TextView, Rect>> {
    val place = Rect()
    return when {
        view is TextView && view.isShown && view.text.isNotBlank() && view.getGlobalVisibleRect(place) -> listOf(view to place)
        view is ViewGroup && view.isShown -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/**
 * Checks that each text (or a shown text holding it) is drawn whole inside [screen]'s window, with a
 * size, and over no other shown text of that window, as a member reads it. Run with native graphics
 * and a real screen size (`@GraphicsMode(NATIVE)`, `@Config(qualifiers = "w411dp-h891dp-xhdpi")`).
 */
fun assertDrawnApart(screen: View, vararg texts: String) {
    val shown = shownTexts(screen.rootView)
    texts.forEach { text ->
        val (view, place) = shown.firstOrNull { it.first.text.toString() == text }
            ?: shown.firstOrNull { it.first.text.contains(text) } ?: return fail("\"$text\" is not drawn")
        assertTrue("\"$text\" is not drawn whole, with a size", place.width() == view.width && place.height() == view.height && !place.isEmpty)
        shown.filter { it.first !== view }.forEach { (other, otherPlace) ->
            assertFalse("\"$text\" lies over \"${other.text}\"", Rect.intersects(place, otherPlace))
        }
    }
}
