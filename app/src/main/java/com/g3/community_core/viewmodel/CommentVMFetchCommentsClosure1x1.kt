/*
 * Turns each state of a comment page fetch into the comment state: loading and error keep the
 * comments already held, while success appends the new page after them and updates the loading and
 * end-reached flags.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.generic.NetworkResult

/** Merges a fetched page of comments into the current comment list. */
internal class CommentVMFetchCommentsClosure1x1(
    private val vm: CommentVM
) : suspend (NetworkResult<List<CommentResponse>>) -> Unit {

    override suspend fun invoke(result: NetworkResult<List<CommentResponse>>) {
        // Copied as a mutable list so every branch can re-emit the comments already shown, and
        // success can append without touching the current list.
        val updatedComments = (vm.comments.value.data ?: emptyList()).toMutableList()
        when (result) {
            is NetworkResult.Error -> {
                vm.mutableComments.emit(
                    NetworkResult.Error(
                        result.message ?: "",
                        result.throwable,
                        updatedComments
                    )
                )
                vm.isLoading = false
            }

            is NetworkResult.InitialState -> Unit
            is NetworkResult.Loading -> {
                vm.mutableComments.emit(NetworkResult.Loading(updatedComments))
                vm.isLoading = true
            }

            is NetworkResult.Success -> {
                vm.isLoading = false
                // Only an empty page marks the end; a null page gives false, since null == true is
                // false.
                vm.isEndReached = result.data?.isEmpty() == true
                updatedComments.addAll(result.data ?: emptyList())
                vm.mutableComments.emit(NetworkResult.Success(updatedComments))
            }
        }
    }
}
