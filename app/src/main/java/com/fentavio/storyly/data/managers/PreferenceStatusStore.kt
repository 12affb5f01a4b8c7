package com.fentavio.storyly.data.managers

import android.content.Context
import android.content.SharedPreferences

/**
 * Statuses kept in the shared preferences file named statusKey.
 */
internal open class PreferenceStatusStore(private val context: Context, private val statusKey: String) {
    fun preferences(): SharedPreferences = context.getSharedPreferences(statusKey, Context.MODE_PRIVATE)

    fun putLong(key: String, value: Long) = preferences().edit().putLong(key, value).apply()

    fun putValue(key: String, value: Boolean) = preferences().edit().putBoolean(key, value).apply()
}

internal class ReportStatusStore(context: Context, statusKey: String) : PreferenceStatusStore(context, statusKey)

/** What the load queue holds: the callbacks of one load. */
internal interface DataLoadCallbacks
