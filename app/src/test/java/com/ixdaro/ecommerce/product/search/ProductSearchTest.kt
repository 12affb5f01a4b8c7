package com.ixdaro.ecommerce.product.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.newwidget.NewWidgetPageAdapter
import com.ixdaro.ecommerce.newwidget.utility.WidgetDesign
import com.ixdaro.ecommerce.product.count
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.startAtHome
import com.ixdaro.ecommerce.product.view
import com.ixdaro.ecommerce.userdb.UserDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: the search bar of the shell opens the search screen, which suggests and lists the backend's matches, offers picks when nothing matches and the member's recent searches. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {

    @get:Rule
    val backend = StubBackend()

    /** The search screen as the shell's search box starts it (DrawerActivity.launchProductSearch). */
    private fun openSearchFromTheShell(): BlogSearchActivity {
        val drawer = startAtHome()
        return launch<BlogSearchActivity>(BlogSearchActivity.createIntent(drawer, SEARCH_CATEGORY.PRODUCTS)).get()
    }

    /** Lets the search box's 500 ms debounce pass. */
    private fun settleTyping() {
        val end = System.currentTimeMillis() + 800
        while (System.currentTimeMillis() < end) idleUntil("the debounce") { true }
    }

    @Test
    fun typingSuggestsNamesAndSearchingListsTheMatchingProducts() {
        val search = openSearchFromTheShell()
        settleTyping() // the box's first value, "" on opening, passes the debounce before typing starts
        val box = search.view<EditText>(R.id.etSearch)
        box.requestFocus()
        box.setText("foundation")

        val suggestions = search.view<RecyclerView>(R.id.rvSuggestions)
        idleUntil("the suggestions") { suggestions.visibility == View.VISIBLE && suggestions.count > 0 }
        assertEquals(1, suggestions.count) // the two foundation shades share one name

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("the matching products") { (search.findViewById<RecyclerView>(R.id.rvSearchedProducts)?.count ?: 0) > 0 }
        assertEquals(3, search.view<RecyclerView>(R.id.rvSearchedProducts).count) // a header and the two foundation shades
        val list = search.view<RecyclerView>(R.id.rvSearchedProducts)
        idleUntil("the header's count") {
            val header = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(0))
            list.adapter!!.bindViewHolder(header, 0)
            header.itemView.findViewById<TextView>(R.id.tvNoOfProducts).text.toString() == "2 products"
        }
    }

    @Test
    fun aBlankQueryIsNotSearched() {
        val search = openSearchFromTheShell()
        val box = search.view<EditText>(R.id.etSearch)
        box.requestFocus()
        box.setText("   ")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settleTyping()

        assertNull(search.supportFragmentManager.findFragmentById(R.id.flSearchResult))
        assertEquals(View.GONE, search.view<View>(R.id.llSearchResult).visibility)
    }

    /** The widgets a widget page under [container] lists. */
    private fun widgetsUnder(container: View?) =
        (container?.descendants()?.filterIsInstance<RecyclerView>()?.firstOrNull { it.id == R.id.rvPersonalizedFeed }?.adapter as? ConcatAdapter)
            ?.adapters?.filterIsInstance<NewWidgetPageAdapter>()?.firstOrNull()?.currentList?.filterNotNull().orEmpty()

    @Test
    fun aSearchWithNoResultOffersOtherPicksAndTheSearchScreenOffersRecentSearches() {
        AccountTestBackend.signIn(backend.server, "9876543210")
        val search = openSearchFromTheShell()
        settleTyping()
        val box = search.view<EditText>(R.id.etSearch)
        box.requestFocus()
        box.setText("foundation")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("the matching products") { (search.findViewById<RecyclerView>(R.id.rvSearchedProducts)?.count ?: 0) > 0 }
        settleTyping() // the member looks at the results before typing again
        idleUntil("the search stored") { runBlocking { UserDatabase.getDatabase(search).userSearchDao().getSearches(SEARCH_CATEGORY.PRODUCTS.ordinal) }.any { it.searchTerm == "foundation" } }

        box.setText("glitter")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("the no-result picks") { widgetsUnder(search.findViewById(R.id.productNoSearchWidget)).any { it.title == "Try our bestsellers" } }

        // The next visit to the search screen offers the search that found products.
        val again = launch<BlogSearchActivity>(BlogSearchActivity.createIntent(search, SEARCH_CATEGORY.PRODUCTS)).get()
        idleUntil("the recent searches") {
            widgetsUnder(again.findViewById(R.id.flWidget)).any { it.designId == WidgetDesign.MULTIMEDIA_CHIPS && it.widgetMetaInfo.orEmpty().contains("foundation") }
        }
    }
}
