/*
 * On tap, reports the Cred row's current WhatsApp-updates choice together with the holder's
 * codAmount through onCodAmountSelected. Nothing happens when the adapter has no such listener.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.android.shared.utility.Debounce

internal class WhatsappUpdatesClickListener(
        private val adapter: PaymentMethodAdapter,
        private val holder: PaymentMethodAdapter.CredViewHolder
) : Debounce() {
    override fun onDebouncedClick(v: View) {
        adapter.paymentSelectedListener?.onCodAmountSelected(
            adapter.isWhatsappUpdateChecked(holder.binding.whatsappUpdatesLayout),
            holder.codAmount
        )
    }

}
