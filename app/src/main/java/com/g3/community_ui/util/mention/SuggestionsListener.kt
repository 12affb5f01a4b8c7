package com.g3.community_ui.util.mention

/** Told when a suggestion list should show (a mention is being typed) or hide. */
interface SuggestionsListener {
    fun onSuggestionsVisibilityChanged(visible: Boolean)
}
