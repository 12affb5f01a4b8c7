/*
 * Shows one community post or question with its author, text, media, products, reactions and a
 * short comment preview, plus an input for adding a comment. onCreate reads the slug and post type
 * from the arguments and starts the detail request. onCreateView inflates a stub whose layout
 * depends on the post type, and the stub's inflate callback builds genericBinding and only then
 * wires clicks and starts the flow observers. Each observer turns a view-model NetworkResult into
 * loaders, toasts and view updates, and a detail Success calls setupPostDetail, which binds the
 * post and asks for comments, follow, share and reaction state. User actions call view-model
 * methods whose results come back through those same flows, while needsReload, postType and the
 * two bindings are state shared across these steps.
 */
package com.g3.community_ui.screen.postdetail

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.analytics.QuestionAnalytics
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.MediaType
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.meta.SourceVendorCode
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.post.Youtube
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.LoginEvent
import com.g3.community_core.eventbus.LoginEventBus
import com.g3.community_core.eventbus.UserLoggedIn
import com.g3.community_core.navigation.CommentDestination
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.navigation.MediaDetailsDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.navigation.interactor.PostDetailInteractor
import com.g3.community_core.util.datetime.DateUtil
import com.g3.community_core.util.eventbus.AddCommentCount
import com.g3.community_core.util.eventbus.EventbusFragmentObserver
import com.g3.community_core.util.extensions.capitalizeWords
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_core.viewmodel.PostDetailVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentG3PostDetailBinding
import com.g3.community_ui.databinding.LayoutPostBinding
import com.g3.community_ui.databinding.LayoutQuestionBinding
import com.g3.community_ui.screen.base.BaseImagePickerFragment
import com.g3.community_ui.screen.comment.CommentAdapter
import com.g3.community_ui.screen.comment.CommentInteractor
import com.g3.community_ui.screen.productbottomsheet.SelectedProductAdapter
import com.g3.community_ui.screen.videoplayer.G3VideoPlayerActivity
import com.g3.community_ui.util.StringUtils
import com.g3.community_ui.util.branch.G3BranchUtil
import com.g3.community_ui.util.customview.imageslider.MediaInteractor
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.g3.community_ui.util.extension.highlightHashtags
import com.g3.community_ui.util.extension.linkifyUrls
import com.g3.community_ui.util.extension.highlightMentions
import com.g3.community_ui.util.extension.requestFocusAndShowKeyboard
import com.g3.community_ui.util.extension.hideKeyboard
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import com.g3.community_ui.util.extension.openInCustomTab
import com.g3.community_ui.util.extension.showShortToast
import com.g3.community_ui.util.extension.validateNotBlank
import com.g3.community_ui.util.navigation.navigateTo
import com.g3.community_ui.util.share.G3ShareUtil
import com.g3.community_ui.util.share.ShareInfo
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * The Fragment class that displays the details for the selected Post together
 * with a preview of its comments.
 */
