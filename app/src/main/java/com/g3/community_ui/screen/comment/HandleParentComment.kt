/*
 * Puts the parent comment into its adapter as a one-item list.
 */
package com.g3.community_ui.screen.comment

import com.g3.community_core.data.model.comment.CommentResponse

internal fun handleParentComment(
    fragment: CommentFragment,
    parentComment: CommentResponse?,
) = fragment.run{
    // A null parent leaves the adapter's current content untouched.
    if(parentComment != null) {
        parentCommentAdapter.submitList(listOf(parentComment))
    }
}
