package com.ixdaro.ecommerce.common.utility

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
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

    fun today(): LocalDate = LocalDate.now()

    /** [date] read with [pattern]; null for blank or unreadable text. */
    fun parseLocalDate(date: String?, pattern: String): LocalDate? {
        if (date.isNullOrBlank()) return null
        return try {
            LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
        } catch (e: DateTimeParseException) {
            null
        }
    }

    fun formatLocalDate(date: LocalDate?, pattern: String): String? =
        date?.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))

    /** The day of the month of [date] read with [pattern]; 0 when it cannot be read. */
    fun getOrdinalDayOfMonth(date: String?, pattern: String): Int =
        parseDate(date, pattern)?.let { java.util.Calendar.getInstance().apply { time = it }.get(java.util.Calendar.DAY_OF_MONTH) } ?: 0

    /** A date pattern whose day carries its English suffix: 1 gives "d'st' MMM", 12 "d'th' MMM", 22 "d'nd' MMM". */
    fun getDatePatternWithSuffix(dayOfMonth: Int): String {
        val suffix = if (dayOfMonth in 11..13) "th" else when (dayOfMonth % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "d'$suffix' MMM"
    }

    /**
     * [date] written with [toPattern], together with TODAY or TOMORROW when it falls on one of
     * those days (in the device's zone), else null.
     */
    fun formatWithLaymanTerms(date: String?, fromPattern: String, toPattern: String): Pair<String, DaysInLaymanTerms?> {
        val parsed = parseDate(date, fromPattern) ?: return Pair("", null)
        val day = parsed.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        val term = when (day) {
            today() -> DaysInLaymanTerms.TODAY
            today().plusDays(1) -> DaysInLaymanTerms.TOMORROW
            else -> null
        }
        return Pair(formatDate(parsed, toPattern).orEmpty(), term)
    }
}
