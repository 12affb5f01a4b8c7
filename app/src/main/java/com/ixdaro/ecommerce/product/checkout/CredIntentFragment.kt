/*
 * Shows a full-screen dialog while a payment is approved through credIntent, and routes the
 * outcome to the caller's callbacks. newInstance stores the intent, amount, order and three
 * callbacks. onViewCreated binds the text, starts a ten-minute countdown and starts polling in
 * CredIntentViewModel. Order-status results and timer expiry both arrive as LiveData observed from
 * onCreate. Each handler dismisses the dialog, usually after calling the matching callback.
 */
package com.ixdaro.ecommerce.product.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentCredIntentBinding
import com.ixdaro.ecommerce.v2.cart.models.GetOrderStatusData
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.orhanobut.logger.Logger

class CredIntentFragment : BaseDialogFragment() {
    var credIntent: Intent? = null
    val viewModel: CredIntentViewModel by viewModels()
    var binding: FragmentCredIntentBinding? = null
        private set
    var amount:Double? = null
    private var orderResponse: V2OrderResponse? = null
    /**
     * These callbacks are lateinit and set only by newInstance, so a fragment built any other way
     * throws UninitializedPropertyAccessException when a result or expiry tries to invoke one.
     */
    private lateinit var orderPlacedSuccessfullyCallback: (GetOrderStatusData?) -> Unit
    private lateinit var showRetryScreen: (GetOrderStatusData?, String?) -> Unit
    private lateinit var showPendingScreen: () -> Unit
    /**
     * The timer callback writes this with postValue, which accepts calls from any thread, and the
     * observer then handles expiry on the main thread.
     */
    private var timerExpired = MutableLiveData(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment, not its view, as lifecycle owner, so they are registered
        // once per instance and last across view recreation.
        viewModel.orderStatus.observe(this, ::handleOrderStatus)
        timerExpired.observe(this, ::handleTimerExpired)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before the dialog window's content is set, which is why it comes
        // before the layout is inflated and returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = FragmentCredIntentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view is not held; later handlers reach the binding only through
        // safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            bindText(it)
            startTimer(it)
            setupClickListeners()
            // Polling is flagged active before the interval starts, so its first tick, which has
            // zero delay, actually fetches the status.
            viewModel.setPollingActive(true)
            viewModel.startPolling(orderResponse)
        }
    }


    private fun setupClickListeners() {
        binding?.apply {
            backArrow.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) { dismiss() }
            })
            // payeeNameText shows the "open CRED pay" text (variable payeeName): a tap relaunches CRED.
            payeeNameText.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    credIntent?.let { intent ->
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            // startPolling throws when no activity handles the intent; the error
                            // is only logged and the dialog stays open.
                            Logger.d(e.localizedMessage)
                        }
                    }
                }
            })
        }
    }

    private fun bindText(binding: FragmentCredIntentBinding) {
        binding.setSubtitle(sharedPreferences.getStringResolved("approveCredPayment", R.string.approveCredPayment))
        // A null amount is shown as a formatted 0.0.
        binding.setAmount(IxdaRoUtility.formatPriceRaw(amount?:0.0))
        binding.setTitle(sharedPreferences.getStringWithPlaceholders("approveWithinTimer", R.string.approveWithinTimer, "timePlaceholder" to R.string.time))
        binding.appNotLaunchedText = sharedPreferences.getStringResolved("appNotLaunched", R.string.appNotLaunched)
        binding.setPayeeName(sharedPreferences.getStringResolved("openCredPay", R.string.openCredPay))
        binding.setNote(sharedPreferences.getStringResolved("securePayment", R.string.securePayment))
        binding.setFooter(sharedPreferences.getStringResolved("paymentPage", R.string.payment_page))
    }

    private fun startTimer(binding: FragmentCredIntentBinding) {
        // 10 * 60 * 1000 = 600,000 ms, which is ten minutes; at the view model's 3-second interval
        // that allows about 200 status checks.
        val defaultTimer = 10 * 60 * 1000L
        binding.timer.setTimer(defaultTimer)
        binding.timer.startTimer { _, isExpired ->
            if (isExpired) {
                timerExpired.postValue(true)
            }
        }
    }

    private fun handleOrderStatus(result: Result<GetOrderStatusData>) {
        when (result.status) {
            Result.Status.SUCCESS -> {
                val statusId = result.data?.status_id
                // Status 21 is the case logged as order placed, and it ends the flow through the
                // success callback.
                if (statusId == 21) {
                    Logger.d("order is placed")
                    binding?.timer?.disposeTimer()
                    orderPlacedSuccessfullyCallback.invoke(result.data)
                    dismiss()
                } else {
                    // Any other status the view model posts lands here; the retry callback fires
                    // only when data is present, but the dialog is dismissed either way.
                    result.data?.let { orderData ->
                        binding?.timer?.disposeTimer()
                        showRetryScreen(orderData, null)
                        Logger.d("order is failed")
                    }
                    dismiss()
                }
            }
            Result.Status.ERROR -> {
                binding?.timer?.disposeTimer()
                 // The retry callback receives a null order and the error message, and it is
                 // skipped when the message is null.
                 result.message?.let { errorMessage ->
                     showRetryScreen(null, errorMessage)
                }
                dismiss()
            }

            else -> {}
        }
    }

    private fun handleTimerExpired(expired: Boolean) {
        if (expired) {
            Logger.d("Timer is over, take user to pending order screen")
            // Dismisses the dialog before showing the pending screen; this path needs no status
            // result.
            dismiss()
            showPendingScreen()
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, interval ticks keep arriving, but pollOrderStatus skips the request.
        viewModel.setPollingActive(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setPollingActive(true)
    }
    override fun getTheme(): Int {
        return R.style.fullscreen_dialog_theme
    }

    companion object {
        @JvmStatic
        fun newInstance(
            credIntent: Intent,
            amount: Double,
            response: V2OrderResponse?,
            orderPlacedSuccessfullyCallback: (GetOrderStatusData?) -> Unit,
            showRetryScreen: (GetOrderStatusData?, String?) -> Unit,
            showPendingScreen: () -> Unit
        ): CredIntentFragment {
            return CredIntentFragment().apply {
                this.credIntent = credIntent
                this.amount = amount
                this.orderResponse = response
                this.orderPlacedSuccessfullyCallback = orderPlacedSuccessfullyCallback
                this.showRetryScreen = showRetryScreen
                this.showPendingScreen = showPendingScreen
            }
        }
    }
}
