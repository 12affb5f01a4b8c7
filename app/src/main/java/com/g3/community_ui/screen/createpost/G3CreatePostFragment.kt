/*
 * Runs the screen where a member writes a community post or question, picks a topic and can add
 * photos, tagged products, @user and #hashtag mentions, or, for questions, an anonymous flag.
 * CreatePostVM holds the screen state as flows that the fragment collects in viewLifecycleScope,
 * and taps and text input go back through the view model's setters. Tapping post first runs the
 * view model's YouTube metadata step on the last valid text line. Once youtubeMetadata reports
 * Success or Error, the text is rewritten with mention and hashtag ids and passed to createPost. A
 * successful postResult records analytics, shows a confirmation, publishes PostCreated, may post
 * the created post as a sticky EventBus event, and closes the screen.
 */
package com.g3.community_ui.screen.createpost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.analytics.QuestionAnalytics
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.MemberResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.post.Tag
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.eventbus.PostCreated
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.navigation.CreatePollDestination
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_core.viewmodel.CreatePostVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentG3CreatePostBinding
import com.g3.community_ui.screen.base.BaseImagePickerFragment
import com.g3.community_ui.screen.createpost.searchhashtag.HashtagListAdapter
import com.g3.community_ui.screen.createpost.searchuser.UserListAdapter
import com.g3.community_ui.screen.productbottomsheet.ProductBottomSheetFragment
import com.g3.community_ui.screen.productbottomsheet.SelectedProductAdapter
import com.g3.community_ui.util.StringUtils
import com.g3.community_ui.util.extension.addTextChangedCallback
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.extension.requestFocusAndShowKeyboard
import com.g3.community_ui.util.extension.showLongToast
import com.g3.community_ui.util.mention.Mentions
import com.g3.community_ui.util.mention.QueryListener
import com.g3.community_ui.util.mention.SuggestionsListener
import com.g3.community_ui.util.navigation.navigateTo
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus

/**
 * TopicAdapter and CreatePostImageAdapter get this fragment as their interactor; onTopicSelected
 * and onRemoveImage are its handlers, and picked files arrive through onImageFileReady.
 */
