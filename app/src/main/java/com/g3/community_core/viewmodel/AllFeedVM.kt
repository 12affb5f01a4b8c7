/*
 * Keeps a paged list of posts and rewrites it from local actions and from user-action events on a
 * shared bus. Feed pages come from FeedRepository, with the offset derived from how many posts are
 * loaded; each emission is handed to a closure object, and poll votes work the same way. Every
 * in-place change, whether from addPost or a bus event, passes through updatePosts, which
 * transforms the current list and publishes it as Success. Share results report through their own
 * shared flows, while follow requests publish nothing here.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.viewModelScope
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.share.ShareCountRequest
import com.g3.community_core.data.model.feed.CurrentUserInfo
import com.g3.community_core.data.model.follow.FollowRequest
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.eventbus.BlockEvent
import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.ReactionEvent
import com.g3.community_core.eventbus.ShareEvent
import com.g3.community_core.eventbus.UserActionEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.repository.FeedRepository
import com.g3.community_core.repository.FollowRepository
import com.g3.community_core.repository.PollRepository
import com.g3.community_core.repository.ShareRepository
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

class AllFeedVM @Inject constructor(
    private val feedRepository: FeedRepository,
    private val pollRepository: PollRepository,
    internal val shareRepository: ShareRepository,
    private val followRepository: FollowRepository
) : BaseVM() {

    /**
     * Bus events rewrite the loaded list in place, keeping like, share, follow and block state in
     * step with actions taken on other screens.
     */
    init {
        // The collector lives as long as viewModelScope, so events stop being applied once the
        // view model is cleared. Each event is handled fully before the next one is read.
        viewModelScope.launch {
            UserActionEventBus.events.collect { event: UserActionEvent ->
                when (event) {
                    is ShareEvent -> applyShareEvent(event)
                    is ReactionEvent -> applyReactionEvent(event)
                    is FollowEvent -> applyFollowEvent(event)
                    is BlockEvent -> applyBlockEvent(event)
                }
            }
        }
    }

    internal val postsState = MutableStateFlow<NetworkResult<List<PostResponse>>>(NetworkResult.InitialState())
    val posts: StateFlow<NetworkResult<List<PostResponse>>> = postsState

    internal val feedPagesState = MutableStateFlow<NetworkResult<List<PostResponse>>>(NetworkResult.InitialState())
    val feedPages: StateFlow<NetworkResult<List<PostResponse>>> = feedPagesState.asStateFlow()

    /**
     * With no replay or buffer, emit waits until current subscribers take the value, and a value
     * emitted while nothing collects is dropped. These results are one-shot signals, not state.
     */
    internal val actionResults = MutableSharedFlow<NetworkResult<Any>>()
    private val actionResultsFlow: SharedFlow<NetworkResult<Any>> = actionResults.asSharedFlow()

    private val shareLinkResults = MutableSharedFlow<NetworkResult<JsonElement>>()
    private val shareLinkResultsFlow: SharedFlow<NetworkResult<JsonElement>> = shareLinkResults.asSharedFlow()

    /**
     * fetchFeed returns at once while either of the first two flags is true.
     */
    internal var feedLoading = false
    internal var pageLoading = false
    internal var initialFetchDone = false
    internal var refreshing = false

    // Applies the transform to the current post list and publishes the result.
    private suspend fun updatePosts(transform: (List<PostResponse>) -> List<PostResponse>) {
        // A list with no data, such as the initial or an error state, counts as empty, and every
        // update leaves posts as Success.
        val updated = transform(posts.value.data ?: emptyList())
        postsState.emit(NetworkResult.Success(updated))
    }

    fun addPost(postResponse: PostResponse) {
        viewModelScope.launch {
            val currentPosts = posts.value.data ?: emptyList()
            // The list is read before updatePosts runs, so an update landing between the read and
            // the emit would be overwritten by this one.
            updatePosts { currentPosts.toMutableList().apply { add(0, postResponse) } }
        }
    }

    /**
     * statusId toggles the follow. An author already followed sends 2; anyone else, including a
     * post with no user info, sends 1. A missing identifier goes out as an empty id. The request
     * flow is collected only for its effects, and nothing here publishes its result.
     */
    fun followAuthor(post: PostResponse) {
        val request = FollowRequest(
            entityId = post.identifier ?: "",
            entityType = EntityType.MEMBER.value,
            statusId = if (post.currentUserInfo?.followAuthor == true) 2 else 1
        )
        followRepository.changeFollowStatus(request).launchIn(viewModelScope)
    }

    fun fetchFeed(feedKey: String?, feedFilter: String?, feedSort: String?, postType: PostType?) {
        // Skips the call while a load is marked in progress or after an empty page; the offset
        // would otherwise repeat and the same page could be appended twice.
        if (feedLoading || pageLoading) return
        viewModelScope.launch {
            // The offset counts whole pages of 10. With 25 posts loaded the request asks for page
            // 2 (25 / 10 in integer division), and with none it asks for page 0. collectLatest
            // cancels handling of an emission still in progress when a newer one arrives.
            feedRepository.getLatestFeed(
                page = (posts.value.data?.size ?: 0) / 10,
                limit = 10,
                userId = feedSort,
                tagName = feedFilter,
                filterValue = feedKey,
                type = postType
            ).collectLatest(AllFeedVMFetchFeedClosure1x1(this@AllFeedVM))
        }
    }

    fun submitPoll(pollId: String, optionId: String) {
        viewModelScope.launch {
            // The closure receives the option and poll ids along with the view model, so its
            // handling of each emission has the vote that was sent.
            pollRepository.submitPoll(pollId, optionId).collectLatest(AllFeedVMSubmitPollClosure(this@AllFeedVM, optionId, pollId))
        }
    }

    fun logOnTabLoaded(type: PostType?, pageLocation: String) {
        // Each log call starts its own coroutine, so callers do not wait on tracking.
        viewModelScope.launch { trackTabLoaded(type, pageLocation) }
    }

    fun logOnTopicsLoaded(topicName: String) {
        viewModelScope.launch(block = AllFeedVMLogOnTopicsLoadedClosure(topicName))
    }

    fun logOnProfileTabLoaded(type: PostType?, pageLocation: String) {
        viewModelScope.launch { trackProfileTabLoaded(type, pageLocation) }
    }

    fun incrementShareCount(postId: String?, isShared: Boolean?, shareCount: Int) {
        viewModelScope.launch {
            // A post the user already shared makes no request, so the count is raised at most once
            // per shared state.
            if (isShared == true) return@launch
            // A null isShared counts as not shared. shareCount is passed along unchanged with the
            // request, and each result is re-emitted on actionResults.
            shareRepository.updatePostShareCount(ShareCountRequest(postId, EntityType.POST.value), shareCount)
                .collect { actionResults.emit(it) }
        }
    }

    fun postShareLink(postType: PostType, postId: String, referrer: String?) {
        // Every link result is forwarded to shareLinkResults, and launchIn ties the collection to
        // viewModelScope.
        shareRepository.postShareLink(postType, postId, referrer)
            .onEach { shareLinkResults.emit(it) }
            .launchIn(viewModelScope)
    }

    private suspend fun applyReactionEvent(event: ReactionEvent) {
        updatePosts { list ->
            list.map {
                // Posts are matched by post id. A post without user info gets an all-null one
                // before the like flag is set. Status 1 marks the post liked and any other value
                // unliked, and the reaction data is replaced with the event's.
                if (it.id == event.entityID) {
                    it.copy(
                        currentUserInfo = (it.currentUserInfo ?: CurrentUserInfo(null, null, null)).copy(
                            likedPost = event.statusID == 1
                        ),
                        reactions = event.reactionResponse
                    )
                } else it
            }
        }
    }

    private suspend fun applyShareEvent(event: ShareEvent) {
        updatePosts { list ->
            list.map {
                if (it.id == event.entityID) {
                    // Unlike reactions and follows, a post whose currentUserInfo is null keeps
                    // null here, so only its count changes.
                    it.copy(
                        shareCount = event.shareCount,
                        currentUserInfo = it.currentUserInfo?.copy(sharedPost = true)
                    )
                } else it
            }
        }
    }

    private suspend fun applyBlockEvent(event: BlockEvent) {
        // Removal is delegated to PostResponse.filterOutEntity with the event's id and type.
        updatePosts { list ->
            PostResponse.filterOutEntity(event.entityID, event.entityType, list)
        }
    }

    private suspend fun applyFollowEvent(event: FollowEvent) {
        updatePosts { list ->
            list.map {
                // Matches by author, so every loaded post by that author changes at once.
                if (it.identifier == event.entityID) {
                    // Status 1 means following, the same value followAuthor sends to start
                    // following. A post without user info gets an all-null one first.
                    it.copy(
                        currentUserInfo = (it.currentUserInfo ?: CurrentUserInfo(null, null, null)).copy(
                            followAuthor = event.statusID == 1
                        )
                    )
                } else it
            }
        }
    }
}
