/*
 * Parses date strings with caller-supplied patterns in the English locale and reads them as
 * device-zone times. It then checks them against the current time, or renders them as relative
 * text or in another pattern. All parsing goes through parseLocalDateTime, which logs a string
 * that fails to parse and returns null.
 */
package com.g3.community_core.util.datetime

import android.annotation.SuppressLint
import com.g3.community_core.G3CommunityCore
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object DateUtil {
     fun toZonedDateTime(
        date: String,
        inputFormat: String
    ): ZonedDateTime? {
        // Parse the input date string to a LocalDateTime
        val inputDateTime = date.parseLocalDateTime(inputFormat)
        // Interpret the parsed date-time in the system default timezone
        val utcZonedDateTime = inputDateTime?.atZone(ZoneId.systemDefault())
        // Convert the zoned date-time to the system default timezone
        return utcZonedDateTime?.withZoneSameInstant(ZoneId.systemDefault())
    }

    fun formatRelativeTime(
        date: String,
        inputFormat: String,
        outputFormat: String = "dd MMM yyyy"
    ): String  {
        // A parse failure makes the timestamp 0, so diff is the whole current epoch time; the else
        // branch runs, and reformatDate, failing too, yields an empty string.
        val systemTimestamp = toZonedDateTime(date, inputFormat)?.toInstant()?.toEpochMilli()
        val diff = System.currentTimeMillis() - (systemTimestamp ?: 0)

        // A future date gives a negative diff and reads "just now"; 150_000 ms gives "2 minutes
        // ago"; 50 to 89 minutes give "an hour ago"; 5_400_000 ms gives "1 hour ago".
        return when {
            diff < 60_000L  -> "just now"
            diff < 120_000L -> "a minute ago"
            diff < 50 * 60_000L -> "${(diff/(60_000L))} minutes ago"
            diff < 90 * 60_000L -> "an hour ago"
            diff < 24 * 3600_000L -> {
                val dif = "${diff/(3600_000L)}"
                if (dif == "1") "$dif hour ago" else "$dif hours ago"
            }
            else -> reformatDate(date, inputFormat, outputFormat) ?: ""
        }
    }

    fun LocalDateTime.formatDateTime(dateFormat: String): String? {
        return this.format(DateTimeFormatter.ofPattern(dateFormat, Locale.ENGLISH))
    }


    fun isBeforeNow(
        date: String,
        dateFormat: String = "uuuu-MM-dd'T'HH:mm:ss.SSSXXX"
    ): Boolean {
        // Unparseable input and any thrown exception both give false.
        return runCatching { toZonedDateTime(date, dateFormat)?.isBefore(ZonedDateTime.now()) ?: false  }.getOrDefault(false)
    }

    @SuppressLint("NewApi")
    fun String.parseLocalDateTime(dateFormat: String): LocalDateTime? {
        val formatter = DateTimeFormatter.ofPattern(dateFormat, Locale.ENGLISH)
        return kotlin.runCatching { LocalDateTime.parse(this, formatter) }.onFailure {
            G3CommunityCore.instance.logger.error("toLocalDateTime", it)
        }.getOrNull()
    }

    fun reformatDate(date: String, inputFormat: String, outputFormat: String): String? {
        return date.parseLocalDateTime(inputFormat)?.formatDateTime(outputFormat)
    }

}
