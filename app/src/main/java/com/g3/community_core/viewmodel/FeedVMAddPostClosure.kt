/*
 * Puts a newly created post at the head of the view model's feed list and re-emits the whole list
 * as a success, run as a suspend block on a coroutine scope.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse

import kotlinx.coroutines.CoroutineScope

internal class FeedVMAddPostClosure(private val vm:FeedVM,
    private val response: PostResponse) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // Works on a copy of the current posts, with missing data treated as an empty list.
        val currentData = vm.feedPosts.value.data.orEmpty().toMutableList()

        // The new post goes to the top of the feed
        currentData.add(0, response)

        vm._feedPosts.emit(
            NetworkResult.Success(currentData)
        )
    }
}
