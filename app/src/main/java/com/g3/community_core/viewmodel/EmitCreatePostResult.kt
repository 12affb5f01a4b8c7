package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.topic.TopicResponse

/**
 * Stamps a successful post response with resolved topic metadata before forwarding it; any other
 * result is forwarded unchanged.
 * `topicSlug`/`topicName` fall back to the given topic when the response omits them.
 */
internal class EmitCreatePostResult(
    private val vm: CreatePostVM,
    private val topic: TopicResponse
) {
    suspend operator fun invoke(result: NetworkResult<PostResponse>) {
        when (result) {
            is NetworkResult.Success -> {
                val response = result.data
                // Topic values already in the response take precedence; the given topic only fills
                // the ones that are null. A null data stays Success(null).
                vm._postResult.emit(
                    NetworkResult.Success(
                        response?.copy(
                            topicSlug = response.topicSlug ?: topic.slug,
                            topicName = response.topicName ?: topic.topicName,
                        )
                    )
                )
            }
            else -> vm._postResult.emit(result)
        }
    }
}
