/*
 * Applies one feed-page fetch result to the view model. Loading and error states are re-emitted
 * carrying the posts already shown, while a success appends the new page to them. The feedLoading
 * and feedEnded flags are kept in step with each result.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.generic.NetworkResult

internal class FeedVMFetchFeedClosure1x1(private val vm:FeedVM) : suspend (NetworkResult<FeedResponse>) -> Unit {
    override suspend fun invoke(feedResult: NetworkResult<FeedResponse>) {
        // Snapshot of shown posts, so that an error or loading state still displays them.
        val currentPosts = vm.feedPosts.value.data.orEmpty().toMutableList()
        when (feedResult) {
            is NetworkResult.Error<*>->{
                vm._feedPosts.emit(
                    NetworkResult.Error(
                        message = feedResult.message.orEmpty(),
                        throwable = feedResult.throwable,
                        data = currentPosts
                    )
                )
                vm.feedLoading = false
            }
           is NetworkResult.InitialState->{}
           is NetworkResult.Loading -> {
               vm._feedPosts.emit(
                    NetworkResult.Loading(
                        data = currentPosts
                    )
                )
                vm.feedLoading = true
            }
            is NetworkResult.Success -> {
                vm.feedLoading = false
                // Only an empty page ends the feed; null data or a null post list gives null == 0,
                // which is false, so paging stays open.
                vm.feedEnded = feedResult.data?.post?.size==0
                val newPosts = feedResult.data?.post.orEmpty()
                // For example, 10 shown posts plus a 5-post page emit 15.
                currentPosts.addAll(newPosts)

                vm._feedPosts.emit(
                    NetworkResult.Success(currentPosts)
                )
            }
        }
    }
}
