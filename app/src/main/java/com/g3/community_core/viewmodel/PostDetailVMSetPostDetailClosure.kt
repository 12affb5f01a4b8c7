/*
 * Pushes a post already held in memory into the view model's post detail state, as a coroutine
 * block.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse

import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the given post as a successful post detail result.
 */
internal class PostDetailVMSetPostDetailClosure(
    private val vm: PostDetailVM,
    private val postDetail: PostResponse?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The post is wrapped as it is, so a null post still reaches _postDetail as Success with
        // null data.
        vm._postDetail.emit(NetworkResult.Success(postDetail))
    }
}
