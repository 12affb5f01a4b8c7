/*
 * String helpers: title-case each space-separated word, fall back lazily when the string is null
 * or blank, and test whether text parses as a JSON object or array.
 */
package com.g3.community_core.util.extensions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Splits only on single spaces and lowercases the rest of each word, so "mcDONALD" becomes
 * "Mcdonald".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase().replaceFirstChar { char -> char.uppercase() }
    }

infix fun String?.ifBlankOrDefault(defaultValue: () -> String?): String? {
    return if (this.isNullOrBlank()) {
        defaultValue()
    } else {
        this
    }
}

fun String.isValidJsonObject(): Boolean = try {
    JSONObject(this); true
} catch (_: JSONException) {
    false
}

fun String.isValidJsonArray(): Boolean = try {
    JSONArray(this); true
} catch (_: JSONException) {
    false
}
