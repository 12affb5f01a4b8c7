/*
 * Holds the state of a create-post screen and turns it into a create-post request. The UI calls
 * the setters, and each one emits into a StateFlow: post type, topics, tagged products, selected
 * images, anonymity and YouTube metadata. createPost reads the current values of those flows,
 * uploads the images and validates the input. It then builds a CreatePostRequest and relays the
 * repository's results to postResult. Topics load once at construction, and postResult has no
 * replay, so only collectors already subscribed see its Loading, Error or Success values.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.g3.community_core.R
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.hashtag.SearchHashtagResponse
import com.g3.community_core.data.model.image.ImageUploadResponse
import com.g3.community_core.data.model.image.MediaType
import com.g3.community_core.data.model.post.CreatePostRequest
import com.g3.community_core.data.model.post.MediaRequest
import com.g3.community_core.data.model.post.MemberResponse
import com.g3.community_core.data.model.post.Meta
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.post.ProductRequest
import com.g3.community_core.data.model.post.Tag
import com.g3.community_core.data.model.post.Youtube
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.repository.CreatePostRepository
import com.g3.community_core.repository.HashtagRepository
import com.g3.community_core.repository.ImageUploadRepository
import com.g3.community_core.repository.TopicRepository
import com.g3.community_core.repository.UserRepository
import com.g3.community_core.repository.YoutubeMetadataRepository
import com.g3.community_core.util.remoteconfig.RemoteConfig
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatePostVM @Inject constructor(
    private val createPostRepository: CreatePostRepository,
    private val userRepository: UserRepository,
    private val hashtagRepository: HashtagRepository,
    private val topicRepository: TopicRepository,
    internal val imageUploadRepository: ImageUploadRepository,
    private val youtubeMetadataRepository: YoutubeMetadataRepository
) : ViewModel() {

    /**
     * With the default replay of zero, an emit while nothing is collecting is lost, so the screen
     * must subscribe before createPost runs.
     */
    internal val _postResult = MutableSharedFlow<NetworkResult<PostResponse?>>()
    val postResult = _postResult.asSharedFlow()

    /**
     * Starts as PostType.POST; createPost sends this enum's value field, not the enum itself.
     */
    private val _postType = MutableStateFlow(PostType.POST)
    val postType = _postType.asStateFlow()

    private val _isPostOptionVisible = MutableStateFlow(true)
    val isPostOptionVisible: StateFlow<Boolean> = _isPostOptionVisible

    private val _taggedProducts = MutableStateFlow(listOf<ProductResponse>())
    val taggedProducts: StateFlow<List<ProductResponse>> = _taggedProducts

    private val _topics = MutableStateFlow(listOf<TopicResponse>())
    val topics: StateFlow<List<TopicResponse>> = _topics

    private val _selectedImages = MutableStateFlow(listOf<SelectedImage>())
    val selectedImages: StateFlow<List<SelectedImage>> = _selectedImages

    private val _isAnonymous = MutableStateFlow(false)
    val isAnonymous = _isAnonymous.asStateFlow()

    /**
     * createPost attaches meta only when this flow's current data is non-null, so InitialState and
     * a reset both produce a request without meta.
     */
    private val _youtubeMetadata =
        MutableStateFlow<NetworkResult<Youtube>>(NetworkResult.InitialState())
    val youtubeMetadata = _youtubeMetadata.asStateFlow()

    init {
        loadTopics()
    }

    /**
     * Only Success results replace the list, with null data becoming empty; Loading and Error
     * emissions leave the previous topics in place.
     */
    private fun loadTopics() {
        topicRepository.getTopics(true).onEach {
            if (it is NetworkResult.Success) {
                _topics.emit(it.data ?: emptyList())
            }
        }.launchIn(viewModelScope)
    }

    // Starts the upload of every selected image in parallel, then collects each upload result in turn
    private suspend fun uploadImages(): List<NetworkResult<List<ImageUploadResponse>>> {
        // Results come back in the same order as selectedImages, each upload running on
        // Dispatchers.IO. last() waits for each upload flow to complete and keeps only its final
        // emission.
        return withContext(viewModelScope.coroutineContext) {
            selectedImages.value.map { selectedImage ->
                async(Dispatchers.IO) { imageUploadRepository.uploadImage(selectedImage.file) }
            }.awaitAll().map { it.last() }
        }
    }

    private suspend fun buildMediaRequestList(): List<MediaRequest>? {
        // Returning null with no images still passes createPost's count check, because null counts
        // as zero against zero selected images.
        if (selectedImages.value.isEmpty()) return null

        val uploadResponses = uploadImages()
        // Uploads are all-or-nothing: with three images and one Error, this returns null, and
        // createPost then sees 0 against 3 and reports a generic failure.
        return if (uploadResponses.all { it is NetworkResult.Success }) {
            // Only the first upload response per image is used; if size is missing, toString on
            // the nullable value produces the text "null" for width or height.
            uploadResponses.map { response ->
                MediaRequest(
                    type = MediaType.IMAGE.type,
                    url = response.data?.firstOrNull()?.url,
                    width = response.data?.firstOrNull()?.size?.width.toString(),
                    height = response.data?.firstOrNull()?.size?.height.toString()
                )
            }
        } else {
            null
        }
    }

    /**
     * Only fetches and stores the metadata in youtubeMetadata; nothing here creates a post. Each
     * call starts its own collection in viewModelScope.
     */
    fun fetchYoutubeLinkMetadataAndCreatePost(link: String) {
        youtubeMetadataRepository
            .fetchYoutubeVideoMetadata(link).onEach {
                _youtubeMetadata.emit(it)
            }.launchIn(viewModelScope)
    }

    /**
     * Setting Success(null) makes youtubeMetadata.value.data null, so the next createPost sends no
     * meta.
     */
    fun resetYoutubeLinkMetadataAndCreatePost() {
        viewModelScope.launch {
            _youtubeMetadata.emit(NetworkResult.Success(null))
        }
    }

    /**
     * block runs once per Success emission, so a flow emitting several successes calls it several
     * times; Loading and Error results never reach it.
     */
    fun searchHashtag(query: String, block: (List<SearchHashtagResponse>) -> Unit) {
        hashtagRepository.searchHashtag(query).onEach { response ->
            if (response is NetworkResult.Success) {
                block(response.data ?: emptyList())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same contract as searchHashtag: block receives only successful results, with null data
     * turned into an empty list.
     */
    fun searchUser(query: String, block: (List<UserResponse>) -> Unit) {
        userRepository.searchUser(query).onEach { response ->
            if (response is NetworkResult.Success) {
                block(response.data ?: emptyList())
            }
        }.launchIn(viewModelScope)
    }

    fun setIsPostOptionVisible(value: Boolean) {
        viewModelScope.launch {
            _isPostOptionVisible.emit(value)
        }
    }

    fun setPostType(postType: PostType) {
        viewModelScope.launch {
            _postType.emit(postType)
        }
    }

    /**
     * Moves the chosen topic to the front and keeps it as the only selected one. For example, [A,
     * B*, C] with C chosen becomes [C*, A, B]. An id not in the list leaves the topics unchanged.
     */
    fun setSelectedTopic(topicResponse: TopicResponse) {
        val topics = _topics.value.toMutableList()
        val selectedIndex = topics.indexOfFirst { it.id == topicResponse.id }
        if (selectedIndex != -1) {
            val selectedTopic = topics[selectedIndex].copy(isSelected = true)
            topics.removeAt(selectedIndex)
            val updatedTopics = topics.map { it.copy(isSelected = false) }.toMutableList()
            updatedTopics.add(0, selectedTopic)
            viewModelScope.launch {
                _topics.emit(updatedTopics)
            }
        }
    }

    fun setTaggedProducts(listOfProduct: List<ProductResponse>) {
        viewModelScope.launch {
            _taggedProducts.emit(listOfProduct)
        }
    }

    fun toggleAnonymous() {
        viewModelScope.launch {
            // Negates whatever value isAnonymous holds when the coroutine runs, not when the call
            // is made.
            _isAnonymous.emit(!isAnonymous.value)
        }
    }

    /**
     * The stored index is the list size at the time of adding and is never renumbered. Adding a, b
     * and c gives 0, 1, 2; removing position 0 and then adding d gives d the index 2 again.
     */
    fun addSelectedImage(image: File) {
        val images = _selectedImages.value.toMutableList()
        images.add(SelectedImage(images.size, image))
        viewModelScope.launch {
            _selectedImages.emit(images)
        }
    }

    /**
     * index is a list position, not SelectedImage's stored index; a position outside the list
     * throws before anything is emitted.
     */
    fun removeSelectedImage(index: Int) {
        val images = _selectedImages.value.toMutableList()
        images.removeAt(index)
        viewModelScope.launch {
            _selectedImages.emit(images)
        }
    }

    /**
     * Images are uploaded before the text and topic checks, so a blank text or a missing topic
     * still triggers every upload before the error is emitted.
     */
    fun createPost(postText: String, memberResponses: List<MemberResponse>, hashTag: List<Tag>) {
        viewModelScope.launch {
            _postResult.emit(NetworkResult.Loading())

            // setSelectedTopic keeps at most one topic selected and puts it first, so this finds
            // that topic or null.
            val topic =
                topics.value.firstOrNull { topic -> topic.isSelected == true }
            // Upload images and build the media request list
            val mediaRequestsList = buildMediaRequestList()

            if (postText.isBlank()) {
                _postResult.emit(
                    // Post content is required
                    NetworkResult.Error(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.noTextEnteredMessage,
                            R.string.no_text_entered
                        ),
                        null
                    )
                )
                return@launch
            }
            if (topic == null) {
                // Topic is required
                _postResult.emit(
                    NetworkResult.Error(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.topicRequiredMessage,
                            R.string.topic_required
                        ),
                        null
                    )
                )
                return@launch
            }

            // A failed upload makes buildMediaRequestList return null, which counts as zero here
            // and mismatches any non-empty selection.
            if ((mediaRequestsList ?: emptyList()).size != selectedImages.value.size) {
                // Not every selected image was uploaded
                _postResult.emit(
                    NetworkResult.Error(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.somethingWentWrongMessage,
                            R.string.something_went_wrong
                        ),
                        null
                    )
                )
                return@launch
            }

            // A second Loading signals that validation passed and the request is being sent. The
            // request's meta wraps the current YouTube data, if any.
            _postResult.emit(NetworkResult.Loading())

            // Proceed to create post
            val request = CreatePostRequest(
                isAnonymous = isAnonymous.value,
                media = mediaRequestsList,
                memberResponses = memberResponses,
                postType = postType.value.value,
                products = taggedProducts.value.map {
                    // Each tagged product is reduced to its id, name, image URL and slug.
                    ProductRequest(
                        productId = it.id,
                        productName = it.name,
                        productImageUrl = it.imageUrl,
                        productSlug = it.slug
                    )
                },
                tags = hashTag,
                text = postText,
                topicId = topic.id,
                meta = youtubeMetadata.value.data?.let { Meta(youtube = it) }
            )

            // collectLatest cancels the previous block if a newer result arrives while it is still
            // suspended in emit, so a slow collector may miss intermediate results.
            createPostRepository.createPost(request).collectLatest { postResponse ->
                _postResult.emit(postResponse)
            }
        }
    }
}
