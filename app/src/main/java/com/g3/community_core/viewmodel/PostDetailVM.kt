/*
 * Holds the state of one post's detail screen: the post, its comments, follow, reaction, report,
 * block, share and image-upload results, each exposed as a read-only flow over a private or
 * internal mutable one. Callers set the slug, load the post with getPostDetail, and only after the
 * post has arrived call the follow, reaction, share-status and comment loaders, because each reads
 * the post's id or identifier from the current value of _postDetail and otherwise falls back to an
 * empty string. Repository flows are launched in viewModelScope and their results are pushed into
 * the matching state. A collector started at construction listens on UserActionEventBus and
 * patches the post, comments, reaction and follow state when matching events arrive, so actions
 * taken elsewhere show up here as well.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.viewModelScope
import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.comment.PostCommentRequest
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.entity.fromValue
import com.g3.community_core.data.model.follow.FollowRequest
import com.g3.community_core.data.model.follow.FollowResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.ImageUploadRequest
import com.g3.community_core.data.model.image.ImageUploadResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.post.toApiValue
import com.g3.community_core.data.model.reaction.PostReactionResponse
import com.g3.community_core.data.model.reaction.ReactionRequest
import com.g3.community_core.data.model.reaction.ReactionResponse
import com.g3.community_core.data.model.reaction.ReactionType
import com.g3.community_core.data.model.report.ReportRequest
import com.g3.community_core.data.model.report.ReportResponse
import com.g3.community_core.data.model.share.ShareCountRequest
import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.ReactionEvent
import com.g3.community_core.eventbus.ShareEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.repository.CommentRepository
import com.g3.community_core.repository.FeedRepository
import com.g3.community_core.repository.FollowRepository
import com.g3.community_core.repository.ImageUploadRepository
import com.g3.community_core.repository.ReactionRepository
import com.g3.community_core.repository.ReportRepository
import com.g3.community_core.repository.ShareRepository
import com.google.gson.JsonElement
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Most public methods return at once and deliver their results through the flow fields below
 * rather than through a return value.
 */
