package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.generic.NetworkResult

/**
 * Publishes the comment result; on success clears the pending image and
 * inserts the new comment at the top of the list.
 */
internal class PostDetailVMPostCommentClosure1x1(
    private val vm: PostDetailVM,
) : suspend (NetworkResult<CommentResponse>) -> Unit {
    override suspend fun invoke(it: NetworkResult<CommentResponse>) {
        // Every result is published, including failures, before any state changes.
        vm._commentAdded.emit(it)
        if (it is NetworkResult.Success) {
            val comment = it.data

            // The image path is cleared on any success, even when the response carries no comment.
            vm.setImageUploadPath(null)
            if (comment != null) {
                // Index 0 puts the newest comment first.
                vm.addComment(
                    commentIndex = 0,
                    commentResponse = comment,
                )
            }
        }
    }
}
