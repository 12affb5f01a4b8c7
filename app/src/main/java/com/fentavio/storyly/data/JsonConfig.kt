/*
 * Builder action for Json that makes decoding skip unknown keys instead of failing.
 */
package com.fentavio.storyly.data

import kotlinx.serialization.json.JsonBuilder

internal val JsonConfig = { builder: JsonBuilder ->
    builder.ignoreUnknownKeys = true
    Unit
}
