/*
 * Shows a paged list of poll posts, filtered by an optional topic slug, hashtag name or user
 * identifier taken from the fragment arguments, and turns taps in the list into navigation, votes,
 * follow changes, shares and product events. onCreate reads the arguments and starts the first
 * fetch. onViewCreated attaches the RecyclerView and then collects the view model's pollPosts and
 * pollVoteResults flows on the view lifecycle scope. A ConcatAdapter holds the FeedAdapter, plus a
 * loading footer while a further page loads, and an endless scroll listener asks for more pages
 * through the same fetchPoll call.
 */
package com.g3.community_ui.screen.feed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.navigation.MediaDetailsDestination
import com.g3.community_core.navigation.PollDetailsDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_core.viewmodel.FeedVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentG3PollsBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.util.LoadingFooterAdapter
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.g3.community_ui.util.extension.openInCustomTab
import com.g3.community_ui.util.extension.showLongToast
import com.g3.community_ui.util.navigation.navigateTo
import com.g3.community_ui.util.pagination.EndlessRecyclerViewScrollListener
import com.g3.community_ui.util.share.G3ShareUtil
import com.g3.community_ui.util.share.ShareInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class G3PollsFragment : BaseFragment(), FeedInteractor {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through binding?.
     * and does nothing once the view is gone.
     */
    private var binding: FragmentG3PollsBinding? = null

    /**
     * The three filter values are read from the arguments in onCreate and passed unchanged to
     * every fetchPoll call: the first load, retry and load-more. Any of them may be null.
     */
    private var topicSlug: String? = null
    private var hashTagName: String? = null
    private var userIdentifier: String? = null
    /**
     * When true, setupUI replaces the list's bottom padding with the _50sdp dimension.
     */
    private var shouldAddBottomPadding: Boolean = false
    /**
     * Built on first use through the viewModelFactory from BaseFragment and scoped to this
     * fragment, so all observers and callbacks share one FeedVM.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FeedVM::class.java)
    }

    private var exoPlayerObserver: ExoPlayerLifecycleObserver? = null

    /**
     * Creates the observer on the first call with the current rvPoll and registers it on the view
     * lifecycle at that moment. Later calls return the same instance, because the field is never
     * reset. The first call must come after onCreateView, since viewLifecycleOwner throws while
     * there is no view.
     */
    private fun getExoPlayerLifecycleObserver(): ExoPlayerLifecycleObserver {
        if (exoPlayerObserver == null) {
            exoPlayerObserver = ExoPlayerLifecycleObserver(binding?.rvPoll)
            viewLifecycleOwner.lifecycle.addObserver(exoPlayerObserver!!)
        }
        return exoPlayerObserver!!

    }

    private var feedAdapter: FeedAdapter? = null

    /**
     * The first call builds the adapter, which in turn creates the ExoPlayer observer. This
     * fragment is passed as the FeedInteractor that receives every item click.
     */
    private fun getFeedAdapter(): FeedAdapter {
        if (feedAdapter == null) {
            feedAdapter = FeedAdapter(getExoPlayerLifecycleObserver(), this)
        }
        return feedAdapter!!
    }

    private val loadingFooterLazy = lazy {
        LoadingFooterAdapter()
    }

    /**
     * The concat adapter starts with only the feed adapter, so the footer, when added, comes after
     * the last poll.
     */
    private val feedConcatAdapterLazy = lazy {
        ConcatAdapter().apply {
            addAdapter(getFeedAdapter())
        }
    }

    private fun getFeedConcatAdapter(): ConcatAdapter {
        return feedConcatAdapterLazy.value
    }

    private fun getLoadingFooterAdapter(): LoadingFooterAdapter {
        return loadingFooterLazy.value
    }

    private fun getFeedVM() = viewModel

    /**
     * Maps each list state to loader, footer and error UI. Collection is tied to the view
     * lifecycle and stops in onDestroyView.
     */
    private fun setupPollObserver() {
        getFeedVM().pollPosts.onEach {
            when (it) {
                is NetworkResult.Error -> {
                    hideLoader()
                    // The footer is removed on error so that a failed page load does not leave a
                    // spinner at the end of the list. ConcatAdapter.removeAdapter returns false
                    // when the footer is not attached.
                    getFeedConcatAdapter().removeAdapter(getLoadingFooterAdapter())
                    showErrorWithRetry(
                        it.message,
                        RemoteConfig.resolveString(
                            RemoteConfig.config.retryLabelKey,
                            R.string.retry,
                        )
                    ) {
                        // Retry repeats the same filtered fetch with the current filter values.
                        getFeedVM().fetchPoll(
                            topicSlug, hashTagName, userIdentifier
                        )
                    }
                }

                is NetworkResult.InitialState -> {}
                is NetworkResult.Loading -> {
                    // Reads the flow's current value. If posts are already shown, this is a
                    // next-page load, so only the footer is appended. With null or empty data, the
                    // whole screen is blocked instead.
                    if (!getFeedVM().pollPosts.value.data.isNullOrEmpty()) {
                        getFeedConcatAdapter().addAdapter(getLoadingFooterAdapter())
                    } else {
                        showBlockingLoader()
                    }
                }
                is NetworkResult.Success -> {
                    hideLoader()
                    getFeedConcatAdapter().removeAdapter(getLoadingFooterAdapter())
                    // Hands it.data to the adapter as the list to show, and a null list becomes an
                    // empty one.
                    getFeedAdapter().submitList(it.data ?: emptyList())
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupSubmitPollObserver() {
        // Vote submission drives only the loader and an error toast here. The vote itself starts
        // in onVoteOption.
        getFeedVM().pollVoteResults.onEach {
            when (it) {
                is NetworkResult.Error -> {
                    hideLoader()
                    // The toast text comes from RemoteConfig.resolveString, which is given the
                    // config key and the string resource.
                    requireContext().showLongToast(
                        RemoteConfig.resolveString(
                            RemoteConfig.config.somethingWentWrongKey,
                            R.string.something_went_wrong,
                        )
                    )
                }

                is NetworkResult.InitialState -> {}
                is NetworkResult.Loading -> {
                    showBlockingLoader()
                }
                is NetworkResult.Success -> {
                    hideLoader()
                }
            }
        }.launchIn(viewLifecycleScope)

    }

    private fun setupUI() {
        binding?.let {
            val recyclerView = it.rvPoll
            if (shouldAddBottomPadding) {
                // Converts the _50sdp dimension to whole pixels. Only the bottom padding changes;
                // the other three sides keep their values.
                val bottomPadding = recyclerView.resources.getDimension(com.intuit.sdp.R.dimen._50sdp).toInt()
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    bottomPadding,
                )
            }

            val layoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = getFeedConcatAdapter()
            // The page and totalItemsCount arguments are ignored. Each trigger repeats fetchPoll
            // with the same filters, so the view model decides which page comes next.
            recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    getFeedVM().fetchPoll(
                        topicSlug, hashTagName, userIdentifier
                    )
                }
            })
        }
    }

    private fun setupObservers() {
        setupPollObserver()
        setupSubmitPollObserver()
    }

    /**
     * Shows the blocking loader before asking the view model to change follow status for this
     * poll.
     */
    override fun onFollowClick(poll: PostResponse) {
        showBlockingLoader()
        getFeedVM().changeFollowStatus(poll)
    }

    /**
     * Loading, success and error for this call arrive through pollVoteResults, which shows and
     * hides the loader.
     */
    override fun onVoteOption(pollId: String, optionId: String) {
        getFeedVM().submitPoll(pollId, optionId)
    }

    /**
     * Opens a topic feed for the tapped topic, with the hashtag and the other fields left null.
     */
    override fun onTopicClick(topicName: String, topicSlug: String) {
        navigateTo(
            navigationDestination = FeedTabsDestination(
                topicName,
                topicSlug,
                null,
                null,
                null
            ),
            fragmentTransactionType = ReplaceFragment(true)
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            topicSlug: String?,
            hashTagName: String?,
            userIdentifier: String?,
            shouldAddBottomPadding: Boolean,
        ) = G3PollsFragment().apply {
            // These keys must match the ones read back in onCreate.
            arguments = Bundle().apply {
                putString("topicSlug", topicSlug)
                putString("hashTagName", hashTagName)
                putString("userIdentifier", userIdentifier)
                putBoolean("shouldAddBottomPadding", shouldAddBottomPadding)
            }
        }
    }

    /**
     * The type argument is ignored. Every post opened from this list goes to poll details by slug.
     */
    override fun onPostOpen(postSlug: String, type: PostType?) {
        navigateTo(
            navigationDestination = PollDetailsDestination(postSlug),
            fragmentTransactionType = ReplaceFragment(true)
        )

    }

    /**
     * Runs on the fragment's lifecycleScope, not the view's, because publish is called in a
     * coroutine. A missing post id or slug is tracked as an empty string.
     */
    override fun onProductClick(productSlug: String, post: PostResponse) {
        lifecycleScope.launch {
            G3ProductEventBus.publish(
                G3ProductDetailEvent(
                    productSlug,
                )
            )
            FeedAnalytics.trackProductTag(post.id ?: "", post.resolveSlug() ?: "")
        }
    }

    override fun onUserClick(identifier: String) {
        navigateTo(
            navigationDestination = UserProfileDestination(identifier),
            fragmentTransactionType = ReplaceFragment(true)
        )
    }

    /**
     * The first fetch happens here rather than in onViewCreated. When the view is rebuilt for a
     * fragment that still exists, no new fetch starts, and the observers pick up the view model's
     * current state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topicSlug = it.getString("topicSlug")
            hashTagName = it.getString("hashTagName")
            userIdentifier = it.getString("userIdentifier")
            shouldAddBottomPadding = it.getBoolean("shouldAddBottomPadding", false)
        }
        getFeedVM().fetchPoll(
            topicSlug, hashTagName, userIdentifier
        )
    }

    /**
     * Post menu taps are ignored in this list.
     */
    override fun onPostMenuClick(poll: PostResponse, view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's layoutInflater property rather than the inflater parameter,
        // attaching to container only for layout params.
        binding = FragmentG3PollsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is dropped before super so that no later call in teardown uses the old
        // views.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Views are logged only when no topic is set; a non-empty user identifier selects the
        // profile tab log, otherwise the tab log.
        if (topicSlug.isNullOrEmpty()) {
            if (!this.userIdentifier.isNullOrEmpty()) {
                getFeedVM().logOnProfileTabLoaded("Polls", "feed")
            } else {
                getFeedVM().logOnTabLoaded("Polls", "feed")
            }
        }
    }

    /**
     * setupUI runs before setupObservers so that the adapter is attached before the first list
     * state is submitted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupObservers()
    }

    override fun onMediaClick(media: List<MediaResponse>, position: Int, user: UserResponse?) {
        navigateTo(
            navigationDestination = MediaDetailsDestination(
                media,
                position,
                user
            ),
            fragmentTransactionType = ReplaceFragment(true)
        )
    }

    /**
     * Opens the tapped link in a custom tab using the fragment's context.
     */
    override fun onLinkClick(uri: Uri) {
        uri.openInCustomTab(requireContext())
    }

    /**
     * Opens a hashtag feed, with topic name, slug and the last two fields null.
     */
    override fun onHashTagClick(hashTagName: String) {
        navigateTo(
            navigationDestination = FeedTabsDestination(null, null, hashTagName, null, null),
            fragmentTransactionType = ReplaceFragment(true)
        )
    }

    /**
     * isRepost and cardPosition are not used. The first two lambdas show and hide the blocking
     * loader around link creation, and the third passes the generated link to the view model
     * together with the post type and id.
     */
    override fun onSharePost(
        postId: String,
        postType: PostType,
        text: String?,
        shareHashMap: HashMap<String, String>,
        isRepost: Boolean?,
        cardPosition: Int,
    ) {
        G3ShareUtil.share(
            requireContext(),
            ShareInfo(
                postId,
                postType,
                text,
                shareHashMap
            ),
            false,
            { showBlockingLoader() },
            { hideLoader() },
            { branchUrl ->
                getFeedVM().postShareLink(postType, postId, branchUrl)
            }
        )
    }
}
