/*
 * Shows applied gift cards in a RecyclerView through ListAdapter, which compares submitted lists
 * using appliedGiftCardDiffCallback. Each holder gets the same preferences manager and listener
 * when bound.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager

class AppliedGiftCardsAdapter(
    private val viewType: GiftCardViewType = GiftCardViewType.WITHOUT_TITLE,
    private val preferencesManager: SharedPreferencesManager,
    private val listener: AppliedGiftCardListener? = null
) : ListAdapter<GiftCardData, AppliedGiftCardViewHolder>(appliedGiftCardDiffCallback()) {

    override fun onBindViewHolder(holder: AppliedGiftCardViewHolder, position: Int) {
        val data = getItem(position)
        holder.bindData(data, preferencesManager, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppliedGiftCardViewHolder {
        // The layout comes from the constructor's viewType, not the Int parameter, so every row in
        // one adapter uses the same layout; WITHOUT_TITLE is the default.
        val layout = if (this.viewType == GiftCardViewType.WITHOUT_TITLE) R.layout.layout_gift_card_row_without_title else R.layout.layout_gift_card_row
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return AppliedGiftCardViewHolder(view)
    }
}
