/*
 * Feeds BankOfferItem values to a RecyclerView. ListAdapter compares lists using
 * diffUtilsCallback, BankOfferViewHolder.create builds each row, and bind receives the item at
 * that position.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixdaro.ecommerce.common.utility.diffUtilsCallback
import com.ixdaro.ecommerce.v2.cart.models.BankOfferItem

class AvailableBankOffersAdapter : ListAdapter<BankOfferItem, BankOfferViewHolder>(
    diffUtilsCallback()
){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankOfferViewHolder  = BankOfferViewHolder.create(parent)

    override fun onBindViewHolder(holder: BankOfferViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
