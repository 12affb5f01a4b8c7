/*
 * Shows a full-width dialog when a payment fails, offering cash on delivery or a dismiss. The
 * hosting Activity must implement PaymentFailedListener, which receives onPayCodSelected when the
 * title is tapped. The listener is held from onAttach to onDetach, and the view binding from
 * onCreateView to onDestroyView. Each label comes from sharedPreferencesManager.getStringResolved
 * with a key and a fallback string resource.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentPaymentFailedBinding

class PaymentFailedFragment : DialogFragment() {

    private var listener: PaymentFailedListener? = null
    private var binding : FragmentPaymentFailedBinding? = null

    companion object {
        /**
         * Passes an empty arguments bundle, so the dialog takes no inputs.
         */
        fun newInstance(): PaymentFailedFragment {
            val args = Bundle()
            val fragment = PaymentFailedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context here is the host Activity, so a parent fragment that implements the listener
        // doesn't count; any other host fails at once.
        if (context is PaymentFailedListener) {
            listener = context
        } else {
            throw IllegalArgumentException("$context must implement ${PaymentFailedListener::class.java.name}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPaymentFailedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropped because the fragment instance can outlive its view, so the old view tree isn't
        // kept.
        binding = null
        super.onDestroyView()
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null && dialog?.window != null) {
            // Sizes the dialog window to the full screen width, with height wrapping the content;
            // this is done in both onStart and onResume.
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.tvMessage.text =  App.sharedPreferencesManager?.getStringResolved("paymentFailed", R.string.payment_failed)
            it.tvAction.text =  App.sharedPreferencesManager?.getStringResolved("paymentFailedMsg", R.string.sorry_but_your_transaction_couldn_t_go_through_please_try_again)
            it.actionButton.text =  App.sharedPreferencesManager?.getStringResolved("retryPayment", R.string.retry_payment)
            it.tvTitle.text =  App.sharedPreferencesManager?.getStringResolved("payCod", R.string.pay_cash_on_delivery)
            // Only reports the cash-on-delivery choice; dismissing is left to the host.
            it.tvTitle.setOnClickListener {
                listener?.onPayCodSelected()
            }

            // The retry button and the icon only close the dialog; no retry call is made here.
            it.actionButton.setOnClickListener {
                dismiss()
            }

            it.ivIcon.setOnClickListener {
                dismiss()
            }
        }
    }

    interface PaymentFailedListener {
        fun onPayCodSelected()
    }
}
