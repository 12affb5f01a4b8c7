/*
 * Shows a vertical list of small banner images whose contents are given later through setItems,
 * which replaces the whole list. The holder is an inner class, so it reads the adapter's list,
 * image loader, home view and tracking fields directly. A tap reports the section name, screen
 * name, sourceIndex, slider text and row position through App.updateIcidData, then opens the
 * banner's target link through the home view.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemVerticalSmallBannerWidgetBinding

class V2VerticalSmallBannerAdapter(
                                   private val imageLoader: ImageLoaderGlide,
                                   host: BaseActivityCustomer,
                                   private val homeView: HomeScreenContract.View,
                                   private val screenName: String?,
                                   private val sectionName: String?,
                                   private val sourceIndex: Int

) : RecyclerView.Adapter<V2VerticalSmallBannerAdapter.V2VerticalSmallBannerHolder>() {


    /**
     * The list starts empty, so no rows are shown until setItems is called.
     */
    private var items: List<WidgetV2.MultimediaDetail> = mutableListOf()



    override fun onBindViewHolder(holder: V2VerticalSmallBannerHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V2VerticalSmallBannerHolder {
        val binding = ItemVerticalSmallBannerWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = V2VerticalSmallBannerHolder(binding)
        return holder
    }

    fun setItems(pageDataItem: List<WidgetV2.MultimediaDetail>){
        this.items = pageDataItem
        // The whole list is swapped at once, so every row is refreshed and not only the ones that
        // changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class V2VerticalSmallBannerHolder(private val binding: ItemVerticalSmallBannerWidgetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {


            binding.apply {
                with(root) {
                    // bind takes no position argument, so the holder's own position property
                    // chooses the item from the adapter's list.
                    items[position].let { item ->
                        with(item.assetDetails?.url ?: "") {
                            // A missing or blank URL skips loading, so the image view keeps
                            // whatever a previous binding loaded.
                            if(this.isNotBlank()){
                                imageLoader.loadImageWithOption(item.assetDetails?.url ?: "", binding!!.ivBanner, true)
                            }
                        }
                        root.setOnClickListener {
                            // A null section or screen name is sent as an empty string, and the
                            // position is the one read when the row was bound.
                            App.updateIcidData(null, null,
                                    sectionName ?: "",
                                    screenName ?:"",
                                    sourceIndex,
                                    item.sliderText ?: "",
                                    position)
                            // The link is passed on even when it is null, because unlike
                            // SmallBannerHorizontalAdapter this listener does not check it first.
                            homeView.openTargetLink(item.targetLink)
                        }
                    }
                }
            }
        }
    }



}
