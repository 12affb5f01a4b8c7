/*
 * A suspend callback that takes the network result of posting a reaction and returns without
 * reading or emitting it.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.reaction.PostReactionResponse

internal class CommentVMPostReactionClosure : suspend (NetworkResult<PostReactionResponse>) -> Unit {

    override suspend fun invoke(result: NetworkResult<PostReactionResponse>) {
    }
}
