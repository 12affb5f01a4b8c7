/*
 * Shows a user's profile screen and ties it to ProfileVM. onCreate reads the identifier from the
 * arguments and starts the profile, follower and following requests. onViewCreated collects the
 * view model's state flows on the view lifecycle scope and writes each result into the binding.
 * When the profile loads for the logged-in user's own identifier, a topic fetch follows, and its
 * tags become an interest list of at most ten entries. Other users' profiles get a popup for
 * block, unblock and report. A blocked profile hides the feed container and shows an error card;
 * otherwise a cached feed-tabs child fragment fills the container.
 */
package com.g3.community_ui.screen.profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.tag.TagResponse
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.InviteFriendEvent
import com.g3.community_core.eventbus.UserProfileEditEvent
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.util.eventbus.EventbusObserver
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.viewmodel.ProfileVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentProfileBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.screen.profile.blockuser.BlockUserBottomSheetFragment
import com.g3.community_ui.screen.tagselectionbottomsheet.TagAdapter
import com.g3.community_ui.screen.tagselectionbottomsheet.TagSelectionBottomSheetFragment
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import com.g3.community_ui.util.extension.setThrottledClickListener
import com.g3.community_ui.util.extension.showLongToast
import com.g3.community_ui.util.extension.showShortToast
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFragment : BaseFragment() {
    /**
     * Filled from the USER_IDENTIFIER argument in onCreate and passed to every request, the login
     * checks and the feed destination.
     */
    private var userIdentifier = ""
    /**
     * Cached across view recreations so showFeedTabs puts the same instance back into the
     * container; onDestroy and resetProfile set it to null so the next bind builds a new one.
     */
    private var feedFragment: Fragment? = null
    private lateinit var tagAdapter: TagAdapter
    /**
     * Lazy, so the ViewModel is resolved from viewModelFactory on first use in onCreate. It is
     * scoped to this fragment, so it outlives each view.
     */
    private val _viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileVM::class.java)
    }
    /**
     * Non-null only between onCreateView and onDestroyView; every UI write goes through safe
     * calls, so a write with no view does nothing.
     */
    private var binding: FragmentProfileBinding? = null
    /**
     * Carried across view recreation: onDestroyView stores it and onCreateView passes it to
     * setExpanded.
     */
    private var appBarExpanded: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            userIdentifier = it.getString(USER_IDENTIFIER).orEmpty()
        }
        lifecycle.addObserver(EventbusObserver(this))
        // Requests start here rather than in onViewCreated, so recreating the view (for example,
        // coming back from the back stack) does not repeat them.
        loadProfileData()
        _viewModel.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, parent, false)
        binding?.appBarLayout?.setExpanded(appBarExpanded)
        return binding?.root
    }

    override fun onDestroyView() {
        // Read before binding is cleared, because isAppBarCollapsed needs the live AppBarLayout.
        appBarExpanded = isAppBarCollapsed(binding?.appBarLayout)
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        feedFragment = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Result listeners are bound to viewLifecycleOwner, so they are removed with each view and
        // must be registered again on every onViewCreated.
        registerFragmentResultListeners()
        setupUI()
        setupObservers()
    }

    private fun setupUI() {
        val remoteConfig = RemoteConfig
        // The title and the refer-and-earn block depend on whether the shown identifier is the
        // logged-in user's own.
        binding?.tvTitle?.text = if (G3CommunityCore.instance.isLoggedInWithToken(userIdentifier)) {
            remoteConfig.resolveString(remoteConfig.config.myProfile, R.string.my_profile)
        } else {
            remoteConfig.resolveString(remoteConfig.config.newProfile, R.string.new_profile)
        }
        binding?.ivBack?.run {
            setThrottledClickListener {
                activity?.onBackPressed()
            }
        }
        if (G3CommunityCore.instance.isLoggedInWithToken(userIdentifier)) {
            binding?.run {
                grpReferEarn?.visibility = View.VISIBLE
                tvReferEarnLabel.text = remoteConfig.resolveString(remoteConfig.config.referAndEarn, R.string.refer_and_earn)
                tvReferEarn.text = remoteConfig.resolveString(remoteConfig.config.referAndEarnMessage, R.string.refer_and_earn_message)
                btnInvite.text = remoteConfig.resolveString(remoteConfig.config.inviteFriends, R.string.invite_friends)
                ivReferEarnBanner.loadImageWithPlaceholder(remoteConfig.resolveString(remoteConfig.config.profileReferEarnBanner, R.string.profile_refer_earn_banner))
                btnInvite.setOnClickListener(::onInviteFriendsClicked)
            }
        }
    }

    private fun onInviteFriendsClicked(view: View) {
        // Only posts the event on the default bus; whichever subscriber receives InviteFriendEvent
        // performs the invite.
        EventBus.getDefault().post(InviteFriendEvent)
    }

    private fun setupObservers() {
        setupProfileDetailsObserver()
        setupFollowerCountObserver()
        setupFollowingCountObserver()
        setupTopicObserver()
        setupBlockUserObserver()
        setupReportUserObserver()
    }

    /**
     * With no profile details, the identifier is empty and isBlocked is null, which gives the
     * unblock-only menu.
     */
    private fun onOptionsClicked(profileDetails: UserResponse?, view: View) {
        showOptionsMenu(
            view,
            profileDetails?.identifier.orEmpty(),
            profileDetails?.isBlocked()
        )
    }

    /**
     * BLOCK opens a confirmation sheet instead of calling the view model; the sheet's result
     * reaches onBlockUserResult. UNBLOCK acts at once on this fragment's userIdentifier, while
     * REPORT uses the userId taken from the profile details. Every branch returns false.
     */
    private fun onOptionsMenuItemClicked(userId: String, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            BLOCK -> showBlockUserSheet(true)
            UNBLOCK -> _viewModel.blockUser(this.userIdentifier, blocked = false)
            REPORT -> _viewModel.reportUser(userId)
        }
        return false
    }

    /**
     * Only an explicit false for isBlocked gives Block and Report. true or null gives Unblock
     * alone. Menu.NONE is 0 and Menu.FIRST is 1, so Report's order of 2 puts it below Block.
     */
    private fun showOptionsMenu(anchor: View, userId: String, isBlocked: Boolean?) {
        val menu = PopupMenu(requireContext(), anchor, Gravity.START, 0, R.style.Widget_App_PopupMenu)
        val remoteConfig = RemoteConfig
        if (isBlocked == false) {
            menu.menu.add(
                Menu.NONE,
                BLOCK,
                Menu.NONE,
                remoteConfig.resolveString(remoteConfig.config.blockThisUser, R.string.block_this_user)
            )
            menu.menu.add(
                Menu.NONE,
                REPORT,
                Menu.FIRST + Menu.FIRST,
                remoteConfig.resolveString(remoteConfig.config.reportThisUser, R.string.report_this_user)
            )
        } else {
            menu.menu.add(
                Menu.NONE,
                UNBLOCK,
                Menu.FIRST,
                remoteConfig.resolveString(remoteConfig.config.unblockThisUser, R.string.unblock_this_user)
            )
        }
        menu.setOnMenuItemClickListener {
            onOptionsMenuItemClicked(userId, it)
        }
        menu.show()
    }

    /**
     * Loading shows progress and Error shows a generic toast. Success binds the profile and, for
     * the own profile only, starts fetchTopics. The tag observer depends on this chaining, because
     * it reads the selected tags from the profile state.
     */
    private fun setupProfileDetailsObserver() {
        _viewModel.profileDetailsState.onEach { result ->
            when (result) {
                is NetworkResult.Loading -> showProgress()
                is NetworkResult.Success -> {
                    hideProgress()
                    bindProfile(result.data)
                    if (G3CommunityCore.instance.isLoggedInWithToken(userIdentifier)) {
                        _viewModel.fetchTopics()
                    }
                }
                is NetworkResult.Error -> {
                    hideProgress()
                    val remoteConfig = RemoteConfig
                    showLongToast(remoteConfig.resolveString(remoteConfig.config.somethingWentWrong, R.string.something_went_wrong))
                }
                is NetworkResult.InitialState -> {
                    // do nothing
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupFollowerCountObserver() {
        _viewModel.followerCountState.onEach { result ->
            if (result is NetworkResult.Success) {
                // A success with no body shows 0; Loading and Error leave the previous text in
                // place.
                val count = result.data?.count ?: 0
                setFollowerCountText(count)
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupFollowingCountObserver() {
        _viewModel.followingCountState.onEach { result ->
            if (result is NetworkResult.Success) {
                val count = result.data?.count ?: 0
                setFollowingCountText(count)
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupTopicObserver() {
        // Runs each time topics succeed. It pairs the topic list with the tag ids stored on the
        // loaded profile, which count as already selected.
        _viewModel.topicsState.onEach { result ->
            if (result is NetworkResult.Success) {
                result.data?.let {
                    val topicIds = arrayListOf<String>()
                    // Reads the current profile value instead of waiting for an emission.
                    // fetchTopics is called from the profile success branch, so the value holds
                    // data by then. Tags whose id is null are skipped.
                    _viewModel.profileDetailsState.value.data?.let {
                        it.tags?.forEach { topic ->
                            topic.id?.let { topicId ->
                                topicIds.add(topicId)
                            }
                        }
                    }
                    sortTagsAndSetupTagSelection(it, topicIds)
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupBlockUserObserver() {
        // Success picks its toast from the response body's isSuccess(): true shows the blocked
        // message, while false or a null body shows the unblocked message. In both cases the
        // screen then closes. Error prefers the server's message and falls back to the generic
        // text. This flow uses the blocking loader, not the progress indicator.
        _viewModel.blockUserState.onEach { result ->
            when (result) {
                is NetworkResult.Success -> {
                    hideLoader()

                    val responseBody = result.data
                    if (responseBody?.isSuccess() == true) {
                        val remoteConfig = RemoteConfig
                        showLongToast(remoteConfig.resolveString(remoteConfig.config.userBlockedSuccessfully, R.string.userBlockedSuccessfully))
                    } else {
                        val remoteConfig = RemoteConfig
                        showLongToast(remoteConfig.resolveString(remoteConfig.config.userUnblockedSuccessfully, R.string.userUnblockedSuccessfully))
                    }

                    // Pops the activity's fragment back stack, so a finished block or unblock
                    // leaves this profile screen.
                    activity?.supportFragmentManager?.popBackStack()
                }
                is NetworkResult.Error -> {
                    hideLoader()
                    val remoteConfig = RemoteConfig
                    showLongToast(result.message ?: remoteConfig.resolveString(remoteConfig.config.somethingWentWrong, R.string.something_went_wrong))
                }
                is NetworkResult.Loading -> {
                    showBlockingLoader()
                }
                else -> {
                    // do nothing
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun setupReportUserObserver() {
        // Unlike the block flow, reporting uses the non-blocking progress indicator and leaves the
        // screen open.
        _viewModel.reportUserState.onEach { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // hide loading
                    hideProgress()
                    val remoteConfig = RemoteConfig
                    requireContext().showShortToast(remoteConfig.resolveString(remoteConfig.config.userReportedSuccessfully, R.string.user_reported_successfully))
                }
                is NetworkResult.Error -> {
                    // hide loading
                    hideProgress()
                    val remoteConfig = RemoteConfig
                    requireContext().showShortToast(remoteConfig.resolveString(remoteConfig.config.somethingWentWrong, R.string.something_went_wrong))
                }
                is NetworkResult.Loading -> {
                    // show loading
                    showProgress()
                }
                else -> {
                    // do nothing
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun loadProfileData() {
        // Three independent requests with the same identifier; each result arrives on its own
        // state flow, in any order.
        _viewModel.fetchProfileDetails(userIdentifier)
        _viewModel.fetchFollowerCount(userIdentifier)
        _viewModel.fetchFollowingCount(userIdentifier)
    }

    private fun registerFragmentResultListeners() {
        // BlockUserBottomSheetFragment is shown on childFragmentManager, so its results are
        // delivered to listeners registered on that same manager.
        childFragmentManager.setFragmentResultListener("actionBlockUser", viewLifecycleOwner) { key, bundle ->
            onBlockUserResult(key, bundle)
        }
        childFragmentManager.setFragmentResultListener("actionUnblockUser", viewLifecycleOwner) { key, bundle ->
            onUnblockUserResult(key, bundle)
        }
    }

    private fun showBlockUserSheet(isBlocked: Boolean) {
        BlockUserBottomSheetFragment.newInstance(isBlocked).show(
            childFragmentManager,
            BlockUserBottomSheetFragment::class.simpleName
        )
    }

    /**
     * Only the "actionBlockUser" key starts a block; the bundle is not read.
     */
    private fun onBlockUserResult(key: String, bundle: Bundle) {
        when (key) {
            "actionBlockUser" -> {
                _viewModel.blockUser(userIdentifier, blocked = true)
            }
        }
    }

    /**
     * Only the "actionUnblockUser" key starts an unblock; the bundle is not read.
     */
    private fun onUnblockUserResult(key: String, bundle: Bundle) {
        when (key) {
            "actionUnblockUser" -> {
                _viewModel.blockUser(userIdentifier, false)
            }
        }
    }

    /**
     * Can run again after the tag sheet closes. getTagAdapter returns the same adapter, so the
     * list and selection are replaced in place. See All passes the selected ids from this call to
     * the full selection sheet.
     */
    private fun setupTagSelection(finalDynamicListItem: List<TagResponse>, selectedDefaultTags: ArrayList<String>) {
        binding?.run {
            grpTagSelection?.visibility = View.VISIBLE
            val remoteConfig = RemoteConfig
            layoutTagSelection.run {
                tvTagName.text = remoteConfig.resolveString(remoteConfig.config.yourInterest, R.string.your_interest)
                tvSubtitle.text = remoteConfig.resolveString(remoteConfig.config.basedOnYourChoice, R.string.based_on_your_choice_we_will_curate_the_feed_for_you)
                btnSeeAll.apply {
                    text = remoteConfig.resolveString(remoteConfig.config.seeAll, R.string.see_all)
                    setOnClickListener {
                        openTagSelection(selectedDefaultTags)
                    }
                }
                tvSubtitle.visibility = View.VISIBLE
                rvTags.apply {
                    adapter = getTagAdapter()
                    // Flexbox in ROW direction with FLEX_START wraps the tag chips onto new lines,
                    // aligned to the start.
                    layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                    }
                    // Selection is set before submitList, so items are bound already knowing which
                    // tags are selected.
                    getTagAdapter().selectedTags = selectedDefaultTags
                    getTagAdapter().submitList(finalDynamicListItem)
                }
            }
        }
    }

    private fun openTagSelection(alreadySelectedTagIds: ArrayList<String>) {
        // The callback turns the chosen tags into ids (a null id becomes an empty string) and
        // redraws the profile's tag section from the sheet's topic list.
        TagSelectionBottomSheetFragment.newInstance(
            false,
            alreadySelectedTagIds
        ) { newTagList, newSelectedTags ->
            sortTagsAndSetupTagSelection(newTagList, ArrayList(newSelectedTags.map { it.id.orEmpty() }))
        }.show(
            childFragmentManager,
            TagSelectionBottomSheetFragment::class.java.name
        )
    }

    private fun sortTagsAndSetupTagSelection(
        topics: List<TopicResponse>,
        alreadySelectedTags: ArrayList<String>,
    ) {
        // Tags from all topics are flattened in topic order; a tag listed under two topics appears
        // twice.
        val tagsList = mutableListOf<TagResponse>()
        for (topic in topics) {
            topic.tags?.let { tagsList.addAll(it) }
        }
        if (alreadySelectedTags.isNotEmpty() && tagsList.size > 1) {
            // already selected tags come first
            tagsList.sortBy { !alreadySelectedTags.contains(it.id) }
        }
        // Caps the list at ten: with 12 tags, the first 10 after sorting are shown. subList is a
        // view of tagsList, not a copy.
        if (tagsList.size > 10) {
            setupTagSelection(tagsList.subList(0, 10), alreadySelectedTags)
        } else {
            setupTagSelection(tagsList, alreadySelectedTags)
        }
    }

    private fun setFollowerCountText(count: Int) {
        binding?.run {
            tvFollowerCount.text = count.toString()
            tvFollowerLabel.text = RemoteConfig.resolveString(RemoteConfig.config.followers, R.string.followers)
        }
    }

    private fun setFollowingCountText(count: Int) {
        binding?.run {
            tvFollowingCount.text = count.toString()
            tvFollowingLabel.text = RemoteConfig.resolveString(RemoteConfig.config.following, R.string.following)
        }
    }

    private fun bindProfile(profileDetails: UserResponse?) {
        binding?.run {
            ivProfile.loadImage(profileDetails?.profileImageUrl)
            tvName.text = profileDetails?.displayName
            // The options icon appears only when someone is logged in and this profile is not
            // their own.
            if (G3CommunityCore.instance.isLoggedIn() &&
                !G3CommunityCore.instance.isLoggedInWithToken(userIdentifier)
            ) {
                ivOptions.run {
                    visibility = View.VISIBLE
                    setOnClickListener { onOptionsClicked(profileDetails, it) }
                }
            }
            bindProfileVisibility(profileDetails)
        }
    }

    private fun bindProfileVisibility(profileDetails: UserResponse?) {
        // If either side has blocked the other, the feed is hidden and the no-access card is shown
        // instead.
        if (profileDetails?.isBlocked() == true || profileDetails?.isBlockedMe == true) {
            binding?.run {
                container.visibility = View.GONE
                cvErrorLayout.visibility = View.VISIBLE
                val remoteConfig = RemoteConfig
                tvError.text = remoteConfig.resolveString(remoteConfig.config.noContentAccess, R.string.you_dont_have_access_to_this_content)
            }
        } else {
            showFeedTabs()
            binding?.run {
                container.visibility = View.VISIBLE
                cvErrorLayout.visibility = View.GONE
            }
        }
    }

    private fun showFeedTabs() {
        binding?.run {
            // Replaces whatever is in the container with the cached feed fragment. commit() is
            // asynchronous, so the swap happens on a later frame.
            childFragmentManager.beginTransaction()
                .replace(container.id, getFeedFragment())
                .commit()
        }
    }

    /**
     * Builds the feed-tabs fragment for this identifier on first use and reuses it afterwards. The
     * !! holds because the branch above assigns the field.
     */
    private fun getFeedFragment(): Fragment {
        if (feedFragment == null) {
            val feedTabsDestination = FeedTabsDestination(
                userIdentifier = userIdentifier
            )
            feedFragment = NavigationFragment.createFragment(feedTabsDestination)
        }
        return feedFragment!!
    }

    private fun getTagAdapter(): TagAdapter {
        if (!::tagAdapter.isInitialized) {
            tagAdapter = TagAdapter()
        }
        return tagAdapter
    }

    /**
     * An AppBarLayout.Behavior offset of 0 means the bar is fully expanded, and that state gives
     * true. If the layout params are not CoordinatorLayout params, or the behavior is of another
     * type (a null bar included), the result is false and the next view starts collapsed.
     */
    private fun isAppBarCollapsed(appBarLayout: AppBarLayout?): Boolean {
        val behavior = (appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior
        return behavior is AppBarLayout.Behavior && behavior.topAndBottomOffset == 0
    }

    private fun resetProfile() {
        // Starts the three requests again and drops the cached feed fragment, so the next
        // successful profile bind creates a fresh feed.
        loadProfileData()
        feedFragment = null
    }

    /**
     * Sticky delivery on the main thread means an edit event posted before this fragment
     * registered still arrives. Removing it afterwards stops it from firing again on later
     * registrations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun userProfileEdit(userProfileEditEvent: UserProfileEditEvent) {
        resetProfile()
        EventBus.getDefault().removeStickyEvent(userProfileEditEvent)
    }

    companion object {
        private const val USER_IDENTIFIER = "userIdentifier"
        /**
         * BLOCK, UNBLOCK and REPORT serve as PopupMenu item ids and are matched in
         * onOptionsMenuItemClicked.
         */
        private const val BLOCK = 0
        private const val UNBLOCK = 1
        private const val REPORT = 2

        /**
         * Both values go into the arguments, but this class reads only USER_IDENTIFIER; the
         * "shouldAddBottomPadding" flag is not read here.
         */
        @JvmStatic
        fun newInstance(
            userIdentifier: String,
            shouldAddBottomPadding: Boolean
        ): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(USER_IDENTIFIER, userIdentifier)
                    putBoolean("shouldAddBottomPadding", shouldAddBottomPadding)
                }
            }
        }
    }
}
