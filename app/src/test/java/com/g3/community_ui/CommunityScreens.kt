package com.g3.community_ui

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.job
import com.g3.community_core.data.model.config.G3Config
import com.g3.community_core.navigation.NavigationDestination
import com.g3.community_ui.screen.postdetail.G3PostDetailFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import org.xmlpull.v1.XmlPullParser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private val opened = mutableListOf<ActivityController<G3CommunityActivity>>()

/**
 * The community configuration the app hands the SDK: its remote config defaults' "g3Config", its
 * addresses on [apiHost] as the app's API host setting puts them.
 */
internal fun appCommunityConfig(apiHost: String): G3Config {
    val defaults = ApplicationProvider.getApplicationContext<Application>().resources.getXml(com.ixdaro.ecommerce.R.xml.remote_config_defaults)
    var tag: String? = null
    var key: String? = null
    var value: String? = null
    while (defaults.next() != XmlPullParser.END_DOCUMENT) {
        when (defaults.eventType) {
            XmlPullParser.START_TAG -> tag = defaults.name
            XmlPullParser.END_TAG -> tag = null
            XmlPullParser.TEXT -> if (tag == "key") key = defaults.text else if (tag == "value" && key == "g3Config") value = defaults.text
        }
    }
    System.setProperty(NetworkUtil.API_HOST_PROPERTY, apiHost)
    try {
        return App.communityConfig(value!!)!!
    } finally {
        System.clearProperty(NetworkUtil.API_HOST_PROPERTY)
    }
}

/** Starts the community's host screen on the destination, as the app starts it. */
internal fun open(destination: NavigationDestination): G3CommunityActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Declared with the app's theme, as the app's manifest declares its screens.
    shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
        name = G3CommunityActivity::class.java.name
        packageName = app.packageName
        applicationInfo = app.applicationInfo
        theme = R.style.AppTheme
    })
    val intent = G3CommunityActivity.createIntent(app, destination, null)
    return Robolectric.buildActivity(G3CommunityActivity::class.java, intent).setup().also { opened += it }.get()
}

/**
 * Closes the screens opened, as leaving them does, and lets them finish: a screen left open keeps
 * listening to the SDK's event buses, whose senders wait for every listener.
 */
internal fun closeAll() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    settle()
}

/** Runs the main looper, its clock moving on, while requests under way land (about half a second). */
internal fun settle() {
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(25)
    }
}

/** Runs the main looper, where the screens collect their results, until the condition holds. */
internal fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + com.ixdaro.ecommerce.common.splash.WAIT_BUDGET_MS
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/**
 * Whether the screen has landed the loads it started: a post screen's view model then runs only its
 * listener to the community's events. A member's sign-in makes a post screen load the post, then
 * the member's reaction to it, again; a tap before they land acts on the post while it is loading,
 * or the older answers undo it.
 */
internal fun Fragment.loadsLanded(): Boolean =
    this !is G3PostDetailFragment || viewModel.viewModelScope.coroutineContext.job.children.count() == 1

/** The text of the given view in each row the list shows, laid out on a tall screen. */
internal fun RecyclerView.rowTexts(textId: Int): List<String> {
    layOut()
    return children.mapNotNull { it.findViewById<TextView>(textId)?.text?.toString() }.toList()
}

internal fun View.layOut() {
    measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, 1080, 5000)
}
