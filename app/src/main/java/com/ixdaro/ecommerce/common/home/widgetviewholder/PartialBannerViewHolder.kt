/*
 * Wraps an inflated community banner layout as a row of the home widget list, with binding.root as
 * its item view.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemCommunityBannerBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class PartialBannerViewHolder(val binding: ItemCommunityBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The widget, callbacks, Gson and position go unread, so binding changes nothing on the row.
     */
    fun bind(widget: WidgetDisplay<*>, imageLoader: ImageLoaderGlide?, view: HomeScreenContract.View?, gson: Gson, position: Int) {
    }
}
