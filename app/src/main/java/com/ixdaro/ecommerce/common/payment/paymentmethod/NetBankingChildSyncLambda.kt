/*
 * Serves as the callback for a chosen net banking child method. When the other-banks spinner shows
 * a different bank, it moves the spinner back to its first entry. It then passes the child to the
 * holder.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.local.model.PaymentMode
import com.ixdaro.ecommerce.databinding.ItemNetbankingPaymentOptionBinding

internal class NetBankingChildSyncLambda(
    private val binding: ItemNetbankingPaymentOptionBinding,
    private val holder: PaymentMethodAdapter.NetBankingPaymentMethodViewHolder
) : (PaymentMode.ChildPaymentMethod) -> Unit {
    override fun invoke(childPaymentMethod: PaymentMode.ChildPaymentMethod) {
        syncSelectedChildMethod(childPaymentMethod)
    }

    private fun syncSelectedChildMethod(child: PaymentMode.ChildPaymentMethod) {
        // A failed cast, including a null selected item, becomes null. Its code then differs from
        // the child's, so the reset runs unless the spinner is already at 0.
        val selectedInSpinner = try {
            binding.otherBanksSpinner.selectedItem as PaymentMode.ChildPaymentMethod
        } catch (e: Exception) {
            null
        }
        if (binding.otherBanksSpinner.selectedItemPosition != 0 && selectedInSpinner?.code != child.code) {
            binding.otherBanksSpinner.setSelection(0)
        }
        holder.updateSelectedChild(child)
    }
}
