/*
 * Opens a personalised page from a deep link and checks it against the widgets the backend serves
 * for that slug. serverWidgets asks the backend's search endpoint directly, so the expected labels
 * and items come from the same data the app loads. The first test follows the link to the hosting
 * activity, checks labels and their order, then taps the first item of the first widget and checks
 * the web address it opens. The second finds a multimedia banner on home, waits for its image to
 * be drawn with a size and checks that a tap opens a screen carrying the banner's target slug.
 */
package com.ixdaro.ecommerce.personalizedpage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.startOnHome
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewActivity
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A deep link to a widget page opens it; the page draws the server's widget list for its slug and opens an item (jobs 5, 9, 10). */
@RunWith(RobolectricTestRunner::class)
class PersonalizedPageTest {
    @get:Rule
    val backend = ContentBackend()

    /** The widgets the backend keeps for the page [slug], in its order. */
    private fun serverWidgets(slug: String): List<JsonObject> {
        // The filter is a JSON where clause and must be URL-encoded to travel as a query
        // parameter.
        val filter = URLEncoder.encode("""{"where":{"slugOrId":"$slug"}}""", "UTF-8")
        // The trailing slash is trimmed so the path is not joined with a double slash.
        val answer = JsonParser.parseString(URL("${backend.server.baseUrl().trimEnd('/')}/search-ms/widget?filter=$filter").readText())
        // Widgets sit under data.data.widgets, in the order the page is expected to show them.
        return answer.asJsonObject["data"].asJsonObject["data"].asJsonObject["widgets"].asJsonArray.map { it.asJsonObject }
    }

    @Test
    fun linkToTheOffersPageShowsItsWidgetsAndAnItemOpensItsPage() {
        // The link is built from the app's own deep-link pattern with the slug offers.
        val link = backend.link(backend.app.getString(R.string.dl_personalised_landing_page), "offers")
        val next = backend.startApp(SplashActivity.newIntent(backend.app, link))
        assertEquals(ContainerActivity::class.java.name, next.component?.className)
        // The page is not an activity of its own: ContainerActivity hosts the fragment whose class
        // name travels in the extra.
        assertEquals(PersonalizedPageFragment::class.java.name, next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_NAME))

        val widgets = serverWidgets("offers")
        val expected = widgets.map { it["label"].asString }
        // Guards the check below, since containsAll of an empty list is always true.
        assertTrue(expected.isNotEmpty())
        val page = backend.open(next) { backend.texts(it.window.decorView).containsAll(expected) }
        val root = page.window.decorView
        // Exactly one list with an adapter is on screen, holding one row per server widget.
        assertEquals(expected.size, backend.find(root, RecyclerView::class.java).single { it.adapter != null }.adapter!!.itemCount)
        val shown = backend.texts(root)
        // Filtering the shown texts keeps screen order, so the labels must appear in the server's
        // order, each once.
        assertEquals(expected, shown.filter { it in expected })

        // the first item of the first widget opens its page: its relative address on the configured web base
        val first = widgets[0]["commonDetails"].asJsonObject["descriptionData"].asJsonArray[0].asJsonObject["value"].asJsonArray[0].asJsonObject
        val title = first["cms"].asJsonArray[0].asJsonObject["content"].asJsonObject["title"].asString
        var item: View? = backend.find(root, TextView::class.java).first { it.text.toString() == title }
        // The title's TextView may not handle clicks, so the search climbs to the nearest ancestor
        // that does, or ends at null.
        while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
        item!!.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(BlogWebViewActivity::class.java.name, opened.component?.className)
        // The item's relative urlManager address is joined to the web base, with
        // request_source=mobile_app added.
        assertEquals("https://www.store-one.example/${first["urlManager"].asJsonObject["url"].asString}?request_source=mobile_app", opened.getStringExtra("blogWebUrl"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHomeBannerShowsItsImageAndOpensItsProduct() {
        // The first home widget with at least one multimedia entry; a widget without the field
        // counts as size 0.
        val banner = serverWidgets("home").first { (it["multimediaDetails"]?.asJsonArray?.size() ?: 0) > 0 }["multimediaDetails"].asJsonArray[0].asJsonObject
        // The slug is the last path segment of the banner's target link.
        val slug = banner["targetLink"].asString.substringAfterLast('/')
        val home = startOnHome()
        var tile: View? = null
        backend.settle {
            // Looks through the attached rows of every list for the first multimedia holder, as
            // the banner may sit in a nested list.
            tile = backend.findAll(home.window.decorView, RecyclerView::class.java).flatMap { list ->
                (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            }.filterIsInstance<GenericPersonalizedMultimediaViewHolder>().firstOrNull()?.itemView
            tile != null
        }
        // the banner is drawn, its image with a size
        val image = tile!!.findViewById<View>(R.id.ivImage)
        // A real size needs the fixed screen qualifiers and native graphics set on this test.
        idleUntil("the banner's image") { image.isShown && image.width > 0 && image.height > 0 }
        tile!!.performClick()
        // peekNextStartedActivity waits without consuming, so nextStartedActivity below still
        // returns the intent.
        backend.settle { shadowOf(home).peekNextStartedActivity() != null }
        val opened = shadowOf(home).nextStartedActivity
        // The intent's URI is the failure message, so a mismatch shows what was opened.
        assertTrue(opened.toUri(0), opened.toUri(0).contains(slug))
    }
}
