/*
 * Shows the contest landing screen: a short leaderboard preview and buttons that lead to voting,
 * the full leaderboard and rewards. onViewCreated wires up the views, registers three observers on
 * the view model and then requests the preview. All navigation goes through replaceFragment, from
 * clicks or from those observers. Voting passes through two results in turn: loggedInData decides
 * between fetching the member's votes and opening the contestant list, and the votes result picks
 * the thank-you page or the list.
 */
package com.ixdaro.ecommerce.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.contest.adapter.ContestLeaderboardListAdapter
import com.ixdaro.ecommerce.contest.adapter.ContestantLeaderboardInteractor
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel
import com.ixdaro.ecommerce.databinding.FragmentContestLandingBinding
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import javax.inject.Inject

/**
 * The contest's landing page: the top of the leaderboard and the way in to voting, the whole
 * leaderboard and the rewards.
 */
class ContestLandingPageFragment : BaseFragmentViewModel(), ContestantLeaderboardInteractor {

    companion object {
        /**
         * Used both as the count requested from the view model and as the number of rows kept in
         * the preview.
         */
        private const val LEADERBOARD_PREVIEW_SIZE = 3

        fun newInstance(): ContestLandingPageFragment {
            return ContestLandingPageFragment()
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var gson: Gson

    /**
     * Nullable and cleared in onDestroyView, so the fragment does not keep the destroyed view
     * hierarchy.
     */
    private var binding: FragmentContestLandingBinding? = null

    /**
     * The view model is created on first use, not when the fragment is constructed.
     */
    private val contestViewModel: ContestLandingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContestLandingViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = contestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; imageLoader must be set before onViewCreated builds the
        // adapter with it.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContestLandingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ContestLeaderboardListAdapter(imageLoader, this)
        binding?.apply {
            rvContestLeaderboard.layoutManager = LinearLayoutManager(requireContext())
            rvContestLeaderboard.adapter = adapter
            btnAction.text = getPreferenceString("contestVoteNow", R.string.contest_vote_now)
            // The layout's binding sends "vote now" to the view model's checkLoggedIn; loggedInData
            // then asks a member's votes, or opens the contestants for a guest (the listing asks a
            // guest to sign in before the vote).
            setViewModel(contestViewModel)
            tvContestViewLeaderboard.text = getPreferenceString("contestViewLeaderboard", R.string.contest_view_leaderboard)
            tvContestViewLeaderboard.setOnClickListener { openLeaderboard() }
            btnViewAll.setOnClickListener { openLeaderboard() }
            btnRewardsViewAll.setOnClickListener {
                contestViewModel.trackRewardsView()
                replaceFragment(ContestRewardsFragment.newInstance())
            }
        }
        contestViewModel.loggedInData.observe(viewLifecycleOwner) { loggedIn ->
            if (loggedIn != null) {
                // The value is cleared before navigating, and null values are skipped, so a
                // replayed value does not navigate a second time.
                contestViewModel.clearLoggedIn()
                if (loggedIn) contestViewModel.hasUserVoted() else replaceFragment(ContestantListingFragment.newInstance())
            }
        }
        // A member who voted sees the thank-you page of their contestant; others the contestants.
        contestViewModel.getUserVotes().observe(viewLifecycleOwner) { votes ->
            if (votes != null) {
                contestViewModel.clearUserVotes()
                // The contestant voted for is the first one whose id is a key in the votes map. If
                // none matches, including when contestants is empty, the listing opens instead.
                val voted = contestViewModel.contestants.firstOrNull { votes.containsKey(it.id) }
                replaceFragment(voted?.let { ContestThankYouFragment.newInstance(it) } ?: ContestantListingFragment.newInstance())
            }
        }
        contestViewModel.leaderBoard.observe(viewLifecycleOwner) { list ->
            list?.let { adapter.submitList(ArrayList(it.take(LEADERBOARD_PREVIEW_SIZE))) }
        }
        contestViewModel.trackLanding()
        // The offset is reset to 0 so that the preview request starts at the top of the
        // leaderboard.
        contestViewModel.offset = 0
        contestViewModel.getContestantLeaderBoard(LEADERBOARD_PREVIEW_SIZE)
    }

    override fun onDestroyView() {
        // The binding is dropped before the view is torn down, so no view references outlive it.
        binding = null
        super.onDestroyView()
    }

    private fun openLeaderboard() {
        replaceFragment(ContestLeaderboardFragment.newInstance())
    }

    override fun onContestantSelected(index: Int, contestant: ContestantListModel) {
        // A tap on a preview row opens that contestant's details; the row index is not used.
        replaceFragment(ContestantDetailsFragment.newInstance(contestant))
    }
}
