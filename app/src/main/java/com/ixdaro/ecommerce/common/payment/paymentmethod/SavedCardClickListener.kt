/*
 * Handles a debounced tap on a saved card by closing the keyboard, then passing the holder's card
 * and its cardPosition to processSavedCard.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.common.utility.hideKeyboard
import com.ixdaro.ecommerce.databinding.ItemSavedCardsBinding

internal class SavedCardClickListener(
    private val binding: ItemSavedCardsBinding,
    private val holder: PaymentMethodAdapter.SavedCardViewHolder
) : Debounce() {
    override fun onDebouncedClick(v: View) {
        // Runs before the card check, so the keyboard closes even when no card is set.
        hideKeyboard(binding.root.context, binding.root)
        // Does nothing when the holder has no card.
        holder.card?.let {
            holder.processSavedCard(it, holder.cardPosition)
        }
    }
}
