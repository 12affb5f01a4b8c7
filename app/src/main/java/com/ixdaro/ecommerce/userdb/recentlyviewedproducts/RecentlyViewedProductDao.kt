/*
 * Reads and writes RecentlyViewedProductEntity rows. Each SELECT here returns at most 10 rows,
 * newest updatedAt first, and two of them leave out one product by id or by slug.
 */
package com.ixdaro.ecommerce.userdb.recentlyviewedproducts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentlyViewedProductDao {

    /**
     * IS NOT treats null as a value: with productSlug "abc", rows whose slug is null are kept
     * where != would drop them, and passing null keeps only rows that have a slug.
     */
    @Query("SELECT * FROM RecentlyViewedProductEntity WHERE productSlug IS NOT :productSlug ORDER BY updatedAt DESC LIMIT 10")
    suspend fun getProductsExcludingSlug(productSlug: String?): List<RecentlyViewedProductEntity>

    @Query("SELECT * FROM RecentlyViewedProductEntity WHERE productId IS NOT :productId ORDER BY updatedAt DESC LIMIT 10")
    suspend fun getProductsExcludingId(productId: String?): List<RecentlyViewedProductEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: RecentlyViewedProductEntity): Long

    @Query("DELETE FROM RecentlyViewedProductEntity")
    suspend fun deleteAll()

    @Query("SELECT * FROM RecentlyViewedProductEntity ORDER BY updatedAt DESC LIMIT 10")
    suspend fun getLatestProducts(): List<RecentlyViewedProductEntity>

    /** Excludes the product named by id (or else by slug) from the latest 10. */
    suspend fun getRecentlyViewedProducts(productId: String, productSlug: String): List<RecentlyViewedProductEntity>
}
