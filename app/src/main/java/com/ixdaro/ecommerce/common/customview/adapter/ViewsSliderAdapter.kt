/*
 * Adapts a list of product banners into carousel pages, each inflated from
 * ItemImageCarouselBinding. A banner with a video URL shows a thumbnail through the injected
 * ImageLoaderGlide plus a video icon, and tapping it opens VideoPlayerActivity. A banner without
 * one loads its image with Glide into a separate image view.
 */
package com.ixdaro.ecommerce.common.customview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.databinding.ItemImageCarouselBinding
import com.ixdaro.ecommerce.product.model.ProductBannerItem

class ViewsSliderAdapter(
    private var imageLoader: ImageLoaderGlide,
    private val items: ArrayList<ProductBannerItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    /**
     * Every holder comes from onCreateViewHolder, so the safe cast always succeeds here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SliderViewHolder)?.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding =
            ItemImageCarouselBinding.inflate(layoutInflater, parent, false)
        return SliderViewHolder(itemBinding)
    }

    inner class SliderViewHolder(private val binding: ItemImageCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts the player for the banner's videoUrl from the item view's context.
         */
        private fun playVideo(itemBinding: ItemImageCarouselBinding, banner: ProductBannerItem, view: View) {
            itemBinding.root.context.startActivity(
                VideoPlayerActivity.getVideoActivityIntent(
                    itemBinding.root.context,
                    banner.videoUrl
                )
            )
        }

        /**
         * Both branches set the visibility of all three views because holders are recycled, and a
         * holder that showed a video banner may next show a plain image.
         */
        fun bind(banner: ProductBannerItem) {
            // An empty videoUrl means a plain image; any non-empty value is treated as a video.
            if (banner.videoUrl.isNotEmpty()) {
                // INVISIBLE keeps the image view's space in the layout while the thumbnail shows.
                binding.tivImageView.visibility = View.INVISIBLE
                binding.ivBanner.visibility = View.VISIBLE
                binding.ivVideoIcon.visibility = View.VISIBLE
                imageLoader.loadImage(banner.imageUrl, binding.ivBanner)
                binding.ivBanner.setOnClickListener {
                    playVideo(binding, banner, it)
                }
            } else {
                binding.tivImageView.visibility = View.VISIBLE
                // GONE hides the thumbnail and so its click listener, which a recycled holder may
                // still carry from an earlier video bind.
                binding.ivBanner.visibility = View.GONE
                binding.ivVideoIcon.visibility = View.GONE
                Glide
                    .with(binding.root.context)
                    .load(banner.imageUrl)
                    .into(binding.tivImageView)
            }
        }
    }
}
