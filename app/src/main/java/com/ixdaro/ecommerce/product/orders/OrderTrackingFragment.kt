/*
 * Shows a bottom sheet with the tracking timeline of one order. newInstance puts the order id,
 * type, estimated date and tracking number into the arguments. onCreate reads them back and runs
 * injection. onViewCreated fills the header, builds the adapter, starts observing the view model's
 * tracking data and only then passes the order id to the view model. Successful results are added
 * to a list held by the fragment and handed to the adapter, while loading and error states go to
 * the view model's base handling.
 */
package com.ixdaro.ecommerce.product.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseBottomSheetFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.databinding.FragmentOrderTrackingBinding
import com.ixdaro.ecommerce.product.model.TrackingData

class OrderTrackingFragment : BaseBottomSheetFragmentViewModel() {
    /**
     * Shown as-is in the header; it is an empty string when the argument is absent.
     */
    private var trackingNumber: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: FragmentOrderTrackingBinding? = null
    /**
     * Assigned in setupRecyclerView and read by the observer, so setupRecyclerView must run before
     * observeTrackingData.
     */
    private lateinit var orderTrackingStatusAdapter: OrderTrackingStatusAdapter
    private var orderId: String = ""
    private var orderType: Int = 1
    /**
     * Nothing in this class clears it, so each SUCCESS emission adds to the entries from earlier
     * ones, and the combined list is what reaches the adapter.
     */
    private val trackingList = mutableListOf<TrackingData>()
    private var estimatedDate: String = ""
    /**
     * Created on first access; viewModelFactory comes from the base class and is filled by the
     * inject call in onCreate, so the first access has to come after injection.
     */
    private val trackingViewModel: OrderTrackingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OrderTrackingViewModel::class.java)
    }

    companion object {
        /**
         * These keys must match the ones read back in onCreate.
         */
        fun newInstance(
            orderId: String,
            orderType: Int,
            estimatedDate: String,
            trackingId: String
        ) = OrderTrackingFragment().apply {
            arguments = Bundle().apply {
                putString("ORDERID", orderId)
                putInt("ORDERTYPE", orderType)
                putString("ESTIMATED_DATE", estimatedDate)
                putString("ORDERTRACKINGNUMBER", trackingId)
            }
        }
    }

    override fun getViewModel(): BaseViewModel = trackingViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        orderId = arguments?.getString("ORDERID") ?: ""
        // When arguments exist but the key is missing, getInt returns 0, and the elvis also gives
        // 0, so the field's default of 1 never survives onCreate.
        orderType = arguments?.getInt("ORDERTYPE") ?: 0
        estimatedDate = arguments?.getString("ESTIMATED_DATE") ?: ""
        trackingNumber = arguments?.getString("ORDERTRACKINGNUMBER") ?: ""
        // Injection supplies the factory that the lazy trackingViewModel needs.
        App.appComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderTrackingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun dismissOnClick(it: View) {
        dismiss()
    }
    
    private fun setupRecyclerView() {
        orderTrackingStatusAdapter = OrderTrackingStatusAdapter(orderType,estimatedDate)
        binding?.trackingStatusList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderTrackingStatusAdapter
        }
    }
    
    private fun observeTrackingData() {
        // Bound to viewLifecycleOwner, so emissions stop with the view and never arrive while
        // binding is null; a null resource or any other status falls into the empty branch.
        trackingViewModel.trackingData.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.LOADING -> trackingViewModel.showLoading(true)
                Status.SUCCESS -> {
                    trackingViewModel.showLoading(false)
                    // A null payload or null entries are dropped. Example: data [a, null, b] adds
                    // two items, and data null adds none.
                    trackingList.addAll(resource.data?.data?.filterNotNull().orEmpty())
                    // If nothing has ever been added, the adapter keeps its initial contents.
                    if (trackingList.isNotEmpty()) orderTrackingStatusAdapter.setTrackingList(trackingList)
                }
                Status.ERROR -> {
                    trackingViewModel.handleError(resource.throwable)
                }
                else -> {}
            }
        }
    }


    override fun onDestroyView() {
        // Drops the view references before the base class finishes tearing the view down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            trackingIdLabel.text = getLocalizedString("trackingId", R.string.tracking_id)
            closeSheetImage.setOnClickListener { dismissOnClick(it) }
            trackingId.text = trackingNumber
        }
        // Order matters: the adapter must exist before the observer can touch it, and the order id
        // goes to the view model only after the observer is registered.
        setupRecyclerView()
        observeTrackingData()
        trackingViewModel.setOrderId(orderId)
    }
    
}
