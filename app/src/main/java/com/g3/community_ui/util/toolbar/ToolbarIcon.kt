package com.g3.community_ui.util.toolbar

import com.google.gson.annotations.SerializedName

/**
 * Json object:
 * {
 *  "title": "cafe"
 *  "showToolbar": true
 * }
 */

data class ToolbarIcon(
    @SerializedName("title") private val title: String,
    @SerializedName("showToolbar") val showToolbar: Boolean
)
