/*
 * Shows a paged list of wallet transactions from the activity-scoped BountyViewModel in a
 * RecyclerView. onViewCreated empties the view model's walletTransactions list, starts collecting
 * the transactions flow, binds the adapter to that same list, and then asks for the first page.
 * Each page the flow emits is added to the end of the shared list, and the adapter is told only
 * about the inserted range. When the scroll listener calls onLoadMore, the fragment asks the view
 * model for the next page.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.databinding.FragmentBountyGpBinding

import kotlinx.coroutines.flow.collectLatest

class BountyGPFragment : BaseFragmentViewModel() {

    companion object {
        @JvmStatic
        fun newInstance() = BountyGPFragment()
    }

    // Shared with the hosting activity
    private val viewModel: BountyViewModel by viewModels(ownerProducer = { requireActivity() }, factoryProducer = { viewModelFactory })
    private var binding: FragmentBountyGpBinding? = null
    private var adapter: BountyGpAdapter? = null

    /**
     * totalCount is taken before addAll so the range starts at the first new row. For example, 20
     * existing rows plus 10 new ones notifies positions 20 to 29.
     */
    private fun setObservers(){
        // Collection pauses while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.transactions.collectLatest {
                it?.let {
                    val totalCount = viewModel.walletTransactions.size
                    val newItemCount = it.walletTransactionsResponses?.size?:0
                    viewModel.walletTransactions.addAll(it.walletTransactionsResponses?: listOf())
                    // The list is hidden only when nothing has been loaded across all pages.
                    if(viewModel.walletTransactions.size > 0){
                        binding?.recycler?.visibility = View.VISIBLE
                        adapter?.notifyItemRangeInserted(totalCount, newItemCount)
                    }else{
                        binding?.recycler?.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setRecyclerView(){
        // The adapter gets the view model's own list, so rows added in setObservers are the rows
        // it shows.
        adapter = BountyGpAdapter(viewModel.walletTransactions)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_light_blue_1_dp)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }
        val linearLayout = LinearLayoutManager(requireContext())
        binding?.recycler?.apply {
            layoutManager = linearLayout
            addItemDecoration(dividerItemDecoration)
            adapter = this@BountyGPFragment.adapter
            addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayout){
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // The listener's page number is passed on plus one. For example, page 1
                    // requests 2.
                    viewModel.fetchGPList(page + 1)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the factoryProducer reads viewModelFactory when the
        // view model is first accessed.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bounty_gp, container, false)
        return binding?.root
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onStart() {
        super.onStart()
        viewModel.trackScreen("bounty good points history")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-scoped list outlives this view, so without clearing, a re-created view
        // would append the first page after the old rows.
        viewModel.walletTransactions.clear()
        setObservers()
        setRecyclerView()
        // This runs after the collector and adapter are in place so the first result is appended
        // and displayed.
        viewModel.fetchGPList()
    }
}
