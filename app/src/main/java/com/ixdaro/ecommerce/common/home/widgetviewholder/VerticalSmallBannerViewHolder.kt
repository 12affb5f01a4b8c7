/*
 * Binds a vertical list of small banner tiles under an optional label. The label shows only when
 * it still has text after trimming. A new V2VerticalSmallBannerAdapter is attached with a vertical
 * LinearLayoutManager and then receives the non-null tiles through setItems. A null or empty tile
 * list leaves the holder unchanged.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.home.V2VerticalSmallBannerAdapter
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemVerticalSmallBannerWidgetHolderBinding

import android.view.View

class VerticalSmallBannerViewHolder(
    private val binding: ItemVerticalSmallBannerWidgetHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        tileList: List<WidgetV2.MultimediaDetail?>?,
        mView: HomeScreenContract.View,
        tileTitleLabel: String?,
        widgetOrder: String?,
        origin: Int
    ) {
        tileList?.filterNotNull()
        if (!tileList.isNullOrEmpty()) {
            binding.root.let {
                // This trim removes leading and trailing characters up to and including space,
                // control characters among them. Example: "  \n" trims to empty, and the label is
                // hidden.
                val trimmedLabel = tileTitleLabel?.trim { it <= ' ' }
                if (!trimmedLabel.isNullOrBlank()) {
                    // The shown text is the untrimmed tileTitleLabel, formatted; trimming only
                    // decides visibility.
                    binding.tvVerticalBannerLabel.text =
                        IxdaRoUtility.formatText(tileTitleLabel ?: "")
                    binding.tvVerticalBannerLabel.visibility = View.VISIBLE
                } else {
                    binding.tvVerticalBannerLabel.visibility = View.GONE
                }
                val adapter =
                    V2VerticalSmallBannerAdapter(
                        imageLoader,
                        host,
                        mView,
                        tileTitleLabel,
                        widgetOrder,
                        origin
                    )
                // The single-argument LinearLayoutManager constructor lays items out vertically.
                binding.rvVerticalBanner.layoutManager = LinearLayoutManager(host)
                binding.rvVerticalBanner.adapter = adapter
                // mapNotNull drops null tiles, and toMutableList hands the adapter its own mutable
                // list. Example: [tile, null, tile] gives two items.
                adapter.setItems(tileList.mapNotNull { it }.toMutableList())
            }
        }
    }
}
