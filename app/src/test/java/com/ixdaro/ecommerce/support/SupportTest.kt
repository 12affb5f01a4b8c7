package com.ixdaro.ecommerce.support

import android.widget.TextView
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.common.router.Router2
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

/** Help and support, as a help-support link opens it: the entries of the server's help-support menu, and an entry opens its page. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @get:Rule
    val backend = ContentBackend()

    @Test
    fun helpAndSupportListsTheServersEntriesAndOneOpensItsPage() {
        val filter = URLEncoder.encode("""{"where":{"slug":"help-support","statusId":1}}""", "UTF-8")
        val menu = JsonParser.parseString(URL("${backend.server.baseUrl().trimEnd('/')}/navigation-ms/navigations?filter=$filter").readText())
            .asJsonObject["data"].asJsonArray[0].asJsonObject["details"].asJsonArray.map { it.asJsonObject }
        val home = startOnHome()
        Router2.routeFromJson(home, JSONObject("""{"destination": "help-support"}"""))
        val labels = menu.map { it["label"].asString }
        val page = backend.open(shadowOf(home).nextStartedActivity) { backend.texts(it.window.decorView).containsAll(labels) }

        val first = menu[0]
        backend.find(page.window.decorView, TextView::class.java).first { it.text.toString() == labels[0] }.performClick()
        backend.settle { shadowOf(page).peekNextStartedActivity() != null }
        val opened = shadowOf(page).nextStartedActivity
        val url = JSONObject(first["url"].asString).getString("url")
        assertTrue(opened.toUri(0), opened.extras!!.keySet().any { opened.extras!!.get(it)?.toString()?.startsWith(url) == true })
        assertEquals(labels, backend.find(page.window.decorView, TextView::class.java).map { it.text.toString() }.filter { it in labels })
    }
}
