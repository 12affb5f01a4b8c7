/*
 * Wraps the video layout binding as one row of a widget list.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.response.home.WidgetDetail
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMmVideoBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class MMVideoViewHolder(val binding: ItemMmVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind leaves the row untouched. The detail and host arguments are not read.
     */
    fun bind(imageLoader: ImageLoaderGlide?, debugInfo: String?, detail: WidgetDetail?, host: BaseActivityCustomer) {
    }
}
