/*
 * Holds the state of one comment thread: a paged list of comments, an optional parent comment and
 * a chosen image file, each kept in a mutable flow and exposed read-only. Callers set entityID and
 * entityType before fetchComments, which loads pages of 10 with an offset equal to the current
 * list size, and hands the results to a closure class. Reaction events from UserActionEventBus are
 * collected for the ViewModel's lifetime and copied into the parent comment and any matching list
 * entry. Posting, reacting and image upload each go through their own repository.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.viewModelScope
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.comment.PostCommentRequest
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.ImageUploadRequest
import com.g3.community_core.data.model.image.ImageUploadResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.reaction.ReactionRequest
import com.g3.community_core.data.model.reaction.ReactionType
import com.g3.community_core.eventbus.ReactionEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.repository.CommentRepository
import com.g3.community_core.repository.ImageUploadRepository
import com.g3.community_core.repository.ReactionRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CommentVM @Inject constructor(
    private val commentRepository: CommentRepository,
    private val imageUploadRepository: ImageUploadRepository,
    private val reactionRepository: ReactionRepository,
) : BaseVM() {
    /**
     * fetchComments reads these flags to decide whether to request a page, and nothing in this
     * class sets them.
     */
    internal var isLoading = false
    internal var isEndReached = false

    private val mutableParentComment = MutableStateFlow<CommentResponse?>(null)
    val parentComment: StateFlow<CommentResponse?> = mutableParentComment
    /**
     * fetchComments does nothing while entityID is null or blank or entityType is null, but
     * postComment sends these values even when they are null.
     */
    var entityID: String? = null
    var entityType: EntityType? = null
    var parentID: String? = null

    /**
     * Every update reads data.orEmpty(), so a state with null data counts as an empty list, and
     * the update replaces it with Success.
     */
    internal val mutableComments = MutableStateFlow<NetworkResult<List<CommentResponse>>>(NetworkResult.InitialState())
    val comments: StateFlow<NetworkResult<List<CommentResponse>>> = mutableComments

    /**
     * A SharedFlow with no replay, so a value emitted while nobody collects is dropped.
     */
    internal val mutableCommentUpdates = MutableSharedFlow<NetworkResult<CommentResponse>>()
    val commentUpdates: SharedFlow<NetworkResult<CommentResponse>> = mutableCommentUpdates

    private val mutableImageUploadPath = MutableStateFlow<File?>(null)
    val imageUploadPath: StateFlow<File?> = mutableImageUploadPath
    internal val mutableImageUploads = MutableSharedFlow<NetworkResult<List<ImageUploadResponse>>>()
    val imageUploads: SharedFlow<NetworkResult<List<ImageUploadResponse>>> = mutableImageUploads

    init {
        // Collection lasts until viewModelScope is cancelled. For each ReactionEvent the parent
        // comment is patched first, then the list.
        viewModelScope.launch {
            UserActionEventBus.events
                .collect { event ->
                    if (event is ReactionEvent) {
                        updateParentReaction(event)
                        updateCommentReaction(event)
                    }
                }
        }
    }

    /**
     * Matches on the comment id alone and replaces only the reactions of the parent.
     */
    internal suspend fun updateParentReaction(event: ReactionEvent) {
        val currentParentComment = parentComment.value
        if (currentParentComment != null && currentParentComment.id == event.entityID) {
            mutableParentComment.emit(
                currentParentComment.copy(
                    reactions = event.reactionResponse
                )
            )
        }
    }

    /**
     * Both ids must match, so an event for the same comment id under a different parent entity is
     * ignored. Only the first match is replaced, and nothing is emitted when there is no match.
     */
    internal suspend fun updateCommentReaction(event: ReactionEvent) {
        val list = comments.value.data.orEmpty().toMutableList()
        val index = list.indexOfFirst {
            it.id == event.entityID && it.entityId == event.parentEntityID
        }
        if (index != -1) {
            list[index] = list[index].copy(
                reactions = event.reactionResponse
            )
            mutableComments.emit(NetworkResult.Success(list))
        }
    }

    /**
     * The index must lie between 0 and the list size, or add throws. For example, a list of 3
     * accepts 0 through 3, and 3 appends.
     */
    internal fun insertComment(index: Int, commentResponse: CommentResponse) {
        val comments = mutableComments.value.data.orEmpty().toMutableList()
        comments.add(index, commentResponse)
        viewModelScope.launch {
            mutableComments.emit(NetworkResult.Success(comments))
        }
    }

    fun logOnClickPostComment(from: String, topic: String) {
        viewModelScope.launch {
            CommentVMLogOnClickPostCommentClosure(from, topic).invoke(this)
        }
    }

    /**
     * The comment is always sent as not anonymous with no tags. media stays null when no images
     * are given.
     */
    fun postComment(commentText: String, imageUploads: List<ImageUploadRequest>? = null) {
        viewModelScope.launch {
            commentRepository.postComment(
                PostCommentRequest(
                    commentText = commentText,
                    entityId = entityID,
                    entityType = entityType?.value,
                    isAnonymous = false,
                    media = imageUploads,
                    tags = emptyList()
                )
            ).collectLatest(CommentVMPostCommentClosure1x1(this@CommentVM))
        }
    }

    fun postReaction(commentResponse: CommentResponse, parentPostResponse: PostResponse?) {
        val reactionResponse = commentResponse.reactions
        val reactionRequest = ReactionRequest(
            entityId = commentResponse.id.orEmpty(),
            entityType = EntityType.COMMENT.value,
            reactionType = ReactionType.LIKE.value,
            statusId = if (commentResponse.reactions?.getStatusId() != null) {
                if (commentResponse.reactions?.getStatusId() != 2) 2 else 1
            } else {
                1
            },
            parentEntityType = commentResponse.entityType?.value ?: EntityType.POST.value,
            parentEntityId = commentResponse.entityId.orEmpty()
        )
        // The emitted values are ignored here, and launchIn ties the request to viewModelScope.
        reactionRepository.postReaction(reactionRequest, reactionResponse, parentPostResponse)
            .onEach { }
            .launchIn(viewModelScope)
    }

    fun setImageUploadPath(file: File?) {
        viewModelScope.launch {
            mutableImageUploadPath.emit(file)
        }
    }

    fun setParentComment(commentResponse: CommentResponse?) {
        viewModelScope.launch {
            mutableParentComment.emit(commentResponse)
        }
    }

    /**
     * A parent match only increases the parent's replyCount, so the list is left alone. A null
     * replyCount becomes 1.
     */
    fun updateCommentCount(entityID: String) {
        viewModelScope.launch {
            val currentParentComment = parentComment.value
            if (currentParentComment?.id == entityID) {
                val newReplyCount = (currentParentComment.replyCount ?: 0) + 1
                val updatedParentComment = currentParentComment.copy(
                    replyCount = newReplyCount
                )
                mutableParentComment.emit(updatedParentComment)
            } else {
                val comments = mutableComments.value.data.orEmpty().toMutableList()
                val index = comments.indexOfFirst {
                    it.id == entityID
                }
                if (index != -1) {
                    val updatedComment = comments[index].copy(
                        replyCount = (comments[index].replyCount ?: 0) + 1
                    )
                    comments[index] = updatedComment
                }
                // Emits Success even when no comment matched, which turns any other list state
                // into a Success with the same data.
                mutableComments.emit(NetworkResult.Success(comments))
            }
        }
    }

    fun uploadImage(file: File, commentText: String) {
        viewModelScope.launch {
            // Every upload result is forwarded, including loading and error; a successful one
            // posts the comment text with the uploaded image.
            imageUploadRepository.uploadImage(file).collectLatest(CommentVMUploadImageClosure1x1(this@CommentVM, commentText))
        }
    }

    /**
     * Copied to locals so the null checks below hold even if the properties change while the
     * request runs.
     */
    fun fetchComments() {
        val entityID = this.entityID
        val entityType = this.entityType
        // Skips while a page is loading or once all pages are loaded
        if (!isLoading && !isEndReached && !entityID.isNullOrBlank() && entityType != null) {
            viewModelScope.launch {
                // skip is the number of comments already loaded. With 20 loaded, the request asks
                // for items 20 through 29. The type is read again from the property, with an empty
                // string as the fallback.
                commentRepository.getComments(
                    entityID, this@CommentVM.entityType?.value ?: "",
                    limit = 10, skip = mutableComments.value.data?.size ?: 0
                ).collectLatest(CommentVMFetchCommentsClosure1x1(this@CommentVM))
            }
        }
    }
}
