package com.ixdaro.ecommerce.product.lookbook

import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lookbook link opens the studio on its Looks tab; a look opens with its products (jobs 5, 13). */
@RunWith(RobolectricTestRunner::class)
class StudioLooksTest {
    @get:Rule
    val backend = ContentBackend()

    /** The looks list on the page of the lookbook category [name]'s tab, once its looks have arrived (each tab loads its own). */
    private fun looksOf(root: View, name: String) = backend.findAll(root, ViewPager::class.java).mapNotNull { pager ->
        val pages = pager.adapter as? FragmentStatePagerAdapter ?: return@mapNotNull null
        (0 until pages.count).firstOrNull { pages.getPageTitle(it) == name }?.let { pages.getItem(it).view }
    }.flatMap { backend.findAll(it, RecyclerView::class.java) }
        .firstOrNull { it.adapter is LookbookAdapter && it.adapter!!.itemCount > 0 }

    @Test
    fun lookbookLinkShowsTheStudioLooksAndALookOpensWithItsProducts() {
        val next = backend.startApp(SplashActivity.newIntent(backend.app, backend.link(backend.app.getString(R.string.dl_lookbook))))
        val studio = backend.open(next) { looksOf(it.window.decorView, "Party") != null }
        val root = studio.window.decorView

        // the studio's tabs are the server's studio menu, on Looks; the looks' tabs are its lookbook categories
        val tabs = backend.find(root, TabLayout::class.java).associateBy { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }
        assertEquals(1, tabs.getValue(listOf("Read", "Looks", "Tips", "Gallery")).selectedTabPosition)
        assertTrue(tabs.keys.toString(), listOf("Party", "Everyday") in tabs)

        // Party's looks, newest first; the first opens its page
        val party = looksOf(root, "Party")!!
        assertEquals(2, party.adapter!!.itemCount)
        party.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivLookbook).performClick()
        val opened = shadowOf(studio).nextStartedActivity
        assertEquals(LookBookDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("/looks/ruby-night.html", opened.getStringExtra("slug"))

        val look = backend.open(opened) { backend.texts(it.window.decorView).containsAll(listOf("Ruby night", "Matte Lipstick")) }
        val shown = backend.texts(look.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Party", "Matte Lipstick", "Soft Foundation")))

        // the look's banner opens its pictures under the look's name
        look.findViewById<View>(R.id.bannerImage).performClick()
        val carousel = shadowOf(look).nextStartedActivity
        assertEquals(com.ixdaro.ecommerce.common.customview.ImageCarouselActivity::class.java.name, carousel.component?.className)
        assertEquals(look.findViewById<android.widget.TextView>(R.id.celebrityLookTextView).text.toString(), carousel.getStringExtra("title"))
    }
}
