/*
 * Loads the community topics and keeps only those that have tags, and sends the user's chosen tags
 * back through the user repository. Each public call collects a repository flow in viewModelScope
 * and copies its emissions into a private MutableStateFlow, which the UI reads through a read-only
 * StateFlow. Both flows start in InitialState and change only once the matching call has run and
 * its repository flow has emitted.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.viewModelScope
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.tag.TagResponse
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.repository.TopicRepository
import com.g3.community_core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TagSelectionBottomSheetVM @Inject constructor(
    private val topicRepository: TopicRepository,
    private val userRepository: UserRepository
) : BaseVM() {

    private val _topics: MutableStateFlow<NetworkResult<List<TopicResponse>>> =
        MutableStateFlow(NetworkResult.InitialState())
    val topics: StateFlow<NetworkResult<List<TopicResponse>>> = _topics.asStateFlow()

    private val _user: MutableStateFlow<NetworkResult<UserResponse?>> =
        MutableStateFlow(NetworkResult.InitialState())
    val user: StateFlow<NetworkResult<UserResponse?>> = _user.asStateFlow()

    fun fetchCommunityTopics() {
        topicRepository.getTopics().onEach { networkResult ->
            if (networkResult is NetworkResult.Success) {
                // Topics whose tags are null or empty are dropped: three topics, one with an empty
                // tag list, give a Success holding two. If data is null, the safe call yields null
                // and Success(null) is emitted.
                val topicsWithTags = networkResult.data?.filter { topic ->
                    topic.tags.isNullOrEmpty().not()
                }
                _topics.emit(NetworkResult.Success(topicsWithTags))
            } else {
                // Any non-success state is passed on unchanged.
                _topics.emit(networkResult)
            }
        }.launchIn(viewModelScope)
    }

    fun submitUserTags(tags: List<TagResponse>) {
        // With no cached user, nothing is sent and user keeps its last value. The copy arguments
        // are positional, so they depend on the constructor order: only the eighth property comes
        // from the cached user, the eleventh takes the config's vendor code and the thirteenth the
        // tags.
        G3CommunityCore.instance.getCachedUser()?.let { user ->
            val userIdentifier = user.identifier ?: ""
            // Only the vendor code and the chosen tags are set; most other fields are cleared before sending.
            val userToSubmitTags = user.copy(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                user.component8(),
                null,
                null,
                G3CommunityCore.instance.config?.vendorCode,
                null,
                tags
            )
            // The identifier falls back to an empty string rather than skipping the request.
            userRepository.updateUser(userIdentifier, userToSubmitTags).onEach {
                // Every state the update flow emits, not only the final result, is forwarded to
                // user.
                _user.emit(it)
            }.launchIn(viewModelScope)
        }
    }
}
