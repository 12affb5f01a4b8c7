/*
 * Runs a referral rewards screen that tracks a user's invite progress, lists rewards to claim and
 * offers share channels. onCreate injects dependencies and starts the contest fetch. onViewCreated
 * then either shows a not-eligible layout (logged-in non-ambassadors) or wires observers that fill
 * the header, the rewards list and the invite buttons. Every share click enters
 * handleShareChannel, which stores the channel in pendingShareChannel and either opens login or
 * goes on to performShare, which builds the link, merges the repository config and dispatches by
 * channel key. Results with request codes 200 and 202 come back through onActivityResult to resume
 * sharing or confirm sent contacts.
 */
package com.ixdaro.ecommerce.product.gamification

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.android.shared.utility.showToast
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.UpdateAnonymousUserBottomsheet
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.contacts.ContactPermissionDialogFragment
import com.ixdaro.ecommerce.common.contacts.ContactsActivity
import com.ixdaro.ecommerce.common.contacts.ContactsSentDialogFragment
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.share.BaseShareRepository
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility.getPaddedSpannable
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.isPackageInstalled
import com.ixdaro.ecommerce.databinding.FragmentGamificationTrackingNewBinding
import com.ixdaro.ecommerce.databinding.ViewGenericRecyclerviewBinding
import com.ixdaro.ecommerce.knowledgebase.KnowledgeBaseFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.loadProfileImage
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.orhanobut.logger.Logger
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Acts as both the adapter's row interactor and the claim sheet's interactor, so reward clicks,
 * invite clicks and the final claim confirmation all come back into this fragment.
 */
class GamificationTrackingFragment : BaseFragmentViewModel(), GamificationTrackingAdapter.ClaimRewardInteractor, ClaimConfirmationBottomSheetFragment.ClaimConfirmationInteractor {

    /**
     * Read once from the arguments and cached. It is null when the fragment has no arguments,
     * which is why callers compare it with == true rather than using it as a plain Boolean.
     */
    private val showInviteFriends by lazy {
        arguments?.getBoolean("showInviteFriends", false)
    }
    /**
     * Scoped to this fragment. It is first touched in onCreate, after
     * App.appComponent.inject(this) has run.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(GamificationTrackingViewModel::class.java) }
    /**
     * Built on first access from the injected imageLoaderGlide. Touching it before inject runs
     * would throw, because that property is lateinit.
     */
    private val gamificationTrackingAdapter by lazy {
        GamificationTrackingAdapter(imageLoaderGlide, sharedPreferencesManager, this, firebaseRemoteConfig)
    }
    /**
     * Created on the first denial and reused for later denials, so the same dialog instance is
     * shown each time.
     */
    private var contactPermissionDialog: ContactPermissionDialogFragment? = null
    /**
     * Exists only between onCreateView and onDestroyView. Every use goes through ?. or let, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentGamificationTrackingNewBinding? = null
    /**
     * Set from the "showGamificationDashboard" argument in onCreate. setupInviteUi consumes it
     * once and resets it, so a recreated view does not replace the fragment again.
     */
    private var showReferralDashboard: Boolean = false

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var baseShareRepository: BaseShareRepository

    /**
     * The last channel key requested ("facebook", "whatsapp", "sms", "more"), or null for the
     * contacts-invite path. It is kept so a request code 200 result can resume the same share.
     */
    private var pendingShareChannel: String? = null

    /**
     * Opens [ClaimConfirmationBottomSheetFragment]; the reward itself is claimed from [onClaimReward].
     */
    override fun onClaimClicked(data: GamificationContestData) {
        showClaimConfirmation(data)
    }

    /**
     * Only records the selection. The observer in observeContestData does the routing.
     */
    override fun onInviteClicked(data: GamificationContestData) {
        viewModel.selectReward(data)
    }

