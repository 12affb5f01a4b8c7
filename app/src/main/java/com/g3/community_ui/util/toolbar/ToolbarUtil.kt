package com.g3.community_ui.util.toolbar

import androidx.fragment.app.Fragment
import com.google.gson.Gson

object ToolbarUtil {
    /**
     * Reads the ToolbarIcon JSON a fragment carries in its "toolbarIcon" argument. Community
     * screens draw their own top bars, so without one the app bar stays hidden.
     */
    fun getToolbarIcon(fragment: Fragment?): ToolbarIcon =
        fragment?.arguments?.getString("toolbarIcon")?.let {
            runCatching { Gson().fromJson(it, ToolbarIcon::class.java) }.getOrNull()
        } ?: ToolbarIcon("", false)
}
