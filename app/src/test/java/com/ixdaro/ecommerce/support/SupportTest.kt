/*
 * Reads the help-support navigation straight from the backend first, so the expected entries come
 * from the same server the screen reads. It then drives the home screen: it opens the drawer
 * through the toolbar's icon, scrolls to and taps Help, and launches the activity that tap starts
 * until every server label is shown. Finally it taps the first label and checks the activity this
 * starts and the order of the shown labels.
 */
package com.ixdaro.ecommerce.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.startOnHome
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Help and support, as the side menu's Help entry opens it: the entries of the server's help-support menu, and an entry opens its page. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    /**
     * JUnit runs this rule around each test; the test uses its server's base URL and its settle,
     * open, texts and find helpers.
     */
    @get:Rule
    val backend = ContentBackend()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun helpAndSupportListsTheServersEntriesAndOneOpensItsPage() {
        // The where clause is URL-encoded so its braces and quotes survive in the query string; it
        // selects the help-support slug with statusId 1.
        val filter = URLEncoder.encode("""{"where":{"slug":"help-support","statusId":1}}""", "UTF-8")
        // Takes the details of the first navigation in data; an empty data array throws here,
        // before any screen starts. Each entry's label and url fields are read below.
        val menu = JsonParser.parseString(URL("${backend.server.baseUrl().trimEnd('/')}/navigation-ms/navigations?filter=$filter").readText())
            .asJsonObject["data"].asJsonArray[0].asJsonObject["details"].asJsonArray.map { it.asJsonObject }
        val home = startOnHome()
        // The user opens the side menu with the toolbar's menu icon and taps Help.
        val binding = home.drawerBinding!!
        val toolbar = binding.appBarDrawer.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // Drawing the window into this bitmap on each poll gives the drawer a draw pass while the
        // test waits for it to report open.
        val canvas = Canvas(Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888))
        idleUntil("the side menu") {
            home.window.decorView.draw(canvas)
            binding.drawerLayout.isDrawerOpen(GravityCompat.START)
        }
        // indexOfFirst gives -1 if the app's side menu has no Help entry, and then no view holder
        // is ever found and the wait below runs out.
        val help = App.getSideNavMenus()!!.indexOfFirst { it.label == "Help" }
        binding.list.scrollToPosition(help)
        // Scrolling only asks for a layout, so the row's holder exists only after a later pass.
        idleUntil("the side menu's Help entry") { binding.list.findViewHolderForAdapterPosition(help) != null }
        // The click goes to the ll_text_item view inside the row, not to the row itself.
        binding.list.findViewHolderForAdapterPosition(help)!!.itemView.findViewById<View>(R.id.ll_text_item).performClick()
        backend.settle { shadowOf(home).peekNextStartedActivity() != null }
        val labels = menu.map { it["label"].asString }
        // Launches the recorded intent and waits until the page's texts contain every server
        // label.
        val page = backend.open(shadowOf(home).nextStartedActivity) { backend.texts(it.window.decorView).containsAll(labels) }

        val first = menu[0]
        backend.find(page.window.decorView, TextView::class.java).first { it.text.toString() == labels[0] }.performClick()
        backend.settle { shadowOf(page).peekNextStartedActivity() != null }
        val opened = shadowOf(page).nextStartedActivity
        // The entry's url field is itself a JSON string whose url property holds the page address.
        val url = JSONObject(first["url"].asString).getString("url")
        // Passes if any extra's string value starts with that address; the intent's URI is the
        // failure message.
        assertTrue(opened.toUri(0), opened.extras!!.keySet().any { opened.extras!!.get(it)?.toString()?.startsWith(url) == true })
        // Keeping only label texts makes this check the server's order and that no label is shown
        // twice.
        assertEquals(labels, backend.find(page.window.decorView, TextView::class.java).map { it.text.toString() }.filter { it in labels })
    }
}
