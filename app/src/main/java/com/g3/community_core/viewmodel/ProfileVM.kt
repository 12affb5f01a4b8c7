/*
 * View model for a member's profile. Each fetch method collects a repository flow in
 * viewModelScope and copies every emitted value into its own state flow, so screens observe those
 * states instead of return values. initialize listens on the user action bus and reloads the
 * follower count when a follow event names the member last passed to fetchProfileDetails. Repeated
 * fetches start overlapping collections that write to the same state.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.viewModelScope
import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.follow.FollowCountResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.report.ReportResponse
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.repository.FollowRepository
import com.g3.community_core.repository.TopicRepository
import com.g3.community_core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** A member's profile: details, follower and following counts, topics, block and report. */
class ProfileVM @Inject constructor(
    private val userRepository: UserRepository,
    private val followRepository: FollowRepository,
    private val topicRepository: TopicRepository
) : BaseVM() {

    /**
     * This state is exposed as MutableStateFlow, so outside code can write to it. The others are
     * typed read-only and are written only through into's cast.
     */
    val profileDetailsState = MutableStateFlow<NetworkResult<UserResponse?>>(NetworkResult.InitialState())
    val followerCountState: StateFlow<NetworkResult<FollowCountResponse?>> = MutableStateFlow(NetworkResult.InitialState())
    val followingCountState: StateFlow<NetworkResult<FollowCountResponse?>> = MutableStateFlow(NetworkResult.InitialState())
    val topicsState: StateFlow<NetworkResult<List<TopicResponse>>> = MutableStateFlow(NetworkResult.InitialState())
    val blockUserState: StateFlow<NetworkResult<BlockResponse?>> = MutableStateFlow(NetworkResult.InitialState())
    val reportUserState: StateFlow<NetworkResult<ReportResponse?>> = MutableStateFlow(NetworkResult.InitialState())

    /**
     * Written by fetchProfileDetails and read by the follow listener. While it is still empty,
     * only a follow event whose entityID is also empty matches it.
     */
    private var userId: String = ""

    /** A follow or unfollow of this member, made on any screen, reloads the follower count. */
    fun initialize() {
        // Each call to initialize adds another subscription, so one follow event then triggers one
        // reload per call.
        UserActionEventBus.events.onEach { event ->
            if (event is FollowEvent && event.entityID == userId) fetchFollowerCount(userId)
        }.launchIn(viewModelScope)
    }

    fun fetchProfileDetails(userId: String) {
        this.userId = userId
        userRepository.getUserDetails(userId).into(profileDetailsState)
    }

    fun fetchFollowerCount(userId: String) = followRepository.fetchFollowersCount(userId).into(followerCountState)

    fun fetchFollowingCount(userId: String) = followRepository.fetchFollowingCount(userId).into(followingCountState)

    fun fetchTopics() = topicRepository.getTopics().into(topicsState)

    fun blockUser(userId: String, blocked: Boolean) =
        userRepository.updateBlockUserStatus(userId, blocked).into(blockUserState)

    fun reportUser(userId: String) = userRepository.report(userId).into(reportUserState)

    /**
     * The cast works because every state above is created as a MutableStateFlow, and a state of
     * another kind would throw ClassCastException on its first emission. Each collection runs
     * until viewModelScope is cancelled, and a newer call does not stop an older one.
     */
    private fun <T> kotlinx.coroutines.flow.Flow<T>.into(state: StateFlow<T>) {
        onEach { (state as MutableStateFlow<T>).emit(it) }.launchIn(viewModelScope)
    }
}
