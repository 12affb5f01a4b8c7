/*
 * Holds the state of a community feed and a poll list as StateFlows of NetworkResult, filling them
 * from repository flows collected in viewModelScope. Paginated loads for the feed and for polls
 * each keep a loading flag and an ended flag, so only one page request runs at a time and loading
 * stops after an empty page. Events from UserActionEventBus patch the cached lists in place.
 * One-shot results, such as poll votes and share links, go out on SharedFlows, while follow,
 * report and block results are kept as the latest StateFlow value.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.viewModelScope
import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.analytics.PollAnalytics
import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.entity.fromValue
import com.g3.community_core.data.model.feed.CurrentUserInfo
import com.g3.community_core.data.model.follow.FollowRequest
import com.g3.community_core.data.model.follow.FollowResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.report.ReportRequest
import com.g3.community_core.data.model.report.ReportResponse
import com.g3.community_core.data.model.share.ShareCountRequest
import com.g3.community_core.eventbus.BlockEvent
import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.ShareEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.repository.FeedRepository
import com.g3.community_core.repository.FollowRepository
import com.g3.community_core.repository.PollRepository
import com.g3.community_core.repository.ReportRepository
import com.g3.community_core.repository.ShareRepository
import com.google.gson.JsonElement
import javax.inject.Inject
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

/**
 * Gets its five repositories through constructor injection.
 */
