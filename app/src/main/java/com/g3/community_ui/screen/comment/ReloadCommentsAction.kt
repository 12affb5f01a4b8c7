/*
 * Retry callback for a failed comment load, which refetches through the view model.
 */
package com.g3.community_ui.screen.comment

internal class ReloadCommentsAction(
    private val fragment: CommentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.fetchComments()
    }
}
