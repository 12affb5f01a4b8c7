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

    /** The English ordinal suffix of the day of [date]: "st", "nd", "rd" or "th"; "" when unreadable. */
    fun getDayOfMonthSuffix(date: String?, pattern: String): String {
        val day = getOrdinalDayOfMonth(date, pattern)
        if (day == 0) return ""
        return if (day in 11..13) "th" else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    fun getDaySuffix(date: String?, pattern: String): String = getDayOfMonthSuffix(date, pattern)

    /** Whole days from the ISO time [date] (e.g. "2026-12-01T10:00:00.000Z") to now; 0 when unreadable. */
    fun getDaysSince(date: String?): Long {
        val then = parseDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: return 0L
        return java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - then.time)
    }

    private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** [date] written with [pattern]; "" for no date. */
    fun convertDateToString(date: Date?, pattern: String): String = formatDate(date, pattern) ?: ""

    /** [date] read with [fromPattern] and written with [toPattern]; null when unreadable. */
    fun getStringForDate(date: String?, fromPattern: String, toPattern: String): String? =
        convertDateFormat(date, fromPattern, toPattern)

    /**
     * A GMT time [date] (read with [fromPattern]) shown in the device's zone with [toPattern], e.g.
     * "d MMM, yyyy 'at' h:mm a"; "" when unreadable.
     */
    fun fromGMTToCustomFormatWithoutPlus(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrBlank()) return ""
        return try {
            val parser = SimpleDateFormat(fromPattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT") }
            SimpleDateFormat(toPattern, Locale.ENGLISH).format(parser.parse(date)!!)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Milliseconds from [from] to [to], both ISO times ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"):
     * non-negative when [to] is not before [from]; -1 when either is unreadable.
     */
    fun getDateDifference(from: String?, to: String?): Long {
        val start = parseDate(from, ISO_PATTERN) ?: return -1L
        val end = parseDate(to, ISO_PATTERN) ?: return -1L
        return end.time - start.time
    }

    /** Milliseconds from now until [date] (read with [pattern]), for a countdown; throws when unreadable. */
    fun getRemainingTime(date: String?, pattern: String): Long {
        val end = parseDate(date, pattern) ?: throw ParseException("Unreadable date: $date", 0)
        return end.time - System.currentTimeMillis()
    }

    /** The countdown to [date] in milliseconds (as getRemainingTime); throws when unreadable. */
    fun parseTimestamp(date: String?, pattern: String): Long = getRemainingTime(date, pattern)

    /** The countdown to [date] in milliseconds (as getRemainingTime); throws when unreadable. */
    fun getTimeInMillis(date: String?, pattern: String): Long = getRemainingTime(date, pattern)

    /** Whole days from now until [date] (0 later today, negative when past); null for no date. */
    fun getDaysLeft(date: Date?): Int? =
        date?.let { java.util.concurrent.TimeUnit.MILLISECONDS.toDays(it.time - System.currentTimeMillis()).toInt() }

    /** Whole days from [date] to now; null for no date. */
    fun getDaysSince(date: Date?): Long? =
        date?.let { java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.time) }
}
