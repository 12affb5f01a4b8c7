/*
 * Listens for mention suggestions but ignores every visibility change, whether shown or hidden.
 */
package com.g3.community_ui.screen.createpost

import com.g3.community_ui.util.mention.SuggestionsListener

class MentionSuggestionsListenerSecond : SuggestionsListener {
    override fun onSuggestionsVisibilityChanged(visible: Boolean) = Unit
}
