/*
 * Declares a RecyclerView adapter whose rows inflate the saved card item layout. Its holder only
 * wraps the row view.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.savedcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode

/**
 * Saved Cards Adapter, to show list of child payment method, as in Cards, Upi, etc
 *
 */

class SavedCardsAdapter: RecyclerView.Adapter<SavedCardsAdapter.SavedCardViewHolder>() {

    /**
     * The row count comes from this list, and while the list is null the adapter reports zero
     * rows.
     */
    private var savedCards: List<PaymentMode.ChildPaymentMethod>? = null

    class SavedCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCardViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_saved_card, parent, false)
        return SavedCardViewHolder(
                itemView
        )
    }

    override fun getItemCount(): Int {
        return savedCards?.size ?: 0
    }

    override fun onBindViewHolder(holder: SavedCardViewHolder, position: Int) {

    }

}
