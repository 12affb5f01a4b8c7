package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.product.model.Collection
import com.ixdaro.ecommerce.databinding.ItemProductHomeImageHeaderFooterBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class CollectionViewHolder(val binding: ItemProductHomeImageHeaderFooterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageLoader: ImageLoaderGlide?, debugInfo: String?, data: Collection?) {
    }
}
