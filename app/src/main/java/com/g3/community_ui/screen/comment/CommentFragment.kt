/*
 * Shows a comment thread for one parent entity (a post, or a comment when replying) and lets a
 * logged-in user add text or image comments. newInstance packs the arguments; onCreate copies them
 * into CommentVM and requests the first page before any view exists. The list stacks the optional
 * parent comment above the replies in one RecyclerView, paging on scroll. The view model's flows
 * drive the UI while the view exists. Clicks from the send bar or CommentAdapter rows go back into
 * the view model or to another screen. Logged-out users get a LoginEvent instead of the action.
 */
package com.g3.community_ui.screen.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.eventbus.LoginEvent
import com.g3.community_core.eventbus.LoginEventBus
import com.g3.community_core.navigation.CommentDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.navigation.interactor.PostDetailInteractor
import com.g3.community_core.util.eventbus.AddCommentCount
import com.g3.community_core.util.eventbus.EventbusFragmentObserver
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_core.viewmodel.CommentVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentCommentBinding
import com.g3.community_ui.screen.base.BaseImagePickerFragment
import com.g3.community_ui.util.LoadingFooterAdapter
import com.g3.community_ui.util.extension.hideKeyboard
import com.g3.community_ui.util.extension.requestFocusAndShowKeyboard
import com.g3.community_ui.util.extension.validateNotBlank
import com.g3.community_ui.util.navigation.navigateTo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.io.File

class CommentFragment : BaseImagePickerFragment(), CommentInteractor {
    /**
     * Exists only between onCreateView and onDestroyView, so every use goes through safe calls and
     * does nothing once the view is gone.
     */
    internal var binding: FragmentCommentBinding? = null
    internal var postDetailInteractor: PostDetailInteractor? = null
    private var postResponse: PostResponse? = null
    /**
     * Created on first access, which is in onCreate; the provider returns the same CommentVM after
     * a configuration change.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CommentVM::class.java]
    }

    internal val commentAdapter by lazy {
        CommentAdapter(this, false)
    }
    internal val loadingFooterAdapter by lazy {
        LoadingFooterAdapter()
    }
    internal val parentCommentAdapter by lazy {
        CommentAdapter(this, true)
    }
    /**
     * The parent adapter is added first, so the parent comment (if any) sits above the replies,
     * and item positions count it: one parent plus 20 replies gives itemCount 21.
     */
    internal val commentConcatAdapter by lazy {
        ConcatAdapter().apply {
            addAdapter(parentCommentAdapter)
            addAdapter(commentAdapter)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            parentEntityID: String,
            parentEntityType: EntityType,
            commentData: CommentResponse?,
            postDetailInteractor: PostDetailInteractor?,
            topicName: String,
            postResponse: PostResponse?
        ): CommentFragment =
            CommentFragment().apply {
                // These keys must match the reads in onCreate exactly, or the view model gets null
                // IDs and type.
                arguments = Bundle().apply {
                    putString("parentEntityId", parentEntityID)
                    putParcelable("parentEntityType", parentEntityType)
                    putParcelable("commentData", commentData)
                    putParcelable("postDetailInteractor", postDetailInteractor)
                    putString("postTopic", topicName)
                    putParcelable("postResponse", postResponse)
                }
            }
    }

    /**
     * A pending image takes precedence: with an image path the text goes to uploadImage, otherwise
     * to postComment. If validateNotBlank rejects the text in the first branch, the second branch
     * runs the same check again and also fails, so nothing is sent.
     */
    internal fun submitComment() {
        val imagePath = viewModel.imageUploadPath.value
        val contentEditText = binding?.postWriteComment?.etComment

        if (imagePath != null && contentEditText != null && contentEditText.validateNotBlank(
                RemoteConfig.resolveString(
                    RemoteConfig.config.pleaseEnterValidInput,
                    R.string.please_enter_valid_input
                )
            )
        ) {
            val text = contentEditText.text.toString()
            viewModel.uploadImage(imagePath, text)
            requireContext().hideKeyboard(requireView())
            contentEditText.clearFocus()
        } else if (contentEditText != null && contentEditText.validateNotBlank(
                RemoteConfig.resolveString(
                    RemoteConfig.config.pleaseEnterValidInput,
                    R.string.please_enter_valid_input
                )
            )
        ) {
            val text = contentEditText.text.toString()
            viewModel.postComment(text)
            requireContext().hideKeyboard(requireView())
            contentEditText.clearFocus()
        }
    }

