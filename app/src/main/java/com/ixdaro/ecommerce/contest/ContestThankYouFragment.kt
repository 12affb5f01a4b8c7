/*
 * Shows a thank-you screen for one contestant after a contest vote, with actions to share, claim a
 * reward, open the contestant's details and use two footer links. newInstance puts the contestant
 * into the fragment arguments, and onViewCreated copies it into the view model's
 * selectedContestant. The click handlers and the binding code all read the contestant from there.
 * Labels and image URLs come from sharedPreferencesManager lookups, with string resources as
 * defaults. Each footer link is a configured deep link held as a JSON string; when the link is
 * missing or is not valid JSON, the screen falls back to closing the activity or opening the
 * leaderboard.
 */
package com.ixdaro.ecommerce.contest

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.ContestAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.ContestantThankYouFooter
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.setVisible
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel
import com.ixdaro.ecommerce.databinding.FragmentContestThankYouBinding
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class ContestThankYouFragment : BaseFragmentViewModel() {

    /**
     * Assigned in onCreateView, so any use before the view is created throws.
     */
    private lateinit var binding: FragmentContestThankYouBinding

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    /**
     * Created on first access and scoped to this fragment, so selectedContestant lasts as long as
     * the fragment's ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContestantListingViewModel::class.java)
    }

    companion object {
        fun newInstance(contestantListModel: ContestantListModel): ContestThankYouFragment {
            // The "contestantData" key must match the key read back with getParcelable in
            // onViewCreated.
            val bundle = bundleOf("contestantData" to contestantListModel)
            val fragment = ContestThankYouFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setListeners() {
        // Both share views do the same thing, and nothing happens while no contestant is selected.
        binding.tvContestantShare.setDebouncedClickListener { viewModel.selectedContestant?.let{ shareContestant(it) } }
        binding.ivContestantShare.setDebouncedClickListener { viewModel.selectedContestant?.let{ shareContestant(it) } }
        binding.btnClaimReward.setDebouncedClickListener {
            ContestAnalytics.trackClaimReward("thank you")
            openRewards()
        }
        // The view named for the homepage runs the right footer action, and the leaderboard view
        // runs the left one.
        binding.tvGoToHomepage.setDebouncedClickListener { handleRightFooterAction() }
        binding.tvViewLeaderboard.setDebouncedClickListener { handleLeftFooterAction() }
        binding.ivContestantPic.setDebouncedClickListener { openContestantDetails() }
    }

    private fun bindTexts() {
        binding.thankYouText.text = sharedPreferencesManager.getStringResourceByName("contestThankYou", R.string.contest_thank_you)
        binding.thankYouText2.text = sharedPreferencesManager.getStringResourceByName("contestThankYouForVote", R.string.contest_thank_you_for_vote)
        imageLoader.loadGif(sharedPreferencesManager.getImageUrlByName("bb13contest"), binding.ivContestImage)
        binding.tvContestantShare.text = getPreferenceString("share", R.string.share)

        // A label from the configured footer resource wins; when it is null, the remote string is
        // used, with the bundled resource as its default.
        binding.tvViewLeaderboard.text = sharedPreferencesManager.getResourceByName(ContestantThankYouFooter.LEFT).label ?: sharedPreferencesManager.getStringResourceByName("contestViewLeaderBoard", R.string.contest_view_leaderboard)
        binding.tvGoToHomepage.text = sharedPreferencesManager.getResourceByName(ContestantThankYouFooter.RIGHT).label ?: sharedPreferencesManager.getStringResourceByName("contestGoToHomepage", R.string.contest_go_to_homepage)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated uses imageLoader and reads
        // branchDeepLinkReceiver, or the lateinit fields throw.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContestThankYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the view again.
        firebase.logScreenView("big boss thank you")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, paired with the Firebase log in onResume.
        trackScreen()
    }

    private fun trackScreen() {
        WebEngageAnalytics.trackScreenNavigated("big boss thank you")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is updated only when the host is a ContainerActivity; other hosts keep their
        // own toolbar.
        if(requireActivity() is ContainerActivity) {
            (requireActivity() as ContainerActivity).updateToolbarForFragment(this)
        }
        // This must be set before bindContestantData, which reads the contestant at once, while
        // the click listeners read it only when tapped.
        viewModel.selectedContestant = requireArguments().getParcelable("contestantData")
        setListeners()
        bindContestantData()
        viewModel.trackThankYou()
        // The root layout gets a remotely configured background image, found under the
        // "bb13Background" name.
        imageLoader.loadBackgroundImage(sharedPreferencesManager.getImageUrlByName("bb13Background"), binding.rootLayout)
        binding.btnClaimReward.text = sharedPreferencesManager.getStringResourceByName("bbClaimYourReward", R.string.contest_claim_reward)
    }

    private fun openContestantDetails() {
        viewModel.selectedContestant?.let {
            // Replaces the current fragment, unlike the leaderboard fallback, which is added with
            // addFragment.
            replaceFragment(ContestantDetailsFragment.newInstance(it))
        }
    }

    // Opens the right footer deep link, or closes the screen when there is none.
    private fun handleRightFooterAction() {
        val footerItem = sharedPreferencesManager.getResourceByName(ContestantThankYouFooter.RIGHT)
        val deepLink = footerItem.appUrl
        // If no deep link is configured for the right footer, the whole activity is closed.
        if (deepLink == null) {
            requireActivity().finish()
            return
        }
        try {
            // The appUrl must be a JSON object string, and the host must be a BaseActivityCustomer
            // that is still attached.
            branchDeepLinkReceiver.handleDeepLink(null, JSONObject(deepLink),
                (activity as BaseActivityCustomer?)!!, "IxdaRo", false)
        } catch (e: JSONException) {
            // Malformed JSON is logged and then handled the same way as a missing link.
            ExceptionLogger.logException(e)
            requireActivity().finish()
        }
    }

    // Opens the left footer deep link, or the leaderboard when there is none.
    private fun handleLeftFooterAction() {
        val footerItem = sharedPreferencesManager.getResourceByName(ContestantThankYouFooter.LEFT)
        val deepLink = footerItem.appUrl
        if (deepLink == null) {
            // With no left footer link, the leaderboard opens in-app instead.
            addFragment(ContestLeaderboardFragment.newInstance(), false)
            return
        }
        try {
            branchDeepLinkReceiver.handleDeepLink(null, JSONObject(deepLink),
                (activity as BaseActivityCustomer?)!!, "IxdaRo", false)
        } catch (e: JSONException) {
            // A malformed link is logged and falls back to the same leaderboard fragment.
            ExceptionLogger.logException(e)
            addFragment(ContestLeaderboardFragment.newInstance(), false)
        }
    }

    private fun openRewards() {
        replaceFragment(ContestRewardsFragment.newInstance())
    }

    private fun shareContestant(contestantListModel: ContestantListModel) {
        viewModel.trackShareView()
        // Tags the share with the BIG_BOSS analytics route.
        val shareData = ShareData(analyticRoute = ANALYTICS.BIG_BOSS)
        // The safe cast means sharing does nothing at all when the host activity has no share view
        // model.
        val shareViewModel = (activity as? BaseActivityCustomer)?.baseShareViewModel
        // Null fields are sent as empty strings, and a null position is sent as -1.
        shareViewModel?.share(
            ShareType.BIGG_BOSS_THANK_YOU,
            ShareObject(
                shareType = ShareType.BIGG_BOSS_THANK_YOU,
                shareData = shareData,
                bottomSheetConfig = ShareBottomSheetConfig(
                    shareUrl = contestantListModel.shareUrl ?: "",
                    contestantFirstName = contestantListModel.firstName ?: "",
                    contestantLastName = contestantListModel.lastName ?: "",
                    contestantPosition = contestantListModel.position ?: -1
                )
            )
        )
    }

    private fun bindContestantData() {
        // Texts are bound first, so labels and images appear even when no contestant was passed.
        bindTexts()
        viewModel.selectedContestant?.let { contestantListModel ->
            imageLoader.loadCircularImageFromUrl(contestantListModel.thumbnail ?: "", binding.ivContestantPic)
            // Underlines both footer labels, but only when a contestant is present.
            binding.tvGoToHomepage.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.tvViewLeaderboard.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            // Joins the first and last names with one space.
            binding.tvContestantName.text = "${contestantListModel.firstName} ${contestantListModel.lastName}"
            contestantListModel.apply {
                // Positions 1 to 3 show a medal image and hide the text badge; every other value,
                // including null, uses the text badge.
                when (position) {
                    1 -> {
                        binding.ivContestantBadge.setVisible(true)
                        binding.ivContestantBadge.setImageResource(R.drawable.ic_medal_first)
                        binding.tvContestantBadge.setVisible(false)
                    }
                    2 -> {
                        binding.ivContestantBadge.setVisible(true)
                        binding.ivContestantBadge.setImageResource(R.drawable.ic_medal_second)
                        binding.tvContestantBadge.setVisible(false)
                    }
                    3 -> {
                        binding.ivContestantBadge.setVisible(true)
                        binding.ivContestantBadge.setImageResource(R.drawable.ic_medal_third)
                        binding.tvContestantBadge.setVisible(false)
                    }
                    else -> {
                        binding.ivContestantBadge.setVisible(false)
                        binding.tvContestantBadge.setVisible(true)
                        // For example, position 7 shows "7", while a null, zero or negative
                        // position leaves the badge visible with empty text.
                        if ((position ?: 0) > 0)
                            binding.tvContestantBadge.text = (position ?: 0).toString()
                        else binding.tvContestantBadge.text = ""
                    }
                }
            }
        }
    }
}
