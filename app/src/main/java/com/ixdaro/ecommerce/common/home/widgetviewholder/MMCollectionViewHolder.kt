/*
 * Wraps the collection layout binding as one row of a widget list.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.response.home.WidgetDetail
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMmCollectionBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class MMCollectionViewHolder(val binding: ItemMmCollectionBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind reads none of its arguments, so the row keeps its inflated content whatever detail is
     * passed.
     */
    fun bind(imageLoader: ImageLoaderGlide?, debugInfo: String?, view: HomeScreenContract.View?, detail: WidgetDetail?) {
    }
}
