/*
 * Serves as the callback for the result of a reaction on a comment, and does nothing with it.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.reaction.PostReactionResponse

/**
 * It has no state, so success and failure results are dropped alike.
 */
internal class PostDetailVMPostReactionOnCommentClosure : suspend (NetworkResult<PostReactionResponse>) -> Unit {
    // The result is not used.
    override suspend fun invoke(result: NetworkResult<PostReactionResponse>) {
    }
}
