/*
 * Starts a UPI payment from the Pay now tap. It returns early while the blocking view from
 * UpiDisableVisibilityLambda is visible or no UPI entry is selected. For an app entry it builds a
 * JSON request with the method, the intent flow, and the selected entry's name and id as package
 * name and schema. That request goes to the adapter's paymentSelectedListener with the offers
 * flag.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionUpiBinding
import org.json.JSONObject

internal class UpiPayNowClickListener(
    private val binding: ItemPaymentOptionUpiBinding,
    private val holder: PaymentMethodAdapter.UPIPaymentMethodViewHolder,
    private val adapter: PaymentMethodAdapter
) : Debounce() {
    override fun onDebouncedClick(v: View) {
       if (binding.disablePayNowButtonView.visibility == View.VISIBLE) return
      // A null upiAdapter yields null, not -1, so it does not return here.
      if (holder.upiAdapter?.selectedPosition == -1) return
      // The last entry pays with the UPI id typed in it; the others in the chosen app.
      if (holder.upiAdapter?.isLastSelected() == true) {
          holder.selectLastUpiApp()
      } else {
          val paymentJson = JSONObject()
          paymentJson.put("method", "upi")
          paymentJson.put("_[flow]", "intent")
          paymentJson.put("upi_app_package_name", holder.upiAdapter?.getSelectedMethodName())
          paymentJson.put("upi_app_schema", holder.upiAdapter?.getSelectedMethodId())
          // The offers flag falls back to false when upiAdapter is null.
          adapter.paymentSelectedListener?.onUpiAppPaymentRequest(paymentJson, holder.upiAdapter?.offersEnabled ?: false)
      }
    }
}
