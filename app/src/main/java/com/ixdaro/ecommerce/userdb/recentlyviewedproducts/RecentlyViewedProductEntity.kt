/*
 * Room table with one row per index, storing a viewed product's identifiers and its response as a
 * string, plus creation and update timestamps.
 */
package com.ixdaro.ecommerce.userdb.recentlyviewedproducts

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentlyViewedProductEntity (
    @PrimaryKey
    val index: Int,
    @ColumnInfo
    val memberId: String?,
    @ColumnInfo
    val productId: String?,
    @ColumnInfo
    val productSlug: String?,
    @ColumnInfo
    val productSku: String?,
    @ColumnInfo
    val productResponse: String,
    @ColumnInfo
    val createdAt: Long,
    @ColumnInfo
    val updatedAt: Long
)
