/*
 * Shows a paged community feed in a RecyclerView and routes taps on feed items to navigation,
 * sharing, product events and view-model calls. onCreate reads the showFabAddPost argument and
 * starts the first fetch. Once the view exists, setupUI attaches a ConcatAdapter that holds the
 * feed adapter, and a loading footer is added to it or removed as the feedPosts flow moves through
 * loading, success and error. Scrolling near the end calls fetchFeed again. The feed adapter and
 * its ExoPlayer observer are built lazily from the binding's RecyclerView, so they must first be
 * reached after onCreateView has set the binding.
 */
package com.g3.community_ui.screen.feed

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.analytics.AnalyticsData
import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.G3ProductDetailEvent
import com.g3.community_core.eventbus.G3ProductEventBus
import com.g3.community_core.navigation.CreatePostDestination
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.navigation.LiveVideoDetailDestination
import com.g3.community_core.navigation.MediaDetailsDestination
import com.g3.community_core.navigation.PollDetailsDestination
import com.g3.community_core.navigation.PostDetailDestination
import com.g3.community_core.navigation.QuestionDetailDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.navigation.interactor.CreatePostInteractor
import com.g3.community_core.util.eventbus.EventbusObserver
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_core.viewmodel.FeedVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentG3FeedBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.util.LoadingFooterAdapter
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.g3.community_ui.util.extension.openUri
import com.g3.community_ui.util.extension.hideKeyboard
import com.g3.community_ui.util.navigation.navigateTo
import com.g3.community_ui.util.pagination.EndlessRecyclerViewScrollListener
import com.g3.community_ui.util.share.G3ShareUtil
import com.g3.community_ui.util.share.ShareInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class G3FeedFragment : BaseFragment(), FeedInteractor {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * becomes a no-op while no view exists.
     */
    private var binding: FragmentG3FeedBinding? = null
    /**
     * Built once by getExoPlayerObserver and registered on the view lifecycle that is current at
     * that first call.
     */
    private var exoPlayerObserver: ExoPlayerLifecycleObserver? = null
    private var showFabAddPost: Boolean = false
    private lateinit var feedAdapter: FeedAdapter

    private val viewModel: FeedVM by lazy { ViewModelProvider(this, viewModelFactory).get(FeedVM::class.java) }
    private val loadingFooterAdapter by lazy { LoadingFooterAdapter() }
    /**
     * The first access builds the feed adapter, which builds the ExoPlayer observer from
     * binding?.rvFeed, so this must not be touched before the binding exists; setupUI is its first
     * user.
     */
    private val concatAdapter by lazy { ConcatAdapter().apply { addAdapter(requireFeedAdapter()) } }

    companion object {
        @JvmStatic
        fun newInstance(showFabAddPost: Boolean): G3FeedFragment {
            val fragment = G3FeedFragment()
            val args = Bundle()
            // The key must match the one read in onCreate, which defaults to false when the
            // argument is absent.
            args.putBoolean("showFabAddPost", showFabAddPost)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            showFabAddPost = it.getBoolean("showFabAddPost", false)
        }
        // Runs in onCreate rather than onViewCreated, so the initial fetch happens once per
        // fragment instance and not on each view recreation.
        viewModel.fetchFeed()
        viewModel.logOnLoadFeed("feed")
        // The event-bus observer is registered only when the FAB is shown, so
        // listenAnalyticEventBus receives events only in that mode.
        if (showFabAddPost) lifecycle.addObserver(EventbusObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentG3FeedBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Hides the soft keyboard on every resume, using the root view as the token, and does
        // nothing if the context or the view is null.
        context?.let { ctx -> view?.let { ctx.hideKeyboard(it) } }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupFeed()
    }

    override fun onMediaClick(media: List<MediaResponse>, position: Int, user: UserResponse?) {
        navigateTo(MediaDetailsDestination(media, position, user), ReplaceFragment(true))
    }

    override fun onFollowClick(post: PostResponse) {
        // This method never hides the loader itself; hideLoader is called only from the feed
        // observer's Success and Error branches and from the share callback.
        showBlockingLoader()
        viewModel.changeFollowStatus(post)
    }

    override fun onTopicClick(topicName: String, topicSlug: String) {
        navigateTo(FeedTabsDestination(topicName, topicSlug, null, null, null), ReplaceFragment(true))
    }

    override fun onHashTagClick(hashTagName: String) {
        navigateTo(FeedTabsDestination(topicSlug = null, hashTagName = hashTagName), ReplaceFragment(true))
    }

    override fun onPostOpen(postSlug: String, postType: PostType?) {
        // A null postType, or any type not listed here, opens nothing.
        when (postType) {
            PostType.QUESTION -> navigateTo(QuestionDetailDestination(postSlug), ReplaceFragment(true))
            PostType.POLL -> navigateTo(PollDetailsDestination(postSlug), ReplaceFragment(true))
            PostType.POST -> navigateTo(PostDetailDestination(postSlug), ReplaceFragment(true))
            PostType.LIVE_VIDEO -> navigateTo(LiveVideoDetailDestination(postSlug), ReplaceFragment(true))
            else -> Unit
        }
    }

    override fun onVoteOption(pollId: String, optionId: String) {
        // No action in this screen
    }

    override fun onPostMenuClick(poll: PostResponse, view: View) {
        // No action in this screen
    }

    override fun onProductClick(productSlug: String, post: PostResponse) {
        // Publishes the product event first and then tracks it; a missing post id or slug is sent
        // as an empty string.
        lifecycleScope.launch {
            G3ProductEventBus.publish(G3ProductDetailEvent(productSlug))
            FeedAnalytics.trackProductTag(post.id ?: "", post.resolveSlug() ?: "")
        }
    }

    override fun onLinkClick(uri: Uri) {
        uri.openUri(requireContext())
    }

    override fun onUserClick(identifier: String) {
        navigateTo(UserProfileDestination(identifier), ReplaceFragment(true))
    }

    /**
     * Increments the share count before the share sheet opens. topicName is passed as shareUrl,
     * G3ShareUtil drives the blocking loader through the two lambdas, and the generated Branch URL
     * is posted back to the view model.
     */
    override fun onSharePost(postId: String, postType: PostType, topicName: String?, shareHashMap: HashMap<String, String>, isMembersOnly: Boolean?, mediaCount: Int) {
        // Track analytics first
        viewModel.incrementShareCount(postId, isMembersOnly, mediaCount)

        // Create share info object
        val shareInfo = ShareInfo(
            postId = postId,
            postType = postType,
            shareUrl = topicName,
            shareHashMap = shareHashMap
        )

        // Define Branch URL callback
        val onBranchUrlGenerated: (String) -> Unit = { branchUrl ->
            viewModel.postShareLink(postType, postId, branchUrl)
        }

        // Use common share handler
        G3ShareUtil.share(
            requireContext(),
            shareInfo,
            false,
            { showBlockingLoader() },
            { hideLoader() },
            onBranchUrlGenerated
        )
    }

    private fun onCreatePostClicked(fragment: G3FeedFragment, view: View) {
        val interactor = object : CreatePostInteractor {
            override fun describeContents(): Int {
                return -1
            }

            override fun writeToParcel(dest: Parcel?, flags: Int) {
            }

        }
        // Opens post creation with ReplaceFragment(true) and passes on the same showFabAddPost
        // flag this screen was created with.
        fragment.navigateTo(CreatePostDestination(fragment.showFabAddPost), ReplaceFragment(true))
    }

    private fun getExoPlayerObserver(): ExoPlayerLifecycleObserver {
        // getViewLifecycleOwner throws while no view exists, so this may only be called between
        // onCreateView and onDestroyView.
        if (exoPlayerObserver == null) {
            exoPlayerObserver = ExoPlayerLifecycleObserver(binding?.rvFeed)
            viewLifecycleOwner.lifecycle.addObserver(exoPlayerObserver!!)
        }
        return exoPlayerObserver!!
    }

    // Created on first use
    private fun requireFeedAdapter(): FeedAdapter {
        // The adapter is a fragment-level field, so once built it is reused across view
        // recreations instead of being rebuilt.
        if (!::feedAdapter.isInitialized) {
            feedAdapter = FeedAdapter(videoPlayerInteractor = getExoPlayerObserver(), feedInteractor = this@G3FeedFragment)
        }
        return feedAdapter
    }

    private fun setupUI() {
        binding?.rvFeed?.run {
            LinearLayoutManager(requireContext()).let { layoutManager ->
                this.layoutManager = layoutManager
                adapter = concatAdapter
                // The page and count arguments are ignored; fetchFeed is called with no arguments,
                // and paging position is left to the view model.
                addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                        viewModel.fetchFeed()
                    }
                })
            }
        }
        // The FAB is hidden with GONE, so it takes no layout space when posting is disabled.
        binding?.fabCreatePost?.visibility = if (showFabAddPost) View.VISIBLE else View.GONE
        binding?.fabCreatePost?.setOnClickListener {
            onCreatePostClicked(this@G3FeedFragment, it)
        }
    }

    private fun setupFeed() {
        setupFeedObserver()
    }

    private fun setupFeedObserver() {
        // Collected in viewLifecycleScope from the base class, and set up in onViewCreated after
        // setupUI has attached concatAdapter.
        viewModel.feedPosts.onEach {
            when (it) {
                is NetworkResult.Loading -> {
                    // When data is already shown, a footer is appended below the list; otherwise a
                    // full-screen loader is shown. Example: the first load with no data shows the
                    // blocking loader, while loading more with 20 posts present adds the footer
                    // after them.
                    if (!viewModel.feedPosts.value.data.isNullOrEmpty()) concatAdapter.addAdapter(loadingFooterAdapter) else showBlockingLoader()
                }
                is NetworkResult.Success -> {
                    hideLoader()
                    // ConcatAdapter.removeAdapter returns false when the footer is not attached,
                    // so this call is harmless after a first load that used the blocking loader.
                    concatAdapter.removeAdapter(loadingFooterAdapter)
                    // Null data is submitted as an empty list, which clears the feed rather than
                    // keeping the old items.
                    requireFeedAdapter().submitList(it.data ?: emptyList())
                }
                is NetworkResult.Error -> {
                    hideLoader()
                    concatAdapter.removeAdapter(loadingFooterAdapter)

                    val errorMessage = it.message
                    // The retry label comes from RemoteConfig.resolveString, given the remote
                    // retry value and R.string.retry.
                    val buttonText = RemoteConfig.resolveString(RemoteConfig.config.retry, R.string.retry)
                    showErrorWithRetry(
                        errorMessage = errorMessage,
                        retryText = buttonText
                    ) {
                        // Retrying simply repeats fetchFeed, and its result comes back through
                        // this same observer.
                        viewModel.fetchFeed()
                    }
                }
                is NetworkResult.InitialState -> Unit
            }
        }.launchIn(viewLifecycleScope)
    }

    /**
     * Delivered on the main thread, and only while the EventbusObserver added in onCreate is
     * registered; the event is only logged at debug level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listenAnalyticEventBus(analyticsData: AnalyticsData) {
        G3CommunityCore.instance.logger.debug("listenEvent:AnalyticsData:$analyticsData")
    }
}
