/*
 * Shows a horizontal row of banner images for one home-screen widget. Each MultimediaDetail is
 * bound to an inflated ItemBannerHorizBinding, and its asset URL is loaded through
 * ImageLoaderGlide. A tap first passes the widget's type, title, position, slider text and tapped
 * index to App.updateIcidData, then asks the home view to open the item's target link.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemBannerHorizBinding

class BannerHorizontalAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val items: List<WidgetV2.MultimediaDetail>,
    maxSize: Int,
    private val homeView: HomeScreenContract.View,
    private val firebase: Firebase,
    private val display: WidgetDisplay<*>?,
    private val position: Int
) : RecyclerView.Adapter<BannerHorizontalAdapter.MYVH>() {

    /**
     * Here position is the row index and shadows the constructor field, so this.position sends the
     * widget's place on the screen and index sends the tapped banner.
     */
    override fun onBindViewHolder(holder: MYVH, position: Int) {
        holder.bind(
            item = items[position],
            imageLoader = imageLoader,
            view = homeView,
            firebase = firebase,
            display = display,
            position = this.position,
            index = position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MYVH {
        return MYVH(ItemBannerHorizBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Holds only the binding; the click listener is set again on every bind, so a recycled holder
     * acts on the item it was last bound to.
     */
    class MYVH(private val binding: ItemBannerHorizBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: WidgetV2.MultimediaDetail,
            imageLoader: ImageLoaderGlide,
            view: HomeScreenContract.View,
            firebase: Firebase,
            display: WidgetDisplay<*>?, position: Int, index: Int
        ) {
            item.assetDetails.apply {
                // A null assetDetails gives a null URL, which is still passed to the loader.
                imageLoader.loadImage(this?.url, binding.bannerImage)
            }
            binding.root.setOnClickListener {
                handleClick(display, position, item, index, view, it)
            }
        }

        private fun handleClick(
            display: WidgetDisplay<*>?,
            position: Int,
            item: WidgetV2.MultimediaDetail,
            index: Int,
            view: HomeScreenContract.View,
            it: View?
        ) {
            // A null widget type, title or slider text is sent as an empty string, and tracking
            // runs before openTargetLink.
            App.updateIcidData(null, null,
                display?.widgetType ?: "",
                display?.title ?: "",
                position,
                item.sliderText ?: "",
                index
            ); view.openTargetLink(item.targetLink)
        }
    }
}
