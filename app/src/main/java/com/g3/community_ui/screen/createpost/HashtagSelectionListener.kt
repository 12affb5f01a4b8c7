/*
 * Turns a picked hashtag suggestion into a mention and inserts it with the # trigger into the
 * fragment's hashtag mention field.
 */
package com.g3.community_ui.screen.createpost

import com.g3.community_core.data.model.hashtag.SearchHashtagResponse
import com.g3.community_ui.util.mention.MentionedValue

class HashtagSelectionListener(
    private val fragment: G3CreatePostFragment
) {

    fun onHashtagSelected(
        selectedHashtag: SearchHashtagResponse
    ) {
        // A null name or id becomes empty, and the name is trimmed and stored without a # prefix.
        val hashtagName = selectedHashtag.name.orEmpty().trim()
        val identifier = selectedHashtag.id.orEmpty()

        val mention = MentionedValue().apply {
            text = hashtagName
            id = identifier
        }

        // If hashtagMentions is null, nothing is inserted.
        fragment.hashtagMentions?.insertMention(mention, "#")
    }
}
