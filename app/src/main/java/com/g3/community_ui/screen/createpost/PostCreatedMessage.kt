/*
 * Shows a long toast after a post is created, worded for questions when type is QUESTION and for
 * ordinary posts for every other type.
 */
package com.g3.community_ui.screen.createpost

import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.util.extension.showLongToast

class PostCreatedMessage(
    private val fragment: G3CreatePostFragment,
    private val type: PostType
) {

    suspend fun show() {
        val config = RemoteConfig.config
        val messageRes = when (type) {
            PostType.QUESTION -> config.questionCreatedSuccessfully
            else -> config.postCreatedSuccessfully
        }

        // This choice must match the one above, so that each remote value is paired with its own
        // bundled fallback string.
        val messageId = when (type) {
            PostType.QUESTION -> R.string.question_created_successfully
            else -> R.string.post_created_successfully
        }

        fragment.requireContext().showLongToast(
            RemoteConfig.resolveString(messageRes, messageId)
        )
    }
}
