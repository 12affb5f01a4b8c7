/*
 * Holds one bank offer row that is backed by a data-binding layout.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.LayoutAvailableOfferItemBinding
import com.ixdaro.ecommerce.v2.cart.models.BankOfferItem

class BankOfferViewHolder(private val binding : LayoutAvailableOfferItemBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(offer: BankOfferItem){
        // Assigns the layout's bankOfferItem variable; data binding refreshes the views that read
        // it on its next binding pass.
        binding.bankOfferItem = offer
    }

    companion object {
        /**
         * Inflates with the parent's context and attachToRoot false, since RecyclerView adds the
         * item view itself.
         */
        fun create(parent : ViewGroup) : BankOfferViewHolder {
            val binding = DataBindingUtil.inflate<LayoutAvailableOfferItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_available_offer_item,
                parent,
                false
            )
            return BankOfferViewHolder(binding)
        }
    }
}
