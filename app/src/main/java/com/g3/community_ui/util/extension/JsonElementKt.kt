/*
 * Copies a JSONArray's elements by index into an array or a set, in which equal entries collapse.
 */
package com.g3.community_ui.util.extension

import org.json.JSONArray

internal fun JSONArray.toObjectSet(): Set<Any> {
    return this.toObjectArray().toList().toSet()
}
internal fun JSONArray.toObjectArray(): Array<Any> {
    return Array<Any>(this.length()) { i -> this[i] }
}
