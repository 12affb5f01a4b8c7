/*
 * Shows the banner images of one partial banner section in a list, one image per child cell. On
 * tap, a cell records tracking data and then asks the home screen view to open the item's target
 * link. The list is fixed at construction, so the adapter never changes its contents.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide

/**
 * The constructor's position is the parent section's place on the screen. It is separate from the
 * child index that RecyclerView passes to onBindViewHolder.
 */
internal class PartialBannerChildAdapter(
    private val items: List<WidgetV2.MultimediaDetail>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val mView: HomeScreenContract.View,
    private val screenName: String?,
    private val sectionName: String?,
    private val position: Int
) : RecyclerView.Adapter<PartialBannerChildAdapter.PartialBannerChildViewHolder>() {

    override fun onBindViewHolder(holder: PartialBannerChildViewHolder, position: Int) {
        // The qualified this is needed because the bind parameter shadows the field. Both numbers
        // go to the holder, so a tap on child 2 of section 4 records 4 and 2. An out-of-range
        // index binds nothing, because getOrNull returns null.
        items.getOrNull(position)?.let { holder.bind(it, screenName, sectionName, this@PartialBannerChildAdapter.position, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PartialBannerChildViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_community_banner_child, parent, false))

    override fun getItemCount() = items.size

    inner class PartialBannerChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bannerImage: ImageView = itemView.findViewById(R.id.childBannerImage)

        fun bind(multimediaDetail: WidgetV2.MultimediaDetail, screenName: String?, sectionName: String?, partialBannerPosition: Int, pos: Int) {
            imageLoaderGlide.loadImage(multimediaDetail.assetDetails?.url, bannerImage)
            itemView.setOnClickListener {
                // A null slider text is recorded as an empty string. Tracking is updated before
                // navigation starts.
                App.updateIcidData(null,null, screenName , sectionName, partialBannerPosition, multimediaDetail.sliderText?:"", pos)
                mView.openTargetLink(multimediaDetail.targetLink)
            }
        }
    }
}
