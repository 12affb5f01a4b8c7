/*
 * Builds a horizontally paged strip of small banners inside one home-screen widget row. Each bind
 * creates a new SmallBannerHorizontalAdapter, installs a horizontal LinearLayoutManager and
 * attaches a PagerSnapHelper if the list has none yet. With more than one tile, the Indicator is
 * sized, centred and bound to the list. Auto-scroll is turned on only when the widget meta JSON
 * holds a true auto-scroll flag. In every other multi-tile case, including JSON that fails to
 * parse, the Indicator is bound without auto-scroll. With zero or one tile the indicators are
 * cleared.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.app.Activity
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.home.SmallBannerHorizontalAdapter
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.Indicator
import com.ixdaro.ecommerce.databinding.ItemWidgetSmallBannerHolderBinding

import org.json.JSONObject

class SmallBannerHorizontalViewHolder(
    private val binding: ItemWidgetSmallBannerHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        imageLoader: ImageLoaderGlide,
        host: Activity,
        tileList: List<WidgetV2.MultimediaDetail>?,
        mView: HomeScreenContract.View,
        firebase: Firebase,
        data: WidgetDisplay<*>?,
        webViewHeight: Int
    ) {
        binding.root.let {
            // A new adapter is built on every bind, with a 12sdp dimension converted to whole
            // pixels and the given web view height.
            val adapter = SmallBannerHorizontalAdapter(
                imageLoader,
                tileList,
                host.resources.getDimension(R.dimen._12sdp).toInt(),
                mView,
                firebase,
                data,
                webViewHeight
            )
            binding.rvBanners.layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
            binding.rvBanners.adapter = adapter

            val snapHelper = PagerSnapHelper()
            // attachToRecyclerView throws IllegalStateException when the RecyclerView already has
            // a fling listener, so the helper is attached only on the first bind of a
            // RecyclerView.
            if (binding.rvBanners.onFlingListener == null) {
                snapHelper.attachToRecyclerView(binding.rvBanners)
            }
            // A null tileList counts as 0. Example: a single tile takes the else branch and clears
            // the indicators.
            if ((tileList?.size ?: 0) > 1) {
                binding.llIndicator.setItemWidth(host.resources.getDimension(R.dimen._4sdp).toInt())
                binding.llIndicator.setItemGravity(Gravity.CENTER_HORIZONTAL)
                val widgetMeta = data?.meta?.widgetMeta
                if (!widgetMeta.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(widgetMeta)
                        // The flag must be present and read as true. getBoolean throws
                        // JSONException for a value it cannot convert, and the catch below handles
                        // that.
                        if (jsonObject.has(Indicator.autoScrollKey) && jsonObject.getBoolean(Indicator.autoScrollKey)) {
                            if (jsonObject.has(Indicator.scrollDurationKey)) {
                                // Without the duration key, setScrollDuration is not called. A
                                // non-integer value throws before the setter runs and falls to the
                                // catch.
                                binding.llIndicator.setScrollDuration(jsonObject.getInt(Indicator.scrollDurationKey))
                            }
                            // The boolean passed to bindRecyclerView matches the auto-scroll
                            // choice in every branch.
                            binding.llIndicator.bindRecyclerView(binding.rvBanners, true)
                            binding.llIndicator.setAutoScrollRecyclerView(true, binding.rvBanners)
                        } else {
                            binding.llIndicator.bindRecyclerView(binding.rvBanners, false)
                            binding.llIndicator.setAutoScrollRecyclerView(false)
                        }
                    } catch (e: Exception) {
                        // Any exception, malformed JSON included, falls back to the same
                        // non-scrolling setup as a missing or false flag.
                        binding.llIndicator.bindRecyclerView(binding.rvBanners, false)
                        binding.llIndicator.setAutoScrollRecyclerView(false)
                    }
                } else {
                    binding.llIndicator.bindRecyclerView(binding.rvBanners, false)
                    binding.llIndicator.setAutoScrollRecyclerView(false)
                }
                binding.llIndicator.visibility = View.VISIBLE
            } else {
                // Reached for a null list, an empty list or a single tile.
                binding.llIndicator.clearIndicators()
            }
        }
    }
}
