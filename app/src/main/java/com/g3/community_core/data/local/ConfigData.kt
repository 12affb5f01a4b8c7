/*
 * Room table of string key-value pairs that Gson can also parse; key is the primary key, so each
 * key is stored once.
 */
package com.g3.community_core.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class ConfigData(
    @SerializedName("key")
    @PrimaryKey
    val key: String,
    @SerializedName("value")
    @ColumnInfo
    val value: String
)
