/*
 * Sets up a horizontal, page-snapping banner carousel inside a home widget and decides whether its
 * indicator auto-scrolls. bind builds a fresh BannerHorizontalAdapter for the given list. For more
 * than one banner, it reads the widget's JSON meta string to choose auto-scroll and its duration,
 * then shows the indicator. A single banner hides the indicator, and a null or empty list leaves
 * the views untouched.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.home.BannerHorizontalAdapter
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.Indicator
import com.ixdaro.ecommerce.databinding.ItemWidgetBannerHolderBinding
import org.json.JSONObject

class BannerHorizontalViewHolder(private val binding: ItemWidgetBannerHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        imageLoader: ImageLoaderGlide,
        host: Activity,
        list: List<WidgetV2.MultimediaDetail>?,
        mView: HomeScreenContract.View,
        firebase: Firebase,
        display: WidgetDisplay<*>?,
        widgetPosition :Int
    ) {
        if(list != null && !list.isNullOrEmpty()){

            val adapter = BannerHorizontalAdapter(
                imageLoader,
                list,
                host.resources.getDimension(R.dimen._12sdp).toInt(),
                mView,
                firebase,
                display,
                widgetPosition
            )
            binding.rvBanners.layoutManager = LinearLayoutManager(
                host,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.rvBanners.adapter = adapter
            val snapHelper: SnapHelper = PagerSnapHelper()
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
            // listener. When a recycled holder is rebound, the snap helper attached the first time
            // is kept rather than a second being attached.
            if (binding.rvBanners.onFlingListener == null) {
                snapHelper.attachToRecyclerView(binding.rvBanners)
            }

            if (list.size > 1) {

                if (!display?.meta?.widgetMeta.isNullOrEmpty()) {
                    try {
                        // Auto-scroll is turned on only when the meta parses as a JSON object and
                        // the auto-scroll key is present and reads as true. A duration, when
                        // present, is set before attaching. Malformed JSON or a wrongly typed
                        // value throws JSONException, and the catch turns that into the same
                        // non-scrolling setup used when there is no meta.
                        val meta = JSONObject(display?.meta?.widgetMeta ?: "")
                        if(meta.has(Indicator.autoScrollKey) && meta.getBoolean(Indicator.autoScrollKey)){
                            if (meta.has(Indicator.scrollDurationKey)) {
                                binding.llIndicator.setScrollDuration(meta.getInt(Indicator.scrollDurationKey))
                            }
                            binding.llIndicator.attachRecyclerView(binding.rvBanners,true)
                            binding.llIndicator.setAutoScrollRecyclerView(true, binding.rvBanners)
                        }
                        else{
                            binding.llIndicator.attachRecyclerView(binding.rvBanners,false)
                            binding.llIndicator.setAutoScrollRecyclerView(false)
                        }

                    } catch (e: Exception) {
                        binding.llIndicator.attachRecyclerView(binding.rvBanners,false)
                        binding.llIndicator.setAutoScrollRecyclerView(false)
                    }
                } else {
                    binding.llIndicator.attachRecyclerView(binding.rvBanners,false)
                    binding.llIndicator.setAutoScrollRecyclerView(false)
                }
                binding.llIndicator.visibility = View.VISIBLE
            } else {
                binding.llIndicator.hideIndicator()
            }
        }
    }
}
