/*
 * Function object that appends each string of its list to a JSON array builder as a JSON
 * primitive, in list order.
 */
package com.fentavio.storyly.data

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonPrimitive

private class JsonArrayBuilderLambda(
    private val list: List<String>
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(buff: JsonArrayBuilder) {
        for (item in list) {
            buff.add(JsonPrimitive(item))
        }
    }
}
