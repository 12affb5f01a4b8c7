/*
 * Appends each fetched feed page to the posts already held and republishes the merged list through
 * postsState, adjusting feedLoading and pageLoading; success, error and loading results all carry
 * the accumulated posts.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.generic.NetworkResult

// Merges each feed page result into the posts already shown and republishes them.
internal class AllFeedVMFetchFeedClosure1x1(
    private val viewModel: AllFeedVM
) : suspend (NetworkResult<FeedResponse>) -> Unit {

    override suspend fun invoke(result: NetworkResult<FeedResponse>) {
        // A copy, so appending leaves the currently published list unchanged.
        val currentPosts = (viewModel.posts.value.data ?: listOf()).toMutableList()
        when (result) {
            is NetworkResult.Success -> {
                viewModel.feedLoading = false
                // True only for a page with zero posts, e.g. 0 posts gives true and 5 gives false;
                // a null response or null post list gives false.
                viewModel.pageLoading = result.data?.post?.size == 0
                currentPosts.addAll(result.data?.post.orEmpty())
                viewModel.postsState.emit(NetworkResult.Success(currentPosts))
            }

            is NetworkResult.Error -> {
                viewModel.postsState.emit(NetworkResult.Error(result.message.orEmpty(), result.throwable, currentPosts))
                viewModel.feedLoading = false
            }

            is NetworkResult.Loading -> {
                viewModel.postsState.emit(NetworkResult.Loading(currentPosts))
                viewModel.feedLoading = true
            }

            else -> { }
        }
    }
}
