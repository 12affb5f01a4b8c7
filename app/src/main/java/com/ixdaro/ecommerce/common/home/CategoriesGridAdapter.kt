/*
 * Shows a grid of category images for one home-screen widget, each cell inflated from
 * item_category_grid and bound to one MultimediaDetail. The cell's image comes from the asset URL
 * via ImageLoaderGlide. A tap records tracking data through App.updateIcidData before asking the
 * home view to open the item's target link.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide

class CategoriesGridAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val items: List<WidgetV2.MultimediaDetail>,
    private val homeView: HomeScreenContract.View,
    private val title: String?,
    private val subtitle : String?,
    private val position: Int
    ) : RecyclerView.Adapter<CategoriesGridAdapter.MYVH>() {

    /**
     * position is the widget's place on the screen and is the same for every cell; index is the
     * cell's own place in items.
     */
    override fun onBindViewHolder(holder: MYVH, index: Int) {
        holder.bind(imageLoader, items[index], homeView, title = title, subtitle = subtitle, position = position, index = index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MYVH {
        return MYVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_grid, parent, false)
        )
    }

    override fun getItemCount() = items.size


    class MYVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = itemView.findViewById<ImageView>(R.id.ivImage)

        init {
            val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        }

        fun bind(imageLoader: ImageLoaderGlide, item: WidgetV2.MultimediaDetail, homeView: HomeScreenContract.View,
                 title: String?, subtitle: String?, position: Int, index: Int) {
            item.assetDetails.apply {
                imageLoader.loadImage(this?.url, imageView)
            }
            // The listener is replaced on each bind, so a recycled cell always acts on the item it
            // was last bound to.
            itemView.setOnClickListener {
                handleClick(subtitle, title, position, item, index, homeView, it)
            }
        }

        private fun handleClick(
            subtitle: String?,
            title: String?,
            position: Int,
            item: WidgetV2.MultimediaDetail,
            index: Int,
            homeView: HomeScreenContract.View,
            it: View?
        ) {
            // Subtitle is sent in the slot before title, and any null text becomes an empty
            // string; tracking finishes before the target link is opened.
            App.updateIcidData(null, null,
                subtitle ?: "",
                title?: "",
                position,
                item.sliderText ?: "",
                index
            )
            homeView.openTargetLink(item.targetLink)
        }
    }
}
