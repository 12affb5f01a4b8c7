/*
 * Binds one photo post into the home feed layout. It loads the small image with rounded corners
 * and shows a play icon only when the post has a video URL. The post text is hidden on every bind.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpHomepageBinding
import com.ixdaro.ecommerce.v2.product.models.Result

class PhotoslurpItemViewHolder(val binding: ItemPhotoslurpHomepageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The corner radius in pixels comes from the _12sdp dimension and is read once per holder. It
     * falls back to 0 when the context or resources are null.
     */
    private val imageSize =
        binding.postImage.context?.resources?.getDimension(R.dimen._12sdp)?.toInt() ?: 0
    fun bind(imageLoader: ImageLoaderGlide, item: Result) {
        imageLoader.loadImageWithCornerRadius(
            item.images?.small?.photoSlurpImageUrl,
            binding.postImage,
            imageSize
        )
        // Visibility is set on both branches, so a recycled holder never keeps the play icon from
        // an earlier video post.
        if (item.videoUrl.isNullOrEmpty()) {
            binding.playVideoImage.visibility = View.GONE
        } else {
            binding.playVideoImage.visibility = View.VISIBLE
        }
        binding.postText.visibility = View.GONE
    }

    companion object {
        /**
         * Inflates without attaching to the parent, leaving RecyclerView to add the view itself.
         */
        fun create(parent: ViewGroup): PhotoslurpItemViewHolder {
            val binding = ItemPhotoslurpHomepageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PhotoslurpItemViewHolder(binding)
        }
    }
}
