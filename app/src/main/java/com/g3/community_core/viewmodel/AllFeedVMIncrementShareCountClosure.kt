/*
 * Sends a share-count update for a post, tagged as a post entity with the given share type, only
 * when isShared is exactly false, so null skips it too.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.share.ShareCountRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

// Reports a share to the backend only when the post was not shared before.
internal class AllFeedVMIncrementShareCountClosure(
    private val isShared: Boolean?,
    private val viewModel: AllFeedVM,
    private val postId: String,
    private val shareType: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isShared == false) {
            // collect() with no action runs the request flow to completion and discards its
            // values.
            viewModel.shareRepository.updatePostShareCount(
                ShareCountRequest(postId, EntityType.POST.value),
                shareType
            ).collect()
        }
    }
}
