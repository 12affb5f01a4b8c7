/*
 * Shows a home-screen widget as a horizontal video carousel. Each bind sets the header from the
 * widget title, builds a new VideoAdapter, fills it from the widget's data list and attaches it to
 * the inner RecyclerView with a horizontal layout manager. Because the adapter is rebuilt on every
 * bind, a recycled holder never keeps the previous widget's videos.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentVideoSliderBinding
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoAdapter

class WatchAndLearnVideoViewHolder(
    private val binding: FragmentVideoSliderBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    private var adapter: VideoAdapter? = null

    fun bind(
        mHost: BaseActivityCustomer,
        item: WidgetDisplay<*>,
        mView: HomeScreenContract.View,
        position: Int,
        imageLoader: ImageLoaderGlide
    ) {
        binding.root
        item.title?.let {
            binding.headerTextView.text = IxdaRoUtility.formatText(it)
        }
        adapter =
            VideoAdapter(
                imageLoader,
                mHost as? ProductDetailsActivity
            )
        item.dataList?.let { data ->
            adapter?.setV2VideoList(ArrayList(data.mapNotNull { it as? ProductBannerItem }))
        }
        binding.videosRecyclerView.adapter = adapter
        binding.videosRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.videosRecyclerView.isNestedScrollingEnabled = false
        binding.videosRecyclerView.setHasFixedSize(true)
    }
}
