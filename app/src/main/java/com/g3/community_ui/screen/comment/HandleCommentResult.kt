/*
 * Maps each comment-list network state onto the comment screen. Loading shows a blocking loader or
 * a footer. Success submits the list. Errors clear both and offer a retry that refetches.
 */
package com.g3.community_ui.screen.comment

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R

internal fun handleCommentResult(
    fragment: CommentFragment,
    result: NetworkResult<List<CommentResponse>>,
) = fragment.run {
    // This is empty when the result carries no data, so a Success with null data clears the list.
    val resultList = result.data.orEmpty()
    when(result) {
        is NetworkResult.Loading -> {
            // Reads the view model's current comment data, not the incoming result. For example,
            // null or 0 comments gives the full loader, while 3 comments adds the footer.
            val currentList = (viewModel.comments.value.data as? Collection<*>)

            // First page shows the full loading state; later pages only the footer.
            if(currentList.isNullOrEmpty()) {
                showBlockingLoader()
            } else {
                commentConcatAdapter.addAdapter(loadingFooterAdapter)
            }
        }
        is NetworkResult.Success -> {
            commentAdapter.submitList(resultList)
            // Both the footer and the loader are cleared, whichever one Loading showed.
            commentConcatAdapter.removeAdapter(loadingFooterAdapter)
            hideLoader()
        }
        is NetworkResult.Error -> {
            commentConcatAdapter.removeAdapter(loadingFooterAdapter)
            hideLoader()
            showErrorWithRetry(
                errorMessage = result.message,
                retryText = RemoteConfig.resolveString(RemoteConfig.config.retry, R.string.retry),
                block = ReloadCommentsAction(fragment)
            )
        }
        is NetworkResult.InitialState -> Unit
    }
}
