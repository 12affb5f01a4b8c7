package com.ixdaro.ecommerce.product.offers

import androidx.recyclerview.widget.DiffUtil
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse

/** Offers are the same item when their ids match, and unchanged when all their fields match. */
fun offerDiffCallback() = object : DiffUtil.ItemCallback<ActiveOffersResponse>() {
    override fun areItemsTheSame(oldItem: ActiveOffersResponse, newItem: ActiveOffersResponse) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ActiveOffersResponse, newItem: ActiveOffersResponse) = oldItem == newItem
}
