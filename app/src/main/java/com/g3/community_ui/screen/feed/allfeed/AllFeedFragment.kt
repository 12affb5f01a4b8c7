/*
 * Shows a scrollable feed of posts filtered by the arguments given to newInstance, loading it
 * through AllFeedVM and drawing it with FeedAdapter. onCreate reads the argument bundle and starts
 * the fetch; onViewCreated wires the RecyclerView to a ConcatAdapter and starts collecting
 * viewModel.posts, whose states switch between a full-screen loader, a loading footer below the
 * posts, an error with retry and a new list. Taps on feed items come back through the
 * FeedInteractor callbacks and become back-stack navigation, view-model calls or sharing. When the
 * create-post button is shown, an EventbusObserver is tied to the fragment lifecycle and sticky
 * PostResponse events insert the new post.
 */
package com.g3.community_ui.screen.feed.allfeed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.navigation.CreatePostDestination
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.navigation.LiveVideoDetailDestination
import com.g3.community_core.navigation.MediaDetailsDestination
import com.g3.community_core.navigation.PollDetailsDestination
import com.g3.community_core.navigation.PostDetailDestination
import com.g3.community_core.navigation.QuestionDetailDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.util.eventbus.EventbusObserver
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_core.viewmodel.AllFeedVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentG3FeedBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.screen.feed.FeedAdapter
import com.g3.community_ui.screen.feed.FeedInteractor
import com.g3.community_ui.util.LoadingFooterAdapter
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.g3.community_ui.util.extension.openInCustomTab
import com.g3.community_ui.util.navigation.navigateTo
import com.g3.community_ui.util.share.G3ShareUtil
import com.g3.community_ui.util.share.ShareInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements FeedInteractor so the FeedAdapter built in getFeedAdapter can send item taps back to
 * this fragment.
 */
class AllFeedFragment : BaseFragment(), FeedInteractor {

    companion object {
        /**
         * Every key written here must match a key read in onCreate; null strings and a null
         * postType are stored as null and read back as null.
         */
        @JvmStatic
        fun newInstance(
            topicSlug: String?,
            hashTagName: String?,
            userIdentifier: String?,
            postType: PostType?,
            showFabAddPost: Boolean,
            shouldAddBottomPadding: Boolean
        ) = AllFeedFragment().apply {
            arguments = Bundle().apply {
                putString("topicSlug", topicSlug)
                putString("hashTagName", hashTagName)
                putString("userIdentifier", userIdentifier)
                putSerializable("postType", postType)
                putBoolean("showFabAddPost", showFabAddPost)
                putBoolean("shouldAddBottomPadding", shouldAddBottomPadding)
            }
        }
    }

    /**
     * Scoped to this fragment and assigned in onCreate, so nothing may touch it before onCreate
     * has run.
     */
    internal lateinit var viewModel: AllFeedVM
    /**
     * Set only between onCreateView and onDestroyView; every use goes through a safe call, so view
     * work asked for outside that window does nothing.
     */
    private var binding: FragmentG3FeedBinding? = null

    // Fragment params
    internal var topicSlug: String? = null
    internal var hashTagName: String? = null
    internal var userIdentifier: String? = null
    /**
     * Other classes can read the post type, but only onCreate sets it, from the arguments.
     */
    var postType: PostType? = null
        private set
    private var showFabAddPost: Boolean = false
    private var shouldAddBottomPadding: Boolean = false

    /**
     * Both the adapter and the player observer are built on first request and then reused;
     * onDestroyView clears neither.
     */
    private var feedAdapter: FeedAdapter? = null
    private var exoPlayerObserver: ExoPlayerLifecycleObserver? = null

    /**
     * Part of the concat adapter only while a further page loads under posts already shown.
     */
    private val loadingFooterAdapter: LoadingFooterAdapter by lazy {
        LoadingFooterAdapter()
    }

    /**
     * Starts with the feed adapter alone; the footer is always added after it, so it sits below
     * the last post.
     */
    private val feedConcatAdapter: ConcatAdapter by lazy {
        ConcatAdapter().apply {
            addAdapter(getFeedAdapter())
        }
    }

    /**
     * Reads viewLifecycleOwner and binding, so the first call must come while the view exists; in
     * practice that is the first use of feedConcatAdapter in setupUI.
     */
    private fun getExoPlayerObserver(): ExoPlayerLifecycleObserver {
        if (exoPlayerObserver == null) {
            exoPlayerObserver = ExoPlayerLifecycleObserver(binding?.rvFeed)
            viewLifecycleOwner.lifecycle.addObserver(exoPlayerObserver!!)
        }

        return exoPlayerObserver!!
    }

    private fun getFeedAdapter(): FeedAdapter {
        if (feedAdapter == null) {
            feedAdapter = FeedAdapter(
                videoPlayerInteractor = getExoPlayerObserver(),
                feedInteractor = this@AllFeedFragment
            )
        }
        return feedAdapter!!
    }

