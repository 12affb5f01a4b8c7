package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.product.model.Lookbook
import com.ixdaro.ecommerce.databinding.ItemProductHomeLooksBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class CelebrityLookViewHolder(val binding: ItemProductHomeLooksBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageLoader: ImageLoaderGlide?, debugInfo: String?, data: Lookbook?) {
    }
}
