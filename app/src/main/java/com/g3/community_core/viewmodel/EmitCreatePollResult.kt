package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.poll.CreatePollResponse

/**
 * Takes the post carried by the create-poll response, attaches the selected topic's name and
 * slug, and emits it as a success result.
 */
internal class EmitCreatePollResult(
    private val vm: CreatePollVM,
    private val response: CreatePollResponse
) {
    suspend operator fun invoke() {
        // Only the first selected topic is used; with none selected, topicName and topicSlug are
        // set to null.
        val selectedTopic = vm.topics.value.firstOrNull { it.isSelected == true }
        // A null response.data still goes out as Success(null), not as an error.
        vm.mutableResult.emit(
            NetworkResult.Success(
                response.data?.copy(
                    topicName = selectedTopic?.topicName,
                    topicSlug = selectedTopic?.slug,
                )
            )
        )
    }
}
