/*
 * Drives the article screens through Router2 routes from the home screen and through
 * BlogSearchActivity, then reads what the backend served from the view tree. Each test starts on
 * home, routes with a JSON destination, and hands the intent home started to ContentBackend.open,
 * whose condition is polled on the main looper until the expected list or text has arrived.
 * findAll reaches lists nested in other lists, and texts gathers every TextView's text.
 */
package com.ixdaro.ecommerce.article

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.article.articlelist.ArticleListHeaderAdapter
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.common.splash.startOnHome
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The studio route opens the studio on its Read tab, the articles: the server's trending reads, fresh reads and categories; an article opens on the article site (jobs 5, 13). */
@RunWith(RobolectricTestRunner::class)
class ArticleListTest {
    @get:Rule
    val backend = ContentBackend()

    @Test
    fun studioListsTheArticlesAndOneOpensOnTheArticleSite() {
        val home = startOnHome()
        Router2.routeFromJson(home, JSONObject("""{"destination": "glamm-studio"}"""))
        lateinit var sections: ArticleListHeaderAdapter
        // The header adapter sits inside a ConcatAdapter in a nested list, so findAll searches the
        // whole tree; the condition saves it only once it holds four sections (two fixed, two
        // categories) and keeps polling until then.
        val page = backend.open(shadowOf(home).nextStartedActivity) { studio ->
            backend.findAll(studio.window.decorView, RecyclerView::class.java).flatMap { list -> (list.adapter as? ConcatAdapter)?.adapters.orEmpty() }
                .filterIsInstance<ArticleListHeaderAdapter>().firstOrNull { it.itemCount == 4 }?.also { sections = it } != null
        }
        // trending and fresh reads, then each of the server's article categories
        assertEquals(listOf("Trending reads", "Fresh reads", "Skin care", "Make-up"), sections.currentList.map { it.categoryDetails?.name })
        // The first section's posts in the order the server gave them, compared by slug.
        assertEquals(listOf("winter-skin-routine", "kajal-that-stays"), sections.currentList[0].posts!!.map { it.slug })

        backend.find(page.window.decorView, TextView::class.java).first { it.text.toString() == "A winter skin routine" }.performClick()
        val opened = shadowOf(page).nextStartedActivity
        // ACTION_VIEW with the article's web address: the article opens outside the app rather
        // than on one of its screens.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.store-one.example/glammstudio/winter-skin-routine", opened.dataString)
    }

    @Test
    fun studioCategoryListsItsPages() {
        val home = startOnHome()
        Router2.routeFromJson(home, JSONObject("""{"destination": "glamm-studio-category", "id": "ac-2", "title": "Make-up"}"""))
        val page = backend.open(shadowOf(home).nextStartedActivity) { backend.texts(it.window.decorView).contains("Bold lips") }
        val texts = backend.texts(page.window.decorView)
        // Only the Make-up category's pages show: its kajal page is there, the skin care page is
        // not.
        assertEquals(listOf(true, false), listOf("Kajal that stays all day" in texts, "A winter skin routine" in texts))
    }

    @Test
    fun blogSearchFindsTheServersPagesAndSaysWhenNoneMatch() {
        val home = startOnHome()
        val search = backend.open(BlogSearchActivity.createIntent(home, SEARCH_CATEGORY.BLOGS)) { it.findViewById<android.widget.EditText>(com.ixdaro.ecommerce.R.id.etSearch) != null }
        fun find(term: String, shown: String) {
            // onEditorAction with IME_ACTION_SEARCH starts the search the way the keyboard's
            // search key does.
            search.findViewById<android.widget.EditText>(com.ixdaro.ecommerce.R.id.etSearch).apply { setText(term); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) }
            // settle throws an AssertionError if the expected text has not shown within the wait
            // budget.
            backend.settle { backend.texts(search.window.decorView).contains(shown) }
        }
        find("winter skin", "A winter skin routine")
        // A term with no match shows the screen's empty message instead of a list.
        find("mascara", "No blogs found")
    }
}
