package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.google.gson.JsonElement

/**
 * Handles the result of a poll vote: forwards it to the action results and, on success,
 * bumps the vote counts of the voted post and option in the feed.
 */
internal class AllFeedVMSubmitPollClosure(
    private val vm: AllFeedVM,
    private val optionId: String,
    private val postId: String
) : suspend (NetworkResult<JsonElement>) -> Unit {

    /**
     * The raw result is emitted before any feed change, so action listeners see failures too; the
     * feed is only touched on success.
     */
    override suspend fun invoke(result: NetworkResult<JsonElement>) {
        vm.actionResults.emit(result)
        if (result is NetworkResult.Success) {
            // A copy of the current page list is edited, so the old state value is never mutated
            // in place.
            val currentList = (vm.postsState.value.data ?: emptyList()).toMutableList()
            val index = currentList.indexOfFirst { it.id == postId }
            if (index != -1) {
                val post = currentList[index]
                // A null count counts as zero, so a post with no votes recorded goes to 1.
                val updatedVotes = (post.totalVotes ?: 0) + 1
                val updatedPolls = post.pollOptions?.map { option ->
                    if (option.optionId == optionId) {
                        option.copy(voteCount = (option.voteCount ?: 0) + 1)
                    } else {
                        option
                    }
                }
                currentList[index] = post.copy(
                    pollOptions = updatedPolls,
                    totalVotes = updatedVotes,
                    votedOptionId = optionId
                )
                // If the post is not in the loaded feed, nothing is re-emitted and the vote shows
                // only after a reload.
                vm.postsState.emit(NetworkResult.Success(currentList))
            }
        }
    }
}
