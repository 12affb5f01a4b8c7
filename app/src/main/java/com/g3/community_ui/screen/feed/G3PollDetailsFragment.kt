/*
 * Shows one poll post in a RecyclerView and turns the user's actions on it into FeedVM calls. The
 * poll is fetched once in onCreate from the "urlManagerUrl" argument. After the view exists, five
 * view model flows are collected: poll posts, vote results, report, follow and block. They drive a
 * blocking loader, toasts and a back-stack pop. FeedAdapter draws the list and calls back into
 * this fragment through FeedInteractor, and those callbacks lead to navigation, voting, following
 * and sharing. The post popup menu uses item ids 0 to 4, and one click handler maps each id to its
 * action.
 */
package com.g3.community_ui.screen.feed

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.MediaType
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.meta.SourceVendorCode
import com.g3.community_core.data.model.meta.Vendor
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.navigation.MediaDetailsDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_core.viewmodel.FeedVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentG3PollDetailsBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.util.branch.G3BranchUtil
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.g3.community_ui.util.extension.hideKeyboard
import com.g3.community_ui.util.extension.openInCustomTab
import com.g3.community_ui.util.extension.showLongToast
import com.g3.community_ui.util.navigation.navigateTo
import com.g3.community_ui.util.share.G3ShareUtil
import com.g3.community_ui.util.share.ShareInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class G3PollDetailsFragment : BaseFragment(), FeedInteractor {
    /**
     * Non-null only between onCreateView and onDestroyView, and every use goes through ?., so a
     * call outside that window does nothing.
     */
    private var binding: FragmentG3PollDetailsBinding? = null
    /**
     * Set in onCreate from the "urlManagerUrl" argument. It stays null when that argument is
     * absent, and then no poll is fetched.
     */
    internal var urlManagerUrl: String? = null

    /**
     * Because it is lazy, it is built once per fragment instance, with the RecyclerView and view
     * lifecycle that exist at first access. The first access must therefore come after
     * onCreateView, or viewLifecycleOwner would throw.
     */
    private val playerObserver by lazy {
        ExoPlayerLifecycleObserver(binding?.rvPollDetails).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    /**
     * Passes this fragment as the FeedInteractor, so clicks on list items arrive at the overrides
     * below.
     */
    private val feedAdapter: FeedAdapter by lazy {
        FeedAdapter(playerObserver, this)
    }

    /**
     * Uses this fragment as the ViewModelProvider owner, so the same FeedVM instance outlives view
     * recreation and keeps its flows' last values.
     */
    internal val viewModel: FeedVM by lazy {
        ViewModelProvider(this, viewModelFactory).get(FeedVM::class.java)
    }

    /**
     * Wraps only feedAdapter; the RecyclerView is bound to this wrapper, not to feedAdapter
     * directly.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter().apply {
            addAdapter(feedAdapter)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(urlManagerUrl: String): G3PollDetailsFragment =
            G3PollDetailsFragment().apply {
                // Stores the URL under "urlManagerUrl", the key that onCreate reads back. Changing
                // one key means changing the other too.
                arguments = Bundle().apply {
                    putString("urlManagerUrl", urlManagerUrl)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments are restored when the fragment is recreated, so onCreate reads the
        // URL again and repeats the fetch each time it runs.
        arguments?.let { bundle ->
            urlManagerUrl = bundle.getString("urlManagerUrl")
        }
        // The view model is created in onCreate, before any view exists. fetchPollDetails() is
        // called only when the argument is present.
        urlManagerUrl?.let { viewModel.fetchPollDetails(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's layoutInflater rather than the inflater parameter.
        // attachToRoot is false because the returned root is attached by the fragment machinery.
        binding = FragmentG3PollDetailsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing binding drops the fragment's references to views that are being destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers and triggers the lazy chain concatAdapter → feedAdapter →
        // playerObserver, which attaches the player observer to the current view lifecycle.
        setupRecyclerView()
        setupObservers()
    }

    private fun setupRecyclerView() {
        binding?.rvPollDetails?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = concatAdapter
        }
    }

    private fun setupObservers() {
        // Runs on every onViewCreated, so each new view gets its own set of collectors in
        // viewLifecycleScope.
        observePollDetails()
        observeSubmitPoll()
        observeReport()
        observeFollow()
        observeBlockResults()
    }

    private fun observePollDetails() {
        // Each state feeds the same pair of calls: showBlockingLoader() on Loading, and
        // hideLoader() on every Success or Error. InitialState touches neither.
        viewModel.pollPosts.onEach { networkResult ->
            when (networkResult) {
                is NetworkResult.Loading -> {
                    showBlockingLoader()
                }

                is NetworkResult.Success -> {
                    hideLoader()
                    val polls = networkResult.data
                    // A null data list is shown as an empty list rather than leaving the previous
                    // items in place.
                    feedAdapter.submitList(polls ?: emptyList())
                    // getFollowingStatus() runs only while isFollowChanged() is false. It gets the
                    // first poll's identifier, or an empty string when the list is null or empty.
                    if (!viewModel.isFollowChanged()) {
                        viewModel.getFollowingStatus(polls?.firstOrNull()?.identifier ?: "")
                    }
                }

                is NetworkResult.Error -> {
                    hideLoader()
                    // On error the message comes from the result, and the retry label comes from
                    // remote config with R.string.retry as fallback.
                    showErrorWithRetry(
                        networkResult.message,
                        RemoteConfig.resolveString(RemoteConfig.config.retry, R.string.retry),
                        G3PollDetailsFragmentSetupPollDetailsObserverClosure1x1(this)
                    )
                }

                is NetworkResult.InitialState -> {}
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun observeSubmitPoll() {
        // On success this collector only hides the loader and resubmits nothing; any change to the
        // poll list has to arrive through pollPosts.
        viewModel.pollVoteResults.onEach { networkResult ->
            when (networkResult) {
                is NetworkResult.Loading -> {
                    showBlockingLoader()
                }

                is NetworkResult.Success -> {
                    hideLoader()
                }

                is NetworkResult.Error -> {
                    hideLoader()
                    requireContext().showLongToast(
                        RemoteConfig.resolveString(RemoteConfig.config.somethingWentWrong, R.string.something_went_wrong)
                    )
                }

                is NetworkResult.InitialState -> {}
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun observeReport() {
        // A toast is shown on both outcomes: a success message, or the generic error text.
        viewModel.reportResult.onEach { networkResult ->
            when (networkResult) {
                is NetworkResult.Loading -> {
                    showBlockingLoader()
                }

                is NetworkResult.Success -> {
                    hideLoader()
                    requireContext().showLongToast(
                        RemoteConfig.resolveString(RemoteConfig.config.reportedSuccessfully, R.string.reported_successfully)
                    )
                }

                is NetworkResult.Error -> {
                    hideLoader()
                    requireContext().showLongToast(
                        RemoteConfig.resolveString(RemoteConfig.config.somethingWentWrong, R.string.something_went_wrong)
                    )
                }

                is NetworkResult.InitialState -> {}
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun observeFollow() {
        // Unlike the other observers, this one uses collectLatest inside launchWhenStarted. A new
        // follow value cancels any handler still running for the previous one.
        viewLifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends the collecting block while the view lifecycle is below
            // STARTED.
            viewModel.followStatus.collectLatest(G3PollDetailsFragmentSetupFollowObserverClosure1x1(this@G3PollDetailsFragment))
        }
    }

    private fun observeBlockResults() {
        // Success ends this screen by popping the back stack, while failure leaves the user here
        // with a toast.
        viewModel.blockResult.onEach { result ->
            when (result) {
                is NetworkResult.InitialState -> {}

                is NetworkResult.Loading -> {
                    showBlockingLoader()
                }

                is NetworkResult.Success -> {
                    hideLoader()
                    // After a successful block, the activity's back stack is popped. Nothing
                    // happens when the fragment is detached and activity is null.
                    activity?.supportFragmentManager?.popBackStack()
                }

                is NetworkResult.Error -> {
                    hideLoader()
                    requireContext().showLongToast(
                        RemoteConfig.resolveString(RemoteConfig.config.somethingWentWrong, R.string.something_went_wrong)
                    )
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun showPostMenu(view: View, response: PostResponse) {
        // Hides the keyboard before the popup is shown.
        requireContext().hideKeyboard(requireView())
        // The popup is anchored to the tapped view with START gravity, no default style attribute,
        // and the Widget_App_PopupMenu style.
        val popupMenu = PopupMenu(
            view.context,
            view,
            Gravity.START,
            0,
            R.style.Widget_App_PopupMenu
        )
        val menuBuilder = popupMenu.menu
        val rc = RemoteConfig

        // Item ids are the contract with onPostMenuItemClick: 0 copy share URL, 1 follow or
        // unfollow, 2 report, 3 hide, 4 share. On the user's own post, only ids 0 and 4 are added.
        menuBuilder.add(0, 0, 0, rc.resolveString(rc.config.copyShareUrl, R.string.copy_share_url))

        val user = G3CommunityCore.instance.getCachedUser()
        val followValue = viewModel.followStatus.value.data
        // Follow and unfollow are offered only when the cached user's identifier differs from the
        // post's and the post is not anonymous. With no cached user, the identifier is null, so
        // the items still appear whenever the post's identifier is non-null.
        if ((user?.identifier != response.identifier) &&
            response.isAnonymous != true
        ) {
            // Only a success status shows the unfollow label. A null follow state or data falls
            // back to follow.
            if (followValue?.isSuccessStatus() == true) {
                // The label is resolved with a null config key, so it always comes from the string
                // resource. The author's userName, or "" when missing, is passed under "userName".
                menuBuilder.add(0, 1, 1, rc.format(rc.resolveString(null, R.string.unfollow_placeholder), "userName" to (response.userResponse?.userName ?: "")))
            } else {
                menuBuilder.add(0, 1, 1, rc.format(rc.resolveString(rc.config.followPlaceholder, R.string.follow_placeholder), "userName" to (response.userResponse?.userName ?: "")))
            }
        }

        // Uses the same condition as the follow block: report is added whenever that condition
        // holds, and hide is added only for a logged-in user.
        if (user?.identifier != response.identifier && response.isAnonymous != true) {
            menuBuilder.add(0, 2, 2, rc.resolveString(null, R.string.report_this_post))
            if (G3CommunityCore.instance.isLoggedIn()) {
                menuBuilder.add(0, 3, 3, rc.resolveString(rc.config.hideThisPost, R.string.hide_this_post))
            }
        }

        menuBuilder.add(0, 4, 4, rc.resolveString(rc.config.shareLabel, R.string.share))
        // The click handler receives this fragment explicitly and reaches the view model through
        // it.
        popupMenu.setOnMenuItemClickListener(onPostMenuItemClick(response, this))
        popupMenu.setOnDismissListener(onPopupDismiss())
        popupMenu.show()
    }

    private fun onPostMenuItemClick(poll: PostResponse, fragment: G3PollDetailsFragment): (MenuItem) -> Boolean {
        // Ids outside 0 to 4 match no branch and do nothing.
        return fun(item: MenuItem): Boolean {
            when (item.itemId) {
                1 -> {
                    fragment.viewModel.changeFollowStatus(poll)
                }

                2 -> {
                    fragment.viewModel.reportPoll(poll)
                }

                3 -> {
                    // Item 3, labelled as hiding the post, calls blockPost. A null post id is sent
                    // as an empty string.
                    fragment.viewModel.blockPost(poll.id ?: "")
                }

                // Copy and share follow one path. The only difference is the boolean passed to
                // G3ShareUtil.share, which is true only for id 0.
                0, 4 -> {
                    val id = poll.id
                    val type = poll.postType
                    val slug = poll.resolveSlug()

                    // When the id, the post type or the resolved slug is null, nothing is shared
                    // and no feedback is shown.
                    if (id != null && type != null && slug != null) {
                        // The image URL is taken from the first media item whose type is IMAGE, or
                        // is "" when there is none. Text and topic name default to "".
                        val shareInfo = G3BranchUtil.buildBranchParams(
                            type,
                            slug,
                            poll.media?.firstOrNull { it?.type == MediaType.IMAGE }?.url ?: "",
                            poll.text ?: "",
                            poll.topicName ?: "",
                        )
                        val vendor: Vendor? = poll.meta?.vendor
                        // vendorId is the MGP share URL only when the configured sourceVendorCode
                        // equals SourceVendorCode.MGP.value. For example, any other code gives ""
                        // even when vendor.mgp exists.
                        val vendorId: String? =
                            if (G3CommunityCore.instance.config?.sourceVendorCode.equals(
                                    SourceVendorCode.MGP.value
                                )
                            ) {
                                vendor?.mgp?.shareUrl
                            } else {
                                ""
                            }

                        G3ShareUtil.share(
                            fragment.requireContext(),
                            ShareInfo(
                                id,
                                type,
                                vendorId,
                                shareInfo
                            ),
                            item.itemId == 0,
                            { fragment.showBlockingLoader() },
                            { fragment.hideLoader() },
                            {
                                // The value handed to this callback is forwarded to postShareLink
                                // together with the post type and id.
                                fragment.viewModel.postShareLink(type, id, it)
                            }
                        )
                    }
                }
            }
            // Returns false for every id, whether or not a branch ran.
            return false
        }
    }

    private fun onPopupDismiss(): (PopupMenu) -> Unit {
        return {
        }
    }

    override fun onMediaClick(media: List<MediaResponse>, position: Int, response: UserResponse?) {
        // Every navigation from this screen uses ReplaceFragment(true).
        navigateTo(
            MediaDetailsDestination(
                media,
                position,
                response
            ), ReplaceFragment(true)
        )
    }

    override fun onHashTagClick(hashTagName: String) {
        // The hashtag is the third FeedTabsDestination argument, and the others are null.
        // onTopicClick fills the first two arguments instead.
        navigateTo(
            FeedTabsDestination(null, null, hashTagName, null, null),
            ReplaceFragment(true)
        )
    }

    override fun onUserClick(identifier: String) {
        navigateTo(
            UserProfileDestination(identifier),
            ReplaceFragment(true)
        )
    }

    override fun onPostMenuClick(poll: PostResponse, view: View) {
        showPostMenu(view, poll)
    }

    override fun onFollowClick(poll: PostResponse) {
        // Makes the same call as menu item 1, so the follow button and the menu stay in step
        // through followStatus.
        viewModel.changeFollowStatus(poll)
    }

    override fun onLinkClick(uri: Uri) {
        uri.openInCustomTab(requireContext())
    }

    override fun onVoteOption(pollId: String, optionId: String) {
        viewModel.submitPoll(pollId, optionId)
    }

    override fun onTopicClick(topicName: String, topicSlug: String) {
        navigateTo(
            FeedTabsDestination(topicName, topicSlug, null, null, null),
            ReplaceFragment(true)
        )
    }

    override fun onSharePost(
        postId: String,
        postType: PostType,
        vendorId: String?,
        shareHashMap: HashMap<String, String>,
        isAnonymous: Boolean?,
        userId: Int,
    ) {
        // Unlike the menu path, this passes false for the boolean and uses
        // showProgress/hideProgress instead of the blocking loader.
        G3ShareUtil.share(
            requireContext(),
            ShareInfo(postId, postType, vendorId, shareHashMap),
            false,
            { showProgress() },
            { hideProgress() },
            {
                viewModel.postShareLink(postType, postId, it)
            }
        )
    }

    override fun onProductClick(productSlug: String, post: PostResponse) {
        // Launches in the fragment's lifecycleScope, not in viewLifecycleScope, so the block is
        // not tied to the view's lifecycle.
        lifecycleScope.launch(block = G3PollDetailsFragmentNavigateToProductClosure(productSlug, post))
    }

    override fun onPostOpen(
        postSlug: String,
        rawType: PostType?,
    ) {
    }
}
