/*
 * Binds a TrackingData item to the estimated-delivery row through data binding, leaving display to
 * the layout.
 */
package com.ixdaro.ecommerce.product.orders

import com.ixdaro.ecommerce.databinding.EstimatedDeliveryTrackingItemBinding
import com.ixdaro.ecommerce.product.model.TrackingData

class EstimatedDeliveryViewHolder(val binding: EstimatedDeliveryTrackingItemBinding) :
    MasterViewHolder(binding.root) {
    fun bind(data: TrackingData) {
        binding.trackingData = data
    }
}
