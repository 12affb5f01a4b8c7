package com.ixdaro.ecommerce

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.splash.StubBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stubs backend up for one test, with the app's calls pointed at it (content part's tests). */
class ContentBackend : StubBackend() {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Runs the main looper until [done] holds: the app's calls answer on other threads. */
    fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + com.ixdaro.ecommerce.common.splash.WAIT_BUDGET_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lets the screen lay out what arrived
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("the app did not get there in time")
    }

    /**
     * An app link (scheme ixdaro, the app's host) for a member who chose India and Hindi: the path
     * names that choice first, then the screen's segments.
     */
    fun link(vararg segments: String): Uri {
        app.sharedPreferencesManager.apply { selectedCountry = "+91"; selectedLanguage = "hi" }
        return segments.fold(Uri.parse("ixdaro://www.store-one.example/hi").buildUpon()) { b, s -> b.appendPath(s) }.build()
    }

    /** Starts the app from its launcher with [intent]'s data and returns the screen the splash starts next. */
    fun startApp(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    /** Opens the screen [intent] names, as the system would, and lets it load until [loaded] holds. */
    fun open(intent: Intent, loaded: (Activity) -> Boolean): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle { loaded(activity) }
        return activity
    }

    fun <T : View> find(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Every [type] view under [v], also those inside one of that type (a list in a pager's list). */
    fun <T : View> findAll(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { findAll(v.getChildAt(it), type) } else emptyList())

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
