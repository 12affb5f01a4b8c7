package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.generic.NetworkResult

internal class FeedVMFetchFeedClosure1x1(private val vm:FeedVM) : suspend (NetworkResult<FeedResponse>) -> Unit {
    override suspend fun invoke(feedResult: NetworkResult<FeedResponse>) {
        // Posts already on screen; every emitting branch carries them, so the list stays visible
        // during loading and after errors.
        val currentPosts = vm.pages.value.data.orEmpty().toMutableList()
        when (feedResult) {
            is NetworkResult.Error<*>->{
                // A failed fetch keeps the existing posts alongside the message and code instead
                // of clearing the feed.
                vm.feedFlow.emit(
                    NetworkResult.Error(
                        message = feedResult.message.orEmpty(),
                        throwable = feedResult.code,
                        data = currentPosts
                    )
                )
                vm.setLoading(false)
            }
           is NetworkResult.InitialState->{}
           is NetworkResult.Loading -> {
               vm.feedFlow.emit(
                    NetworkResult.Loading(
                        data = currentPosts
                    )
                )
                vm.setLoading(true)
            }
            is NetworkResult.Success -> {
                vm.setLoading(false)
                vm.updateHasMore(feedResult.data?.post?.size==0)
                val newPosts = feedResult.data?.post.orEmpty()
                // New posts are appended after existing ones; 10 shown plus 5 fetched emits a list
                // of 15.
                currentPosts.addAll(newPosts)

                vm.feedFlow.emit(
                    NetworkResult.Success(currentPosts)
                )
            }
        }
    }
}
