/*
 * Drives a poll-creation screen: it loads topics on creation, validates the selected topic,
 * options and text, and then opens a socket and sends the poll request through the repository once
 * that socket connects. Every outcome flows through one result StateFlow: Loading on submit; Error
 * from validation, connectivity, disconnect or a failed repository call; and Success only when the
 * socket delivers a parseable CreatePollResponse. Topic selection lives inside the topics list
 * itself, which createPoll reads to find the selected topic.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.viewModelScope
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.R
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.poll.CreatePollOption
import com.g3.community_core.data.model.poll.CreatePollRequest
import com.g3.community_core.data.model.poll.CreatePollResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.repository.PollRepository
import com.g3.community_core.repository.TopicRepository
import com.g3.community_core.util.internetconnection.isInternetAvailable
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.util.socket.SocketConnectCallback
import com.g3.community_core.util.socket.SocketConnectionHelper
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CreatePollVM @Inject constructor(
    private val pollRepository: PollRepository,
    private val topicRepository: TopicRepository,
    private val gson: Gson
) : BaseVM() {

    private val mutableTopics = MutableStateFlow<List<TopicResponse>>(emptyList())
    val topics: StateFlow<List<TopicResponse>> = mutableTopics.asStateFlow()

    /**
     * Holds one state at a time, starting at InitialState; because it is internal, other code in
     * the module can also emit into it.
     */
    internal val mutableResult = MutableStateFlow<NetworkResult<PostResponse>>(NetworkResult.InitialState())
    val result: StateFlow<NetworkResult<PostResponse>> = mutableResult.asStateFlow()

    init {
        // Until this load succeeds the topic list is empty, so createPoll reports the
        // topic-required error.
        fetchTopic()
    }

    private fun connectToSocketAndCreatePoll(newPollRequest: CreatePollRequest) {
        SocketConnectionHelper(object : SocketConnectCallback {

            override fun onConnected() {
                G3CommunityCore.instance.logger.log("Poll Socket Connected")
                // The request is only sent after the socket reports a connection, so the reply can
                // arrive through onResponse.
                pollRepository.createPoll(newPollRequest)
                    .onEach { result ->
                        // A successful creation is reported through the socket response
                        if (result !is NetworkResult.Success) {
                            // Loading and Error results still reach result, so a repository
                            // failure replaces the Loading emitted by createPoll.
                            mutableResult.emit(result)
                        }
                    }
                    .launchIn(viewModelScope)
            }

            override fun onDisconnected() {
                // The callback is not a suspend function, so the error is emitted from a coroutine
                // in viewModelScope.
                viewModelScope.launch {
                    emitError(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.somethingWentWrong,
                            R.string.something_went_wrong
                        )
                    )
                }
            }

            override fun onResponse(response: String) {
                G3CommunityCore.instance.logger.log("Socket message Args: ${gson.toJson(response)}")
                // A message that fails to parse becomes null and is dropped, leaving result as it
                // was, for example still Loading.
                val pollResponse = runCatching {
                    gson.fromJson(
                        response,
                        CreatePollResponse::class.java
                    )
                }
                    .getOrNull()
                if (pollResponse != null) {
                    viewModelScope.launch { mutableResult.emit(NetworkResult.Success(pollResponse.data)) }
                }
            }
        })
    }

    private suspend fun emitError(error: String?) {
        // A null message becomes an empty error string.
        mutableResult.emit(NetworkResult.Error(error.orEmpty()))
    }

    private fun fetchTopic() {
        topicRepository
            .getTopics(true)
            .onEach { result ->
                if (result is NetworkResult.Success) {
                    // Non-success results are ignored and the old list is kept; a later success
                    // replaces the whole list, including any selection made through
                    // setSelectedTopic.
                    mutableTopics.emit(result.data.orEmpty())
                }
            }
            .launchIn(viewModelScope)
    }

    fun createPoll(pollText: String, createPollOption: List<CreatePollOption>) {
        viewModelScope.launch {
            // Only the first selected topic counts; setSelectedTopic keeps it at index 0.
            val topicId = topics.value.firstOrNull { it.isSelected == true }?.id

            // The checks run in order and only the first failure is emitted; for example, blank
            // text with no topic selected yields only the topic-required message.
            when {
                topicId.isNullOrBlank() -> emitError(
                    RemoteConfig.resolveString(
                        RemoteConfig.config.topicRequired,
                        R.string.topic_required
                    )
                )

                // Any single blank option fails this check, but an empty option list passes it.
                createPollOption.any { it.option.isNullOrBlank() } -> emitError(
                    RemoteConfig.resolveString(
                        RemoteConfig.config.pollOptionRequired,
                        R.string.topic_required
                    )
                )

                pollText.isBlank() -> emitError(
                    RemoteConfig.resolveString(
                        RemoteConfig.config.noTextEntered,
                        R.string.no_text_entered
                    )
                )

                else -> {
                    val request = CreatePollRequest(
                        topicId,
                        false,
                        createPollOption,
                        pollText
                    )
                    when {
                        // Connectivity is checked only after validation, so validation errors
                        // still appear while offline.
                        !isInternetAvailable() -> emitError(
                            RemoteConfig.resolveString(
                                RemoteConfig.config.checkInternetConnection,
                                R.string.check_your_internet_connection
                            )
                        )

                        else -> {
                            // Loading stays until a socket response, a non-success repository
                            // result or a disconnect replaces it.
                            mutableResult.emit(NetworkResult.Loading())
                            connectToSocketAndCreatePoll(request)
                        }
                    }
                }
            }
        }
    }

    fun setSelectedTopic(topicResponse: TopicResponse) {
        val newList = mutableTopics.value.toMutableList()
        // A topic whose id is not in the current list leaves the list unchanged.
        val index = newList.indexOfFirst { it.id == topicResponse.id }
        if (index == -1)
            return

        // For example, selecting C in [A, B, C] gives [C selected, A, B], with A and B cleared.
        val selectedTopic = newList[index].copy(isSelected = true)
        newList.removeAt(index)
        val modTopics = newList.map {
            it.copy(isSelected = false)
        }
            .toMutableList()
        modTopics.add(0, selectedTopic)
        viewModelScope.launch {
            mutableTopics.emit(modTopics)
        }
    }
}