class G3CreatePostFragment : BaseImagePickerFragment(), TopicInteractor,
    CreatePostImageInteractor {
    /**
     * Set only between onCreateView and onDestroyView, so every access uses binding? and does
     * nothing once the view is gone.
     */
    private var binding: FragmentG3CreatePostBinding? = null
    /**
     * These lazy helpers and adapters belong to the fragment, not to its view, so the same
     * instances are reused if the view is recreated; setupViews and setupImageList attach them to
     * their RecyclerViews.
     */
    private val productBottomSheetInteractor by lazy { CreatePostProductBottomSheetInteractor(this) }
    private val taggedProductAdapter by lazy { SelectedProductAdapter() }
    private val createPostImageAdapter by lazy { CreatePostImageAdapter(this) }
    private val topicAdapter by lazy { TopicAdapter(this) }
    /**
     * Built through ViewModelProvider with this fragment as owner, so the view model and its flows
     * (topics, images, tagged products, post type) outlive view recreation.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CreatePostVM::class.java]
    }

    /**
     * Created once in setupViews and registered with topicAdapter; when topics are removed, it
     * scrolls the topic row back to its first item.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Kept as fields because submitPostWithMentions, getTextWithHashtags and
     * replaceHashtagsWithIds read their mentions (offset, length, id and text) at submit time;
     * both stay null until setupViews builds them on etPostText.
     */
    internal var userMentions: Mentions? = null
    internal var hashtagMentions: Mentions? = null
    /**
     * Read from the "shouldTriggerEvent" argument in onCreate and false when no arguments are set;
     * it gates the sticky EventBus post after success and is passed on to the poll screen.
     */
    private var shouldTriggerEvent: Boolean = false
    /**
     * Runs for each '@' query from userMentions. It first hides the hashtag panel so only the user
     * suggestions can show, then builds a fresh UserListAdapter for every result set, with
     * UserSelectionListener handling the chosen user.
     */
    private fun searchUser(query: String) {
        binding?.cvSearchHashtag?.visibility = View.GONE
        viewModel.searchUser(query) { results ->
            val adapter = UserListAdapter(results, UserSelectionListener(this)::onUserSelected)
            binding?.rvSearchUser?.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }

    private fun setupBackgrounds() {
        binding?.apply {
            val cornerSize = resources.getDimension(com.intuit.sdp.R.dimen._8sdp)
            val gapHeight = resources.getDimension(com.intuit.sdp.R.dimen._25sdp)
            val gapPosition = resources.getDimension(com.intuit.sdp.R.dimen._10sdp)
            // The anonymous info box gets all corners rounded plus an EdgeTreatment on its bottom
            // edge, built from the gap position and height dimensions; the blank view above the
            // post options rounds only its top two corners and uses the primary color.
            val anonymousBackground =
                ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, cornerSize)
                    .setBottomEdge(EdgeTreatment(gapPosition, false, gapHeight.toInt())).build()
            val anonymousDrawable = MaterialShapeDrawable(anonymousBackground)
            anonymousDrawable.setFillColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.white
                )
            )
            clAnonymousInfo.background = anonymousDrawable
            val createBackground = ShapeAppearanceModel().toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize)
                .setTopRightCorner(CornerFamily.ROUNDED, cornerSize)
                .build()
            val createDrawable = MaterialShapeDrawable(createBackground)
            createDrawable.setFillColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.g3_community_primary_color
                )
            )
            blankViewAbovePost.background = createDrawable
        }
    }

    private fun setupAnonymousObserver() {
        // Swaps the checkbox icon on every isAnonymous emission; a tap on cbAnonymous only calls
        // toggleAnonymous, so the icon changes only after the view model's flow updates.
        viewModel.isAnonymous.onEach { isAnonymous ->
            binding?.apply {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    if (isAnonymous) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
                )
                cbAnonymous.setImageDrawable(drawable)
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupCreatePostImageObserver() {
        // Images come only from the view model: onImageFileReady adds a file, onRemoveImage
        // removes one by position, and this collector resubmits the whole list to the adapter.
        viewModel.selectedImages.onEach { list ->
            createPostImageAdapter.submitList(list)
        }.launchIn(viewLifecycleScope)
    }

    private fun setupCreatePostObserver() {
        // Last step of submission, fed by viewModel.createPost from submitPostWithMentions.
        // Loading shows progress, Error hides it and toasts the message (an empty string when the
        // message is null), and InitialState does nothing.
        viewModel.postResult.onEach { result ->
            when (result) {
                is NetworkResult.Error -> {
                    hideProgress()
                    requireContext().showLongToast(result.message ?: "")
                }

                is NetworkResult.Loading -> showProgress()

                is NetworkResult.InitialState -> Unit

                is NetworkResult.Success -> {
                    hideProgress()
                    // A Success with no data only hides progress; nothing is tracked and the
                    // screen stays open.
                    val post = result.data ?: return@onEach
                    // A null postType counts as POST. Types other than POST and QUESTION track no
                    // analytics but still show the message, publish the event and close the
                    // screen.
                    val postType = post.postType ?: PostType.POST

                    if (PostType.POST == postType) {
                        FeedAnalytics.trackWritePost(post.id ?: "")
                    } else if (PostType.QUESTION == postType) {
                        QuestionAnalytics.trackQuestionPosted(post.id, post.text)
                    }

                    // Switches to the main dispatcher before showing PostCreatedMessage.
                    withContext(Dispatchers.Main) {
                        PostCreatedMessage(this@G3CreatePostFragment, postType).show()
                    }

                    UserActionEventBus.publish(PostCreated(postType))

                    // Only when the screen was opened with shouldTriggerEvent does the created
                    // post also go out as a sticky EventBus event, which stays available to
                    // subscribers that register later.
                    if (shouldTriggerEvent) {
                        G3CommunityCore.instance.logger.log("Trigger Create Post Event")
                        EventBus.getDefault().postSticky(post)
                    }
                    // Closes the screen through the activity's back handling as the final step,
                    // after the message and events are sent.
                    activity?.onBackPressed()
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    /**
     * Mirrors setupUserMentions for '#': each query goes to searchHashtag, and the hashtag panel
     * is aligned under the editor before it is shown.
     */
    private fun setupHashtagMentions() {
        binding?.etPostText?.let {
            hashtagMentions = Mentions.Builder(requireContext(), it)
                .mentionChar("#")
                .queryListener(object : QueryListener {
                    override fun onQuery(query: String) {
                        searchHashtag(query)
                    }
                })
                .suggestionsListener(object : SuggestionsListener {
                    override fun onSuggestionsVisibilityChanged(visible: Boolean) {
                        if (visible)
                            alignMentionPanelToEditor(binding?.cvSearchHashtag)
                        binding?.cvSearchHashtag?.visibility =
                            if (visible) View.VISIBLE else View.GONE
                    }
                })
                .build()
        }
    }

    // Registers '@' and '#' mention handling on the proxy text field
    private fun setupMentionProxyEditText() {
        val proxyEdit = binding?.etPostTextProxy ?: return

        // Both builders target etPostTextProxy, whose text is also replaced with the
        // id-substituted post text each time replaceMentionsWithNames runs.
        Mentions.Builder(requireContext(), proxyEdit)
            .mentionChar("@")
            .queryListener(MentionQueryListenerFirst())
            .suggestionsListener(MentionSuggestionsListenerFirst())
            .build()
        Mentions.Builder(requireContext(), proxyEdit)
            .mentionChar("#")
            .queryListener(MentionQueryListenerSecond())
            .suggestionsListener(MentionSuggestionsListenerSecond())
            .build()
    }

    private fun setupPostOptionVisibilityObserver() {
        // The options group follows this flag. The type buttons also hide groupCreatePost
        // directly, without going through the view model, so a later true emission can show it
        // again.
        viewModel.isPostOptionVisible.onEach { isPostOptionVisible ->
            binding?.groupCreatePost?.visibility =
                if (isPostOptionVisible) View.VISIBLE else View.GONE
        }.launchIn(viewLifecycleScope)
    }

    private fun setupPostTypeObserver() {
        // QUESTION shows only the anonymous controls and POST only the add-product controls; any
        // other type hides both. Each emission also refreshes the toolbar, and each QUESTION
        // emission records a question-type selection.
        viewModel.postType.onEach { status ->
            binding?.apply {
                groupAnonymous.visibility =
                    if (status == PostType.QUESTION) View.VISIBLE else View.GONE
                groupAddProduct.visibility = if (status == PostType.POST) View.VISIBLE else View.GONE
            }
            updateToolbar()
            if (PostType.QUESTION == status) {
                QuestionAnalytics.trackQuestionTypeSelected()
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupProductObserver() {
        viewModel.taggedProducts.onEach { productList ->
            taggedProductAdapter.submitList(productList)
        }.launchIn(viewLifecycleScope)
    }

    /**
     * The post button is never disabled, even when updatePostButtonColor gives it the inactive
     * style, so this handler runs whatever the text or topic state. A last line accepted by
     * StringUtils.isValidLine goes to fetchYoutubeLinkMetadataAndCreatePost; otherwise the
     * metadata is reset. In both cases the post itself is created later, from the youtubeMetadata
     * collector.
     */
    private fun setupSubmitClick() {
        binding?.g3FragmentToolbar?.tvCreatePost?.setOnClickListener {
            binding?.etPostText?.text?.let { editable ->
                val lastLine = getLastLine(editable.toString())
                if (lastLine != null) {
                    viewModel.fetchYoutubeLinkMetadataAndCreatePost(lastLine)
                } else
                    viewModel.resetYoutubeLinkMetadataAndCreatePost()
            }
        }

    }

    private fun setupTopicObserver() {
        // Refreshes the toolbar after each topic list so the post button's style follows the
        // current selection; changes to the selection come back from onTopicSelected through
        // setSelectedTopic.
        viewModel.topics.onEach { topics ->
            topicAdapter.submitList(topics)
            updateToolbar()
        }.launchIn(viewLifecycleScope)
    }

    private fun setupViews() {
        binding?.apply {
            // Each label takes its text from RemoteConfig.resolveString, given a config entry and
            // a string resource.
            val remoteConfig = RemoteConfig
            tvAddProductLabel.text =
                remoteConfig.resolveString(remoteConfig.config.addProducts, R.string.add_products)
            tvAddPhotoLabel.text =
                remoteConfig.resolveString(remoteConfig.config.addPhotos, R.string.add_photos)
            tvPostLabel.text =
                remoteConfig.resolveString(remoteConfig.config.createPost, R.string.create_a_post)
            tvQuestionLabel.text = remoteConfig.resolveString(
                remoteConfig.config.askQuestion,
                R.string.ask_a_question
            )
            tvCreatePollLabel.text =
                remoteConfig.resolveString(remoteConfig.config.createPoll, R.string.create_a_poll)
            tvTopicTitle.text =
                remoteConfig.resolveString(remoteConfig.config.selectTopic, R.string.select_topic)
            binding?.tvAnonymousLabel?.text = remoteConfig.resolveString(
                remoteConfig.config.askAnonymously,
                R.string.ask_anonymously
            )
            // Loads the cached user's profile image, passing an empty string when there is no
            // cached user or URL.
            binding?.ivUserProfile?.let { imageview ->
                imageview.loadImage(
                    G3CommunityCore.instance.getCachedUser()?.profileImageUrl ?: ""
                )
            }
            // Hides the options group and opens the product sheet with
            // productBottomSheetInteractor and the products tagged so far; changes to
            // taggedProducts reach the row through setupProductObserver.
            tvAddProductLabel.setOnClickListener {
                viewModel.setIsPostOptionVisible(false)
                ProductBottomSheetFragment.newInstance(
                    productBottomSheetInteractor,
                    viewModel.taggedProducts.value
                ).show(
                    childFragmentManager,
                    ProductBottomSheetFragment::class.java.simpleName
                )
            }
            // Focusing the editor collapses the options group.
            etPostText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.setIsPostOptionVisible(false)
                }
            }
            rvTaggedProduct.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvTaggedProduct.adapter = taggedProductAdapter
            rvTopic.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvTopic.adapter = topicAdapter
            // The observer is reused while the fragment lives and is cleared in onDestroyView, so
            // a new view creates a fresh one.
            if (adapterDataObserver == null) {
                adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                        (binding?.rvTopic?.layoutManager as? LinearLayoutManager)?.scrollToPosition(
                            0
                        )
                    }
                }
            }
            topicAdapter.registerAdapterDataObserver(adapterDataObserver!!)

            // Hides the options group and starts askCameraGalleryPermission from the base class;
            // picked files are added through onImageFileReady.
            tvAddPhotoLabel.setOnClickListener {
                viewModel.setIsPostOptionVisible(false)
                askCameraGalleryPermission()
            }
            cbAnonymous.setOnClickListener {
                viewModel.toggleAnonymous()

            }
            // The info icon shows the anonymous tip, and a tap on viewAnonymousBackground hides
            // it.
            ivInfo.setOnClickListener {
                groupAnonymousTip.visibility = View.VISIBLE
            }
            viewAnonymousBackground.setOnClickListener {
                groupAnonymousTip.visibility = View.GONE
            }
            // Leaves this screen through back handling first, then navigates to the poll screen,
            // passing on shouldTriggerEvent.
            val clickListener = View.OnClickListener {
                activity?.onBackPressed()
                navigateTo(
                    CreatePollDestination(shouldTriggerEvent),
                    ReplaceFragment(true)
                )
            }
            tvCreatePollLabel.setOnClickListener(clickListener)
            ivPoll.setOnClickListener(clickListener)

            // setupUserMentions and setupHashtagMentions must run before any submit, because
            // submission reads userMentions and hashtagMentions and treats null as having no
            // mentions.
            setupBackgrounds()
            setupImageList()
            setupUserMentions()
            setupHashtagMentions()
            setupMentionProxyEditText()
            setupSubmitClick()
            setupPostTypeButtons()
            setupQuestionButtons()
        }
    }

    /**
     * Builds the '@' helper on etPostText: each query goes to searchUser, and when suggestions
     * appear, the user panel is moved under the editor before it becomes visible.
     */
    private fun setupUserMentions() {
        binding?.etPostText?.let {
            userMentions = Mentions.Builder(requireContext(), it)
                .mentionChar("@")
                .queryListener(object : QueryListener {
                    override fun onQuery(query: String) {
                        searchUser(query)
                    }
                })
                .suggestionsListener(object : SuggestionsListener {
                    override fun onSuggestionsVisibilityChanged(visible: Boolean) {
                        if (visible)
                            alignMentionPanelToEditor(binding?.cvSearchUser)
                        binding?.cvSearchUser?.visibility =
                            if (visible) View.VISIBLE else View.GONE
                    }
                })
                .build()
        }
    }

    /**
     * Every collector is tied to viewLifecycleScope; setupYoutubeMetadataObserver links tapping
     * post to creating the post.
     */
    private fun setupObservers() {
        setupPostOptionVisibilityObserver()
        setupProductObserver()
        setupTopicObserver()
        setupCreatePostImageObserver()
        setupCreatePostObserver()
        setupPostTypeObserver()
        setupAnonymousObserver()
        setupYoutubeMetadataObserver()
    }

    private fun setupYoutubeMetadataObserver() {
        // Success and Error are handled alike: whether or not link metadata was fetched, progress
        // is hidden and the post is submitted. Only Loading shows progress.
        viewModel.youtubeMetadata.onEach { result ->
            when (result) {
                is NetworkResult.Success, is NetworkResult.Error -> {
                    hideProgress()
                    submitPostWithMentions()
                }

                is NetworkResult.Loading -> showProgress()

                is NetworkResult.InitialState -> Unit
            }
        }.launchIn(viewLifecycleScope)
    }

    /**
     * Sets the panel's top margin to the editor's on-screen top plus its height minus 50; for
     * example, a top of 300 and a height of 200 give 450. The work is posted to the editor so it
     * runs on a later main-thread pass, when the position and height are available. The cast
     * requires the panel's parent to be a ConstraintLayout.
     */
    private fun alignMentionPanelToEditor(view: View?) {
        view?.let {
            binding?.etPostText?.let {
                it.post {
                    val location = IntArray(2)
                    binding?.etPostText?.getLocationOnScreen(location)
                    val alignTop = location[1] + ((binding?.etPostText?.height ?: 0) - 50)
                    val marginParams = view.layoutParams as ConstraintLayout.LayoutParams
                    marginParams.topMargin = alignTop
                    view.requestLayout()
                }
            }

        }
    }

    private fun submitPostWithMentions() {
        val finalText = getTextWithHashtags()
        val updatedUserMentions = userMentions?.mentions.orEmpty()
        val mentionedMembers = updatedUserMentions.map {
            MemberResponse(it.mentionId, it.mentionText.removePrefix("@"))
        }
        // A hashtag is '#' followed by letters, digits or underscores with at least one letter, so
        // "#tea_2" matches while "#123" and a lone "#" do not.
        val hashtagPattern = Pattern.compile("(#[\\p{L}\\d_]*\\p{L}[\\p{L}\\d_]*)")
        val matcher = hashtagPattern.matcher(getTextWithHashtags())
        val tags = hashtagMentions?.mentions?.map { mention ->
                Tag(mention.mentionId, mention.mentionText)
            }.orEmpty().toMutableList()
        // A match whose start equals a hashtag mention's offset is already in tags; any other
        // match is added with a null id. Each getTextWithHashtags call rebuilds the text and
        // rewrites the proxy field.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val hashtagMention = hashtagMentions?.mentions?.firstOrNull { it.mentionOffset == start }
            if (hashtagMention == null)
                tags.add(Tag(null, getTextWithHashtags().substring(start, end)))
        }
        // Members are deduplicated by id and tags by getTagName, keeping the first of each, so two
        // mentions of the same member become one entry.
        val distinctMentionedMembers = mentionedMembers.distinctBy { it.id }
        val distinctTags = tags.distinctBy { it.getTagName() }
        viewModel.createPost(finalText, distinctMentionedMembers, distinctTags)
    }

    /**
     * Returns the last line that StringUtils.isValidLine accepts, or null when none does; this
     * decides which metadata call the post button makes.
     */
    private fun getLastLine(text: String): String? {
        return StringUtils.splitLines(text).lastOrNull { StringUtils.isValidLine(it) }
    }

    private fun getTextWithHashtags(): String {
        // First replaces user mentions with ids, then hashtag mentions. Any exception while
        // rebuilding is caught, and the result becomes an empty string, which
        // submitPostWithMentions then sends as the post text.
        return runCatching {
            val inputText = replaceMentionsWithNames()
            val hashtagPattern = Pattern.compile("(#[\\p{L}\\d_]*\\p{L}[\\p{L}\\d_]*)")
            val matcher = hashtagPattern.matcher(inputText)
            val newHashtags = mutableListOf<String>()
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                if (hashtagMentions?.mentions.orEmpty().none { it.mentionOffset == matcher.start() }) {
                    val newHashtag = inputText.substring(start, end)
                    newHashtags.add(newHashtag)
                }
            }
            replaceHashtagsWithIds(inputText)
        }.getOrElse {
            ""
        }
    }

    /**
     * Both the post icon and label choose POST, focus the editor with the keyboard shown and hide
     * the options group; setupQuestionButtons does the same for QUESTION.
     */
    private fun setupPostTypeButtons() {
        val clickListener = View.OnClickListener {
            binding?.etPostText?.requestFocusAndShowKeyboard()
            viewModel.setPostType(PostType.POST)
            binding?.groupCreatePost?.visibility = View.GONE
        }
        binding?.ivPost?.setOnClickListener(clickListener)
        binding?.tvPostLabel?.setOnClickListener(clickListener)
    }

    private fun setupQuestionButtons() {
        val clickListener = View.OnClickListener {
            binding?.etPostText?.requestFocusAndShowKeyboard()
            viewModel.setPostType(PostType.QUESTION)
            binding?.groupCreatePost?.visibility = View.GONE
        }
        binding?.ivQuestion?.setOnClickListener(clickListener)
        binding?.tvQuestionLabel?.setOnClickListener(clickListener)
        // groupAddProduct starts hidden, and the post-type observer shows it only for POST.
        binding?.groupAddProduct?.visibility = View.GONE
    }

    private fun setupImageList() {
        binding?.apply {
            rvImage.layoutManager = LinearLayoutManager(requireContext())
            rvImage.adapter = createPostImageAdapter
        }
    }

    /**
     * The button looks enabled only when the editor text is not blank and at least one topic has
     * isSelected == true; a null isSelected counts as unselected. Enabled means white text on the
     * accent color, otherwise text_color_3 on post_background, with a fresh rounded drawable on
     * each call.
     */
    private fun updatePostButtonColor() {
        val hasDescription = binding?.etPostText?.text?.isNotBlank() ?: false
        val hasTopicSelected = viewModel.topics.value.any { it.isSelected == true }

        val shouldEnable = hasDescription && hasTopicSelected
        if (shouldEnable) {
            binding?.g3FragmentToolbar?.tvCreatePost?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        } else {
            binding?.g3FragmentToolbar?.tvCreatePost?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_3)
            )
        }
        val color = if (shouldEnable) R.color.g3_community_accent_color else R.color.post_background
        val cornerSize = resources.getDimension(com.intuit.sdp.R.dimen._2sdp)
        val background = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, cornerSize).build()
        val drawable = MaterialShapeDrawable(background)
        drawable.setFillColor(ContextCompat.getColorStateList(requireContext(), color))
        binding?.g3FragmentToolbar?.tvCreatePost?.background = drawable
    }

    /**
     * Called on each post type and topic emission and once from onViewCreated. The title shows
     * create-a-post for POST and ask-a-question for every other type. Each call also passes the
     * editor a callback through addTextChangedCallback that reruns updatePostButtonColor.
     */
    private fun updateToolbar() {
        val remoteConfig = RemoteConfig
        binding?.g3FragmentToolbar?.tvTitle?.apply {
            text = if (viewModel.postType.value == PostType.POST) {
                remoteConfig.resolveString(remoteConfig.config.createPost, R.string.create_a_post)
            } else {
                remoteConfig.resolveString(remoteConfig.config.askQuestion, R.string.ask_a_question)
            }
        }
        updatePostButtonColor()
        binding?.etPostText?.let { editText ->
            editText.addTextChangedCallback { updatePostButtonColor() }
        }
        binding?.g3FragmentToolbar?.tvCreatePost?.text =
            remoteConfig.resolveString(remoteConfig.config.post, R.string.post)
        binding?.g3FragmentToolbar?.ivCross?.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Collects every hashtag match first, then replaces from the last match back, so one
     * replacement never shifts the offsets still to be used. Example: in "#a #b", with a mention
     * whose text is "#b" and id 7, only the second span changes, giving "#a #7". Matching uses the
     * exact mention text, and the first such mention wins.
     */
    private fun replaceHashtagsWithIds(text: String): String {
        val hashtagPattern = Pattern.compile("(#[\\p{L}\\d_]*\\p{L}[\\p{L}\\d_]*)")
        val matcher = hashtagPattern.matcher(text)
        val hashtagMatches = mutableListOf<Pair<Int, Int>>()
        while (matcher.find()) {
            hashtagMatches.add(Pair(matcher.start(), matcher.end()))
        }
        var result = text
        hashtagMatches.reversed().forEach { (start, end) ->
            val extracted = text.substring(start, end)
            val hashtag = hashtagMentions?.mentions?.firstOrNull { it.mentionText == extracted }
            if (hashtag != null) {
                result = result.replaceRange(start, end, "#${hashtag.mentionId}")
            }
        }
        return result
    }

    private fun replaceMentionsWithNames(): String {
        var result = binding?.etPostText?.text.toString()
        userMentions?.mentions.orEmpty().reversed().forEach {
            result = result.replaceRange(
                it.mentionOffset,
                (it.mentionOffset + it.mentionLength),
                "@${it.mentionId}"
            )
        }
        // The id-substituted text is also written into etPostTextProxy.
        binding?.etPostTextProxy?.setText(result)
        return result
    }

    /**
     * Queries arrive without the '#', so it is added back before searching; each result set gets a
     * fresh HashtagListAdapter whose selections go to HashtagSelectionListener.
     */
    private fun searchHashtag(query: String) {
        viewModel.searchHashtag("#$query") { results ->
            val adapter = HashtagListAdapter(results, HashtagSelectionListener(this)::onHashtagSelected)
            binding?.rvSearchHashtag?.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }

    /**
     * The view model updates topics, and the topic collector then resubmits the list and refreshes
     * the post button.
     */
    override fun onTopicSelected(topicResponse: TopicResponse) {
        viewModel.setSelectedTopic(topicResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shouldTriggerEvent = it.getBoolean("shouldTriggerEvent")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Moves focus to the post icon right after inflation so the editor does not start focused;
        // setupViews later gives the editor a focus listener that hides the options group.
        binding = FragmentG3CreatePostBinding.inflate(inflater, container, false)
        binding?.apply {
            etPostText.clearFocus()
            ivPost.requestFocus()
        }
        return binding?.root
    }

    /**
     * Drops the binding and the topic observer reference before the base teardown; the adapters
     * and view model stay with the fragment.
     */
    override fun onDestroyView() {
        binding = null
        adapterDataObserver = null
        super.onDestroyView()
    }

    /**
     * setupViews wires listeners, adapters and mention helpers before the collectors start, and
     * the final updateToolbar sets the title and button even before any flow emits.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        updateToolbar()
    }

    override fun onRemoveImage(position: Int) {
        viewModel.removeSelectedImage(position)
    }

    override fun onImageFileReady(imageFile: File) {
        viewModel.addSelectedImage(imageFile)
    }

    /**
     * newInstance stores the flag under "shouldTriggerEvent", the key onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(shouldTriggerEvent: Boolean): G3CreatePostFragment {
            val args = Bundle().apply {
                putBoolean("shouldTriggerEvent", shouldTriggerEvent)
            }

            val fragment = G3CreatePostFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