    private fun observeFeed() {
        // Collection runs in viewLifecycleScope and is set up again by setupObservers each time a
        // view is created.
        viewModel.posts.onEach {
            when (it) {
                is NetworkResult.Error -> {
                    hideLoader()
                    // Dropping the footer on error and on success means a failed or finished page
                    // load never leaves the footer showing.
                    feedConcatAdapter.removeAdapter(loadingFooterAdapter)
                    showErrorWithRetry(
                        errorMessage = it.message,
                        retryText = RemoteConfig.resolveString(
                            RemoteConfig.config.retry,
                            R.string.retry
                        ),
                        block = RefreshFeedAction(this@AllFeedFragment)
                    )
                }
                is NetworkResult.Loading -> {
                    // Reads the current value of the flow: with no posts yet, e.g. the first page,
                    // the whole screen is blocked; with posts shown, only the footer appears so
                    // the list stays usable.
                    if (viewModel.posts.value.data.isNullOrEmpty()) {
                        showBlockingLoader()
                    } else {
                        feedConcatAdapter.addAdapter(loadingFooterAdapter)
                    }
                }
                is NetworkResult.Success -> {
                    hideLoader()
                    feedConcatAdapter.removeAdapter(loadingFooterAdapter)
                    // A success with null data submits an empty list, which clears the feed.
                    getFeedAdapter().submitList(it.data ?: emptyList())
                    // Topic analytics are logged only for topic feeds, and only when there is at
                    // least one post to read the topic name from.
                    it.data?.firstOrNull()?.topicName?.let { topicName ->
                        if (!topicSlug.isNullOrEmpty()) {
                            viewModel.logOnTopicsLoaded(
                                topicName = topicName
                            )
                        }
                    }
                }
                is NetworkResult.InitialState -> {
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupUI() {
        binding?.rvFeed?.apply {
            if (shouldAddBottomPadding) {
                // The 50sdp dimension is truncated to whole pixels; only the bottom padding
                // changes, and the other sides keep their values.
                val extraBottomPadding = resources.getDimension(com.intuit.sdp.R.dimen._50sdp).toInt()
                updatePadding(
                    bottom = extraBottomPadding
                )
            }

            val linearLayoutManager = LinearLayoutManager(requireContext())

            layoutManager = linearLayoutManager
            adapter = feedConcatAdapter
            // The listener gets the same layout manager the list uses, so the positions it reads
            // match what is on screen.
            addOnScrollListener(
                FeedEndlessScrollListener(
                    manager = linearLayoutManager,
                    fragment = this@AllFeedFragment
                )
            )
        }

        binding?.fabCreatePost?.visibility = if (showFabAddPost) View.VISIBLE else View.GONE
        binding?.fabCreatePost?.setOnClickListener {
            openCreatePost()
        }
    }

    /**
     * Reached only from the create-post button, which is visible only when showFabAddPost is true.
     */
    private fun openCreatePost() {
        navigateTo(
            navigationDestination = CreatePostDestination(
                showFabAddPost
            ),
            fragmentTransactionType = ReplaceFragment(addToBackStack = true)
        )
    }

    private fun setupObservers() {
        observeFeed()
    }

    override fun onFollowClick(post: PostResponse) {
        // Nothing here hides this loader; hideLoader is called only from observeFeed on an Error
        // or Success state of the posts.
        showBlockingLoader()
        viewModel.followAuthor(post)
    }

    override fun onPostMenuClick(poll: PostResponse, view: View) {

    }

    override fun onVoteOption(pollId: String, optionId: String) {
        viewModel.submitPoll(pollId, optionId)
    }

    override fun onProductClick(productSlug: String, post: PostResponse) {
        // Runs in the fragment's lifecycleScope rather than the view's, so it is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch {
            NavigateToProductAction(productSlug, post).run()
        }
    }

    override fun onTopicClick(topicName: String, topicSlug: String) {
        navigateTo(
            navigationDestination = FeedTabsDestination(
                topicName = topicName,
                topicSlug = topicSlug
            ),
            fragmentTransactionType = ReplaceFragment(addToBackStack = true)
        )
    }

    override fun onPostOpen(postSlug: String, type: PostType?) {
        // The slug goes to the screen for its type; for polls it is passed as pollId, and a null
        // or any other type opens nothing.
        when (type) {
            PostType.POST -> {
                navigateTo(
                    navigationDestination = PostDetailDestination(
                        postSlug = postSlug
                    ),
                    fragmentTransactionType = ReplaceFragment(addToBackStack = true)
                )
            }
            PostType.QUESTION -> {
                navigateTo(
                    navigationDestination = QuestionDetailDestination(
                        postSlug = postSlug
                    ),
                    fragmentTransactionType = ReplaceFragment(addToBackStack = true)
                )
            }

            PostType.POLL -> {
                navigateTo(
                    navigationDestination = PollDetailsDestination(
                        pollId = postSlug
                    ),
                    fragmentTransactionType = ReplaceFragment(addToBackStack = true)
                )
            }

            PostType.LIVE_VIDEO -> {
                navigateTo(
                    navigationDestination = LiveVideoDetailDestination(
                        postSlug = postSlug
                    ),
                    fragmentTransactionType = ReplaceFragment(addToBackStack = true)
                )
            }

            else -> {

            }
        }
    }

    override fun onUserClick(identifier: String) {
        // A tap on the user whose profile this feed already shows does nothing; e.g. with
        // userIdentifier "u1", a tap on "u1" stays here and one on "u2" opens that profile.
        if (identifier != this@AllFeedFragment.userIdentifier) {
            navigateTo(
                navigationDestination = UserProfileDestination(
                    identifier = identifier
                ),
                fragmentTransactionType = ReplaceFragment(addToBackStack = true)
            )
        }
    }

    override fun onMediaClick(
        media: List<MediaResponse>,
        position: Int,
        user: UserResponse?
    ) {
        // Sends the whole media list plus the tapped index so the detail screen can open at that
        // item.
        navigateTo(
            navigationDestination = MediaDetailsDestination(
                media = media,
                clickedMediaPosition = position,
                userResponse = user
            ),
            fragmentTransactionType = ReplaceFragment(addToBackStack = true)
        )
    }

    override fun onLinkClick(uri: Uri) {
        uri.openInCustomTab(requireContext())
    }

    override fun onHashTagClick(hashTagName: String) {
        navigateTo(
            navigationDestination = FeedTabsDestination(
                hashTagName = hashTagName
            ),
            fragmentTransactionType = ReplaceFragment(addToBackStack = true)
        )
    }

    /**
     * Sticky, so a post published while this fragment was not subscribed is still delivered once
     * it registers.
     */
    @Subscribe(sticky = true)
    fun listenToAddPostEvent(postResponse: PostResponse) {
        G3CommunityCore.instance.logger.debug("Remove create post event")
        viewModel.addPost(postResponse = postResponse)
        // The sticky event is removed from the default bus right after it is added to the feed,
        // so later subscribers do not add the post a second time.
        EventBus.getDefault().removeStickyEvent(postResponse)
    }

    override fun onSharePost(
        postId: String,
        postType: PostType,
        title: String?,
        shareHashMap: HashMap<String, String>,
        isBlocked: Boolean?,
        position: Int
    ) {
        // The share count is raised before the share sheet is prepared, with the item position
        // passed through to the view model.
        viewModel.incrementShareCount(postId, isBlocked, position)
        // When a share link is created, addLinkToPost hands it to the view model so it is saved
        // with the post of this type and id.
        G3ShareUtil.share(
            context = requireContext(),
            shareInfo = ShareInfo(postId, postType, title, shareHashMap),
            copyOnly = false,
            showLoading = { showProgress() },
            hideLoading = { hideProgress() },
            addLinkToPost = { branchUrl ->
                viewModel.postShareLink(postType, postId, branchUrl)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before the arguments are read, because fetchFeed below needs it.
        viewModel = ViewModelProvider(
            owner = this@AllFeedFragment,
            factory = viewModelFactory
        )[AllFeedVM::class.java]
        arguments?.let { arg ->
            topicSlug = arg.getString("topicSlug")
            hashTagName = arg.getString("hashTagName")
            userIdentifier = arg.getString("userIdentifier")
            // A missing postType key yields null, which asks the feed for no particular type.
            postType = arg.getSerializable("postType") as PostType?
            showFabAddPost = arg.getBoolean("showFabAddPost", false)
            shouldAddBottomPadding = arg.getBoolean("shouldAddBottomPadding", false)
        }

        // Called from onCreate, not from view setup, so a view rebuilt on return from the back
        // stack does not start a new fetch; topicSlug, hashTagName and userIdentifier go in as
        // feedKey, feedFilter and feedSort.
        viewModel.fetchFeed(
            feedKey = topicSlug,
            feedFilter = hashTagName,
            feedSort = userIdentifier,
            postType = postType
        )

        if (showFabAddPost) {
            lifecycle.addObserver(EventbusObserver(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater instead of the inflater parameter,
        // without attaching to the container.
        binding = FragmentG3FeedBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing binding before super means later safe calls on binding do nothing once the view
        // is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs first so the concat adapter, and with it the player observer, is built
        // while binding holds the list.
        setupUI()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Topic feeds log from observeFeed once posts arrive; every other feed logs here on each
        // resume, as a profile tab when a user identifier is set and as a feed tab otherwise.
        if (topicSlug.isNullOrEmpty()) {
            if (!userIdentifier.isNullOrEmpty()) {
                viewModel.logOnProfileTabLoaded(
                    type = postType,
                    pageLocation = "feed"
                )
            } else {
                viewModel.logOnTabLoaded(
                    type = postType,
                    pageLocation = "feed"
                )
            }
        }
    }
}
