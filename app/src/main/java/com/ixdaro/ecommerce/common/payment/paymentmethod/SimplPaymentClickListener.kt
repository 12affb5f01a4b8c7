/*
 * On tap, places the order for the method at the holder's bindingAdapterPosition, read at click
 * time, together with the WhatsApp-updates choice. Nothing happens when the adapter has no item
 * listener.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionSimplBinding

internal class SimplPaymentClickListener(
    private val adapter: PaymentMethodAdapter,
    private val holder: PaymentMethodAdapter.SimplPaymentMethodViewHolder,
    private val binding: ItemPaymentOptionSimplBinding
) : Debounce() {
    override fun onDebouncedClick(v: View) {
        adapter.itemClickListener?.onPlaceOrderClicked(
            adapter.getPaymentMethodAt(holder.bindingAdapterPosition),
            adapter.isWhatsappUpdateChecked(binding.whatsappUpdatesLayout)
        )
    }
}