    private fun observeContestData() {
        // Routes the selected reward's cta through the deep link receiver only when the cta parses
        // as JSON; other values are skipped. Null values are ignored.
        viewModel.selectedRewardLiveData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            val shareUrl = data.cta
            // The host must be a BaseActivityCustomer, because the hard cast throws for any other
            // activity.
            if (shareUrl != null && shareUrl.isValidJson()) {
                branchDeepLinkReceiver.handleDeepLink(
                    null,
                    JSONObject(shareUrl),
                    requireActivity() as BaseActivityCustomer,
                    "IxdaRo",
                    linkProperties = null
                )
            }
            // Cleared after every non-null value, whether or not it was routed. Without this,
            // LiveData would deliver the same reward again when the observer resubscribes on view
            // recreation.
            viewModel.clearSelectedReward()
        }
    }

    /**
     * The title is a channel key, or null for the invite-by-contacts path. It is stored before the
     * login check so that the onActivityResult handling after login can replay it.
     */
    private fun handleShareChannel(title: String? = null) {
        pendingShareChannel = title
        if (sharedPreferencesManager.isLoggedIn()) {
            shareOrPromptAnonymous(title)
        } else {
            // Logged-out users are sent to login first. A request code 200 RESULT_OK later calls
            // shareOrPromptAnonymous with the stored channel.
            openLoginScreen(DrawerActivity.LOGIN_FROM.GAMIFICATION, "Share Screen")
        }
    }

    /**
     * Always falls back to "firstName lastName", with missing parts as empty strings; the display
     * name itself is never returned. For example, firstName "Ana" and lastName null gives "Ana "
     * with a trailing space, and a null user gives " ". The only other outcome is the localized
     * "anonymous" string, used when the display name is non-blank and judged anonymous.
     */
    private fun resolveUserName(): String {
        val userDetails = sharedPreferencesManager.getUser()
        return if (userDetails?.getDisplayName().isNullOrBlank()) {
            String.format("%s %s", userDetails?.firstName ?: "", userDetails?.lastName ?: "")
        } else {
            val isDisplayNameAnonymous = IxdaRoUtility.isAnonymousUser(userDetails?.getDisplayName(), sharedPreferencesManager)
            if (isDisplayNameAnonymous) sharedPreferencesManager.getStringResolved("anonymous", R.string.anonymous) else String.format("%s %s", userDetails?.firstName ?: "", userDetails?.lastName ?: "")
        }
    }

    /**
     * A non-null channel shares at once. The null channel (invite multiple friends) first makes a
     * user with an anonymous display name update it through the bottom sheet, and only otherwise
     * asks for contacts access.
     */
    private fun shareOrPromptAnonymous(messageId: String?) {
        if (messageId != null) {
            startShare(messageId)
        } else {
            val userDetails = sharedPreferencesManager.getUser()
            val isDisplayNameAnonymous = IxdaRoUtility.isAnonymousUser(userDetails?.getDisplayName(), sharedPreferencesManager)
            if (isDisplayNameAnonymous) {
                showAnonymousUserSheet()
            } else {
                requestContactsAccess()
            }
        }
    }

    /**
     * On grant, opens ContactsActivity with request code 202, which onActivityResult handles to
     * show the sent dialog. On denial, the cached permission dialog is shown instead.
     */
    private fun requestContactsAccess() {
        viewModel.requestContactsPermission(requireActivity()) { isGranted: Boolean ->
            if (isGranted) {
                startActivityForResult(ContactsActivity.createIntent(requireActivity(), true, "IxdaRoXOGamification"), 202)
                AdobeAnalytics.trackGamificationInviteMultipleFriends()
            } else {
                showContactPermissionDialog()
            }
        }
    }

    private fun startShare(messageId: String) {
        performShare(messageId)
    }

    /**
     * The dialog is created lazily and kept in the field, then shown on the child fragment manager
     * under a fixed tag.
     */
    private fun showContactPermissionDialog() {
        if (contactPermissionDialog == null) {
            contactPermissionDialog = ContactPermissionDialogFragment.newInstance()
        }
        contactPermissionDialog?.show(childFragmentManager, "ContactsPermisson")
    }

    /**
     * Runs GamificationTrackingFragmentOpenFacebookClosure on the IO dispatcher inside
     * lifecycleScope, so the work is cancelled when the fragment's lifecycle is destroyed.
     */
    private fun openFacebook(shareString: String) {
        lifecycleScope.launch(Dispatchers.IO, block = GamificationTrackingFragmentOpenFacebookClosure(shareString, this))
    }

    /**
     * Does nothing unless the host is a BaseActivityCustomer with a non-null baseShareViewModel.
     * It receives the link built in performShare, not the repository-merged config.
     */
    private fun shareViaBottomSheet(shareData: ShareData, shareString: String) {
        val activity = requireActivity()
        if (activity is com.ixdaro.ecommerce.common.BaseActivityCustomer) {
            activity.baseShareViewModel?.share(
                ShareType.GAMIFICATION_SHARE,
                ShareObject(
                    ShareType.GAMIFICATION_SHARE,
                    shareData,
                    ShareBottomSheetConfig(shareUrl = shareString)
                )
            )
        }
    }

    private fun shareText(shareString: String) {
        ShareUtil.shareText(requireActivity(), shareString, true)
    }

    /**
     * Internal rather than private, so module code holding a reference to this fragment can call
     * it. The image bytes and message are sent to the package "com.whatsapp".
     */
    internal fun shareImageToWhatsApp(image: ByteArray, shareMessage: String) {
        ShareUtil.shareContent(requireActivity(), image, shareMessage, "com.whatsapp")
    }

    /**
     * The binding comes from DataBindingUtil.bind on the inflated stub and may be null, so both
     * assignments are null-safe.
     */
    private fun setupRecyclerView(viewGenericRecyclerviewBinding: ViewGenericRecyclerviewBinding?) {
        viewGenericRecyclerviewBinding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        viewGenericRecyclerviewBinding?.recyclerView?.adapter = gamificationTrackingAdapter
    }

    companion object {

        /**
         * The two keys written here must match the reads in showInviteFriends and onCreate. Both
         * flags default to false.
         */
        fun newInstance(openInviteScreen: Boolean = false, showDashboard: Boolean = false): GamificationTrackingFragment {
            val bundle = Bundle()
            bundle.putBoolean("showInviteFriends", openInviteScreen)
            bundle.putBoolean("showGamificationDashboard", showDashboard)
            return GamificationTrackingFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Fills the backgrounds of both header layouts up front from preference image keys. "gamSkin"
     * is reused for the skin background in each layout.
     */
    private fun loadImages() {
        binding?.let { binding ->
            imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("gamInvite"), binding.allClaimedLayout.ivGamificationCardBackground)
            imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("gamSkin"), binding.allClaimedLayout.ivGamificationSkinBackgroundAllClaimed)
            imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("gamTrack"), binding.guestUserLayout.ivGamificationTrackingBackground)
            imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("gamSkin"), binding.guestUserLayout.ivGamificationSkinBackground)
        }
    }

    /**
     * The listener must be registered before the stub is inflated, which happens on the first
     * contests SUCCESS in observeResults. onViewCreated therefore calls this before
     * observeResults; otherwise the recycler would never get its layout manager or adapter.
     */
    private fun setupRewardsStub() {
        binding?.rewardsViewStub?.setOnInflateListener { stub, inflated ->
            val viewGenericRecyclerviewBinding = DataBindingUtil.bind<ViewGenericRecyclerviewBinding>(inflated)
            setupRecyclerView(viewGenericRecyclerviewBinding)
        }
    }

    /**
     * Sets up the eligible-state content: an optional one-time redirect to the referral dashboard,
     * optional auto-start of the contacts invite, the invite buttons, the bottom banner, analytics
     * and the knowledge base section.
     */
    private fun setupInviteUi() {
        binding?.let { binding ->
            if (showReferralDashboard) {
                // Replaces this screen with the referral dashboard, then resets the flag so the
                // replacement happens only once.
                replaceFragment(ReferralDashboardFragment.newInstance(true))
                showReferralDashboard = false
            }

            // If opened in Share mode
            if (showInviteFriends == true) {
                // Passing no channel takes the null path: anonymous-name check, then contacts
                // permission.
                handleShareChannel()
            }

            // Invite option labels and share clicks
            binding.inviteOptions.apply {
                // The same four channel keys are bound again in both header layouts in
                // setupUserContestDataNew. They must stay in step with the branches of the when in
                // performShare, or clicks fall through to its empty else.
                tvFacebook.text = getPreferenceString("facebook", R.string.facebook)
                cvFacebook.setDebouncedClickListener {
                    handleShareChannel("facebook")
                }
                tvOrInviteVia.text = sharedPreferencesManager.getStringWithSpans(
                    "orInviteVia",
                    R.string.or_invite_via,
                    "inviteVia" to Pair(getPreferenceString("inviteVia", R.string.invite_via), true)
                )
                tvInviteViaWhatsApp.text = getPreferenceString("inviteViaWhatsApp", R.string.invite_via_whatsapp)
                shimmerViewInviteFriends.setDebouncedClickListener {
                    handleShareChannel("whatsapp")
                }

                tvMessageApp.text = getPreferenceString("message", R.string.message)
                cvMessage.setDebouncedClickListener {
                    handleShareChannel("sms")
                }
                tvMoreApps.text = getPreferenceString("more", R.string.more)
                cvMore.setDebouncedClickListener {
                    handleShareChannel("more")
                }
            }
            // A blank preference value falls back to the bundled drawable; anything else is loaded
            // as an image URL.
            val gamBottomBannerUrl = getPreferenceString("rewardsBottomBannerImage", R.string.empty)
            if (gamBottomBannerUrl.isBlank()){
                binding.anyBannerImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.shraddha_kapoor_survey_banner))
            } else {
                imageLoaderGlide.loadImageWithRadius(gamBottomBannerUrl, binding.anyBannerImage)
            }
            // The destination is read at click time from the router config. A blank value does
            // nothing, malformed JSON is caught and logged, and a host that is not a
            // BaseActivityCustomer is skipped by the safe cast.
            binding.anyBannerImage.setDebouncedClickListener {
                val urlData = sharedPreferencesManager.getRouterConfig("gamificationBottomBannerDestination")
                if (!urlData.isNullOrBlank()) {
                    try {
                        val jsonObject = JSONObject(urlData)
                        (requireActivity() as? BaseActivityCustomer)?.let {
                            Router2.routeFromJson(it, jsonObject)
                        }
                    } catch (e: java.lang.Exception) {
                        Logger.d(e)
                    }
                }
            }
            // Fires every time this setup runs, which is once per view creation in the eligible
            // state.
            AdobeAnalytics.trackGamificationPage()
            // Replaces the content of frame_knowledge_base each time, so a recreated view does not
            // stack several knowledge base fragments.
            showKnowledgeBase()
        }
    }

    /**
     * pointsPair.first is shown as earned and second as spent. There are four outcomes: logged in
     * with first > 0 shows allClaimedLayout, logged in with first <= 0 shows guestUserLayout with
     * the user's name, logged out shows guestUserLayout as a guest, and logged in with a null pair
     * sets only the greeting and how-it-works text.
     */
    private fun setupUserContestDataNew(pointsPair: Pair<Int, Int>?) {
        val userData = sharedPreferencesManager.getUser()
        val dp = userData?.meta?.profileImageRequest?.original.orEmpty()
        binding?.let { binding ->
            binding.allClaimedLayout.tvHello.text = getPreferenceString("hello", R.string.hello)
            imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("gamInviteFriends"), binding.howItWorksBannerImage)
            binding.howItWorksTitle.text =
                IxdaRoUtility.getPaddedSpannable(getPreferenceString("labelHowItWorks", R.string.lbl_how_it_works_cap))
            if (sharedPreferencesManager.isLoggedIn()) {
                if (pointsPair != null) {
                    // Any earned value above zero moves the user to the progress header and hides
                    // the guest header.
                    if (pointsPair.first > 0) {
                        binding.guestUserLayout.root.visibility = View.GONE
                        binding.allClaimedLayout.apply {
                            root.visibility = View.VISIBLE
                            tvFullName.text = resolveUserName()
                            if (dp.isEmpty()) {
                                imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("defaultProfileImage"), civUserProfileImage)
                            } else {
                                loadProfileImage(sharedPreferencesManager.getUser(), civUserProfileImage, imageLoaderGlide, sharedPreferencesManager)
                            }
                            itemInviteOptions.apply {
                                tvFacebook.text = getPreferenceString("facebook", R.string.facebook)
                                cvFacebook.setDebouncedClickListener {
                                    handleShareChannel("facebook")
                                }
                                tvOrInviteVia.text = sharedPreferencesManager.getStringWithSpans(
                                    "orInviteVia",
                                    R.string.or_invite_via,
                                    "inviteVia" to Pair(getPreferenceString("inviteVia", R.string.invite_via), true)
                                )
                                tvInviteViaWhatsApp.text = getPreferenceString("inviteViaWhatsApp", R.string.invite_via_whatsapp)
                                shimmerViewInviteFriends.setDebouncedClickListener {
                                    handleShareChannel("whatsapp")
                                }

                                tvMessageApp.text = getPreferenceString("message", R.string.message)
                                cvMessage.setDebouncedClickListener {
                                    handleShareChannel("sms")
                                }
                                tvMoreApps.text = getPreferenceString("more", R.string.more)
                                cvMore.setDebouncedClickListener {
                                    handleShareChannel("more")
                                }
                            }
                            tvBalance.text = getPreferenceString("balance", R.string.balance_text)
                            tvRedeemableReward.text = getPreferenceString("redeemableRewards", R.string.redeemable_rewards)
                            tvEarned.text = getPreferenceString("gamificationTextEarned", R.string.earned)
                            tv1Friend1Reward.text = getPreferenceString("oneFriendOneReward", R.string._1_friend_1_reward)
                            tvSpent.text = getPreferenceString("spent", R.string.spent)
                            tvClaimedReward.text = getPreferenceString("claimedRewards", R.string.claimed_rewards)
                            tvYourRewards.text = getPreferenceString("yourRewards", R.string.your_rewards)

                            // A progressCount of 0 shows the all-claimed card with the balances.
                            // Any other value shows the some-claimed card and waits on
                            // activeContestsLiveData for the next target.
                            viewModel.progressCountLiveData.observe(viewLifecycleOwner) { progressCount ->
                                if (progressCount == 0) {
                                    cvAllClaimed.visibility = View.VISIBLE
                                    cvSomeClaimed.visibility = View.GONE
                                    // Redeemable is earned minus spent. For example, pointsPair
                                    // (5, 2) shows 3 redeemable, 5 earned and 2 spent.
                                    tvRedeemableBalance.text = (pointsPair.first - pointsPair.second).toString()
                                    tvEarnedBalance.text = pointsPair.first.toString()
                                    tvSpentRewards.text = pointsPair.second.toString()
                                    imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("gamAllClaimed"), ivBravoBackground)
                                    tvYouHaveClaimedAll.text = getPreferenceString("gamificationTextAllClaimed", R.string.you_ve_claimed_all_rewards)
                                } else {

                                    cvAllClaimed.visibility = View.GONE
                                    cvSomeClaimed.visibility = View.VISIBLE

                                    // Picks the first contest whose count is above invitedFriends,
                                    // treating a null count as 1. For example, invitedFriends 3
                                    // with counts [2, 5, 10] picks 5, so remainingFriends is 5 - 3
                                    // = 2. If no contest qualifies, the observer returns and
                                    // leaves the views as they were.
                                    viewModel.activeContestsLiveData.observe(viewLifecycleOwner) { pendingListOfGamificationContestData ->
                                        val invitedFriends = pointsPair.first - pointsPair.second
                                        if (pendingListOfGamificationContestData.isNotEmpty()) {
                                            val currentContestData = pendingListOfGamificationContestData.firstOrNull { invitedFriends < (it.count ?: 1) } ?: return@observe
                                            cvAllClaimed.visibility = View.GONE
                                            cvSomeClaimed.visibility = View.VISIBLE
                                            tvYouAreJust.text = getPreferenceString("youAreJust", R.string.you_re_just)
                                            tvAway.text = getPreferenceString("away", R.string.away)
                                            tvFromUnlockingNextReward.text = getPreferenceString("fromUnlockingNextReward", R.string.from_unlocking_next_reward)
                                            // Here a null count counts as 0, unlike the selection
                                            // above. A contest picked through the null-as-1 rule
                                            // with invitedFriends 0 therefore shows 0 friends
                                            // remaining.
                                            val remainingFriends = (currentContestData.count
                                                ?: 0) - invitedFriends
                                            // rewardAmount is multiplied by 100 before
                                            // formatPricePaise, so 50 is passed as 5000. A null
                                            // amount gives an empty worth value.
                                            val nextRewardAmount = currentContestData.rewardAmount?.let {
                                                IxdaRoUtility
                                                    .formatPricePaise(
                                                        it * 100
                                                    )
                                            }
                                            tvRemainingFriendsCount.text = sharedPreferencesManager.getStringWithPlaceholders("friendsAway", R.string.count_friends, "friends" to remainingFriends)
                                            tvNextRewardAmount.text = sharedPreferencesManager.getStringWithPlaceholders("worthAmount", R.string.worth_value, "amount" to nextRewardAmount.orEmpty())
                                        } else {
                                            cvAllClaimed.visibility = View.VISIBLE
                                            cvSomeClaimed.visibility = View.GONE
                                            tvYouHaveClaimedAll.text = getPreferenceString("gamificationTextAllUnlocked", R.string.you_ve_unlocked_all_rewards)
                                        }
                                    }
                                    // These are set immediately in the non-zero branch, before
                                    // activeContestsLiveData delivers, so the balances show even
                                    // if the inner observer returns early.
                                    tvRedeemableBalance.text = (pointsPair.first - pointsPair.second).toString()
                                    tvEarnedBalance.text = pointsPair.first.toString()
                                    tvSpentRewards.text = pointsPair.second.toString()
                                }
                            }
                            // Users who have earned something do not see the how-it-works banner,
                            // title or card.
                            binding.howItWorksBannerImage.visibility = View.GONE
                            binding.howItWorksTitle.visibility = View.GONE
                            binding.howItWorksCard.visibility = View.GONE
                            tvTrackYourFriendsClaimedUser.text = getPreferenceString("trackMyFriendsTitle", R.string.track_your_friends)
                            tvTrackYourFriendsClaimedUser.setDebouncedClickListener {
                                replaceFragment(ReferralDashboardFragment.newInstance(true))
                            }
                            // Overwrites the preference-based tvYourRewards label set above with
                            // the bundled resource string, padded. The later assignment wins.
                            tvYourRewards.text = IxdaRoUtility.getPaddedSpannable(requireContext().getString(R.string.your_rewards))
                            binding.allRewardsTitle.text = IxdaRoUtility.getPaddedSpannable(getPreferenceString("gamificationClaimYourRewards", R.string.claim_your_rewards))
                        }
                    } else {
                        // Logged-in users with zero or negative earned points see the guest header
                        // with their own name and the how-it-works banner.
                        binding.allClaimedLayout.root.visibility = View.GONE
                        binding.howItWorksBannerImage.visibility = View.VISIBLE
                        binding.howItWorksTitle.visibility = View.VISIBLE
                        binding.howItWorksCard.visibility = View.GONE
                        binding.guestUserLayout.apply {
                            root.visibility = View.VISIBLE
                            tvGamificationDescription.text = getPreferenceString("gamificationNewUserDescription", R.string.gamification_description_for_logged_in_user)
                            tvHelloNoDP.text = getPreferenceString("hello", R.string.hello)

                            tvFullName.text = resolveUserName()
                            // An empty profile image URL shows cvUserProfileWithDP with the
                            // default image and puts the name in tvFullNameNoDP. A non-empty URL
                            // shows cvUserProfileNoDP and loads the stored profile image.
                            if (dp.isEmpty()) {
                                cvUserProfileWithDP.visibility = View.VISIBLE
                                cvUserProfileNoDP.visibility = View.GONE
                                imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("defaultProfileImage"), civGuestUserProfile)
                                tvFullNameNoDP.text = resolveUserName()
                            } else {
                                cvUserProfileWithDP.visibility = View.GONE
                                cvUserProfileNoDP.visibility = View.VISIBLE
                                tvFullName.text = resolveUserName()
                                loadProfileImage(sharedPreferencesManager.getUser(), civGuestUserProfile, imageLoaderGlide, sharedPreferencesManager)
                            }
                            cvBalanceTracker.visibility = View.VISIBLE
                            ivGamificationSkinBackground.visibility = View.VISIBLE
                            itemInviteOptions.apply {
                                tvFacebook.text = getPreferenceString("facebook", R.string.facebook)
                                cvFacebook.setDebouncedClickListener {
                                    handleShareChannel("facebook")
                                }
                                tvOrInviteVia.text = sharedPreferencesManager.getStringWithSpans(
                                    "orInviteVia",
                                    R.string.or_invite_via,
                                    "inviteVia" to Pair(getPreferenceString("inviteVia", R.string.invite_via), true)
                                )
                                tvInviteViaWhatsApp.text = getPreferenceString("inviteViaWhatsApp", R.string.invite_via_whatsapp)
                                shimmerViewInviteFriends.setDebouncedClickListener {
                                    handleShareChannel("whatsapp")
                                }

                                tvMessageApp.text = getPreferenceString("message", R.string.message)
                                cvMessage.setDebouncedClickListener {
                                    handleShareChannel("sms")
                                }
                                tvMoreApps.text = getPreferenceString("more", R.string.more)
                                cvMore.setDebouncedClickListener {
                                    handleShareChannel("more")
                                }
                            }
                            tvTrackYourFriend.text = getPreferenceString("trackMyFriendsTitle", R.string.track_your_friends)
                            tvTrackYourFriend.setDebouncedClickListener {
                                replaceFragment(ReferralDashboardFragment.newInstance(true))
                            }

                            // Although read through getImageUrl, a blank value falls back to the
                            // bundled slogan drawable.
                            val gamificationSlogan = sharedPreferencesManager.getImageUrl("gamificationGoodies")
                            if (gamificationSlogan.isBlank()) {
                                ivGamificationSloganImage.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireActivity(),
                                        R.drawable.gamification_order_slogan
                                    )
                                )
                            } else {
                                imageLoaderGlide.loadImageWithRadius(gamificationSlogan, ivGamificationSloganImage)
                            }
                            tvRewardBalance.text = getPreferenceString("gamificationTextRewardsBalance", R.string.rewards_balance)

                            binding.allRewardsTitle.text = IxdaRoUtility.getPaddedSpannable(getPreferenceString("gamificationClaimYourRewards", R.string.claim_your_rewards))
                        }
                    }
                }
            } else {
                // Logged-out branch: it always uses the default avatar and the "guest" label, and
                // it hides the balance tracker and the skin background.
                binding.allClaimedLayout.root.visibility = View.GONE
                binding.guestUserLayout.apply {
                    cvUserProfileWithDP.visibility = View.VISIBLE
                    cvUserProfileNoDP.visibility = View.GONE
                    imageLoaderGlide.loadImageWithRadius(sharedPreferencesManager.getImageUrl("defaultProfileImage"), civGuestUserProfile)
                    root.visibility = View.VISIBLE
                    tvGamificationDescription.text = getPreferenceString("gamificationGuestUserDescription", R.string.gamification_description_for_guest_user)

                    tvHelloNoDP.text = getPreferenceString("hello", R.string.hello)
                    tvFullNameNoDP.text = getPreferenceString("guest", R.string.guest)
                    cvBalanceTracker.visibility = View.GONE
                    ivGamificationSkinBackground.visibility = View.GONE
                    itemInviteOptions.apply {
                        tvFacebook.text = getPreferenceString("facebook", R.string.facebook)
                        cvFacebook.setDebouncedClickListener {
                            handleShareChannel("facebook")
                        }
                        tvOrInviteVia.text = sharedPreferencesManager.getStringWithSpans(
                            "orInviteVia",
                            R.string.or_invite_via,
                            "inviteVia" to Pair(getPreferenceString("inviteVia", R.string.invite_via), true)
                        )
                        tvInviteViaWhatsApp.text = getPreferenceString("inviteViaWhatsApp", R.string.invite_via_whatsapp)
                        shimmerViewInviteFriends.setDebouncedClickListener {
                            handleShareChannel("whatsapp")
                        }

                        tvMessageApp.text = getPreferenceString("message", R.string.message)
                        cvMessage.setDebouncedClickListener {
                            handleShareChannel("sms")
                        }
                        tvMoreApps.text = getPreferenceString("more", R.string.more)
                        cvMore.setDebouncedClickListener {
                            handleShareChannel("more")
                        }
                    }
                    val gamificationSlogan = sharedPreferencesManager.getImageUrl("gamificationGoodies")
                    if (gamificationSlogan.isBlank()) {
                        ivGamificationSloganImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.gamification_order_slogan
                            )
                        )
                    } else {
                        imageLoaderGlide.loadImageWithRadius(gamificationSlogan, ivGamificationSloganImage)
                    }
                }

                binding.howItWorksBannerImage.visibility = View.VISIBLE
                binding.howItWorksTitle.visibility = View.VISIBLE
                binding.howItWorksCard.visibility = View.GONE
                // Logged-out users get the "all rewards" title instead of "claim your rewards".
                binding.allRewardsTitle.text = IxdaRoUtility.getPaddedSpannable(getPreferenceString("allRewards", R.string.all_rewards))
            }
        }
    }

    /**
     * Registers both result observers on the view lifecycle. The points result drives the header,
     * and the contests result drives the list and the loading state.
     */
    private fun observeResults() {
        viewModel.pointsLiveData.observe(viewLifecycleOwner) {
            // Only SUCCESS and ERROR act. An ERROR with no message shows an empty toast, and other
            // statuses are ignored here.
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    setupUserContestDataNew(it.data)
                }
                Result.Status.ERROR -> {
                    requireContext().showToast(it.message ?: "")
                }
                else -> {

                }
            }
        }
        viewModel.contestsLiveData.observe(viewLifecycleOwner) {
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    viewModel.setLoading(false)
                    // The adapter receives a mutable copy of the list; a null data value submits
                    // null.
                    gamificationTrackingAdapter.submitList(it.data?.toMutableList())
                    // Inflate the rewards list only once
                    if (binding?.rewardsViewStub?.viewStub?.parent != null) {
                        // A ViewStub removes itself from its parent when inflated, so a non-null
                        // parent means it has not been inflated yet. That check limits inflation
                        // to the first SUCCESS, and inflation triggers the listener set in
                        // setupRewardsStub.
                        binding?.rewardsViewStub?.viewStub?.inflate()
                    }
                    // The scroll view becomes visible only once a contest list has arrived.
                    binding?.gamificationScrollView?.visibility = View.VISIBLE
                }
                Result.Status.ERROR -> {
                    // Errors without a throwable are not forwarded, and the loading flag is not
                    // changed in this branch.
                    it.throwable?.let(viewModel::handleError)
                }
                Result.Status.LOADING -> {
                    viewModel.setLoading(true)
                }
                null -> {
                    viewModel.setLoading(false)
                }
            }
        }
    }

    /**
     * Tracks the channel, builds the share link, lets baseShareRepository merge its config over a
     * local one, then dispatches by channel key. Unknown keys do nothing.
     */
    private fun performShare(messageId: String) {
        AdobeAnalytics.trackGamificationInviteFriend(messageId, null)
        val shareData = ShareData(analyticRoute = ANALYTICS.GAMIFICATION_SHARE)
        val mu = IxdaRoUtility
        val referralCode = sharedPreferencesManager.getStringOrDefault("gamificationShareUrl", "")
        val shareString = mu.buildDeepLinkWithReferral(
            referralCode,
            sharedPreferencesManager,
            sharedPreferencesManager.getStringOrDefault("deepLinkReferQuery", "")
        ).let {
            // Builds the share link from the gamificationShareUrl and deepLinkReferQuery
            // preferences, then adds utm_medium for the channel and a utm_campaign made of the
            // page name prefix plus "|IxdaRoXOGamification". Empty preferences are passed as
            // empty strings.
            mu.appendUtmMedium(messageId, it) + "&utm_campaign=" + AdobeAnalytics.pageNamePrefix + "|IxdaRoXOGamification"
        }
        // The holder lets the config be swapped after merging and lets the IO closure in the
        // WhatsApp branch work on the same object.
        val shareObject = AtomicReference<ShareObject?>(
            ShareObject(
                ShareType.GAMIFICATION_SHARE,
                shareData,
                ShareBottomSheetConfig(shareUrl = shareString)
            )
        )
        // get() is non-null at this point because the holder was just created with a value. A null
        // merge result keeps the locally built config.
        val mergedConfig = baseShareRepository.buildShareConfig(
            ShareType.GAMIFICATION_SHARE,
            shareObject.get()!!.bottomSheetConfig
        )
        if (mergedConfig != null) {
            shareObject.set(ShareObject(ShareType.GAMIFICATION_SHARE, shareData, mergedConfig))
        }

        when (messageId) {
            "sms" -> {
                // SMS shares the merged shareMessage, or an empty string when the config has none.
                shareText(shareObject.get()?.bottomSheetConfig?.shareMessage ?: "")
            }
            "more" -> {
                // "more" passes the raw shareString and not the merged config.
                shareViaBottomSheet(shareData, shareString)
            }
            "facebook" -> {
                // Facebook is opened directly only when "com.facebook.katana" is installed;
                // otherwise it falls back to the bottom sheet, and openFacebook receives the
                // merged shareUrl.
                if (requireActivity().isPackageInstalled("com.facebook.katana")) {
                    openFacebook(shareObject.get()?.bottomSheetConfig?.shareUrl ?: "")
                } else {
                    shareViaBottomSheet(shareData, shareString)
                }
            }
            "whatsapp" -> {
                if (requireActivity().isPackageInstalled("com.whatsapp")) {
                    // A bitmap already present in the merged config is encoded to PNG bytes; PNG
                    // is lossless, so the quality argument has no effect. The result goes straight
                    // to WhatsApp with the merged message.
                    val preloadedBitmap = shareObject.get()!!.bottomSheetConfig.bitmap
                    if (preloadedBitmap != null) {
                        val stream = ByteArrayOutputStream()
                        preloadedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        val shareImage = stream.toByteArray()
                        shareImageToWhatsApp(shareImage, shareObject.get()?.bottomSheetConfig?.shareMessage ?: "")
                    } else {
                        // With no preloaded bitmap, a non-empty imageUrlToLoad is preferred and
                        // shareDialogImageUrl is the fallback, which may itself be null.
                        val url = if (!shareObject.get()!!.bottomSheetConfig.imageUrlToLoad.isNullOrEmpty()) {
                            shareObject.get()!!.bottomSheetConfig.imageUrlToLoad
                        } else {
                            shareObject.get()!!.bottomSheetConfig.shareDialogImageUrl
                        }
                        // An empty bitmap holder is passed to the IO closure together with the
                        // shared config holder.
                        val loadedBitmap = AtomicReference<Bitmap?>()
                        // Launched in lifecycleScope, so the load is cancelled if the fragment is
                        // destroyed before it finishes.
                        lifecycleScope.launch {
                            withContext(
                                Dispatchers.IO,
                                GamificationTrackingFragmentShareGamificationMessageClosure1x1(
                                    this@GamificationTrackingFragment, url, loadedBitmap, shareObject
                                )
                            )
                        }
                    }
                } else {
                    // A missing WhatsApp install falls back to the bottom sheet with the raw link.
                    shareViaBottomSheet(shareData, shareString)
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any lazy member that reads injected fields, such as the adapter built
        // from imageLoaderGlide.
        App.appComponent.inject(this)
        // Starts the fetch before the view exists. LiveData holds the latest result and delivers
        // it when observeResults registers in onViewCreated.
        viewModel.fetchUserContestsDetails(getPreferenceString("gamificationDiscountKey", R.string.purchase_order))
        showReferralDashboard = arguments?.getBoolean("showGamificationDashboard", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGamificationTrackingNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so every binding?. access in late callbacks becomes a no-op.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImages()
        // Logged-in non-ambassadors get the not-eligible layout and none of the observers.
        // Ambassadors and logged-out users get the full screen.
        val viewToAddBottomSpace = if (sharedPreferencesManager.isLoggedIn() && !viewModel.isAmbassador()) {
            setupNotEligibleState()
            binding?.notEligibleLayout
        } else {
            setupRewardsStub()
            observeResults()
            observeContestData()
            setupInviteUi()
            binding?.contentLayout
        }
        viewToAddBottomSpace?.let {
            // Bottom padding is added only when the host is a DrawerActivity and
            // App.visibleFragments lists this class's simple name.
            if (requireActivity() is DrawerActivity && (App.visibleFragments?.contains(GamificationTrackingFragment::class.java.simpleName) == true)) {
                // Bottom padding
                val paddingValue = resources.getDimension(R.dimen._50sdp).toInt()
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, paddingValue)
            }
        }
    }

    private fun showAnonymousUserSheet() {
        // Shown on fragmentManager; when it is null, no sheet appears.
        fragmentManager?.let {
            UpdateAnonymousUserBottomsheet.newInstance().show(it, "AnonymousUser")
        }
    }

    /**
     * Opens the "Claim Reward" confirmation bottom sheet with this fragment as its interactor.
     */
    private fun showClaimConfirmation(data: GamificationContestData) {
        val sheet = ClaimConfirmationBottomSheetFragment.newInstance(data)
        // Without a fragment manager the sheet is never shown. The interactor is set before show
        // so onClaimReward reaches this fragment.
        fragmentManager?.let { fm ->
            sheet.claimConfirmationInteractor = this
            sheet.show(fm, ClaimConfirmationBottomSheetFragment::class.java.simpleName)
        }
    }

    /**
     * A null reward is ignored. The claim uses the same discount key preference as the fetch in
     * onCreate.
     */
    override fun onClaimReward(data: GamificationContestData?) {
        if (data != null) {
            viewModel.claimReward(
                getPreferenceString("gamificationDiscountKey", R.string.purchase_order),
                data
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the extras' key set is logged, for debugging; nothing else reads it.
        val contactSuccessful = data?.extras?.keySet()
        Logger.d("Contacts Result Gamification $contactSuccessful")

        // Request code 200 with RESULT_OK replays the share stored in pendingShareChannel, but
        // only if the user is now logged in. It first re-runs the eligibility setup, which
        // refetches for ambassadors.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (sharedPreferencesManager.isLoggedIn()) {
                setupNotEligibleState()
                shareOrPromptAnonymous(pendingShareChannel)
            }
        }

        // Request code 202 is the ContactsActivity launch. The sent dialog shows only when
        // "contactShareSuccess" is present and true; a result without that extra shows nothing.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            if (data?.extras?.containsKey("contactShareSuccess") == true) {
                val isSuccess = data.extras?.getBoolean("contactShareSuccess", true) ?: true
                if (isSuccess) {
                    showContactsSent()
                }
            }
        }
    }

    private fun showContactsSent() {
        val dialog = ContactsSentDialogFragment.newInstance()
        dialog.show(childFragmentManager, "ContactSent")
    }

    /**
     * The "gamification" argument is passed to KnowledgeBaseFragment.newInstance. The fragment is
     * replaced in under its class name as the tag.
     */
    private fun showKnowledgeBase() {
        childFragmentManager.beginTransaction().replace(R.id.frame_knowledge_base, KnowledgeBaseFragment.newInstance("gamification"), KnowledgeBaseFragment::class.java.simpleName).commit()
    }

    /**
     * Ambassadors refetch contests and see the scroll view. Everyone else sees the not-eligible
     * layout, whose image, title, description and button text come from preferences with bundled
     * fallbacks; a blank image value uses the bundled drawable.
     */
    private fun setupNotEligibleState() {
        binding?.let { binding ->
            if (viewModel.isAmbassador()) {
                viewModel.fetchUserContestsDetails(getPreferenceString("gamificationDiscountKey", R.string.purchase_order))
                binding.gamificationScrollView.visibility = View.VISIBLE
                binding.notEligibleLayout.visibility = View.GONE
            } else {
                binding.gamificationScrollView.visibility = View.GONE
                binding.notEligibleLayout.visibility = View.VISIBLE
                val gamificationNonEligibleView = getPreferenceString("gamificationInfluencerNotEligibleImageUrl", R.string.lbl_blank)
                if (gamificationNonEligibleView.isBlank()){
                    binding.notEligibleImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.do_not_touch))
                } else {
                    imageLoaderGlide.loadImageWithRadius(gamificationNonEligibleView, binding.notEligibleImage)
                }
                binding.notEligibleTitle.text = getPreferenceString("gamificationInfluencerNotEligibleTitle", R.string.lbl_game_not_eligible)
                binding.notEligibleDesc.text = getPreferenceString("gamificationInfluencerNotEligibleDesc", R.string.lbl_game_not_eligible_desc)
                binding.btnGoToHome.text = getPreferenceString("goToHomePage", R.string.lbl_go_to_home)
                binding.btnGoToHome.setOnClickListener {
                    // Outside a DrawerActivity the host activity is finished. Inside one,
                    // navigation item 19 is selected.
                    if (requireActivity() !is DrawerActivity) {
                        requireActivity().finish()
                    } else if (requireActivity() is DrawerActivity) {
                        (requireActivity() as DrawerActivity).selectNavItem(19)
                    }
                }
            }
        }
    }

    /**
     * Reward cards feed the same entry point as the invite buttons, so a null channel starts the
     * contacts-invite path.
     */
    override fun onRewardCardClicked(shareChannel: String?) {
        handleShareChannel(shareChannel)
    }

    override fun onViewReward(data: GamificationContestData?) {
        // Null rewards are ignored; a non-null one goes through the same selection path as
        // onInviteClicked.
        if (data != null) {
            viewModel.selectReward(data)
        }
    }
}
