/*
 * Turns a picked user suggestion into a mention and inserts it with the @ trigger into the
 * fragment's user mention field.
 */
package com.g3.community_ui.screen.createpost

import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_ui.util.mention.MentionedValue

class UserSelectionListener(
    private val fragment: G3CreatePostFragment
) {

    fun onUserSelected(
        selectedUser: UserResponse
    ) {
        // Unlike hashtags, the stored text keeps its prefix: the display name " user1 " becomes
        // "@user1". A null identifier becomes empty.
        val userName = "@${selectedUser.displayName.trim()}"
        val identifier = selectedUser.identifier.orEmpty()

        val mention = MentionedValue().apply {
            text = userName
            id = identifier
        }

        fragment.userMentions?.insertMention(mention, "@")
    }
}
