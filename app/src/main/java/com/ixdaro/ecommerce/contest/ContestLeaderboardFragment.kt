/*
 * Shows the contest leaderboard in a vertical RecyclerView through ContestLeaderboardListAdapter,
 * fed by ContestLandingViewModel's leaderBoard LiveData. When the view is created it resets the
 * view model's offset to zero and requests the first page. A scroll listener then asks for more
 * whenever the list reaches bottom, no load is running and fewer contestants are held than
 * totalCount. Tapping a row replaces this screen with that contestant's details.
 */
package com.ixdaro.ecommerce.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.contest.adapter.ContestLeaderboardListAdapter
import com.ixdaro.ecommerce.contest.adapter.ContestantLeaderboardInteractor
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel
import com.ixdaro.ecommerce.databinding.FragmentContestLeaderboardBinding
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import javax.inject.Inject

/**
 * The whole contest leaderboard, loaded a page at a time; a contestant opens their profile.
 */
class ContestLeaderboardFragment : BaseFragmentViewModel(), ContestantLeaderboardInteractor {

    companion object {
        fun newInstance(): ContestLeaderboardFragment {
            return ContestLeaderboardFragment()
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    private var binding: FragmentContestLeaderboardBinding? = null

    /**
     * Resolved lazily, so viewModelFactory is first read when the view model is first needed
     * rather than at construction. With this fragment as owner, the same instance is kept across
     * configuration changes of the fragment.
     */
    private val contestViewModel: ContestLandingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContestLandingViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = contestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here, before onViewCreated builds the adapter, makes imageLoader usable there;
        // reading the lateinit field before injection throws UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContestLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ContestLeaderboardListAdapter(imageLoader, this)
        binding?.rvContestLeaderboard?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list cannot move further down. With
                    // totalCount 50, 20 contestants held and no load running, the next page is
                    // requested; at 50 held the size check stops further calls. isLoading keeps
                    // rapid scroll events from firing duplicate requests.
                    if (!recyclerView.canScrollVertically(1) && !contestViewModel.isLoading &&
                        contestViewModel.contestants.size < contestViewModel.totalCount
                    ) {
                        contestViewModel.getContestantLeaderBoard()
                    }
                }
            })
        }
        // A new ArrayList is submitted because ListAdapter ignores submitList when handed the same
        // list instance it already holds, which would hide in-place changes.
        contestViewModel.leaderBoard.observe(viewLifecycleOwner) { list ->
            list?.let { adapter.submitList(ArrayList(it)) }
        }
        contestViewModel.trackLeaderBoardView()
        // Resetting offset before the request makes each newly created view start the leaderboard
        // at 0 instead of where earlier paging stopped.
        contestViewModel.offset = 0
        contestViewModel.getContestantLeaderBoard()
    }

    override fun onDestroyView() {
        // Dropping the binding frees the view hierarchy while the fragment lives on in the back
        // stack; every use goes through binding?. and so does nothing afterwards.
        binding = null
        super.onDestroyView()
    }

    override fun onContestantSelected(index: Int, contestant: ContestantListModel) {
        replaceFragment(ContestantDetailsFragment.newInstance(contestant))
    }
}
