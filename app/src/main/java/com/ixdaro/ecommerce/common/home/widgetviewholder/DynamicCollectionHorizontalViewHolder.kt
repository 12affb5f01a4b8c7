/*
 * Binds a titled horizontal carousel of multimedia items that snaps one page at a time, with a
 * page indicator when there is more than one item. bind returns early on a null or empty list,
 * leaving the views as previously bound. Otherwise it builds a new adapter and layout manager each
 * time, attaches a pager snap helper only when none is present, and ties the indicator to the
 * list.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.DynamicCollectionHorizontalAdapter
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemWidgetDynamicItemsHolderBinding

class DynamicCollectionHorizontalViewHolder(private val binding: ItemWidgetDynamicItemsHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        title: String?,
        imageLoader: ImageLoaderGlide,
        host: Activity,
        list: List<WidgetV2.MultimediaDetail>?,
        mView: HomeScreenContract.View,
        display: WidgetDisplay<*>?,
        position: Int
    ) {
        with(binding.root){
            if (list.isNullOrEmpty()) {
                return
            }
            binding.tvTitle.text = IxdaRoUtility.formatText(title.orEmpty())
            // Item spacing comes from the _12sdp dimension truncated to whole pixels; the home
            // view, widget display and widget position are passed through to the adapter.
            val adapter = DynamicCollectionHorizontalAdapter(
                imageLoader,
                list,
                host.resources.getDimension(R.dimen._12sdp).toInt(),
                mView,
                display,
                position
            )
            binding.rvDynamicItems.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
            binding.rvDynamicItems.adapter = adapter
            val snapHelper = PagerSnapHelper()
            // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
            // is already set, so a rebound holder skips attaching a second helper.
            if(binding.rvDynamicItems.onFlingListener == null){
                snapHelper.attachToRecyclerView(binding.rvDynamicItems)
            }
            // With a single item the indicator's visibility is left unchanged from the layout or a
            // previous bind.
            if(list.size > 1) {
                binding.llIndicator.setItemWidth(host.resources.getDimension(R.dimen._20sdp).toInt())
                binding.llIndicator.attachTo(binding.rvDynamicItems)
                binding.llIndicator.visibility = View.VISIBLE
            }
        }
    }
}
