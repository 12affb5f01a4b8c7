/*
 * Room access to the UserSearch table: saving searches in a transaction, reading them by member as
 * LiveData or once, and deleting them.
 */
package com.ixdaro.ecommerce.userdb.recentsearches

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Dao
interface UserSearchDao {
    /**
     * Runs the insert and the category delete together in one transaction on the IO dispatcher.
     */
    @Transaction
    suspend fun saveSearch(search: UserSearch) {
        withContext(Dispatchers.IO) {
            insertSearch(search)
            // This delete removes every row whose category matches the saved search's category.
            deleteSearchesByCategory(search.searchCategory)
        }
    }

    /**
     * Uses Room's default abort strategy, so an existing index makes the insert throw.
     */
    @Insert
    suspend fun insertSearch(search: UserSearch)

    /**
     * Room re-runs this query and emits a new list whenever the UserSearch table changes.
     */
    @Query("SELECT * from UserSearch WHERE memberId = :index")
    fun observeSearches(index: Int): LiveData<List<UserSearch>>

    @Query("SELECT * from UserSearch WHERE memberId = :index")
    suspend fun getSearches(index: Int): List<UserSearch>

    @Query("DELETE FROM UserSearch WHERE searchCategory = :searchCategory")
    suspend fun deleteSearchesByCategory(searchCategory: Int)

    @Query("DELETE from UserSearch")
    suspend fun clearSearches()
}
