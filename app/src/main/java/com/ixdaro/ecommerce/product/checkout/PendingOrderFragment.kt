/*
 * Shows a full-screen dialog while an order's status is polled and sends the outcome to callbacks
 * supplied by the caller. newInstance sets the order response and the three lateinit callbacks, so
 * the fragment must be created through it; calling a callback that was never set throws
 * UninitializedPropertyAccessException. onViewCreated starts polling through the view model, and
 * its orderStatusLive results reach handleOrderStatus. That method either completes the order,
 * switches to the payment-pending layout, or hands off to the retry screen and closes.
 */
package com.ixdaro.ecommerce.product.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.viewModels

import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.databinding.FragmentPendingOrderBinding
import com.ixdaro.ecommerce.v2.cart.models.GetOrderStatusData
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse

class PendingOrderFragment : BaseDialogFragment() {

    private lateinit var orderPlacedSuccessfullyCallback: (GetOrderStatusData) -> Unit
    private lateinit var showRetryScreen: (GetOrderStatusData?, String?) -> Unit
    private lateinit var navigateToMyOrders: () -> Unit
    private var orderResponse: V2OrderResponse? = null
    val viewModel: PendingOrderViewModel by viewModels()
    private var binding: FragmentPendingOrderBinding? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment PendingOrderFragment.
         */
        @JvmStatic
        fun newInstance(
            response: V2OrderResponse?,
            orderPlacedSuccessfullyCallback: (GetOrderStatusData) -> Unit,
            showRetryScreen: (GetOrderStatusData?, String?) -> Unit,
            navigateToMyOrders: () -> Unit
        ): PendingOrderFragment {
            return PendingOrderFragment().apply {
                orderResponse = response
                this.orderPlacedSuccessfullyCallback = orderPlacedSuccessfullyCallback
                this.showRetryScreen = showRetryScreen
                this.navigateToMyOrders = navigateToMyOrders
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as lifecycle owner and registered before the view
        // exists, so results from the polling started in onViewCreated are delivered here.
        viewModel.orderStatusLive.observe(this, {
            handleOrderStatus(it)
        })
    }

    private fun handleOrderStatus(result: Result<GetOrderStatusData>) {
        // Only SUCCESS and ERROR act; any other status leaves the dialog as it is. A SUCCESS with
        // null data has a null status_id, so it falls to the else branch, skips the retry callback
        // and only dismisses.
        when (result.status) {
            Result.Status.SUCCESS -> {
                when (result.data?.status_id) {
                    21 -> {
                        // data is non-null here because its status_id just matched.
                        orderPlacedSuccessfullyCallback(result.data!!)
                        dismiss()
                    }
                    23, 28 -> {
                        // The dialog stays open for these two status ids; only the shown text and
                        // actions change.
                        showPaymentPendingState()
                    }
                    else -> {
                        result.data?.let { showRetryScreen(it, null) }
                        dismiss()
                    }
                }
            }
            Result.Status.ERROR -> {
                // The dialog closes even when message is null, and in that case the retry callback
                // is not called.
                result.message?.let { showRetryScreen(null, it) }
                dismiss()
            }
            else -> {
                //no op
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before the dialog's content is set, so this runs
        // before the view is inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = FragmentPendingOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme() = R.style.fullscreen_dialog_theme

    override fun onDestroy() {
        // After this, showPendingState and showPaymentPendingState do nothing, because both go
        // through binding?.let.
        binding = null
        super.onDestroy()
        viewModel.clearDisposables()
    }

    override fun onResume() {
        // On first display this runs after onViewCreated; startPolling is called here only while
        // the view model reports isPolling.
        if (viewModel.isPolling) viewModel.startPolling(orderResponse)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.startPolling(orderResponse)
        showPendingState()
    }

    fun showPendingState() {
        binding?.let {
            // loop the animation indefinitely
            it.lottieAnimationView.repeatCount = -1
            it.mainMessage.text = sharedPreferences.getLocalizedString("holdOn", R.string.hold_on)
            it.subtitle1.text =
                sharedPreferences.getLocalizedString("orderPendingMsg1", R.string.verifying_payment_status)
            it.subtitle2.text = sharedPreferences.getLocalizedString("orderPendingMsg2", R.string.do_not_close)

            // The back arrow closes the dialog without calling any of the three callbacks.
            it.backArrow.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    dismiss()
                }
            })
        }
    }

    fun showPaymentPendingState() {
        binding?.let {
            // Plays the timeout animation once instead of looping the default one.
            it.lottieAnimationView.repeatCount = 0
            it.lottieAnimationView.setAnimation(R.raw.timeout_clock)
            it.lottieAnimationView.playAnimation()
            it.mainMessage.text = sharedPreferences.getLocalizedString("paymentPending", R.string.payment_pending)
            it.subtitle1.text =
                    sharedPreferences.getLocalizedString("paymentPendingMsg1", R.string.longer_than_usual)
            it.subtitle1.visibility = View.VISIBLE
            it.subtitle2.visibility = View.GONE
            it.myOrderDescription.text = sharedPreferences.getLocalizedString("paymentPendingMsg2", R.string.my_orders_desc)
            it.viewMyOrders.text = sharedPreferences.getLocalizedString("viewMyOrders", R.string.view_my_orders)
            it.viewMyOrders.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    // The caller's navigation callback runs first, then the dialog closes.
                    navigateToMyOrders()
                    dismiss()
                }
            })
            it.myOrdersViews.visibility = View.VISIBLE
        }
    }
}
