/*
 * Room table of recent searches, one row per index, tagged with member, term, numeric category and
 * creation time.
 */
package com.ixdaro.ecommerce.userdb.recentsearches

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserSearch(
    @PrimaryKey(autoGenerate = false)
    val index: Int,
    @ColumnInfo
    val memberId: String,
    @ColumnInfo
    val searchTerm: String,
    @ColumnInfo
    val searchCategory: Int,
    @ColumnInfo
    val createdAt: Long
)
