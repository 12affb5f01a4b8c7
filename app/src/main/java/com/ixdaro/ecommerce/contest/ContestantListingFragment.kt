/*
 * Lists contestants from ContestantListingViewModel in a three-column grid and lets the user pick
 * one and vote. A tap stores the contestant and marks its position in the view model. Submit first
 * checks that a choice exists, then either sends a guest to a bottom-sheet login for a result or
 * sends the vote. The voteSubmitted flag ties the vote to the contestant LiveData, so only an
 * emission arriving while it is set opens the thank-you screen.
 */
package com.ixdaro.ecommerce.contest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.authentication.AuthenticationDisplayType
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.contest.adapter.ContestantListAdapter
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel
import com.ixdaro.ecommerce.databinding.FragmentContestantListBinding
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import javax.inject.Inject

/**
 * The contestants to vote for: the member picks one and submits the vote; a guest signs in
 * first. A counted vote opens the thank-you screen.
 */
class ContestantListingFragment : BaseFragmentViewModel(), ContestantListAdapter.ContestantSelectedListener {

    companion object {
        /**
         * Serves as both request code and expected result code in onActivityResult, so the login
         * screen must finish with result 1002 for the pending vote to be sent.
         */
        private const val REQUEST_LOGIN = 1002

        fun newInstance(): ContestantListingFragment {
            return ContestantListingFragment()
        }
    }

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    private var binding: FragmentContestantListBinding? = null
    /**
     * Set only by submitVote and cleared by the contestant observer; while it is false, contestant
     * emissions are ignored.
     */
    private var voteSubmitted = false

    private val viewModel: ContestantListingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContestantListingViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContestantListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ContestantListAdapter(imageLoaderGlide, this)
        binding?.rvContestants?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
        binding?.actionButton?.apply {
            text = getPreferenceString("submit", R.string.submit)
            setOnClickListener { onSubmitClicked() }
        }
        viewModel.getContestantsLiveData().observe(viewLifecycleOwner) { list ->
            list?.let { adapter.submitList(ArrayList(it)) }
        }
        // LiveData replays its latest value to a new observer when the view is recreated. The flag
        // check keeps that replay from opening the thank-you screen again, and clearing it before
        // replaceFragment allows one navigation per vote.
        viewModel.getContestantLiveData().observe(viewLifecycleOwner) { contestant ->
            if (voteSubmitted && contestant != null) {
                voteSubmitted = false
                replaceFragment(ContestThankYouFragment.newInstance(contestant))
            }
        }
        // Skips the request when contestantList already has entries, as when the view is recreated
        // while the view model lives on.
        if (viewModel.contestantList.isEmpty()) {
            viewModel.getContestants()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The choice is kept in the view model, which outlives the view, so it is still there after a
     * rotation or the login round trip.
     */
    override fun onContestantSelected(position: Int, contestant: ContestantListModel) {
        viewModel.selectedContestant = contestant
        viewModel.markSelected(position)
    }

    private fun onSubmitClicked() {
        // An empty id means nothing has been chosen; the user gets a prompt and no request is
        // made.
        if (viewModel.getSelectedContestantId().isEmpty()) {
            showMessage(getPreferenceString("contestSelectContestant", R.string.contest_select_contestant))
            return
        }
        // A guest is sent to login instead of voting. The vote is sent later from onActivityResult
        // using the selection still held in the view model.
        if (!sharedPreferencesManager.isLoggedIn()) {
            startActivityForResult(
                AuthenticationActivity.createBottomSheetIntent(
                    requireContext(),
                    DrawerActivity.LOGIN_FROM.CONTEST,
                    ContestantListingFragment::class.java.name,
                    AuthenticationDisplayType.BOTTOMSHEET
                ),
                REQUEST_LOGIN
            )
            return
        }
        submitVote()
    }

    private fun submitVote() {
        // Raised before the request so the observer already accepts the response, however soon it
        // arrives.
        voteSubmitted = true
        viewModel.submitVote(viewModel.getSelectedContestantId())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass. The request code identifies this login, the result code must
        // be 1002 rather than RESULT_OK, and the session must now be logged in. Any other result,
        // such as RESULT_CANCELED (0), sends no vote.
        if (requestCode == REQUEST_LOGIN && resultCode == REQUEST_LOGIN && sharedPreferencesManager.isLoggedIn()) {
            submitVote()
        }
    }
}
