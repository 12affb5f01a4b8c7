/*
 * RecyclerView adapter for blog entries that shows each one's title, round image and optional HTML
 * description. It hands taps out through a PublishRelay read by observeClicks, and it sends a
 * CategoryScroll on the RxBus when the last row is bound. setItems replaces the whole list and
 * redraws every row.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.data.RxBus
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemGlammStudioBinding
import com.ixdaro.ecommerce.product.response.glammstudio.PageDataItem
import io.reactivex.Observable
import javax.inject.Inject

@Deprecated("")
class GlammStudioAdapter @Inject constructor(
    private val imageLoader: ImageLoaderGlide,
    private val rxBus: RxBus
) : RecyclerView.Adapter<GlammStudioAdapter.GlammStudioHolder>() {

    /**
     * Null until setItems is called, and getItemCount reports 0 until then.
     */
    private var items: List<PageDataItem>? = null

    override fun getItemCount(): Int = items?.size ?: 0

    private val clickedRelay: PublishRelay<PageDataItem> = PublishRelay.create()

    fun observeClicks(): Observable<PageDataItem> = clickedRelay.hide()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlammStudioHolder {
        val binding = ItemGlammStudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GlammStudioHolder(binding)
    }


    override fun onBindViewHolder(holder: GlammStudioHolder, position: Int) {
        // For example, with 20 items, binding position 19 gives 20 - 19 = 1 and sends the event.
        if (items!!.size - position == 1) {
            rxBus.send(CategoryScroll())
        }
        holder.bind(items!![position], imageLoader)
    }

    /**
     * The list is kept as given, not copied.
     */
    fun setItems(pageDataItem: List<PageDataItem>) {
        this.items = pageDataItem
        notifyDataSetChanged()
    }




    inner class GlammStudioHolder(private val binding: ItemGlammStudioBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onItemClicked() {
            // -1 means the holder no longer has an adapter position, for example while it is being
            // removed, so the tap is dropped.
            if (bindingAdapterPosition == -1) {
                return
            }
            clickedRelay.accept(items!![bindingAdapterPosition])
        }

        fun bind(pageDataItem: PageDataItem, imageLoader: ImageLoaderGlide) {
            // A null title leaves the text that the row showed before.
            pageDataItem.title?.let {
                binding.subtitleText?.text = it
            }

            // A null image URL is passed on as an empty string.
            imageLoader.loadCircularImageFromUrl(url = pageDataItem.imageUrl ?: "", imageView = binding.imgBlog)

            if (!pageDataItem.shortDescription.isNullOrBlank()) {
                CustomHtmlTextView.setHtmlText(pageDataItem.shortDescription, binding.tvBlogDesc)
                binding.tvBlogDesc.visibility = View.VISIBLE
            } else {
                binding.tvBlogDesc.visibility = View.GONE
            }
            // The listener is set again on each bind and reads the item through the holder's
            // current position.
            binding.contentLayout.setOnClickListener {
                onItemClicked()
            }
        }
    }
    /**
     * Marker event with no data, sent through RxBus when the list end is bound.
     */
    class CategoryScroll {

    }
}
