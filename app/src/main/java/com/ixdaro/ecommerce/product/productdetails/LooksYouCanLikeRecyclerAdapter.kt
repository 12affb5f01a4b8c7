/*
 * Lists lookbook entries, each with its cmsText name and the 1200x1200 image URL from its assets.
 * Tapping an image opens LookBookDetailsActivity for that look using its short-URL slug. A null
 * list gives zero items, and a null customer makes taps do nothing.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemProductLooksProductDetailsBinding
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize

class LooksYouCanLikeRecyclerAdapter (
    private val lookbooks: List<LookDataResponse>?,
    private val imageLoader: ImageLoaderGlide,
    private val customer: BaseActivityCustomer?
) : RecyclerView.Adapter<LooksYouCanLikeRecyclerAdapter.LooksYouCanLikeRecyclerHolder>(){

    override fun onBindViewHolder(holder: LooksYouCanLikeRecyclerHolder, position: Int) {
        // With a null or empty list getItemCount is 0, so no binding happens. The check also lets
        // lookbooks be used as non-null.
        if (!lookbooks.isNullOrEmpty()) {
            holder.bind(lookbooks[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LooksYouCanLikeRecyclerHolder {
        val binding = ItemProductLooksProductDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LooksYouCanLikeRecyclerHolder(binding)
    }

    override fun getItemCount(): Int {
        return lookbooks?.size ?: 0
    }

    inner class LooksYouCanLikeRecyclerHolder(private val binding: ItemProductLooksProductDetailsBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Holds the look last bound. The click listener reads it at tap time, which is why the
         * listener can be set before this field is assigned.
         */
        private var lookbook: LookDataResponse? = null

        fun bind(lookbook: LookDataResponse) {
            binding.lookCanTryImage.setOnClickListener {
                customer?.let {
                    it.startActivity(
                        LookBookDetailsActivity
                            .createIntent(
                                customer,
                                this.lookbook?.genericUrlShortner?.slug ?: ""
                            )
                    )
                }
            }
            this.lookbook = lookbook
            binding.lookCanTryName.text = lookbook.cmsText
            // The look image keeps its own proportions (no centre crop).
            this@LooksYouCanLikeRecyclerAdapter.imageLoader.loadImage(
                lookbook.assets.findImageUrl(
                    ImageSize.Img1200x1200
                ),
                binding.lookCanTryImage
            )
        }
    }
}
