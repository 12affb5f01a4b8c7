/*
 * Adapter for a horizontal list of looks. A single look gets a banner layout titled with the look
 * book name, and two or more looks get compact grid cards. Both holders load an image from the
 * look's assets at a size matching their layout. On a debounced tap, each holder passes the look's
 * slug to the click listener. A null list counts as zero items.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.looks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemProductDetailsLooksBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeLooksBinding
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize

class LooksRecyclerAdapterV2PDP(
    private val lookDataList: List<LookDataResponse>?,
    private val imageLoader: ImageLoaderGlide,
    private val clickListener: OnLookClickListener?,
    private val lookBookName: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type for the single-look banner; every other count uses type 1.
         */
        const val LOOK_BOOK_TYPE = 0
    }

    override fun getItemCount(): Int {
        return lookDataList?.size ?: 0
    }

    /**
     * The type depends on the total count, not the position: a list of 1 gives the banner, and a
     * list of 3 gives grid cards at every position, so all rows always share one type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            itemCount == 1 -> LOOK_BOOK_TYPE
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns early for a null or empty list, which also lets the code below index
        // lookDataList as non-null.
        if (lookDataList.isNullOrEmpty()) return
        when (holder) {
            is LooksYouCanLikeBannerVH -> holder.bindTo(lookDataList[position])
            is LooksYouCanLikeGridVH -> holder.bindTo(lookDataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView: ViewDataBinding = when (viewType) {
            LOOK_BOOK_TYPE -> ItemWidgetHomeLooksBinding.inflate(inflater, parent, false)
            else -> ItemProductDetailsLooksBinding.inflate(inflater, parent, false)
        }
        // Each root is stretched to MATCH_PARENT width. Inflating with a parent gives the root
        // layout params, which are modified here.
        val params = itemView.root.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.root.layoutParams = params
        return when (viewType) {
            // Each cast matches the binding chosen for the same viewType in the when above.
            LOOK_BOOK_TYPE -> LooksYouCanLikeBannerVH(itemView as ItemWidgetHomeLooksBinding)
            else -> LooksYouCanLikeGridVH(itemView as ItemProductDetailsLooksBinding)
        }
    }

    inner class LooksYouCanLikeBannerVH(private val binding: ItemWidgetHomeLooksBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A tap does nothing when the look has no URL data or no slug.
         */
        fun bindTo(lookDataResponse: LookDataResponse) = with(binding) {
            root.setDebouncedClickListener {
                lookDataResponse.genericUrlShortner?.let { cmsData ->
                    cmsData.slug?.let { slug ->
                        clickListener?.onLookClick(slug)
                    }
                }
            }
            // The banner asks for the 600x600 image, while grid cards use 200x200.
            imageLoader.loadImageWithOption(
                lookDataResponse.assets.findImageUrl(ImageSize.Img600x600),
                ivImage,
                true
            )
            tvDescription.text = lookDataResponse.cmsText
            // Every banner shows the same title: the name passed to the adapter, not a value from
            // the look.
            tvTitle.text = lookBookName
        }
    }

    inner class LooksYouCanLikeGridVH(private val binding: ItemProductDetailsLooksBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(lookDataResponse: LookDataResponse) = with(binding) {
            root.setDebouncedClickListener {
                lookDataResponse.genericUrlShortner?.let { cmsData ->
                    cmsData.slug?.let { slug ->
                        clickListener?.onLookClick(slug)
                    }
                }
            }
            // The grid caption is the look's first content name, or empty when it has none.
            lookNameText.text = lookDataResponse.cmsText
            imageLoader.loadImageWithOption(
                lookDataResponse.assets.findImageUrl(ImageSize.Img200x200),
                looksImage,
                true
            )
        }
    }

    /**
     * Only the slug is passed on; the host adds any further context.
     */
    interface OnLookClickListener {
        fun onLookClick(lookSlug: String)
    }

}