class G3PostDetailFragment : BaseImagePickerFragment(), CommentInteractor, MediaInteractor {
    /**
     * Created on first access through the factory supplied by the base fragment; onCreate touches
     * it first when it sets the slug.
     */
    internal val viewModel: PostDetailVM by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            PostDetailVM::class.java
        )
    }

    /**
     * The fragment is passed as the CommentInteractor, so reply, like and user taps in preview
     * rows come back to onReplyClick, onCommentLike and onUserClick below.
     */
    private val commentAdapter by lazy { CommentAdapter(this, false) }

    // Set when the post metadata and the reaction have to be fetched again on the next bind.
    private var needsReload = true

    /**
     * Set in onCreateView and set to null in onDestroyView, which is why every access goes through
     * a safe call or an early return.
     */
    internal var binding: FragmentG3PostDetailBinding? = null
    /**
     * Wraps whichever of the post or question layouts the stub inflated; it is built in
     * onLayoutInflated and cleared together with binding.
     */
    internal var genericBinding: PostGenericBinding? = null

    /**
     * Rebuilt on every setupPostDetail and handed to the all-comments screen, so that a comment
     * added there is inserted at the head of this screen's comment list.
     */
    private var interactor: PostDetailInteractor? = null

    /**
     * Created at most once by getExoPlayerObserver and shared by every media slider bind.
     */
    private var playerObserver: ExoPlayerLifecycleObserver? = null
    /**
     * Read from the arguments in onCreate; it picks the stub layout, the binding type, the
     * analytics branch and the reply keywords.
     */
    var postType: PostType? = null
        private set

    /**
     * Tracks comment image uploads: the send button is disabled while an upload is loading and
     * enabled again on success or error, and an error also shows a retry prompt.
     */
    private fun setupImageUploadObserver() {
        viewModel.imageUpload.onEach {
            when (it) {
                is NetworkResult.Loading -> {
                    // Blocks a second send while the upload is still in flight.
                    binding?.layoutWriteComment?.ivSend?.isClickable = false
                    showProgress()
                }

                is NetworkResult.Success -> {
                    binding?.layoutWriteComment?.ivSend?.isClickable = true
                    hideProgress()
                }

                is NetworkResult.Error -> {
                    hideProgress()
                    binding?.layoutWriteComment?.ivSend?.isClickable = true
                    // The message comes from the failed result and the button label comes from
                    // remote config, with the retry string resource as fallback.
                    showErrorWithRetry(
                        it.message,
                        RemoteConfig.resolveString(
                            RemoteConfig.config.retry,
                            R.string.retry,
                        ),
                        G3PostDetailFragmentSetupImageUploadObserverClosure1x1(this@G3PostDetailFragment),
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }.launchIn(
            viewLifecycleScope,
        )
    }

    /**
     * Tracks text comment submission in the same way as uploads, and on success also clears the
     * input and logs an analytics event chosen by postType.
     */
    private fun setupPostCommentObserver() {
        viewModel.commentAdded.onEach {
            when (it) {
                is NetworkResult.Loading -> {
                    binding?.layoutWriteComment?.ivSend?.isClickable = false
                    showProgress()
                }

                is NetworkResult.Success -> {
                    hideProgress()
                    binding?.layoutWriteComment?.ivSend?.isClickable = true
                    // The input is cleared only on success, so after a failure the typed text is
                    // still there for a retry.
                    binding?.layoutWriteComment?.etComment?.setText("")
                    if (postType == PostType.POST) {
                        // The topic name is sent as the question slug, or "" when the detail has
                        // no data.
                        val activeQuestionSlug: String = viewModel.postDetailState.value.data?.topicName ?: ""
                        viewModel.logOnClickCommentPost("post", activeQuestionSlug)
                    } else if (postType == PostType.QUESTION) {
                        val activeQuestionSlug: String = viewModel.postDetailState.value.data?.topicName ?: ""
                        // The answer id is the id of the returned comment, or "" when the response
                        // carries none.
                        val answerId: String = it.data?.id ?: ""
                        viewModel.logOnClickAnswerQuestion("question detail", activeQuestionSlug, answerId)
                    }
                }

                is NetworkResult.Error -> {
                    hideProgress()
                    binding?.layoutWriteComment?.ivSend?.isClickable = true
                    showErrorWithRetry(
                        it.message,
                        RemoteConfig.resolveString(
                            RemoteConfig.config.retry,
                            R.string.retry,
                        ),
                        G3PostDetailFragmentSetupPostCommentObserverClosure1x1(this@G3PostDetailFragment),
                    )
                }
                is NetworkResult.InitialState -> {
                    // no-op
                }
            }
        }.launchIn(
            viewLifecycleScope,
        )
    }

    /**
     * Binds the loaded post into the views and then triggers the follow-up requests; it runs on
     * each detail Success and reads the current state value rather than the emitted item.
     */
    internal fun setupPostDetail() {
        val data = viewModel.postDetailState.value.data
        // This runs before the null checks, so an empty detail still resets the author area to the
        // anonymous label and default image.
        setupAuthor(viewModel.postDetailState.value.data?.userResponse)
        // Returns early when the view has already been destroyed.
        val binding = binding ?: return
        if (data == null) return

        // Shown only when isFeatured is exactly true, so a null value hides the pin.
        genericBinding?.pinnedView?.isVisible = data.isFeatured == true

        // Needed so the clickable spans added below react to taps rather than being drawn as plain
        // text.
        genericBinding?.descriptionText?.movementMethod = LinkMovementMethod.getInstance()
        // The spans are applied in order: mentions (matched against members, opening the profile),
        // then hashtags (matched against tags, opening the hashtag feed), then plain URLs; null
        // lists count as empty.
        genericBinding?.descriptionText?.let { textView ->
            val spannable = SpannableStringBuilder(data.text ?: "")
                .highlightMentions(
                    requireContext(),
                    (data.members ?: listOf()).filterNotNull(),
                ) {
                    navigateTo(UserProfileDestination(it), ReplaceFragment(true))
                }
                .highlightHashtags(
                    requireContext(),
                    (data.tags ?: listOf()).filterNotNull(),
                ) {
                    navigateTo(
                        FeedTabsDestination(
                            hashTagName = it,
                        ),
                        ReplaceFragment(true),
                    )
                }.linkifyUrls(requireContext())
            textView.text = spannable
        }

        // A null count is shown as 0.
        genericBinding?.postReactionView?.tvCommentCount?.text = (data.commentCount ?: 0).toString()
        genericBinding?.postReactionView?.tvShareCount?.text = (data.shareCount ?: 0).toString()

        // The "be the first" label appears only when the comment count is null or 0; a count of 3,
        // for example, hides it.
        genericBinding?.postDetailsView?.tvFirstCommentLabel?.isVisible =
            data.commentCount == null || data.commentCount == 0
        genericBinding?.postDetailsView?.tvFirstCommentLabel?.text = RemoteConfig.resolveString(
            null,
            R.string.be_the_first_to_comment,
        )

        // Fills the commentCount key of the placeholder string, so a post with 12 comments gets 12
        // in the label.
        binding.tvViewAllComments.text =
            RemoteConfig.format(
                RemoteConfig.resolveString(
                    null,
                    R.string.view_all_comments_placeholder,
                ),
                "commentCount" to (data.commentCount ?: 0),
            )
        genericBinding?.postReactionView?.tvLikeLabel?.text = RemoteConfig.resolveString(
            RemoteConfig.config.likeLabel,
            R.string.like,
        )
        val mediaUrls = data.media?.toList() ?: listOf()
        // updatedAt is expected to carry microseconds and a fixed +00:00 offset; a null value is
        // passed as "".
        genericBinding?.postDetailsView?.tvPostTime?.text = DateUtil.formatRelativeTime(
            data.updatedAt ?: "",
            "uuuu-MM-dd HH:mm:ss.SSSSSS+00:00",
        )

        // isBlank() == false is false for a null name, so both a missing and a blank topic hide
        // the chip.
        genericBinding?.topicText?.isVisible = data.topicName?.isBlank() == false
        genericBinding?.topicText?.text = data.topicName ?: ""
        // The click uses the data captured at bind time and navigates only when a non-blank topic
        // id exists.
        genericBinding?.topicText?.setOnClickListener {
            val topicName = data.topicName
            val topicId = data.topicId
            if (!topicId.isNullOrBlank()) {
                navigateTo(
                    FeedTabsDestination(topicName, topicId, null, null, null),
                    ReplaceFragment(true),
                )
            }
        }

        // The title and the list are shown or hidden together, based only on whether products is
        // non-empty.
        genericBinding?.productsTitle?.isVisible = !(data.products.isNullOrEmpty())
        genericBinding?.productsRecyclerView?.isVisible = !(data.products.isNullOrEmpty())
        if (!data.products.isNullOrEmpty()) {
            genericBinding?.productsRecyclerView?.apply {
                // Products scroll in a single horizontal row.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // A product tap starts a coroutine in the fragment's lifecycleScope, not the view
                // scope, and passes it the tapped slug and the bound post.
                val selectedProductAdapter = SelectedProductAdapter(null) { slug ->
                    lifecycleScope.launch(
                        block = G3PostDetailFragmentSetupPostDetailSelectedProductAdapterClosure4x1x1(slug, data),
                    )
                }
                this.adapter = selectedProductAdapter
                selectedProductAdapter.submitList(data.products ?: listOf())
            }
        }
        // A new object is made on every bind; onCommentAdded puts the new comment at index 0 of
        // the view model's list.
        this.interactor = object : PostDetailInteractor {
            override fun onCommentAdded(commentResponse: CommentResponse) {
                viewModel.addComment(0, commentResponse)
            }

            override fun describeContents(): Int = -1

            override fun writeToParcel(parcel: Parcel?, flags: Int) {}
        }

        // Opens the full comment screen for this post, falling back to "" when the slug can't be
        // resolved, and passes the current post data.
        binding.tvViewAllComments.setOnClickListener {
            navigateTo(
                CommentDestination(
                    viewModel.postDetailState.value.data?.resolveSlug() ?: "",
                    EntityType.POST,
                    null,
                    interactor,
                    "",
                    viewModel.postDetailState.value.data,
                ),
                ReplaceFragment(true),
            )
        }

        // The follow icon appears only when the author is not the cached user and isAnonymous is
        // exactly false, so a null flag hides it too.
        genericBinding?.postProfileView?.ivFollowing?.isVisible =
            data.identifier != G3CommunityCore.instance.getCachedUser()?.identifier && data.isAnonymous == false
        // Fetch comments on load
        if (viewModel.comments.value.isNullOrEmpty()) {
            // Only fetched when nothing is loaded yet, so repeated detail Successes do not reload
            // the comment list.
            viewModel.getComment()
        }

        // Follow status is requested on every bind, with no cache check.
        viewModel.getFollowingStatus()

        // Share status is fetched when it is still unknown, or when needsReload was set at
        // creation or by a login.
        if (viewModel.isShared() == null || needsReload) {
            viewModel.getShareStatus()
        }

        // The same rule as share status: the reaction is fetched when missing or when a reload is
        // due.
        if (viewModel.reaction.value.data == null || needsReload) {
            viewModel.getReactionOnPost()
        }

        // Cleared only after the requests above are issued, so later binds skip them until
        // userLoggedIn sets the flag again.
        needsReload = false
        setupReactionListeners()
        // Runs last and chooses between the media slider, the YouTube preview or neither.
        updatePostContent(data)
    }

    /**
     * Turns post detail results into UI: Loading shows progress, Error shows a retry prompt, and
     * Success binds the post and logs a view event chosen by postType.
     */
    private fun setupPostDetailObserver() {
        viewModel.postDetailState.onEach {
            when (it) {
                is NetworkResult.Error -> {
                    showErrorWithRetry(
                        it.message,
                        RemoteConfig.resolveString(
                            RemoteConfig.config.retry,
                            R.string.retry,
                        ),
                        G3PostDetailFragmentSetupPostDetailObserverClosure1x1(this@G3PostDetailFragment),
                    )
                    hideProgress()
                }

                is NetworkResult.Loading -> {
                    showProgress()
                }

                is NetworkResult.Success -> {
                    // setupPostDetail is entered only when the emitted Success carries data, but
                    // it reads the state value itself.
                    it.data?.let { setupPostDetail() }
                    hideProgress()
                    if (postType == PostType.POST) {
                        viewModel.logOnLoadPost(it.data?.topicName.toString())
                    } else if (postType == PostType.QUESTION) {
                        // Question views are logged with the topic name, which may be null.
                        QuestionAnalytics.logQuestionView(
                            it.data?.topicName,
                        )
                    }
                }
                is NetworkResult.InitialState -> {
                    // no-op
                }
            }
        }.launchIn(
            viewLifecycleScope,
        )
    }

    /**
     * Keeps the three like targets in step with the reaction request: disabled while it loads and
     * enabled again on success or error.
     */
    private fun setupPostReactionObserver() {
        // Observe reaction feed
        viewModel.reaction.onEach {
            when (it) {
                is NetworkResult.Error -> {
                    genericBinding?.postReactionView?.ivLike?.isClickable = true
                    genericBinding?.postReactionView?.tvLikeCount?.isClickable = true
                    genericBinding?.postReactionView?.tvLikeLabel?.isClickable = true
                    requireContext().showShortToast(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.somethingWentWrong,
                            R.string.something_went_wrong,
                        ),
                    )
                }

                is NetworkResult.InitialState -> {
                    // no-op
                }

                is NetworkResult.Loading -> {
                    // Stops repeated toggles while a reaction request is running.
                    genericBinding?.postReactionView?.ivLike?.isClickable = false
                    genericBinding?.postReactionView?.tvLikeCount?.isClickable = false
                    genericBinding?.postReactionView?.tvLikeLabel?.isClickable = false
                }

                is NetworkResult.Success -> {
                    val reactionResponse = it.data
                    // The count shown is the response's total, or 0 when the response or its
                    // counts are absent.
                    val totalReactionCount = reactionResponse?.reactionResponse?.getCount() ?: 0
                    genericBinding?.postReactionView?.tvLikeCount?.text = "$totalReactionCount"
                    // Only an explicitly active status counts as liked, and it chooses the filled
                    // icon; anything else shows the unfilled icon.
                    val isPostLiked = reactionResponse?.isStatusActive() == true

                    val postLikeIcon = if (isPostLiked) R.drawable.ic_like_filled else R.drawable.ic_like_unfilled

                    genericBinding?.postReactionView?.ivLike?.isClickable = true
                    genericBinding?.postReactionView?.tvLikeCount?.isClickable = true
                    genericBinding?.postReactionView?.tvLikeLabel?.isClickable = true

                    genericBinding?.postReactionView?.ivLike?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            postLikeIcon,
                        ),
                    )
                }
            }
        }.launchIn(
            viewLifecycleScope,
        )
    }

    /**
     * Sets the comment, share and products labels from remote config with resource fallbacks; it
     * does nothing before the stub layout is bound.
     */
    private fun setupButtonLabels() {
        val genericBinding = this.genericBinding ?: return
        genericBinding.postReactionView?.tvCommentLabel?.text = RemoteConfig.resolveString(
            RemoteConfig.config.commentsLabel,
            R.string.comments,
        )
        genericBinding.postReactionView?.tvShareLabel?.text = RemoteConfig.resolveString(
            RemoteConfig.config.shareLabel,
            R.string.share,
        )
        this.genericBinding?.productsTitle?.text = RemoteConfig.resolveString(
            RemoteConfig.config.productsLabel,
            R.string.products,
        )
    }

    /**
     * Shows report progress: Loading puts up a blocking loader, and Success removes it and
     * confirms with a toast.
     */
    private fun setupReportObserver() {
        viewModel.report.onEach {
            when (it) {
                is NetworkResult.Error -> {
                    requireContext().showShortToast(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.somethingWentWrong,
                            R.string.something_went_wrong,
                        ),
                    )
                }

                is NetworkResult.InitialState -> {
                    // no-op
                }

                is NetworkResult.Loading -> {
                    this.showBlockingLoader()
                }

                is NetworkResult.Success -> {
                    hideLoader()
                    requireContext().showShortToast(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.reportedSuccessfully,
                            R.string.reported_successfully,
                        ),
                    )
                }
            }
        }.launchIn(
            viewLifecycleScope,
        )
    }

    /**
     * All three share targets run sharePost(false); the menu's share item reaches the same code by
     * clicking the label.
     */
    private fun setupReactionListeners() {
        val clickListener: (View) -> Unit = {
            sharePost(false)
        }
        genericBinding?.postReactionView?.tvShareCount?.setOnClickListener(clickListener)
        genericBinding?.postReactionView?.tvShareLabel?.setOnClickListener(clickListener)
        genericBinding?.postReactionView?.ivShare?.setOnClickListener(clickListener)
    }

    /**
     * Wires the comment list and every click on the input bar and the post actions; it is called
     * once per view from onLayoutInflated, after genericBinding exists.
     */
    private fun setupUI() {
        setupButtonLabels()
        binding?.rvComment?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = commentAdapter
        }
        binding?.layoutWriteComment?.ivSend?.setOnClickListener {
            if (G3CommunityCore.instance.isLoggedIn()) {
                // Disabled before submitting so quick taps can't send twice; the comment and
                // upload observers enable it again.
                binding?.layoutWriteComment?.ivSend?.isClickable = false
                submitComment()
            } else {
                // A guest tap publishes a LoginEvent from a coroutine instead of opening the
                // picker or sending.
                viewLifecycleScope.launch {
                    LoginEventBus.publish(LoginEvent)
                }
            }
        }
        binding?.layoutWriteComment?.ivGallery?.setOnClickListener {
            if (G3CommunityCore.instance.isLoggedIn()) {
                askStoragePermission()
            } else {
                viewLifecycleScope.launch {
                    LoginEventBus.publish(LoginEvent)
                }
            }
        }
        binding?.layoutWriteComment?.ivCamera?.setOnClickListener {
            if (G3CommunityCore.instance.isLoggedIn()) {
                askCameraPermission()
            } else {
                viewLifecycleScope.launch {
                    LoginEventBus.publish(LoginEvent)
                }
            }
        }
        binding?.layoutWriteComment?.ivRemoveCommentImage?.setOnClickListener {
            // Clears the chosen image; the image path observer then updates the input bar.
            viewModel.setImageUploadPath(null)
        }
        genericBinding?.postProfileView?.ivFollowing?.setOnClickListener {
            viewModel.changeFollowStatus()
        }
        // The icon, the count and the label all toggle the same reaction on the post.
        genericBinding?.postReactionView?.ivLike?.setOnClickListener {
            viewModel.postReactionOnPost()
        }
        genericBinding?.postReactionView?.tvLikeCount?.setOnClickListener {
            viewModel.postReactionOnPost()
        }
        genericBinding?.postReactionView?.tvLikeLabel?.setOnClickListener {
            viewModel.postReactionOnPost()
        }
        genericBinding?.postReactionView?.ivMore?.setOnClickListener {
            showPostMenu(it)
        }
        // A logged-in tap hides this overlay and moves focus and the keyboard to the comment
        // field; a guest tap asks for login instead.
        binding?.layoutWriteComment?.blankViewAboveComment?.setOnClickListener {
            if (!G3CommunityCore.instance.isLoggedIn()) {
                viewLifecycleScope.launch {
                    LoginEventBus.publish(LoginEvent)
                }
            } else {
                it.isVisible = false
                binding?.layoutWriteComment?.etComment?.requestFocusAndShowKeyboard()
            }
        }
    }

    /**
     * Starts every flow collector for the current view; it is called right after setupUI, so the
     * views they touch already exist.
     */
    private fun setupObservers() {
        setupPostDetailObserver()
        setupCommentObserver()
        setupPostCommentObserver()
        setupImagePathObserver()
        setupImageUploadObserver()
        setupFollowObserver()
        setupPostReactionObserver()
        setupReportObserver()
        setupBlockPostObserver()
    }

    /**
     * Builds share data for the post and hands it to G3ShareUtil; isShare is passed through
     * unchanged, true from the menu's copy item and false from the share buttons.
     */
    private fun sharePost(isShare: Boolean) {
        val data = viewModel.postDetailState.value.data
        val postSlug: String? = data?.resolveSlug()
        val postType: PostType? = data?.postType
        val postTitle: String? = data?.title

        // Nothing happens, not even the count increase, unless the post, its slug, its type and
        // its title are all present.
        if (data == null || postSlug == null || postType == null || postTitle == null) return
        viewModel.incrementShareCount()

        // Uses the URL of the first IMAGE media item, or "" when there is none.
        val imageUrl: String =
            data.media?.firstOrNull { media -> media?.type == MediaType.IMAGE }
                ?.url
                ?: ""
        val description: String = data.text ?: ""
        val title: String = data.topicName ?: ""
        // The link parameters come from the post type, slug, image, text and topic name.
        val parameters: HashMap<String, String> =
            G3BranchUtil.buildBranchParams(postType, postSlug, imageUrl, description, title)
        val vendor = data.meta?.vendor
        // The vendor share url is sent only when the configured source vendor equals MGP. Otherwise
        // it is an empty string, and it is null when the MGP vendor has no share url.
        val uuid: String? =
            if (G3CommunityCore.instance.config?.sourceVendorCode.equals(SourceVendorCode.MGP.value)) {
                vendor?.mgp?.shareUrl
            } else {
                ""
            }
        // Progress shows and hides around the share, and the final lambda receives a link that is
        // posted back to the server together with the post type and slug.
        G3ShareUtil.share(
            requireContext(),
            ShareInfo(postSlug, postType, uuid, parameters),
            isShare,
            { showProgress() },
            { hideProgress() },
        ) {
            viewModel.postShareLink(
                postType,
                postSlug,
                it,
            )
        }
    }

    /**
     * The slider and the link preview are mutually exclusive; this fragment is the media
     * interactor, so taps on items reach onMediaClick.
     */
    private fun showMediaSlider(mediaUrls: List<MediaResponse>, activeIndex: Int) {
        genericBinding?.mediaSlider?.isVisible = true
        genericBinding?.linkPreview?.root?.isVisible = false
        genericBinding?.mediaSlider
            ?.setMedia(
                mediaUrls,
                activeIndex,
                getExoPlayerObserver(),
                activeIndex,
                mediaInteractor = this,
            )
    }

    /**
     * Builds the overflow menu at runtime, with item ids 0 to 4 that also set the order; for the
     * viewer's own post only copy link and share appear.
     */
    private fun showPostMenu(view: View) {
        // The keyboard is closed first so it does not cover the popup.
        requireContext().hideKeyboard(requireView())
        val menu = PopupMenu(
            view.context,
            view,
            Gravity.START,
            0,
            R.style.Widget_App_PopupMenu,
        )
        menu.menu.add(
            0,
            0,
            0,
            RemoteConfig.resolveString(
                RemoteConfig.config.copyShareUrl,
                R.string.copy_share_url,
            ),
        )
        // Follow or unfollow appears only when the viewer is not the author and the post is not
        // anonymous.
        if ((G3CommunityCore.instance.getCachedUser()?.identifier != viewModel.postDetailState.value.data?.identifier &&
                viewModel.postDetailState.value.data?.isAnonymous != true)
        ) {
            // The label reads unfollow when the current follow state reports success, and follow
            // otherwise; either way userName fills the placeholder, or "" when it is missing.
            menu.menu.add(
                0,
                1,
                1,
                RemoteConfig.format(
                    if (viewModel.follow.value.data?.isSuccessStatus() == true) {
                        RemoteConfig.resolveString(
                            null,
                            R.string.unfollow_placeholder,
                        )
                    } else {
                        RemoteConfig.resolveString(
                            RemoteConfig.config.followPlaceholder,
                            R.string.follow_placeholder,
                        )
                    },
                    Pair(
                        "userName",
                        viewModel.postDetailState
                            .value
                            .data
                            ?.userResponse
                            ?.userName
                            ?: "",
                    ),
                ),
            )
        }
        // Report appears for posts the viewer did not write, and hide appears only when the viewer
        // is also logged in.
        if (G3CommunityCore.instance.getCachedUser()?.identifier != viewModel.postDetailState.value.data?.identifier) {
            menu.menu.add(
                0,
                2,
                2,
                RemoteConfig.resolveString(
                    null,
                    R.string.report_this_post,
                ),
            )
            if (G3CommunityCore.instance.isLoggedIn()) {
                menu.menu.add(
                    0,
                    3,
                    3,
                    RemoteConfig.resolveString(
                        RemoteConfig.config.hideThisPost,
                        R.string.hide_this_post,
                    ),
                )
            }
        }
        menu.menu.add(
            0,
            4,
            4,
            RemoteConfig.resolveString(
                RemoteConfig.config.shareLabel,
                R.string.share,
            ),
        )
        // Each id maps to one action; item 3 blocks the post by its id, or by "" when the id is
        // absent.
        menu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                0 -> sharePost(true)
                1 -> viewModel.changeFollowStatus()
                2 -> viewModel.report()
                3 -> viewModel.blockPost(viewModel.postDetailState.value.data?.id ?: "")
                // Forwards to the share label's click listener, which calls sharePost(false).
                4 -> genericBinding?.postReactionView?.tvShareLabel?.performClick()
            }
            false
        }

        menu.setOnDismissListener { }

        menu.show()
    }

    /**
     * Replaces the slider with a link card; the description line is shown only when it isn't
     * blank, and a tap opens the playable URL.
     */
    private fun showYoutubePreview(youtube: Youtube?) {
        genericBinding?.mediaSlider?.isVisible = false
        genericBinding?.linkPreview?.root?.isVisible = true
        genericBinding?.linkPreview?.ivThumnail?.loadImageWithPlaceholder(youtube?.getThumbnailUrl())
        genericBinding?.linkPreview?.tvTitle?.text = youtube?.getTitle() ?: ""
        genericBinding?.linkPreview?.tvDescription?.text = youtube?.getDescription() ?: ""
        genericBinding?.linkPreview?.tvDescription?.isVisible = youtube?.getDescription()?.isNotBlank() == true
        genericBinding?.linkPreview?.root?.setOnClickListener {
            openLink(youtube?.getPlayableUrl())
        }
    }

    /**
     * Creates the observer on first use, registers it with the view lifecycle owner at that
     * moment, and returns the same instance on later calls.
     */
    private fun getExoPlayerObserver(): ExoPlayerLifecycleObserver {
        if (playerObserver == null) {
            playerObserver = ExoPlayerLifecycleObserver(null)
            viewLifecycleOwner.lifecycle.addObserver(playerObserver!!)
        }
        return playerObserver!!
    }

    /**
     * Chooses the filled follow icon when the follow state reports a success status, and the
     * unfilled one otherwise.
     */
    internal fun updateFollowIcon() {
        val followIcon = if (viewModel.follow.value.data?.isSuccessStatus() == true) {
            R.drawable.ic_follow_filled
        } else {
            R.drawable.ic_follow_unfilled
        }
        genericBinding?.postProfileView?.ivFollowing?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), followIcon),
        )
    }

    /**
     * YouTube URLs open the in-app video player only when an API key is configured, and otherwise
     * an error is logged; any other URL opens in a custom tab. A null URL or a detached fragment
     * does nothing, and the result is true on every path.
     */
    private fun openLink(url: String?): Boolean {
        if (url != null) {
            val context = context
            if (context != null) {
                if (StringUtils.isYoutubeUrl(url)) {
                    val youtubeApiKey = G3CommunityCore.instance.config?.youtubeApiKey
                    if (!youtubeApiKey.isNullOrBlank()) {
                        context.startActivity(G3VideoPlayerActivity.createIntent(context, url))
                    } else {
                        G3CommunityCore.instance.logger.logError("Youtube API key is null or blank.")
                    }
                } else {
                    Uri.parse(url).openInCustomTab(context)
                }
            }
        }
        return true
    }

    /**
     * The branches are checked in order: posts and questions prefer media over YouTube, while live
     * videos prefer YouTube over media. For example, a POST with both shows the slider, and a
     * LIVE_VIDEO with both shows the preview.
     */
    private fun updatePostContent(post: PostResponse) {
        val mediaUrls = post.media?.filterNotNull() ?: listOf()
        val hasMedia = mediaUrls.isNotEmpty()
        val youtube = post.meta?.youtube
        val hasYoutube = post.meta?.youtube != null
        val isPostOrQuestion = post.postType == PostType.POST || post.postType == PostType.QUESTION
        val isLiveVideo = post.postType == PostType.LIVE_VIDEO
        when {
            isPostOrQuestion && hasMedia -> showMediaSlider(mediaUrls, 0)
            isPostOrQuestion && hasYoutube -> showYoutubePreview(youtube)
            isLiveVideo && hasYoutube -> showYoutubePreview(youtube)
            isLiveVideo && hasMedia -> showMediaSlider(mediaUrls, 0)
            else -> {
                genericBinding?.mediaSlider?.isVisible = false
                genericBinding?.linkPreview?.root?.isVisible = false
            }
        }
    }

    /**
     * Stub inflate callback: it binds the inflated container with the binding class that matches
     * postType, leaving the other slot null, and only then sets up clicks and observers.
     */
    private fun onLayoutInflated(stub: ViewStub, inflated: View) {
        genericBinding =
            PostGenericBinding(
                layoutPostBinding = if (postType == PostType.POST || postType == PostType.LIVE_VIDEO) {
                    binding?.clPostContainer?.let { LayoutPostBinding.bind(it) }
                } else {
                    null
                },
                layoutQuestionBinding = if (postType == PostType.QUESTION) {
                    binding?.clPostContainer?.let { LayoutQuestionBinding.bind(it) }
                } else {
                    null
                },
            )
        setupUI()
        setupObservers()
    }

    /**
     * Sends the typed comment, as an upload when an image is chosen or as plain text otherwise; in
     * both paths the text must pass the non-blank check, which shows the remote config message
     * when it fails.
     */
    internal fun submitComment() {
        val imagePath = viewModel.imagePath.value

        if (imagePath != null &&
            binding?.layoutWriteComment?.etComment?.validateNotBlank(
                RemoteConfig.resolveString(
                    RemoteConfig.config.pleaseEnterValidInput,
                    R.string.please_enter_valid_input,
                ),
            ) == true
        ) {
            val comment = binding?.layoutWriteComment?.etComment?.text
            // The image and the comment text go out together in one upload request.
            viewModel.uploadImage(
                imagePath,
                comment.toString(),
            )
            // The keyboard is closed and focus cleared only after a request was started.
            requireContext().hideKeyboard(requireView())
            binding?.layoutWriteComment?.etComment?.clearFocus()
        } else if (binding?.layoutWriteComment?.etComment?.validateNotBlank(
                RemoteConfig.resolveString(
                    RemoteConfig.config.pleaseEnterValidInput,
                    R.string.please_enter_valid_input,
                ),
            ) == true
        ) {
            val comment = binding?.layoutWriteComment?.etComment?.text
            viewModel.postComment(comment.toString())
            requireContext().hideKeyboard(requireView())
            binding?.layoutWriteComment?.etComment?.clearFocus()
        }
    }

    /**
     * Shows the real author only when the author is known, the views exist and the post is not
     * anonymous; every other case shows the capitalized anonymous label and the default avatar.
     */
    private fun setupAuthor(author: UserResponse?) {
        val binding = genericBinding?.postProfileView
        if (author != null &&
            binding != null &&
            !(viewModel.postDetailState.value.data?.isAnonymous == true)
        ) {
            val listener = View.OnClickListener {
                // Anonymity is checked again at tap time against the current state, and a blank
                // author identifier makes the tap do nothing.
                if (viewModel.postDetailState.value.data?.isAnonymous != true) {
                    if (!author.identifier.isNullOrBlank()) {
                        onUserClick(author.identifier ?: "")
                    }
                }
            }
            binding.ivAuthorProfileImage.setOnClickListener(listener)
            binding.tvAuthorName.setOnClickListener(listener)

            binding.ivAuthorProfileImage.loadImage(author.profileImageUrl ?: "")
            binding.tvAuthorName.text = author.userName
        } else {
            binding?.tvAuthorName?.text = RemoteConfig.resolveString(
                RemoteConfig.config.anonymousLabel,
                com.g3.community_core.R.string.anonymous,
            ).capitalizeWords()
            binding?.ivAuthorProfileImage?.loadImage(R.drawable.ic_default_profile)
        }
    }

    /**
     * Tracks hiding a post: a blocking loader while loading, and on success the loader is removed
     * and the back stack is popped, which leaves this screen.
     */
    private fun setupBlockPostObserver() {
        viewModel.block.onEach {
            when (it) {
                is NetworkResult.Error -> {
                    hideLoader()
                    requireContext().showShortToast(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.somethingWentWrong,
                            R.string.something_went_wrong,
                        ),
                    )
                }

                is NetworkResult.InitialState -> {
                    // no-op
                }

                is NetworkResult.Loading -> {
                    this.showBlockingLoader()
                }

                is NetworkResult.Success -> {
                    hideLoader()
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }.launchIn(
            viewLifecycleScope,
        )
    }

    /**
     * Only non-empty lists refresh the preview; a null or empty emission leaves the current rows
     * as they are.
     */
    private fun setupCommentObserver() {
        viewModel.comments.onEach {
            if (it?.isNotEmpty() == true) {
                updateCommentPreview()
            }
        }.launchIn(
            viewLifecycleScope,
        )
    }

    /**
     * Shows at most the first five comments; the view-all link depends on the post's commentCount,
     * not the list size, so 6 shows it and 5 hides it.
     */
    internal fun updateCommentPreview() {
        val comments = viewModel.comments.value ?: listOf()
        binding?.rvComment?.isVisible = !(comments.isEmpty())
        commentAdapter.submitList(comments.take(5))
        binding?.tvViewAllComments?.isVisible =
            (
                viewModel.postDetailState.value.data?.commentCount
                    ?: 0
                ) > 5
    }

    /**
     * Collects follow results while the view is at least started, cancelling the previous handler
     * when a newer value arrives.
     */
    private fun setupFollowObserver() {
        viewLifecycleScope.launchWhenStarted {
            viewModel.follow.collectLatest(
                G3PostDetailFragmentSetupFollowObserverClosure1x1(this@G3PostDetailFragment),
            )
        }
    }

    /**
     * Collects the chosen comment image path in the same way as follow results.
     */
    private fun setupImagePathObserver() {
        viewLifecycleScope.launchWhenStarted {
            viewModel.imagePath.collectLatest(
                G3PostDetailFragmentSetupImagePathObserverClosure1x1(this@G3PostDetailFragment),
            )
        }
    }

    /**
     * Opens the media viewer at the tapped position with the full non-null media list and the
     * author; nothing happens when there is no media.
     */
    override fun onMediaClick(position: Int) {
        val postDetail = viewModel.postDetailState.value.data
        val mediaUrls = postDetail?.media?.filterNotNull() ?: listOf()
        val userResponse = postDetail?.userResponse
        if (mediaUrls.isNotEmpty()) {
            navigateTo(
                MediaDetailsDestination(mediaUrls, position, userResponse),
                ReplaceFragment(true),
            )
        }
    }

    /**
     * Opens the reply thread for one comment; for questions the topic name is passed as keywords,
     * and for other types "" is passed.
     */
    override fun onReplyClick(comment: CommentResponse) {
        val productName = if (postType == PostType.QUESTION) {
            viewModel.postDetailState
                .value
                .data
                ?.text
        } else {
            ""
        }
        val keywords = if (postType == PostType.QUESTION) {
            viewModel.postDetailState.value.data?.topicName ?: ""
        } else {
            ""
        }
        navigateTo(
            CommentDestination(
                comment.id,
                EntityType.COMMENT,
                comment,
                null,
                keywords,
                viewModel.postDetailState.value.data,
            ),
            ReplaceFragment(true),
        )
    }

    override fun onUserClick(identifier: String) {
        navigateTo(
            UserProfileDestination(identifier),
            ReplaceFragment(true),
        )
    }

    /**
     * Likes are sent to the view model, which owns the comment list and its reaction state.
     */
    override fun onCommentLike(comment: CommentResponse) {
        viewModel.postReactionOnComment(comment)
    }

    /**
     * The picked or captured file becomes the pending image that submitComment uploads.
     */
    override fun onImageFileReady(imageFile: File) {
        viewModel.setImageUploadPath(imageFile)
    }

    companion object {

        /**
         * The argument keys written here are the ones onCreate reads back; postType defaults to
         * POST.
         */
        @JvmStatic
        fun newInstance(
            postSlug: String,
            shouldAddBottomPadding: Boolean,
            postType: PostType = PostType.POST,
        ) =
            G3PostDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("postSlug", postSlug)
                    putBoolean("shouldAddBottomPadding", shouldAddBottomPadding)
                    putParcelable("postType", postType)
                }
            }
    }

    /**
     * The detail request starts here, before any view exists, and the observers started after stub
     * inflation read the result from the view model's state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds an EventbusFragmentObserver built with this fragment to its lifecycle.
        lifecycle.addObserver(EventbusFragmentObserver(this))
        arguments?.let {
            val postSlug = it.getString("postSlug") ?: ""
            postType = it.getParcelable("postType")
            // The slug must be set before getPostDetail, since the request depends on it; a
            // missing slug is passed as "".
            viewModel.setPostSlug(postSlug)
            viewModel.getPostDetail()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // inflate() on the stub calls onLayoutInflated synchronously, so the setup done there
        // finishes before this method returns.
        binding = FragmentG3PostDetailBinding.inflate(inflater, container, false)
        binding?.layoutPost?.let {
            // The layout resource must be chosen before inflate(); questions get the question
            // layout and every other type, including null, gets the post layout.
            it.layoutResource =
                if (postType == PostType.QUESTION) {
                    R.layout.layout_question
                } else {
                    R.layout.layout_post
                }
            // The listener is attached before inflate() so that the callback fires for this
            // inflation.
            it.setOnInflateListener(::onLayoutInflated)
            it.inflate()
        }
        return binding?.root
    }

    /**
     * Both bindings are dropped so the fragment holds no views between onDestroyView and the next
     * onCreateView.
     */
    override fun onDestroyView() {
        binding = null
        genericBinding = null
        super.onDestroyView()
    }

    @Subscribe
    fun updateCommentCount(commentEvent: AddCommentCount) {
        // Passes the event's entity id to the view model, which adjusts the comment count for it.
        viewModel.updateCommentCount(commentEvent.entityID)
    }

    @Subscribe
    fun userLoggedIn(userLoggedIn: UserLoggedIn) {
        // Setting the flag makes the next setupPostDetail fetch share status and reaction again
        // for the newly logged-in user, and the detail reload right after triggers that bind.
        needsReload = true
        viewModel.getPostDetail()
    }
}
