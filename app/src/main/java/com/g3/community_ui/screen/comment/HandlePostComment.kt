/*
 * Drives the screen through posting a comment. Loading locks the remove-image button behind a
 * blocking loader. Success clears the input and hands the new comment to postDetailInteractor.
 * Errors offer a retry through submitComment.
 */
package com.g3.community_ui.screen.comment

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R

internal fun handlePostComment(
    fragment: CommentFragment,
    result: NetworkResult<CommentResponse>
) = fragment.run{
    when(result) {
        is NetworkResult.Loading -> {
            binding?.postWriteComment?.ivRemoveCommentImage?.isClickable = false
            showBlockingLoader()
        }
        is NetworkResult.Success -> {
            hideLoader()
            binding?.postWriteComment?.ivRemoveCommentImage?.isClickable = true
            // The input is cleared only on success, so a failed post keeps the typed text for the
            // retry.
            binding?.postWriteComment?.etComment?.setText("")
            // With no data or no interactor, nothing is notified.
            result.data?.let {
                postDetailInteractor?.onCommentAdded(it)
            }
        }
        is NetworkResult.Error -> {
            hideLoader()
            binding?.postWriteComment?.ivRemoveCommentImage?.isClickable = true
            showErrorWithRetry(
                errorMessage = result.message,
                retryText = RemoteConfig.resolveString(RemoteConfig.config.retry, R.string.retry),
                block = PostCommentRetryAction(fragment)
            )
        }
        is NetworkResult.InitialState -> Unit
    }
}
