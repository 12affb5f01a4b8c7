/*
 * Binds a horizontal video carousel row. It puts the formatted category name in the description
 * and the label in the title. It then builds a new VideoAdapter from the video list, widget order,
 * origin and category name. The adapter is attached with a horizontal LinearLayoutManager and,
 * once per RecyclerView, a LinearSnapHelper. bind does not check the list for null or emptiness
 * before passing it on.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.home.VideoAdapter
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeVideoHolderBinding

class VideoViewHolder(
    private val binding: ItemWidgetHomeVideoHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        imageLoader: ImageLoaderGlide,
        categoryName: String?,
        lookLabel: String?,
        videoList: List<WidgetV2.MultimediaDetail>?,
        host: BaseActivityCustomer,
        mView: HomeScreenContract.View,
        widgetOrder: String?,
        origin: Int
    ) {
        val rootView: View = binding.root
        // A null category name is formatted as an empty string.
        binding.tvDescription.text = IxdaRoUtility.formatText(categoryName ?: "")
        // The title is set straight from lookLabel, with no formatting.
        binding.tvTitle.text = lookLabel
        val videoAdapter = VideoAdapter(
            imageLoader,
            videoList,
            host,
            mView,
            widgetOrder,
            origin,
            categoryName
        )
        binding.rvVideos.layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
        binding.rvVideos.adapter = videoAdapter
        // attachToRecyclerView throws when a fling listener already exists, so rebinding a
        // recycled holder skips the attach.
        if (binding.rvVideos.onFlingListener == null) {
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(binding.rvVideos)
        }
    }
}
