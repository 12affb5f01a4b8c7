/*
 * Appends each fetched page of polls to the list held in feedPages and republishes it through
 * feedPagesState, so error and loading states still carry the polls gathered so far.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse

// Merges each poll page result into the polls already shown and republishes them.
internal class AllFeedVMFetchPollClosure(
    private val viewModel: AllFeedVM
) : suspend (NetworkResult<List<PostResponse>>) -> Unit {

    override suspend fun invoke(result: NetworkResult<List<PostResponse>>) {
        val currentPosts = (viewModel.feedPages.value.data ?: emptyList()).toMutableList()
        when (result) {
            is NetworkResult.Success -> {
                viewModel.initialFetchDone = false
                // refreshing becomes true only when the page returned an empty list; a null list
                // compares unequal to 0 and gives false.
                viewModel.refreshing = result.data?.size == 0
                currentPosts.addAll(result.data.orEmpty())
                viewModel.feedPagesState.emit(NetworkResult.Success(currentPosts))
            }

            is NetworkResult.Error -> {
                viewModel.feedPagesState.emit(
                    NetworkResult.Error(
                        result.message.orEmpty(),
                        result.throwable,
                        currentPosts
                    )
                )
                viewModel.initialFetchDone = false
            }

            is NetworkResult.Loading -> {
                viewModel.feedPagesState.emit(NetworkResult.Loading(currentPosts))
                // initialFetchDone is true only while a load is in progress; success and error
                // both reset it to false.
                viewModel.initialFetchDone = true
            }

            else -> {}
        }
    }
}
