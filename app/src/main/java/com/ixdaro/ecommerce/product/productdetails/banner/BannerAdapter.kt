/*
 * Shows product banner images in one of two fixed modes picked by isCarousel: plain banners, or
 * carousel thumbnails with a selection outline, which isLarge can resize further. Every click
 * handler reports an adapter position through function. In carousel mode the selection is kept in
 * two places, each item's isSelected flag and selectedPosition. Binding learns selectedPosition
 * from a flagged item. A tap clears the old flag, sets the new one and calls notifyDataSetChanged
 * so every row redraws its outline. The list passed in as items is the one that setBanners and the
 * click handlers modify.
 */
package com.ixdaro.ecommerce.product.productdetails.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.BannerImageBinding
import com.ixdaro.ecommerce.databinding.CarouselBannerImageBinding
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import javax.inject.Inject

class BannerAdapter @Inject constructor(
    var imageLoader: ImageLoaderGlide, var items: MutableList<ProductBannerItem>,
    context: Context, val isCarousel: Boolean,
    val isLarge: Boolean = false, private val function : (position : Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no selected position is known yet; while it stays -1, the item at position 0 is
     * outlined by default.
     */
    private var selectedPosition = -1

    fun setBanners(bannerItems: ArrayList<ProductBannerItem>) {
        items.clear()
        items.addAll(bannerItems)
        // Redraws every row; selectedPosition keeps its old value across the swap.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches onCreateViewHolder, since isCarousel never changes after construction
        // and picks the holder type there.
        if (isCarousel) (holder as CarouselBannerViewHolder).bind(items[position]) else (holder as BannerViewHolder).bind(
            items[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bannerViewHolder: RecyclerView.ViewHolder
        if (isCarousel) {
            val carouselBannerImageBinding = CarouselBannerImageBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            bannerViewHolder = CarouselBannerViewHolder(carouselBannerImageBinding)
        } else {
            val bannerImageBinding = BannerImageBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            bannerViewHolder = BannerViewHolder(bannerImageBinding)
        }
        return bannerViewHolder
    }

    inner class BannerViewHolder(private val binding: BannerImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(banner: ProductBannerItem) {
            imageLoader.loadImageWithRadius(banner.imageUrl, binding.ivBanner)
            // A non-empty video URL marks the banner as a video, which shows the video icon.
            if (banner.videoUrl.isNotEmpty()) {
                binding.ivVideoIcon.visibility = View.VISIBLE
                binding.ivVideoIcon.background = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.ic_video_white,
                    itemView.context.theme
                )
                // In this branch the listener passes position on unchecked; the other branch
                // checks bindingAdapterPosition first.
                binding.ivBanner.setOnClickListener { view -> function(position) }
            } else {
                binding.ivBanner.setOnClickListener(null)
                binding.ivVideoIcon.visibility = View.GONE
                binding.ivBanner.setOnClickListener { view: View? ->
                    if (bindingAdapterPosition != -1 && bindingAdapterPosition <= items.size) {
                        function(bindingAdapterPosition)
                    }
                }
            }
        }
    }


    inner class CarouselBannerViewHolder(private val binding: CarouselBannerImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(banner: ProductBannerItem) {
            // Large thumbnails drop the card elevation and use a 2sdp corner radius and padding, a
            // 26sdp square image and a 17sdp video icon; isLarge is fixed, so nothing is reset for
            // the other case.
            if (isLarge) {
                binding.cvBannerImage.elevation = 0f
                binding.cvBannerImage.radius =
                    binding.root.resources.getDimension(R.dimen._2sdp)
                binding.ivBanner.layoutParams.width =
                    binding.root.resources.getDimension(R.dimen._26sdp).toInt()
                binding.ivBanner.layoutParams.height =
                    binding.root.resources.getDimension(R.dimen._26sdp).toInt()
                binding.ivBanner.setPadding(
                    binding.root.resources.getDimension(R.dimen._2sdp).toInt(),
                    binding.root.resources.getDimension(R.dimen._2sdp).toInt(),
                    binding.root.resources.getDimension(R.dimen._2sdp).toInt(),
                    binding.root.resources.getDimension(R.dimen._2sdp).toInt()
                )
                binding.ivVideoIcon.layoutParams.width =
                    binding.root.resources.getDimension(R.dimen._17sdp).toInt()
                binding.ivVideoIcon.layoutParams.height =
                    binding.root.resources.getDimension(R.dimen._17sdp).toInt()
            }
            // Outline the selected banner, or the first one while nothing has been selected yet
            if (banner.isSelected || selectedPosition == -1 && bindingAdapterPosition == 0) {
                // The outline is set or removed on every bind, so a recycled view never keeps an
                // outline from another item.
                binding.flBannerSelector.background = ResourcesCompat.getDrawable(
                    binding.root.resources,
                    R.drawable.accent_outline_selector,
                    binding.root.context.theme
                )
            } else {
                binding.flBannerSelector.background = null
            }
            imageLoader.loadImageWithRadius(banner.imageUrl, binding.ivBanner)
            if (banner.videoUrl.isNotEmpty()) {
                binding.ivVideoIcon.visibility = View.VISIBLE
                // A bound item flagged as selected sets selectedPosition to its own position;
                // other items leave the current value alone. For example, binding position 2 with
                // isSelected true sets it to 2.
                selectedPosition =
                    if (banner.isSelected) bindingAdapterPosition else selectedPosition
                binding.flBannerSelector.isSelected = banner.isSelected
                binding.ivBanner.setOnClickListener { view ->
                    if (isCarousel) {
                        // Video items call function and move the selection. The old flag is only
                        // cleared when a selected position is known, 0 or above.
                        if (bindingAdapterPosition != -1 && bindingAdapterPosition < items.size) {
                            function(bindingAdapterPosition)
                            if (items.size > selectedPosition && selectedPosition >= 0) {
                                items[selectedPosition].isSelected = false
                            }
                            // Example: with selectedPosition -1 and position 0 outlined by
                            // default, tapping position 2 calls function(2), skips the clearing
                            // step, sets selectedPosition to 2 and flags items[2]; after the
                            // refresh, position 0 loses its default outline.
                            selectedPosition = bindingAdapterPosition
                            items[selectedPosition].isSelected = true
                            // A full refresh is needed because both the old and the new row must
                            // rebind to update their outlines.
                            notifyDataSetChanged()
                        }
                    } else function(bindingAdapterPosition)
                }
            } else {
                binding.ivBanner.setOnClickListener(null)
                binding.ivVideoIcon.visibility = View.GONE
                selectedPosition =
                    if (banner.isSelected) bindingAdapterPosition else selectedPosition
                binding.flBannerSelector.isSelected = banner.isSelected
                binding.ivBanner.setOnClickListener { view ->
                    if (bindingAdapterPosition != -1 && bindingAdapterPosition < items.size) {
                        function(bindingAdapterPosition)
                        // function always runs first. The old flag is only cleared when a valid
                        // selectedPosition is already known.
                        if (items.size > selectedPosition && selectedPosition >= 0) {
                            items[selectedPosition].isSelected = false
                        }
                        selectedPosition = bindingAdapterPosition
                        // Same flow as the video branch: with selectedPosition 1 and three items,
                        // tapping position 0 clears items[1], sets selectedPosition to 0 and flags
                        // items[0].
                        items[selectedPosition].isSelected = true
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
