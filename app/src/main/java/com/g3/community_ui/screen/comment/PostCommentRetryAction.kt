/*
 * Retry callback for a failed comment post, which resubmits through submitComment.
 */
package com.g3.community_ui.screen.comment

internal class PostCommentRetryAction(
    private val fragment: CommentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.submitComment()
    }
}
