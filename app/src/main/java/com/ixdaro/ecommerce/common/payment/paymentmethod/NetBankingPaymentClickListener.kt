/*
 * Turns a debounced tap on the net banking pay button into a JSON request naming the method and
 * the holder's selected bank code, then passes it, with the WhatsApp checkbox state, to the
 * adapter's paymentSelectedListener. A bank must be selected before the tap. A JSONException from
 * building the request is logged, and no request is sent.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.databinding.ItemNetbankingPaymentOptionBinding
import org.json.JSONException
import org.json.JSONObject

internal class NetBankingPaymentClickListener(
    private val adapter: PaymentMethodAdapter,
    private val holder: PaymentMethodAdapter.NetBankingPaymentMethodViewHolder,
    private val binding: ItemNetbankingPaymentOptionBinding
) : Debounce() {
    override fun onDebouncedClick(v: View) {
        // Without a paymentSelectedListener the click is ignored.
        adapter.paymentSelectedListener?.let {
            try {
                val paymentJson = JSONObject()
                paymentJson.put("method", "netbanking")
                // Throws NullPointerException if no bank is selected. Only JSONException is caught
                // here, so that exception propagates.
                paymentJson.put("bank", holder.selectedChildPaymentMethod!!.code)
                // Runs only after both keys are put, so a failed put sends nothing.
                it.onNetBankingPaymentRequest(
                    paymentJson,
                    adapter.isWhatsappUpdateChecked(binding.layoutWhatsappUpdates)
                )
            } catch (e: JSONException) {
                ExceptionLogger.logException(e)
            }
        }
    }
}
