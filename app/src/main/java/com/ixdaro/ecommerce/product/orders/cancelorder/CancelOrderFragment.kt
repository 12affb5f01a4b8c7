/*
 * Lets the user pick a reason for cancelling an order and then submit it. newInstance packs the
 * reasons, the order id and the order number into arguments, which onCreate reads back.
 * CancelReasonAdapter reports each choice through setOtherReason, which stores it and shows the
 * cancel button. A click sends the order id and reason to CancelOrderViewModel, and its first
 * non-null orderDetails value logs a Branch event and either finishes the activity with a result
 * or pops the back stack.
 */
package com.ixdaro.ecommerce.product.orders.cancelorder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.databinding.CancelOrderFragmentBinding
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderCancellationReason
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.orhanobut.logger.Logger
import org.parceler.Parcels

/**
 * The CancelOrderAction interface lets the reason list call setOtherReason on this fragment.
 */
class CancelOrderFragment : BaseFragmentViewModel(), CancelReasonAdapter.CancelOrderAction {


    /**
     * These are set in onCreate, so reading them before that throws.
     */
    private lateinit var cancelReasons: List<OrderCancellationReason>
    private lateinit var orderId: String
    private lateinit var orderNumber: String
    /**
     * This stays null until a reason is chosen, and a null reason is sent as an empty string.
     */
    private var cancelReason: String? = null

    /**
     * This is null outside the view's lifetime, so every use goes through a safe call.
     */
    private var binding: CancelOrderFragmentBinding? = null

    override fun getViewModel(): BaseViewModel = cancelViewModel

    /**
     * ViewModelProvider scoped to this fragment gives the same instance back after the view is
     * recreated.
     */
    private val cancelViewModel: CancelOrderViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CancelOrderViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys here must match those written in newInstance.
        cancelReasons = Parcels.unwrap(arguments?.getParcelable("cancel_reasons"))
        // A missing argument becomes an empty string.
        orderId = arguments?.getString("orderId", "") ?: ""
        orderNumber = arguments?.getString("orderNumber", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CancelOrderFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Inside ContainerActivity the tracked source is its from value, or an empty string when
        // that is null; elsewhere it is "My Orders".
        if (requireActivity() is ContainerActivity) {
            AdobeAnalytics.trackOrderCancellationReasons(
                (requireActivity() as ContainerActivity).from ?: ""
            )

        } else {
            AdobeAnalytics.trackOrderCancellationReasons(
                "My Orders"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            btnCancel.text = getPreferenceString("cancelOrder", R.string.cancel_order)
            // Debounced so that quick repeated taps do not send several cancel requests.
            setOnDebouncedClickListener(btnCancel) {
                cancelViewModel.cancelOrder(orderId, cancelReason ?: "")
            }
            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed.
            observeOrder()
            rvOrders.layoutManager = LinearLayoutManager(requireContext())
            rvOrders.adapter = CancelReasonAdapter(cancelReasons, this@CancelOrderFragment, sharedPreferencesManager)
        }
    }

    private fun observeOrder() {
        with(cancelViewModel) {
            orderDetails.observe(viewLifecycleOwner, {
                handleOrderResponse(it)
            })
        }
    }

    private fun handleOrderResponse(it: OrderListingDataResponse?) {
        // Null values are ignored, so only a returned order triggers analytics and navigation.
        it?.run {
            // The qualified name picks the fragment's orderNumber rather than a member of the
            // response receiver.
            logBranchAnalytics(this@CancelOrderFragment.orderNumber)
            finishWithResult(it)
        }
    }

    fun finishWithResult(orderListingDataResponse: OrderListingDataResponse?) {
        val fm = fragmentManager
        // With exactly two back stack entries the activity finishes with result code 10 and the
        // response under "orderDetailResult"; with any other count, or no fragment manager, one
        // entry is popped.
        if(fm != null && fm.backStackEntryCount == 2) {

            val intent = Intent()
            intent.putExtra("orderDetailResult", orderListingDataResponse)
            requireActivity().setResult(10, intent)
            requireActivity().finish()

        } else {
                fm?.popBackStack()
        }
    }


    override fun setOtherReason(reason: String?) {
        // A non-null reason shows the cancel button and null hides it.
        binding?.btnCancel?.visibility = if (reason != null) View.VISIBLE else View.GONE
        cancelReason = reason
        Logger.d("Cancel Reason Selected with $orderId - $reason")
    }

    fun logBranchAnalytics(orderNumber: String) {
        BranchAnalytics(requireActivity()).trackCancelOrder(orderNumber)
    }


    companion object {
        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(cancelReasons: List<OrderCancellationReason>, orderId: String, orderNumber : String) =
            CancelOrderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("cancel_reasons", Parcels.wrap(cancelReasons))
                    putString("orderId", orderId)
                    putString("orderNumber", orderNumber)
                }
            }
    }
}
