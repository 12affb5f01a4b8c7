/*
 * Works on the database from UserDatabase.getDatabase through its two DAOs. Each test empties both
 * tables first, inserts rows, then reads them back through the DAO queries. The results show
 * ordering by time and exclusion by product id or slug for recently viewed products, and for
 * searches a cap of five per category.
 */
package com.ixdaro.ecommerce.userdb

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.userdb.recentlyviewedproducts.RecentlyViewedProductEntity
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The member's recently viewed products and recent searches are stored and read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDatabaseTest {

    private val db = UserDatabase.getDatabase(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Runs before each test, so rows left by an earlier test cannot reach the expected lists.
     */
    @Before
    fun emptyTables() = runBlocking {
        db.recentlyViewedProductDao().deleteAll()
        db.userSearchDao().clearSearches()
    }

    /**
     * Every row belongs to member m1, and both time arguments get at, so ordering rests on that
     * one value.
     */
    private fun viewed(index: Int, id: String, slug: String, at: Long) =
        RecentlyViewedProductEntity(index, "m1", id, slug, "sku-$id", "{\"id\":\"$id\"}", at, at)

    @Test
    fun recentlyViewedProductsComeBackNewestFirstWithoutTheCurrentOne() = runBlocking {
        val dao = db.recentlyViewedProductDao()
        dao.insert(viewed(1, "p1", "lipstick", 100))
        dao.insert(viewed(2, "p2", "kajal", 300))
        // p3 is inserted last but at 200, so newest first is p2 (300), p3 (200), p1 (100): order
        // follows the time, not the insertion.
        dao.insert(viewed(3, "p3", "serum", 200))

        assertEquals(listOf("p2", "p3", "p1"), dao.getLatestProducts().map { it.productId })
        // An id of p2 with an empty slug leaves p2 out.
        assertEquals(listOf("p3", "p1"), dao.getRecentlyViewedProducts("p2", "").map { it.productId })
        // An empty id with " serum " leaves p3 out, so the slug still matches despite the
        // surrounding spaces.
        assertEquals(listOf("p2", "p1"), dao.getRecentlyViewedProducts("", " serum ").map { it.productId })
    }

    @Test
    fun recentSearchesAreStoredAndCleared() = runBlocking {
        val dao = db.userSearchDao()
        dao.insertSearch(UserSearch(1, "m1", "lipstick", 1, 100))
        dao.insertSearch(UserSearch(2, "m1", "kajal", 1, 200))

        // Compared as a set because this test does not fix the order.
        assertEquals(setOf("lipstick", "kajal"), dao.getSearches(1).map { it.searchTerm }.toSet())

        dao.clearSearches()
        assertEquals(emptyList<UserSearch>(), dao.getSearches(1))
    }

    @Test
    fun savingASearchKeepsTheFiveNewestOfItsCategoryOnly() = runBlocking {
        val dao = db.userSearchDao()
        dao.insertSearch(UserSearch(100, "m1", "other", 2, 50))
        // Seven saves in category 1 at times 10 to 70; only 30 to 70 should remain. The category 2
        // row, added with insertSearch, must survive.
        for (i in 1..7) dao.saveSearch(UserSearch(i, "m1", "term$i", 1, i * 10L))

        assertEquals(listOf("term7", "term6", "term5", "term4", "term3"), dao.getSearches(1).map { it.searchTerm })
        assertEquals(listOf("other"), dao.getSearches(2).map { it.searchTerm })
    }
}
