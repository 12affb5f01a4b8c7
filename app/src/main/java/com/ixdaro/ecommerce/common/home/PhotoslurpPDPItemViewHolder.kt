/*
 * Binds one photo post into a layout that holds both a plain and a circular image view. isProfile
 * picks which one is used. The call in PhotoslurpAdapter passes no isProfile, so the non-profile
 * branch runs there. The holder also toggles a bag icon for posts with linked products and a play
 * icon for posts with a video URL.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpPdpBinding
import com.ixdaro.ecommerce.v2.product.models.Result

class PhotoslurpPDPItemViewHolder(val binding: ItemPhotoslurpPdpBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindItem(imageLoader: ImageLoaderGlide, item: Result, isProfile: Boolean = false) {
        if(isProfile){
          // A null URL is passed on as an empty string. The other image view is hidden, so only
          // one image shows at a time.
          item.images?.small?.photoSlurpImageUrl.let {
              imageLoader.loadCircularImageFromUrl(it ?: "", binding.imgPostImageCircle)
          }
            binding.imgPostImage.visibility = View.GONE
            binding.imgPostImageCircle.visibility = View.VISIBLE
        }else{
            item.images?.small?.photoSlurpImageUrl.let {
                imageLoader.loadCircularImageFromUrl(it ?: "", binding.imgPostImage)
            }
            binding.imgPostImageCircle.visibility = View.GONE
            binding.imgPostImage.visibility = View.VISIBLE
        }

        // The bag icon appears only outside profile mode, and only when the product list is
        // non-null and non-empty. A null list makes the comparison with true fail.
        if(!isProfile) {
            if (item.products
                    ?.isNotEmpty() == true
            ) {
                binding.miniBagImage.visibility = View.VISIBLE
            } else {
                binding.miniBagImage.visibility = View.GONE
            }
        }else{
            binding.miniBagImage.visibility = View.GONE
        }

        // Set on every bind, so a recycled holder does not carry over the play icon.
        if (item.videoUrl.isNullOrEmpty()) {
            binding.playVideoImage.visibility = View.GONE
        } else {
            binding.playVideoImage.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Inflates detached from the parent, the same way PhotoslurpItemViewHolder.create does.
         */
        fun create(parent: ViewGroup): PhotoslurpPDPItemViewHolder {
            val binding = ItemPhotoslurpPdpBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PhotoslurpPDPItemViewHolder(binding)
        }
    }
}
