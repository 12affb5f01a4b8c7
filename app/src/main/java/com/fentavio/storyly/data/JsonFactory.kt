/*
 * Builds a new Json instance configured with JsonConfig on each call.
 */
package com.fentavio.storyly.data

import kotlinx.serialization.json.Json

private val Json: () -> Json = {
    Json(builderAction = JsonConfig)
}
