/*
 * Shows small banner images in a horizontal list and opens each banner's target link when it is
 * tapped. Before the link opens, the tap is reported through App.updateIcidData. The report gives
 * the enclosing widget's type and title, the widget's displayIndex, the banner's slider text and
 * its position in this list. Each holder gets everything it needs as arguments to bind, so it
 * keeps no reference to the adapter.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemSmallBannerHorizBinding

class SmallBannerHorizontalAdapter(val imageLoader: ImageLoaderGlide,
                                   private val multimediaDetails: List<WidgetV2.MultimediaDetail>?,
                                   index: Int,
                                   val homeView: HomeScreenContract.View,
                                   val firebase: Firebase,
                                   val display: WidgetDisplay<*>?,
                                   val displayIndex: Int)
    : RecyclerView.Adapter<SmallBannerHorizontalAdapter.MYVH>() {
    override fun onBindViewHolder(holder: MYVH, position: Int) {
        // If the list or the entry at this position is null, the holder is not rebound and keeps
        // its previous image and listener.
        multimediaDetails?.get(position)?.let {
            holder.bind(it, imageLoader, homeView, firebase, display, displayIndex, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MYVH {
        val view = ItemSmallBannerHorizBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MYVH(view)
    }

    override fun getItemCount() = multimediaDetails?.size ?: 0

    class MYVH(private val binding: ItemSmallBannerHorizBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WidgetV2.MultimediaDetail, imageLoader: ImageLoaderGlide, mView: HomeScreenContract.View,
                 firebase: Firebase, display: WidgetDisplay<*>?, displayIndex: Int, position: Int) {
            imageLoader.loadImageWithOption(item.assetDetails?.url, binding.ivBanner)
            // The listener is replaced on every bind, so it captures the item and position of the
            // current binding and not those of a recycled one.
            binding.root.setOnClickListener {
                // A banner without a target link does nothing when tapped and is not reported.
                item.targetLink?.let {
                    // A null display, type or title is sent as an empty string, so the report
                    // always gets non-null text.
                    App.updateIcidData(null, null, display?.widgetType
                            ?: "", display?.title ?: "", displayIndex, item.sliderText
                            ?: "", position)
                    mView.openTargetLink(it)
                }
            }
        }

    }

}
