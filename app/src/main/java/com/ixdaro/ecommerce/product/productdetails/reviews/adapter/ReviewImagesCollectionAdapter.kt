/*
 * Shows review photos in a staggered grid, where positions 0, 3 and 6 are large full-width tiles
 * and the rest are small tiles. Tile sizes come from dimension resources read when a view holder
 * is created, which RecyclerView does before binding that holder. setReviewImages replaces the
 * list and the more-images flag and redraws everything. When the flag is set, the last tile gets
 * an overlay and a label that ask for more images. Taps reach ReviewImageItemClickListener either
 * as a tile index or as a more-images request.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemReviewImageCollectionBinding
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageItem

class ReviewImagesCollectionAdapter(
    private val mPrefs: SharedPreferencesManager,
    private val imageLoader: ImageLoaderGlide,
    private val reviewImageItemClickListener: ReviewImageItemClickListener

) : RecyclerView.Adapter<ReviewImagesCollectionAdapter.ReviewImagesCollectionViewHolder>() {

    inner class ReviewImagesCollectionViewHolder(val binding: ItemReviewImageCollectionBinding) : RecyclerView.ViewHolder(binding.root)

    interface ReviewImageItemClickListener {
        fun onReviewImageClicked(index: Int)
        fun onMoreReviewImagesClicked()
    }

    /**
     * Pixel sizes set in onCreateViewHolder; they stay 0 until the first holder is created.
     */
    private var smallImageSize = 0
    private var largeImageSize = 0
    private var reviewImageItems = ArrayList<ReviewImageItem>()
    /**
     * When true, the last tile carries the more-images overlay and label.
     */
    private var hasMoreImages = false

    override fun onBindViewHolder(holder: ReviewImagesCollectionViewHolder, position: Int) {
        val binding = holder.binding
        val item = reviewImageItems[position]
        imageLoader.loadCroppedImage(item.image, binding.image, 5)
        // Items at these positions are shown large and span the full row
        val isLargeView = position in arrayOf(0, 3, 6)
        val dimension = if (isLargeView) {
            largeImageSize
        } else {
            smallImageSize
        }
        // Width and height get the same size, then the root's full-span flag is set. That cast
        // requires a StaggeredGridLayoutManager, and full span makes tiles 0, 3 and 6 fill their
        // own rows, with the small tiles sharing the rows between them.
        binding.image.layoutParams.width = dimension
        binding.image.layoutParams.height = dimension
        (binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = isLargeView
        if (position == reviewImageItems.size - 1) {
            if (hasMoreImages) {
                binding.viewOverlay.visibility = View.VISIBLE
            } else {
                binding.viewOverlay.visibility = View.GONE
            }
            binding.moreLabel.text = mPrefs.getStringResolved("moreReviewImages", R.string.more_review_images)
            if (hasMoreImages) {
                binding.moreLabel.visibility = View.VISIBLE
            } else {
                binding.moreLabel.visibility = View.GONE
            }
            binding.viewOverlay.setOnClickListener { onMoreImagesClick(it) }
        } else {
            // Holders are recycled, so non-last tiles reset any overlay and label left over from a
            // previous last tile.
            binding.viewOverlay.visibility = View.GONE
            binding.moreLabel.text = ""
            binding.moreLabel.visibility = View.GONE
        }
        // The listener gets this tile's index in the current list.
        binding.image.setOnClickListener { onImageClick(position, it) }
    }

    private fun onImageClick(position: Int, view: View) {
        reviewImageItemClickListener.onReviewImageClicked(position)
    }

    private fun onMoreImagesClick(view: View){
        reviewImageItemClickListener.onMoreReviewImagesClicked()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewImagesCollectionViewHolder {
        val reviewImagesCollectionViewHolder = ReviewImagesCollectionViewHolder(
            ItemReviewImageCollectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        reviewImagesCollectionViewHolder.binding.root.context?.let {
            // Read on every holder creation; the same values are written each time.
            largeImageSize = it.resources.getDimensionPixelSize(R.dimen._128sdp)
            smallImageSize = it.resources.getDimensionPixelSize(R.dimen._62sdp)
        }
        return reviewImagesCollectionViewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReviewImages(reviewImageItems: ArrayList<ReviewImageItem>, hasMoreImages: Boolean) {
        this.reviewImageItems = reviewImageItems
        this.hasMoreImages = hasMoreImages
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return reviewImageItems.size
    }
}
