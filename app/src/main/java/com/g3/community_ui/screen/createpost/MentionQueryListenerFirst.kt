/*
 * Supplies a mention query listener that does nothing with the typed query.
 */
package com.g3.community_ui.screen.createpost

import com.g3.community_ui.util.mention.QueryListener

/**
 * Ignores every query change.
 */
class MentionQueryListenerFirst : QueryListener {
    override fun onQuery(query: String) = Unit
}
