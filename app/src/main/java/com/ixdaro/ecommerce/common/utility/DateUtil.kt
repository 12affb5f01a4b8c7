package com.ixdaro.ecommerce.common.utility

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date parsing and formatting. Server dates ending in 'Z' are read as UTC; dates are shown in the
 * device's zone. Unreadable dates give null.
 */
object DateUtil {

    private fun formatter(pattern: String): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply {
            if (pattern.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
        }

    fun parseDate(date: String?, pattern: String): Date? {
        if (date.isNullOrBlank()) return null
        return try {
            formatter(pattern).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun formatDate(date: Date?, pattern: String): String? = date?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(it) }

    /** [date] read with [fromPattern] and written with [toPattern], e.g. "2026-12-13T10:00:00.000Z" to "13 Dec, 2026". */
    fun convertDateFormat(date: String?, fromPattern: String, toPattern: String): String? =
        formatDate(parseDate(date, fromPattern), toPattern)

    fun formatDate(date: String?, fromPattern: String, toPattern: String): String? = convertDateFormat(date, fromPattern, toPattern)
}
