package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import androidx.recyclerview.widget.DiffUtil

/**
 * Applied gift card rows are the same card when their numbers match, and unchanged when all their
 * data matches.
 */
fun appliedGiftCardDiffCallback() = object : DiffUtil.ItemCallback<GiftCardData>() {
    override fun areItemsTheSame(oldItem: GiftCardData, newItem: GiftCardData): Boolean =
        oldItem.giftCardNumber == newItem.giftCardNumber

    override fun areContentsTheSame(oldItem: GiftCardData, newItem: GiftCardData): Boolean =
        oldItem == newItem
}
