/*
 * Lets a user compose a poll from a question, a list of text options and a horizontal topic
 * picker, then submits it through CreatePollVM and reacts to the result. setupViews wires the
 * views, and setupObservers collects two view-model flows. Each topics emission refills the topic
 * list and re-runs toolbar setup. Each result emission drives the loader, shows a toast on error,
 * or on success optionally posts a sticky EventBus event, logs analytics and leaves the screen.
 * The binding exists only between onCreateView and onDestroyView, so every access goes through a
 * null check.
 */
package com.g3.community_ui.screen.createpoll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.analytics.PollAnalytics
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.viewmodel.CreatePollVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentG3CreatePollBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.screen.createpost.TopicAdapter
import com.g3.community_ui.screen.createpost.TopicInteractor
import com.g3.community_ui.util.extension.addTextChangedCallback
import com.g3.community_ui.util.extension.hideKeyboard
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.extension.showLongToast
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus

class G3CreatePollFragment : BaseFragment(), TopicInteractor, TextPollInteractor {

    /**
     * Lazy, so viewModelFactory from BaseFragment is first read on first use, after the fragment
     * is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CreatePollVM::class.java] }

    private var binding: FragmentG3CreatePollBinding? = null

    private val topicAdapter by lazy { TopicAdapter(this) }

    private val textPollAdapter by lazy { TextPollOptionRecyclerviewAdapter(this) }
    /**
     * Set from the arguments in onCreate. It decides whether a successful create is broadcast over
     * EventBus.
     */
    private var shouldTriggerEvent: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(shouldTriggerEvent: Boolean) = G3CreatePollFragment().apply {
            arguments = Bundle().apply {
                putBoolean("shouldTriggerEvent", shouldTriggerEvent)
            }
        }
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
        binding = FragmentG3CreatePollBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to a started screen logs another view.
        lifecycleScope.launch {
            PollAnalytics.trackCreatePollViewed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        setupToolbar()
        binding?.run {
            tvSelectTopic.text = RemoteConfig.resolveString(
                RemoteConfig.config.selectTopicText,
                R.string.select_topic,
            )
            ivUserProfile.loadImage(
                G3CommunityCore.instance.getCachedUser()?.profileImageUrl.orEmpty(),
            )
            setupPollOptions()
            setupTopics()
        }
    }

    private fun setupObservers() {
        observeTopics()
        observeCreatePoll()
    }

    private fun setupTopics() {
        binding?.rvTopics?.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = topicAdapter
        }
    }

    private fun setupPollOptions() {
        binding?.run {
            rvPollOptions.run {
                layoutManager = LinearLayoutManager(context)
                adapter = textPollAdapter
            }
            btnAddOption.setOnClickListener {
                textPollAdapter.addOption()
                updateAddOptionVisibility()
            }
        }
    }

    private fun updateAddOptionVisibility() {
        // The button shows while the adapter holds at most three options. Adding a fourth makes
        // the size 4, so the button is hidden.
        binding?.btnAddOption?.visibility =
            if (textPollAdapter.options.size <= 3) View.VISIBLE else View.GONE
    }

    private fun observeTopics() {
        viewModel.topics.onEach { topics ->
            topicAdapter.submitList(topics)
            // Re-running the toolbar setup recomputes the Post button state for the newly emitted
            // topic selection.
            setupToolbar()
        }.launchIn(viewLifecycleScope)
    }

    private fun observeCreatePoll() {
        viewModel.result.onEach { result ->
            when (result) {
                is NetworkResult.Error -> {
                    hideLoader()
                    showLongToast(result.message.orEmpty())
                }

                is NetworkResult.Loading -> showBlockingLoader()

                is NetworkResult.InitialState -> {}

                is NetworkResult.Success -> {
                    hideLoader()
                    // A Success without data ends only this emission, with the loader already
                    // hidden and the screen still open.
                    val response = result.data ?: return@onEach
                    if (shouldTriggerEvent) {
                        G3CommunityCore.instance.logger.log("Trigger Create Post Event")
                        // Sticky, so a subscriber that registers later still receives it. The copy
                        // forces postType to POLL.
                        EventBus.getDefault()
                            .postSticky(response.copy(postType = PostType.POLL))
                    }

                    PollAnalytics.trackPollCreated(response.id, response.title)
                    requireContext().hideKeyboard(requireView())

                    withContext(Dispatchers.Main) {
                        hideLoader()
                    }
                    // Closes the screen only after the analytics and keyboard steps have run.
                    activity?.onBackPressed()
                }

            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupToolbar() {
        binding?.toolbar?.tvTitle?.text = RemoteConfig.resolveString(
            RemoteConfig.config.createPollTitle,
            R.string.create_a_poll,
        )
        updatePostButton()
        // Re-evaluates the button on each text change, so typing or clearing the question flips
        // its look immediately.
        binding?.etPollQuestion?.addTextChangedCallback { updatePostButton() }
        binding?.toolbar?.tvCreatePost?.text = RemoteConfig.resolveString(
            RemoteConfig.config.postButtonText,
            R.string.post,
        )

        binding?.toolbar?.tvCreatePost?.setOnClickListener {
            // orEmpty turns a missing text into an empty string before the view model is called.
            // The click is handled whatever the button currently looks like.
            val question = binding?.etPollQuestion?.text?.toString().orEmpty()
            viewModel.createPoll(question, textPollAdapter.options)
        }

        binding?.toolbar?.ivCross?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun updatePostButton() {
        val hasQuestion = !binding?.etPollQuestion?.text.isNullOrBlank()
        // isSelected == true treats a null flag as unselected. For example, the question "Best?"
        // with one selected topic gives white text on the accent fill. A blank question gives
        // text_color_3 on post_background.
        val isEnabled = hasQuestion && viewModel.topics.value.any { it.isSelected == true }

        binding?.toolbar?.tvCreatePost?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEnabled) R.color.white else R.color.text_color_3,
            ),
        )

        // A new drawable is built on each call, with all four corners rounded to 2sdp, and its
        // fill follows the same enabled test.
        val background = MaterialShapeDrawable(
            ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    resources.getDimension(com.intuit.sdp.R.dimen._2sdp)
                )
                .build()
        ).apply {
            fillColor = ContextCompat.getColorStateList(
                requireContext(),
                if (isEnabled) R.color.g3_community_accent_color else R.color.post_background,
            )
        }
        binding?.toolbar?.tvCreatePost?.background = background
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment holds no views after they are destroyed. Any later
        // callback then finds a null binding.
        binding = null
        super.onDestroyView()
    }

    override fun onTopicSelected(topic: TopicResponse) {
        // Selection is handed to the view model. updatePostButton reads it back through
        // viewModel.topics.value.
        viewModel.setSelectedTopic(topic)
    }

    override fun onOptionsChanged() {
        // Adapter callback for any change to the options. For example, removing one of four
        // options brings the Add button back.
        updateAddOptionVisibility()
    }
}
