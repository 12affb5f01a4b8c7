@file:JvmName("JsonExtensions")

package com.ixdaro.ecommerce.common.utility

import org.json.JSONException
import org.json.JSONObject

/** Whether this text is a JSON object. */
fun String?.isValidJson(): Boolean {
    if (this.isNullOrBlank()) return false
    return try {
        JSONObject(this)
        true
    } catch (e: JSONException) {
        false
    }
}

/** This text as a JSON object; text that is not a JSON object gives an empty one. */
fun String?.toJsonObject(): JSONObject = if (this.isValidJson()) JSONObject(this!!) else JSONObject()


/** The JSON object this text holds; an empty one when it holds none (as toJsonObject). */
fun String?.parseJsonObject(): JSONObject = toJsonObject()

@JvmName("parseJsonObjectOf")
fun parseJsonObject(text: String?): JSONObject = text.toJsonObject()
