/*
 * Wraps an inflated shoppable video layout as a home widget row and keeps the binding public so
 * callers can reach its views.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.photoslurp.PhotoslurpPDPAdapter
import com.ixdaro.ecommerce.v2.product.models.Result
import com.ixdaro.ecommerce.databinding.ItemWidgetPdpShoppableVideosBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class PhotoslurpPDPViewHolder(val binding: ItemWidgetPdpShoppableVideosBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Takes titles, results, widget metadata and an adapter but sets nothing from them, so the row
     * shows only what its layout declares.
     */
    fun bind(title: String?, subtitle: String?, imageLoader: ImageLoaderGlide?, host: BaseActivityCustomer, dataList: List<Result>?, widgetMeta: String?, gson: Gson, adapter: PhotoslurpPDPAdapter?) {
    }
}
