package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.generic.NetworkResult

/** Forwards the post result and, on success, logs it and inserts the new comment on top. */
internal class CommentVMPostCommentClosure1x1(
    private val vm: CommentVM
) : suspend (NetworkResult<CommentResponse>) -> Unit {

    override suspend fun invoke(result: NetworkResult<CommentResponse>) {
        vm.mutableCommentUpdates.emit(result)
        if (result is NetworkResult.Success) {
            val comment = result.data
            // The parent id is logged in place of the message, with an empty string when there is
            // none.
            vm.logOnClickPostComment("comment reply", vm.parentID ?: "")
            vm.setImageUploadPath(null)
            // A new comment goes to index 0, above older ones; a null body inserts nothing.
            comment?.let { vm.insertComment(0, it) }
        }
    }
}