    private fun setupCommentRecycler() {
        binding?.commentRecycler?.run {
            val layoutManager = LinearLayoutManager(requireContext())
            this.layoutManager = layoutManager
            adapter = commentConcatAdapter
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the last item becomes visible
                    if (layoutManager.findLastVisibleItemPosition() == commentConcatAdapter.itemCount - 1) {
                        viewModel.fetchComments()
                    }
                }
            }
            addOnScrollListener(scrollListener)
        }
    }

    private fun observeComments() {
        // launchWhenStarted pauses the collection while the lifecycle is below STARTED, so updates
        // are not applied to a hidden view.
        viewLifecycleScope.launchWhenStarted {
            viewModel.comments.collectLatest { comments ->
                handleCommentResult(this@CommentFragment, comments)
            }
        }
    }

    private fun observeImagePath() {
        viewLifecycleScope.launchWhenStarted {
            viewModel.imageUploadPath.collectLatest { imagePath ->
                handleImagePath(this@CommentFragment, imagePath)
            }
        }
    }

    private fun observeImageUpload() {
        viewLifecycleScope.launchWhenStarted {
            viewModel.imageUploads.collectLatest {
                // The send button is disabled in onSendClick and made clickable again only when an
                // upload result or a post result arrives.
                binding?.postWriteComment?.ivSend?.isClickable = true
            }
        }
    }

    private fun observeParentComments() {
        viewLifecycleScope.launchWhenStarted {
            // listOfNotNull turns a null parent into an empty list, so a thread opened on a post
            // shows no header row.
            viewModel.parentComment.collectLatest { parentComment ->
                parentCommentAdapter.submitList(listOfNotNull(parentComment))
            }
        }
    }

    private fun observePostComments() {
        viewLifecycleScope.launchWhenStarted {
            viewModel.commentUpdates.collectLatest {
                binding?.postWriteComment?.run {
                    // Clearing the text only after the post result arrives keeps the typed text if
                    // no result comes.
                    etComment.text?.clear()
                    ivSend.isClickable = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventbusFragmentObserver(this))
        arguments?.let {
            val parentEntityID = it.getString("parentEntityId")
            val postTopic = it.getString("postTopic")
            val parentEntityType = it.getParcelable<EntityType?>("parentEntityType")
            val commentResponse = it.getParcelable<CommentResponse?>("commentData")
            // Read before the view model block so onReplyClick and onCommentLike can pass the post
            // along later.
            postResponse = it.getParcelable<PostResponse?>("postResponse")

            postDetailInteractor = it.getParcelable("postDetailInteractor")
            viewModel.run {
                // The topic name is stored as parentID and passed on unchanged to every nested
                // reply screen.
                parentID = postTopic
                entityID = parentEntityID
                entityType = parentEntityType
                setParentComment(commentResponse)
                // After a configuration change this block runs again on the retained view model,
                // so the fields are re-set and fetchComments is called again.
                fetchComments()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so observers still running see a null binding rather than a
        // destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupClickListeners also attaches the adapter, so the list is ready before
        // observeViewModel starts submitting data.
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        setupCommentRecycler()
        binding?.postWriteComment?.ivRemoveCommentImage?.setOnClickListener(::onClearImageClick)
        binding?.postWriteComment?.blankViewAboveComment?.setOnClickListener(::onCommentInputClick)
        binding?.postWriteComment?.ivCamera?.setOnClickListener(::onImageClick)
        binding?.postWriteComment?.ivGallery?.setOnClickListener(::onCameraClick)
        binding?.postWriteComment?.ivSend?.setOnClickListener(::onSendClick)
    }

    private fun onClearImageClick(view: View) {
        viewModel.setImageUploadPath(null)
    }

    /**
     * The blank view covers the input; when logged in it hides itself so later taps reach the
     * EditText directly. When logged out it stays and a LoginEvent is published instead.
     */
    private fun onCommentInputClick(view: View) {
        if (!G3CommunityCore.instance.isLoggedIn()) {
            viewLifecycleScope.launch {
                LoginEventBus.publish(LoginEvent)
            }
        } else {
            view.visibility = View.GONE
            binding?.postWriteComment?.run {
                etComment.requestFocusAndShowKeyboard()
            }
        }
    }

    private fun onImageClick(view: View) {
        if (G3CommunityCore.instance.isLoggedIn()) {
            askCameraPermission()
        } else {
            viewLifecycleScope.launch {
                LoginEventBus.publish(LoginEvent)
            }
        }
    }

    private fun onCameraClick(view: View) {
        if (G3CommunityCore.instance.isLoggedIn()) {
            askStoragePermission()
        } else {
            viewLifecycleScope.launch {
                LoginEventBus.publish(LoginEvent)
            }
        }
    }

    private fun onSendClick(view: View) {
        if (G3CommunityCore.instance.isLoggedIn()) {
            // Disabled before submitting so repeated taps cannot send twice; the observers
            // re-enable it.
            view.isClickable = false
            submitComment()
        } else {
            viewLifecycleScope.launch {
                LoginEventBus.publish(LoginEvent)
            }
        }
    }

    private fun observeViewModel() {
        observeParentComments()
        observeComments()
        observePostComments()
        observeImageUpload()
        observeImagePath()
    }

    override fun onReplyClick(comment: CommentResponse) {
        // A reply opens another CommentFragment with this comment as the parent entity and a null
        // interactor. The topic and post are carried over, so the nested screen reuses this
        // screen's context.
        val commentDestination = CommentDestination(
            parentEntityID = comment.id,
            parentEntityType = EntityType.COMMENT,
            commentData = comment,
            postDetailInteractor = null,
            topicName = viewModel.parentID.orEmpty(),
            postResponse = postResponse
        )
        navigateTo(commentDestination, ReplaceFragment(true))
    }

    override fun onUserClick(identifier: String) {
        val destination = UserProfileDestination(identifier = identifier)
        navigateTo(destination, ReplaceFragment(true))
    }

    override fun onCommentLike(comment: CommentResponse) {
        viewModel.postReaction(comment, postResponse)
    }

    /**
     * Marked for greenrobot EventBus delivery, which only reaches this method while the fragment
     * is registered as a subscriber.
     */
    @Subscribe
    fun updateCommentCount(commentEvent: AddCommentCount) {
        viewModel.updateCommentCount(commentEvent.entityID)
    }

    override fun onImageFileReady(imageFile: File) {
        // Setting the path makes the imageUploadPath observer update the preview, and the next
        // submitComment uploads this file.
        viewModel.setImageUploadPath(imageFile)
    }
}
