/*
 * Wraps a comment-post result flow and passes every result downstream unchanged, but runs side
 * effects on each Success first. It publishes a reward event for commenting on a community post
 * and posts a comment-count event on the default EventBus. Each collect re-collects the source, so
 * the side effects repeat per collection.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.comment.PostCommentRequest
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.eventbus.CreditRewardsEvent
import com.g3.community_core.eventbus.RewardAction
import com.g3.community_core.eventbus.RewardActionEventBus
import com.g3.community_core.util.eventbus.AddCommentCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class CommentRepositoryPostCommentInlinedMapClosure(
    private val sourceFlow: Flow<NetworkResult<CommentResponse>>,
    private val request: PostCommentRequest
) : Flow<NetworkResult<CommentResponse>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<CommentResponse>>) {
        sourceFlow.collect { result ->
            if (result is NetworkResult.Success) {
                RewardActionEventBus
                    .publish(
                        CreditRewardsEvent(
                            action = RewardAction.COMMENT_COMMUNITY_POST,
                            postId = request.entityId
                        )
                    )
                val postId = request.entityId
                // A null or blank entityId skips the count event, but the reward event above is
                // still published with that entityId.
                if (!postId.isNullOrBlank()) {
                    EventBus.getDefault().post(AddCommentCount(postId))
                }
            }
            // Emitting after the events means listeners hear of the Success before downstream
            // collectors get it.
            collector.emit(result)
        }
    }
}
