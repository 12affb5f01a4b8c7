/*
 * Shows the user's bounty gift history as a paged list, with an empty state whose button opens the
 * play screen. Gifts build up in the view model's giftList, which the adapter reads directly. Each
 * value emitted by viewModel.gifts is appended there, and the adapter is told about the inserted
 * range. onViewCreated clears that list, wires the empty state, the collector, the click handler
 * and the recycler, then requests the first page. Scrolling near the end requests the next page.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentBountyGiftBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BountyGiftFragment : BaseFragmentViewModel() {

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide


    private var binding: FragmentBountyGiftBinding? =null
    private var adapter: BountyGiftAdapter? = null

    /**
     * The view model is scoped to the activity, so it and its giftList outlive this fragment's
     * view. That is why onViewCreated clears the list before fetching again.
     */
    private val viewModel by viewModels<BountyViewModel>({ requireActivity() }) {
        viewModelFactory
    }

    companion object {
        @JvmStatic
        fun newInstance() = BountyGiftFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated first reads imageLoaderGlide. Reading
        // that lateinit field earlier throws.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bounty_gift, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, recreating the view would append the first page again onto gifts kept from
        // the previous view.
        viewModel.giftList.clear()

        bindEmptyState()
        observeGifts()
        setPlayClickListener()
        setupRecyclerView()

        viewModel.fetchGifts()
    }

    override fun getViewModel(): BaseViewModel = viewModel

    private fun bindEmptyState() {
        binding?.emptyStateTitle?.text = getPreferenceString("bountyGiftEmptyTitle", R.string.bounty_gift_empty_title)
        binding?.emptyStateDescription?.text = getPreferenceString("bountyGiftEmptyDescription", R.string.bounty_gift_empty_description)
        binding?.emptyStateButton?.text = getPreferenceString("bountyPlayGlamm", R.string.play_glamm_bounty)
        imageLoaderGlide.loadImageWithRadius(
            sharedPreferencesManager.getImageUrl("bountyGiftEmpty"),
            binding?.emptyStateImage
        )
    }

    private fun observeGifts() {
        lifecycleScope.launch {
            viewModel.gifts.collectLatest {
                it?.let {
                    // size is the list length before appending, which is where the new rows start.
                    // For example, 10 loaded gifts plus a page of 5 gives
                    // notifyItemRangeInserted(10, 5). A null page list counts as 0 items.
                    val size = viewModel.giftList.size
                    val items = it.bountyGiftList?.size ?: 0
                    viewModel.giftList.addAll(it.bountyGiftList ?: emptyList())
                    // The check is on the accumulated list, so an empty later page keeps the
                    // recycler visible, and only an empty total shows the empty state. If a value
                    // is handled before setupRecyclerView, adapter is still null and the notify is
                    // skipped. The adapter is then created over the already filled list.
                    if(viewModel.giftList.size > 0){
                        viewModel.trackScreen("bounty gifts history")
                        binding?.emptyStateLayout?.visibility = View.GONE
                        binding?.recycler?.visibility = View.VISIBLE
                        adapter?.notifyItemRangeInserted(size, items)
                    } else {
                        viewModel.trackScreen("bounty gifts empty")
                        binding?.emptyStateLayout?.visibility = View.VISIBLE
                        binding?.recycler?.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setPlayClickListener() {
        binding?.emptyStateButton?.setOnClickListener {
            viewModel.showPlayBountyScreen()
        }
    }

    private fun setupRecyclerView() {
        adapter = BountyGiftAdapter(viewModel.giftList, imageLoaderGlide,sharedPreferencesManager)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding?.recycler?.layoutManager = linearLayoutManager
        binding?.recycler?.adapter = adapter
        // Requests the page after the listener's page number. The first page comes from the
        // argument-less fetchGifts call in onViewCreated.
        binding?.recycler?.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.fetchGifts(page + 1)
            }
        })
    }
}
