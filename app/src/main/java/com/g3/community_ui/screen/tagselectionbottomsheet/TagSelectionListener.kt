package com.g3.community_ui.screen.tagselectionbottomsheet

import com.g3.community_core.data.model.tag.TagResponse

/** A tag chip toggled on or off. */
interface TagSelectionListener {
    fun onTagSelected(tag: TagResponse)
    fun onTagDeselected(tag: TagResponse)
}
