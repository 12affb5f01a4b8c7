/*
 * Drives the tips screen under Robolectric through the ContentBackend rule, which starts the app
 * from a splash intent carrying a link and whose open calls take a condition on the opened
 * activity. The first test follows the link to the tag pager, checks its titles, taps the first
 * tip on the page actually on screen and expects the opened tip to match it. The second routes
 * through Router2 straight to one tag and tip id, then presses back and expects the tag pager to
 * return on that tag.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagedListAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizeDescriptionActivity
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionRecyclerViewAdapter
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListDataResponse
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.splash.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tips page, reached by its link, lists the server's tags and tips and opens a tip (jobs 5, 13). */
@RunWith(RobolectricTestRunner::class)
class BiteSizedContentTest {
    @get:Rule
    val backend = ContentBackend()

    private fun <T : View> find(v: View, type: Class<T>) = backend.find(v, type)

    @Test
    fun tipsPageListsTagsAndTipsAndOpensOne() {
        val next = backend.startApp(SplashActivity.newIntent(backend.app, backend.link(backend.app.getString(R.string.dl_bite))))
        // The cast fails the test at once if the link lands on any screen other than the tips
        // page.
        val page = backend.open(next) { find(it.window.decorView, RecyclerView::class.java).any { list -> (list.adapter?.itemCount ?: 0) > 0 } } as BiteSizedContentActivity
        val root = page.window.decorView

        val pager = find(root, ViewPager::class.java).single()
        val tags = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        // Tag titles come from the pager adapter's page titles: the first must be the All tab,
        // with at least one server tag after it.
        assertEquals(page.getString(R.string.all), tags.first())
        assertTrue(tags.size > 1)

        // the shown page's tips (the other tags' pages load their own beside it)
        var tips: RecyclerView? = null
        // getGlobalVisibleRect answers false for a list off screen, so of all the pages' lists
        // only the shown one is taken; each pass retries until its row 0 has a view holder.
        idleUntil("the shown page's first tip") { tips = find(root, RecyclerView::class.java).firstOrNull { it.findViewHolderForAdapterPosition(0) != null && it.getGlobalVisibleRect(Rect()) }; tips != null }
        val first = tips!!.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's first non-blank text stands for the tip's label, which the opened tip's label
        // must equal below.
        val label = backend.texts(first).first { it.isNotBlank() }
        first.findViewById<View>(R.id.clItemParent).performClick()

        val tip = shadowOf(page).nextStartedActivity
        assertEquals(BiteSizeDescriptionActivity::class.java.name, tip.component?.className)
        val shown = backend.open(tip) { find(it.window.decorView, ViewPager2::class.java).any { p -> (p.adapter?.itemCount ?: 0) > 0 } }.window.decorView
        val tipPager = find(shown, ViewPager2::class.java).single()
        // The tip pager's adapter is paged, so the shown tip is the current list's entry at the
        // pager's current position.
        val opened = (tipPager.adapter as PagedListAdapter<*, *>).currentList!![tipPager.currentItem] as BiteSizedContentTagListDataResponse
        assertEquals(label, opened.label)
        assertTrue(backend.texts(shown).contains(page.getString(R.string.share_with_your_friends)))
    }

    @Test
    fun tipRouteWithAnIdOpensThatTipOverItsTagAndBackShowsTheTag() {
        // The condition true opens the started screen without waiting for content; it only serves
        // as an activity to route from.
        val start = backend.open(backend.startApp(SplashActivity.newIntent(backend.app, backend.link(backend.app.getString(R.string.dl_bite))))) { true }
        // Router2 starts the tip screen from this activity instead of showing it, so the next line
        // takes the intent Robolectric recorded as started.
        Router2.routeFromJson(start as BaseActivityCustomer, JSONObject("""{"destination":"bite-size","tag":"Lips","id":"tip-2"}"""))
        val page = backend.open(shadowOf(start).nextStartedActivity) { find(it.window.decorView, ViewPager2::class.java).any { p -> (p.adapter?.itemCount ?: 0) > 0 } } as BiteSizedContentActivity
        val tipPager = find(page.window.decorView, ViewPager2::class.java).single()
        val opened = (tipPager.adapter as PagedListAdapter<*, *>).currentList!![tipPager.currentItem] as BiteSizedContentTagListDataResponse
        assertEquals("tip-2", opened.id)

        // the member goes back once the tip's image has shown (the image's arrival starts the screen's transition)
        backend.settle { (tipPager.adapter as BiteSizedContentDescriptionRecyclerViewAdapter).transitionStarted }
        // Back is expected to take the tip pager away and leave the tag list, which the wait below
        // checks as no ViewPager2 and one ViewPager with an adapter.
        page.onBackPressed()
        backend.settle {
            find(page.window.decorView, ViewPager2::class.java).isEmpty() &&
                find(page.window.decorView, ViewPager::class.java).singleOrNull()?.adapter != null
        }
        val tags = find(page.window.decorView, ViewPager::class.java).single()
        assertEquals("Lips", tags.adapter!!.getPageTitle(tags.currentItem))
    }
}
