/*
 * Shows one TrackingData row by assigning it to the data-binding layout and applying the binding
 * at once, so the row is filled before it is drawn.
 */
package com.ixdaro.ecommerce.product.orders

import com.ixdaro.ecommerce.databinding.TrackingStatusDataBinding
import com.ixdaro.ecommerce.product.model.TrackingData

class TrackingStatusViewHolder(val binding: TrackingStatusDataBinding) : MasterViewHolder(binding.root) {
    fun bind(data: TrackingData) {
        binding.trackingData = data
        binding.executePendingBindings()
    }
}
