/*
 * Retry callback for a failed image upload, which resubmits through submitComment.
 */
package com.g3.community_ui.screen.comment

internal class ImageUploadRetryAction(
    private val fragment: CommentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.submitComment()
    }
}
