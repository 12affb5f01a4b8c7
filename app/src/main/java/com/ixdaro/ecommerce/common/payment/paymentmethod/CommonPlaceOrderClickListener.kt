/*
 * Places the order for a non-card payment option on tap. Net banking and Paytm first report a
 * selection label to the adapter's item listener. If the position is valid and a listener exists,
 * the method and the WhatsApp-updates choice then go to onPlaceOrderClicked. When the adapter has
 * cash disabled, cash is refused with a localized toast instead.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import android.widget.Toast
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.payment.PaymentMethod
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionBinding

internal class CommonPlaceOrderClickListener(
    private val paymentMethod: PaymentMethod,
    private val adapter: PaymentMethodAdapter,
    private val position: Int,
    private val binding: ItemPaymentOptionBinding
) : Debounce() {
    override fun onDebouncedClick(v: View) {
        if (paymentMethod == PaymentMethod.NETBANKING) {
            adapter.itemClickListener?.onPaymentSelected("net banking")
        } else if (paymentMethod == PaymentMethod.PAYTM) {
            adapter.itemClickListener?.onPaymentSelected("pay by paytm wallet")
        }
        // A position of -1 stops the order here, but the label callback above has already run.
        if (position != -1 && adapter.itemClickListener != null) {
            if (adapter.isCashEnabled) {
                adapter.itemClickListener?.onPlaceOrderClicked(
                    paymentMethod,
                    adapter.isWhatsappUpdateChecked(binding.whatsappUpdates)
                )
            } else {
                // For example, with isCashEnabled false, CASH shows the toast and places nothing,
                // while NETBANKING still places its order.
                if (paymentMethod == PaymentMethod.CASH) {
                    Toast.makeText(
                        binding.root.context,
                        adapter.prefs.getLocalizedString("notApplicableOrder",R.string.not_applicable_order),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    adapter.itemClickListener?.onPlaceOrderClicked(
                        paymentMethod,
                        adapter.isWhatsappUpdateChecked(binding.whatsappUpdates)
                    )
                }
            }
        }
    }
}
