/*
 * String and Date extensions that parse and format dates with a caller-given SimpleDateFormat
 * pattern in the US locale. A new formatter is built on each call.
 */
@file:JvmName("DateEditTextKt")

package com.ixdaro.ecommerce.common.utility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.parseDate(format: String): Date? {
    val sdf = SimpleDateFormat(format, Locale.US)
    // Throws ParseException when the start of the string does not match the pattern.
    return sdf.parse(this)
}

fun Date.formatDate(format: String): String {
    val sdf = SimpleDateFormat(format, Locale.US)
    return sdf.format(this)
}