class FeedVM @Inject constructor(
    private val feedRepository: FeedRepository,
    private val pollRepository: PollRepository,
    private val shareRepository: ShareRepository,
    private val reportRepository: ReportRepository,
    private val followRepository: FollowRepository
) : BaseVM() {

    /**
     * Internal rather than private so code outside this class in the module can read or emit feed
     * state directly. Each emission carries the whole accumulated list, not only the latest page.
     */
    internal val _feedPosts: MutableStateFlow<NetworkResult<List<PostResponse>>> =
        MutableStateFlow(value = NetworkResult.InitialState())
    val feedPosts: StateFlow<NetworkResult<List<PostResponse>>> = _feedPosts.asStateFlow()
    /**
     * Set to true only when the repository emits Loading, and back to false on Error or Success.
     * fetchFeed returns early while it is true.
     */
    internal var feedLoading: Boolean = false
    /**
     * Becomes true once a Success page comes back with an empty post list. After that, fetchFeed
     * does nothing until the flag is reset from elsewhere.
     */
    internal var feedEnded: Boolean = false

    private val _pollPosts: MutableStateFlow<NetworkResult<List<PostResponse>>> =
        MutableStateFlow(value = NetworkResult.InitialState())
    val pollPosts: StateFlow<NetworkResult<List<PostResponse>>> = _pollPosts.asStateFlow()
    private var pollLoading: Boolean = false
    private var pollEnded: Boolean = false

    private val _followStatus = MutableStateFlow<NetworkResult<FollowResponse?>>(NetworkResult.InitialState())
    val followStatus: StateFlow<NetworkResult<FollowResponse?>> = _followStatus

    /**
     * No replay or buffer is configured, so emit waits for active collectors, and a vote result
     * emitted when nobody is collecting is dropped.
     */
    private val _pollVoteResults = MutableSharedFlow<NetworkResult<JsonElement>>()
    val pollVoteResults: SharedFlow<NetworkResult<JsonElement>> = _pollVoteResults.asSharedFlow()

    private val _shareLinkResults = MutableSharedFlow<NetworkResult<JsonElement>>()
    private val shareLinkResults: SharedFlow<NetworkResult<JsonElement>> = _shareLinkResults.asSharedFlow()

    private val _reportResult: MutableStateFlow<NetworkResult<ReportResponse?>> = MutableStateFlow(NetworkResult.InitialState())
    val reportResult: StateFlow<NetworkResult<ReportResponse?>> = _reportResult.asStateFlow()

    private val _blockResult = MutableStateFlow<NetworkResult<BlockResponse?>>(NetworkResult.InitialState())
    val blockResult: StateFlow<NetworkResult<BlockResponse?>> = _blockResult.asStateFlow()

    /**
     * Records that the follow state of a poll author changed in this screen. Callers read it with
     * isFollowChanged and clear it with setFollowChanged.
     */
    private var followChanged = false

    /**
     * Collects the global event bus for as long as viewModelScope is alive. Each event type goes
     * to a handler that rewrites state already cached here, with no new network call.
     */
    init {
        viewModelScope.launch {
            UserActionEventBus.events.collect { event ->
                when (event) {
                    is BlockEvent -> onBlockEvent(event)
                    is FollowEvent -> handleFollowEvent(event)
                    is ShareEvent -> onShareEvent(event)
                }
            }
        }
    }
    /**
     * Replaces the poll list with the result of PostResponse.filterOutEntity on the current posts,
     * or on an empty list if there is no data. The new state is always Success, even if the
     * previous state was Error or Loading.
     */
    internal suspend fun onBlockEvent(event: BlockEvent) {
        _pollPosts.emit(
            value = NetworkResult.Success(
                data = PostResponse.filterOutEntity(
                    entityId = event.entityID,
                    type = event.entityType,
                    posts = pollPosts.value.data.orEmpty()
                )
            )
        )
    }

    /**
     * Updates the cached follow status only if it refers to the same entity id and type as the
     * event. Polls are matched on post.identifier, and followAuthor becomes true only when
     * statusID is 1.
     */
    internal suspend fun handleFollowEvent(event: FollowEvent) {
        followStatus.value.data?.takeIf { data ->
            data.entityId == event.entityID && data.entityType == event.entityType
        }?.let { followStatus ->
            _followStatus.emit(NetworkResult.Success(data = followStatus.copy(statusId = event.statusID)))
        }
        val updatedPosts = pollPosts.value.data.orEmpty().map { post ->
            if (post.identifier == event.entityID) {
                // A post with no currentUserInfo gets an empty one, so the follow flag can still
                // be recorded on it.
                val currentUser = post.currentUserInfo ?: CurrentUserInfo(null, null, null)
                post.copy(currentUserInfo = currentUser.copy(followAuthor = event.statusID == 1))
            } else post
        }
        _pollPosts.emit(NetworkResult.Success(data = updatedPosts))
    }

    /**
     * Unlike the block and follow handlers, this one patches the feed list, not the poll list, and
     * matches on post.id. sharedPost is set only on posts that already have currentUserInfo.
     */
    internal suspend fun onShareEvent(event: ShareEvent) {
        val updatedPosts = feedPosts.value.data.orEmpty().map { post ->
            if (post.id == event.entityID) {
                post.copy(
                    shareCount = event.shareCount,
                    currentUserInfo = post.currentUserInfo?.copy(sharedPost = true)
                )
            } else post
        }
        _feedPosts.emit(NetworkResult.Success(data = updatedPosts))
    }

    fun setFollowChanged(changed: Boolean) {
        followChanged = changed
    }

    fun getFollowingStatus(identifier: String) {
        followRepository.getFollowingStatus(
            entityId = identifier,
            entityType = EntityType.MEMBER.value
        ).onEach { response ->
            when (response) {
                is NetworkResult.Success -> {
                    // If a follow status is already cached, it is emitted again unchanged and the
                    // fetched count is ignored.
                    val currentStatus = _followStatus.value.data
                    // Takes the follow field of the first element only. A null or empty response
                    // leaves it null, which maps to statusId 2.
                    val followCount = response.data?.firstOrNull()?.follow

                    // statusId 1 means following, 2 means not following
                    val statusToSet: FollowResponse = currentStatus ?: FollowResponse(
                        identifier,
                        fromValue(EntityType.MEMBER.value),
                        null
                    ).copy(statusId = if (followCount == 1) 1 else 2)

                    _followStatus.emit(NetworkResult.Success(statusToSet))
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun isFollowChanged(): Boolean = followChanged

    fun logOnTabLoaded(tabNAme: String, pageLocation: String) {
        // The logging work runs in a separate closure class started in viewModelScope, so it stops
        // when this view model is cleared.
        viewModelScope.launch(block = FeedVMLogOnTabLoadedClosure(tabNAme, pageLocation))
    }

    fun logOnProfileTabLoaded(tabNAme: String, pageLocation: String) {
        viewModelScope.launch(block = FeedVMLogOnProfileTabLoadedClosure(tabNAme, pageLocation))
    }

    fun logOnLoadFeed(pageLocation: String) {
        viewModelScope.launch(block = FeedVMLogOnLoadFeedClosure(pageLocation))
    }

    fun incrementShareCount(entityId: String?, isShared: Boolean?, count: Int) {
        // The request is sent only when isShared is exactly false. A null or true value does
        // nothing, so a post the user has already shared is not counted again.
        if (isShared == false) {
            shareRepository.updatePostShareCount(
                shareCountRequest = ShareCountRequest(
                    entityId = entityId,
                    entityType = EntityType.POST.value
                ), shareCountRef = count
            )
        }
    }

    fun postShareLink(postType: PostType, postId: String, postText: String?) {
        // The optional post text is passed to the repository as bid.
        shareRepository.postShareLink(
            postType = postType,
            postId = postId,
            bid = postText
        ).onEach {
            _shareLinkResults.emit(it)
        }.launchIn(viewModelScope)
    }

    fun reportPoll(poll: PostResponse) {
        // Only the poll id is set in the report request. The other four fields are null.
        val request = ReportRequest(null, null, null, null, poll.id)
        reportRepository.reportPoll(request).onEach {
            // Every state from the report flow, including Loading and Error, is stored in
            // reportResult.
            _reportResult.emit(it)
        }.launchIn(viewModelScope)
    }

    fun blockPost(postId: String) {
        reportRepository.blockPost(postId = postId).onEach { response ->
            _blockResult.emit(response)
        }.launchIn(viewModelScope)
    }

    /**
     * Toggles the follow state. If the cached status reports success through isSuccessStatus, it
     * requests 2 (not following), otherwise 1. The cached follow status is used, not the post
     * passed in.
     */
    fun changeFollowStatus(post: PostResponse) {
        val followStatus =
            if (this.followStatus.value.data?.isSuccessStatus() == true) 2 else 1
        val request = FollowRequest(
            entityId = post.identifier.orEmpty(),
            entityType = EntityType.MEMBER.value,
            statusId = followStatus
        )
        followRepository.changeFollowStatus(request).onEach {
            _followStatus.emit(it)
        }.launchIn(viewModelScope)
    }

    fun fetchFeed() {
        // Checked before launching, so two quick calls can both get past this check until the
        // first Loading emission sets feedLoading.
        if (feedLoading || feedEnded) return
        viewModelScope.launch {
            // The id of the last loaded post is the page cursor. It is null on the first call,
            // when there is no data yet.
            val lastPostId = feedPosts.value.data?.lastOrNull()?.id
            // collectLatest cancels handling of an older emission if a newer one arrives while it
            // is still suspended in emit.
            feedRepository.getDSFeed(lastPostId).collectLatest { feedResponse ->
                when (feedResponse) {
                    is NetworkResult.Error -> {
                        _feedPosts.emit(
                            NetworkResult.Error(
                                message = feedResponse.message.orEmpty(),
                                throwable = feedResponse.throwable,
                                data = _feedPosts.value.data
                            )
                        )
                        feedLoading = false
                    }
                    is NetworkResult.Loading -> {
                        _feedPosts.emit(NetworkResult.Loading(data = _feedPosts.value.data))
                        feedLoading = true
                    }
                    is NetworkResult.Success -> {
                        feedLoading = false
                        feedEnded = feedResponse.data?.post?.isEmpty() == true
                        // Appends the new page to the accumulated list. For example, 20 cached
                        // posts plus a page of 10 gives an emitted list of 30.
                        val postList = _feedPosts.value.data.orEmpty().toMutableList()
                        postList.addAll(feedResponse.data?.post.orEmpty())
                        _feedPosts.emit(NetworkResult.Success(postList))
                    }
                    else -> {}
                }
            }
        }
    }

    fun fetchPoll(category: String?, sortBy: String?, query: String?) {
        if (pollLoading || pollEnded) return
        // Uses offset paging instead of a cursor. With 20 polls loaded, skip is 20 and limit 10
        // asks for polls 21 to 30.
        pollRepository.getPolls(
            limit = 10,
            skip = pollPosts.value.data?.size ?: 0,
            relationalEntity = category,
            order = sortBy,
            urlManagerUrl = query
        ).onEach { response ->
            val postList = pollPosts.value.data.orEmpty().toMutableList()
            when (response) {
                is NetworkResult.Error -> {
                    _pollPosts.emit(
                        NetworkResult.Error(
                            message = response.message.orEmpty(),
                            throwable = response.throwable,
                            data = postList
                        )
                    )
                    pollLoading = false
                }
                is NetworkResult.Loading -> {
                    _pollPosts.emit(NetworkResult.Loading(data = postList))
                    pollLoading = true
                }
                is NetworkResult.Success -> {
                    pollLoading = false
                    // Only an empty list ends paging. A null data value leaves pollEnded false.
                    pollEnded = response.data?.size == 0
                    postList.addAll(response.data.orEmpty())
                    _pollPosts.emit(NetworkResult.Success(data = postList))
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun updateFollowStatusOfPoll(followStatus: Boolean?) {
        val posts = _pollPosts.value.data
        // Works only when exactly one poll is loaded, as on a single poll's detail screen.
        // Otherwise nothing happens and followChanged is left as it was.
        if (posts != null && posts.size == 1) {
            followChanged = true
            // Keeps the user's other fields and sets only followAuthor. A post with no user info
            // gets a new CurrentUserInfo holding just the follow flag.
            val currentUserInfo = posts.first().currentUserInfo?.copy(followAuthor = followStatus)
                ?: CurrentUserInfo(followStatus, null, null)
            val poll = posts.first().copy(currentUserInfo = currentUserInfo)
            viewModelScope.launch {
                _pollPosts.emit(NetworkResult.Success(data = listOf(poll)))
            }
        }
    }

    fun fetchPollDetails(urlManagerUrl: String) {
        // Replaces the whole poll state with each emission, including Loading and Error. Any
        // paginated list is discarded.
        pollRepository.getPollDetails(urlManagerUrl = urlManagerUrl).onEach { response ->
            _pollPosts.emit(response)

            // Analytics fire only on a Success with exactly one poll.
            if (response is NetworkResult.Success && response.data?.size == 1) {
                PollAnalytics.trackPollLoaded(response.data?.firstOrNull()?.topicName)
            }
        }.launchIn(viewModelScope)
    }

    fun submitPoll(pollId: String, optionId: String) {
        pollRepository.submitPoll(pollId, optionId).onEach { response ->
            _pollVoteResults.emit(response)
            if (response is NetworkResult.Success) {
                val postList = _pollPosts.value.data.orEmpty().toMutableList()
                // Update the voted poll locally if it is in the list
                val index = postList.indexOfFirst { it.id == pollId }
                // A vote on a poll that is not in the cached list is sent out on pollVoteResults
                // but changes no local state.
                if (index != -1) {
                    val oldPost = postList[index]
                    trackFeedEvent(
                        pageLocation = "community feed",
                        topic = oldPost.topicName.orEmpty(),
                        title = oldPost.text.orEmpty()
                    )
                    // Counts the vote locally without fetching again. For example, totalVotes null
                    // becomes 1, and a chosen option with voteCount 4 becomes 5. Other options
                    // stay as they are.
                    val votesCount = (oldPost.totalVotes ?: 0) + 1
                    val newPollOptions = oldPost.pollOptions?.map { option ->
                        if (option.optionId == optionId) {
                            option.copy(voteCount = (option.voteCount ?: 0) + 1)
                        } else option
                    }
                    postList[index] = oldPost.copy(
                        votedOptionId = optionId,
                        pollOptions = newPollOptions,
                        totalVotes = votesCount
                    )
                    _pollPosts.emit(NetworkResult.Success(data = postList))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Passes the vote details to FeedAnalytics.trackVotePoll. submitPoll always uses the page
     * location "community feed".
     */
    private suspend fun trackFeedEvent(pageLocation: String, topic: String, title: String) {
        FeedAnalytics.trackVotePoll(pageLocation, topic, title)
    }
}