class PostDetailVM @Inject constructor(
    private val feedRepository: FeedRepository,
    private val commentRepository: CommentRepository,
    private val imageUploadRepository: ImageUploadRepository,
    private val followRepository: FollowRepository,
    private val reactionRepository: ReactionRepository,
    private val reportRepository: ReportRepository,
    private val shareRepository: ShareRepository
) : BaseVM() {

    init {
        viewModelScope.launch {
            // This collector lives as long as viewModelScope, so events keep being applied for the
            // whole life of the view model.
            UserActionEventBus.events.collect { event ->
                when (event) {
                    is ReactionEvent -> {
                        // Both handlers receive the same event, and each acts only when its own
                        // ids match, so one event can update a comment, the post's reaction, or
                        // nothing.
                        applyCommentReaction(event)
                        applyPostReaction(event)
                    }
                    is FollowEvent -> applyFollow(event)
                    is ShareEvent -> applyShare(event)
                    else -> {}
                }
            }
        }
    }

    /**
     * Null until getShareStatus succeeds. It becomes true when the server reports share == 1 or
     * when a ShareEvent for this post arrives, and false otherwise. incrementShareCount acts only
     * while it is false.
     */
    private var shareStatus: Boolean? = null
    /**
     * Read by getPostDetail as the key for the request.
     */
    private var postSlug: String = ""
    internal val _postDetail = MutableStateFlow<NetworkResult<PostResponse>>(NetworkResult.InitialState())
    val postDetailState: StateFlow<NetworkResult<PostResponse>> = _postDetail.asStateFlow()

    /**
     * Starts as an empty list. setComment fills it only while it is null or empty, so the first
     * successful load wins and later loads are ignored.
     */
    private val _comments = MutableStateFlow<List<CommentResponse>?>(emptyList())
    val comments: StateFlow<List<CommentResponse>?> = _comments

    /**
     * No replay: a result emitted while nobody is collecting is not delivered to later collectors.
     */
    internal val _commentAdded: MutableSharedFlow<NetworkResult<CommentResponse>> = MutableSharedFlow()
    val commentAdded: SharedFlow<NetworkResult<CommentResponse>> = _commentAdded

    private val _imagePath: MutableStateFlow<File?> = MutableStateFlow(null)
    val imagePath: StateFlow<File?> = _imagePath

    internal val _imageUpload: MutableSharedFlow<NetworkResult<List<ImageUploadResponse>>> = MutableSharedFlow()
    val imageUpload: SharedFlow<NetworkResult<List<ImageUploadResponse>>> = _imageUpload

    private val _follow = MutableStateFlow<NetworkResult<FollowResponse?>>(NetworkResult.InitialState())
    val follow: StateFlow<NetworkResult<FollowResponse?>> = _follow

    private val _reaction = MutableStateFlow<NetworkResult<PostReactionResponse?>>(NetworkResult.InitialState())
    val reaction: StateFlow<NetworkResult<PostReactionResponse?>> = _reaction.asStateFlow()

    private val _report = MutableStateFlow<NetworkResult<ReportResponse?>>(NetworkResult.InitialState())
    val report: StateFlow<NetworkResult<ReportResponse?>> = _report.asStateFlow()

    private val _block = MutableStateFlow<NetworkResult<BlockResponse?>>(NetworkResult.InitialState())
    val block: StateFlow<NetworkResult<BlockResponse?>> = _block.asStateFlow()

    /**
     * Fed by postShareLink. Like the other shared flows it has no replay, so only collectors
     * active at emission see a result.
     */
    private val _shareLink = MutableSharedFlow<NetworkResult<JsonElement>>()
    private val shareLink: SharedFlow<NetworkResult<JsonElement>> = _shareLink.asSharedFlow()

    fun incrementShareCount() {
        viewModelScope.launch {
            val postId = _postDetail.value.data?.id
            // A missing post or count becomes 0 and is passed to the repository along with the
            // request.
            val shareCount = _postDetail.value.data?.shareCount ?: 0
            // Only counts a share when the status is known and the post was not shared yet
            if (shareStatus != null && shareStatus != true) {
                // collect() with no action is what runs the request; the resulting values are not
                // stored in this view model.
                shareRepository.updatePostShareCount(
                    ShareCountRequest(entityId = postId, entityType = EntityType.POST.value),
                    shareCount
                ).collect()
            }
        }
    }

    fun getPostDetail() {
        // Every result the repository emits, not only success, replaces _postDetail. Calling this
        // again starts another collector.
        feedRepository.getPostDetail(postSlug).onEach {
            _postDetail.emit(it)
        }.launchIn(viewModelScope)
    }

    fun setPostSlug(slug: String) {
        viewModelScope.launch {
            postSlug = slug
        }
    }

    internal suspend fun applyShare(shareEvent: ShareEvent) {
        // Only applies to the loaded post. For example, shareCount 4 with an event carrying 5
        // gives a copy with 5, and shareStatus set to true stops a later incrementShareCount.
        if (shareEvent.entityID == _postDetail.value.data?.id) {
            val post = _postDetail.value.data

            val updatedPost = post?.copy(shareCount = shareEvent.shareCount)
            shareStatus = true
            _postDetail.emit(NetworkResult.Success(updatedPost))
        }
    }

    fun getFollowingStatus() {
        // An empty string is sent when the post has not loaded yet.
        val authorId = _postDetail.value.data?.identifier ?: ""
        val entityType = EntityType.MEMBER.value
        followRepository.getFollowingStatus(authorId, entityType).onEach {
            if (it is NetworkResult.Success) {
                // If _follow already holds data, that value is re-emitted unchanged and the server
                // answer is ignored. Only the first success builds a FollowResponse.
                var result = _follow.value.data
                if (result == null) {
                    // First item's follow == 1 gives statusId 1. An empty list, a null or any
                    // other value gives 2.
                    val isFollowing = it.data?.firstOrNull()?.follow == 1
                    result = FollowResponse(
                        entityId = authorId,
                        entityType = fromValue(entityType),
                        statusId = if (isFollowing) 1 else 2
                    )
                }
                _follow.emit(NetworkResult.Success(result))
            }
        }.launchIn(viewModelScope)
    }

    fun getReactionOnPost() {
        val postId = _postDetail.value.data?.id ?: ""
        val entityType = EntityType.POST.value
        reactionRepository.getEntityReaction(
            entityID = postId,
            entityType = entityType
        ).onEach {
            if (it is NetworkResult.Success) {
                // Counts come from the post's reactions, then from the previously stored reaction,
                // and finally from an empty ReactionResponse.
                var rr = _postDetail.value.data?.reactions
                if (rr == null) {
                    rr = _reaction.value.data?.reactionResponse
                }
                // A likeCount of exactly 1 on the first item gives statusId 1 through the copy
                // below; anything else gives 2.
                val isLiked = it.data?.firstOrNull()?.reactionsType?.likeCount == 1
                val result = PostReactionResponse(
                    postId,
                    fromValue(entityType)?.value ?: "",
                    null,
                    null,
                    rr ?: ReactionResponse(
                        null, emptyList(), null, null, null, null, null, null, null, null, null, null
                    )
                ).copy(statusId = if (isLiked) 1 else 2)
                _reaction.emit(NetworkResult.Success(result))
            } else {
                // Non-success results, such as loading or error, still emit a Success carrying the
                // post's own reactions, without the like status that the success branch sets.
                val post = _postDetail.value.data
                val result = PostReactionResponse(
                    postId,
                    fromValue(entityType)?.value ?: "",
                    null,
                    null,
                    post?.reactions
                )
                _reaction.emit(NetworkResult.Success(result))
            }
        }.launchIn(viewModelScope)
    }


    fun getShareStatus() {
        val postId = _postDetail.value.data?.id ?: ""
        val entityType = EntityType.POST.value
        shareRepository.getShareStatus(
            entityId = postId,
            entityType = entityType
        ).onEach {
            if (it is NetworkResult.Success) {
                // True only when the first item's share equals 1. An empty list, a null or other
                // values give false, and non-success results leave the field untouched.
                shareStatus = it.data?.firstOrNull()?.share?.takeIf {
                    it == 1
                } != null
            }
        }.launchIn(viewModelScope)
    }


    fun getComment() {
        val postId = _postDetail.value.data?.id ?: ""
        // The comment type comes from the post's postType API value, whereas postComment sends
        // EntityType.POST.value.
        val postType = _postDetail.value.data?.postType?.toApiValue()
        commentRepository.getComments(
            entityID = postId,
            entityType = postType ?: ""
        ).onEach {
            if (it is NetworkResult.Success) {
                setComment(it.data ?: emptyList())
            }
        }.launchIn(viewModelScope)
    }

    private fun setComment(commentList: List<CommentResponse>) {
        viewModelScope.launch {
            // Guards against overwriting comments already added or patched locally.
            if (_comments.value.isNullOrEmpty()) {
                _comments.value = commentList
            }
        }
    }

    fun addComment(commentIndex: Int, commentResponse: CommentResponse) {
        // The copy is built at once and assigned later in the coroutine. The index must lie within
        // 0..size, otherwise add throws IndexOutOfBoundsException.
        val tmpList = (_comments.value ?: emptyList()).toMutableList()
        tmpList.add(commentIndex, commentResponse)
        viewModelScope.launch {
            _comments.value = tmpList
        }
    }

    fun updateCommentCount(entityID: String) {
        viewModelScope.launch {
            val post = _postDetail.value.data
            // entityID is either the post's id, which bumps commentCount, or a comment's id, which
            // bumps replyCount. For example, a null replyCount becomes 1. An unknown id changes
            // nothing.
            if (post == null || post.id != entityID) {
                val replyParent = (_comments.value ?: emptyList()).toMutableList()
                val index = replyParent.indexOfFirst { it.id == entityID }
                if (index != -1) {
                    replyParent[index] = replyParent[index].copy(
                        replyCount = (replyParent[index].replyCount ?: 0) + 1
                    )
                    _comments.emit(replyParent)
                }
            } else {
                _postDetail.value = NetworkResult.Success(
                    post.copy(commentCount = (post.commentCount ?: 0) + 1)
                )
            }
        }
    }

    fun postComment(commentText: String, images: List<ImageUploadRequest>? = null) {
        viewModelScope.launch {
            // Results go to PostDetailVMPostCommentClosure1x1 with this view model. collectLatest
            // cancels the handling of an older emission when a newer one arrives.
            commentRepository.postComment(
                PostCommentRequest(
                    commentText,
                    _postDetail.value.data?.id,
                    EntityType.POST.value,
                    false,
                    images,
                    emptyList()
                )
            ).collectLatest(PostDetailVMPostCommentClosure1x1(this@PostDetailVM))
        }
    }

    fun uploadImage(file: File, commentText: String) {
        viewModelScope.launch {
            // commentText is handed to the result handler together with this view model.
            imageUploadRepository.uploadImage(file).collectLatest(PostDetailVMUploadImageClosure1x1(this@PostDetailVM, commentText))
        }
    }

    fun setImageUploadPath(file: File?) {
        viewModelScope.launch {
            // Passing null clears the selected image.
            _imagePath.emit(file)
        }
    }

    fun changeFollowStatus() {
        val followErId = _postDetail.value.data?.identifier ?: ""
        // Toggle: if isSuccessStatus on the current follow data is true, status 2 is sent,
        // otherwise 1, matching the two ids that getFollowingStatus produces.
        val statusId =
            if (_follow.value.data?.isSuccessStatus() == true) 2 else 1
        val entityType = EntityType.MEMBER.value
        followRepository.changeFollowStatus(
            FollowRequest(
                entityId = followErId,
                entityType = entityType,
                statusId = statusId
            )
        ).onEach {
            // Every result, loading and error included, replaces _follow directly.
            _follow.emit(it)
        }.launchIn(viewModelScope)
    }

    fun postReactionOnPost() {
        val postId = _postDetail.value.data?.id ?: ""
        val rr = _reaction.value.data?.reactionResponse
        val entityType = EntityType.POST.value
        val reactionType = ReactionType.LIKE.value
        // Same toggle as follow: an active status sends 2, anything else, including no data yet,
        // sends 1.
        val statusId = if (_reaction.value.data?.isStatusActive() == true) 2 else 1
        val post = _postDetail.value.data
        val request = ReactionRequest(
            entityId = postId,
            entityType = entityType,
            reactionType = reactionType,
            statusId = statusId,
            parentEntityId = null,
            parentEntityType = null
        )
        // Emissions are ignored here. _reaction changes after a like only through
        // applyPostReaction when a matching ReactionEvent arrives.
        reactionRepository.postReaction(request, rr, post).onEach {
        }.launchIn(viewModelScope)
    }

    internal suspend fun applyFollow(event: FollowEvent) {
        val follow = _follow.value.data
        // Applies only when both the entity id and the type match the follow state already loaded.
        if (follow?.entityId == event.entityID && follow.entityType == event.entityType) {
            val updatedFollow = follow.copy(statusId = event.statusID)
            _follow.emit(NetworkResult.Success(updatedFollow))
        }
    }

    internal suspend fun applyPostReaction(reactionEvent: ReactionEvent) {
        val postDetail = _postDetail.value.data
        if (postDetail?.id == reactionEvent.entityID) {
            // If _reaction holds no data yet, the copy is null and Success(null) is emitted.
            val result = _reaction.value.data?.copy(
                statusId = reactionEvent.statusID,
                reactionResponse = reactionEvent.reactionResponse
            )
            _reaction.emit(NetworkResult.Success(result))
        }
    }

    internal suspend fun applyCommentReaction(event: ReactionEvent) {
        val post = _postDetail.value.data
        // The event's parent must be this post. The comment is then found by entityID in the
        // top-level list only.
        if (post?.id == event.parentEntityID) {
            val mutableComments = (comments.value ?: emptyList()).toMutableList()
            val comment = mutableComments.indexOfFirst { it.id == event.entityID }
            if (comment != -1) {
                mutableComments[comment] =
                    mutableComments[comment].copy(reactions = event.reactionResponse)
                _comments.emit(mutableComments)
            }
        }
    }

    fun postReactionOnComment(commentResponse: CommentResponse) {
        // A null status gives 1, a status other than 2 gives 2, and a status of 2 gives 1. For
        // example, a comment whose reactions report 1 sends 2.
        val request = ReactionRequest(
            entityId = commentResponse.id ?: "",
            entityType = EntityType.COMMENT.value,
            reactionType = ReactionType.LIKE.value,
            statusId = if (commentResponse.reactions?.getStatusId() != null)
                if (commentResponse.reactions.getStatusId() != 2) 2
                else 1
            else 1,
            parentEntityId = commentResponse.entityId ?: "",
            parentEntityType = commentResponse.entityType?.value ?: ""
        )
        // Results are not stored here. The comment list is updated through applyCommentReaction.
        reactionRepository.postReaction(
            request,
            commentResponse.reactions,
            _postDetail.value.data
        ).onEach {
        }.launchIn(viewModelScope)
    }

    fun postShareLink(postType: PostType, postId: String, url: String?) {
        shareRepository.postShareLink(postType, postId, url).onEach {
            _shareLink.emit(it)
        }.launchIn(viewModelScope)
    }

    fun report() {
        val post = _postDetail.value.data
        // Sends a fixed reason text together with the post's id and its author identifier, which
        // are null if the post has not loaded.
        reportRepository.report(
            ReportRequest(
                entityId = post?.id,
                entityType = EntityType.POST.value,
                reportText = "Not appropriate",
                authorId = post?.identifier
            )
        ).onEach {
            _report.emit(it)
        }.launchIn(viewModelScope)
    }

    fun blockPost(postId: String) {
        reportRepository.blockPost(
            postId
        ).onEach {
            // Each result, including loading and error, replaces _block.
            _block.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Null means the share status has not been loaded yet.
     */
    fun isShared(): Boolean? {
        return shareStatus
    }

    fun logOnLoadPost(topic: String) {
        viewModelScope.launch {
            // Runs inside viewModelScope, so it is cancelled when the view model is cleared; the
            // same holds for the two log methods below.
            PostDetailVMLogOnLoadPostClosure(topic).invoke(this)
        }
    }

    fun logOnClickAnswerQuestion(from: String, topicName: String, questionName: String) {
        viewModelScope.launch {
            PostDetailVMLogOnClickAnswerQuestionClosure(from, topicName, questionName).invoke(this)
        }
    }

    fun logOnClickCommentPost(from: String, topic: String) {
        viewModelScope.launch {
            PostDetailVMLogOnClickCommentPostClosure(from, topic).invoke(this)
        }
    }
}
