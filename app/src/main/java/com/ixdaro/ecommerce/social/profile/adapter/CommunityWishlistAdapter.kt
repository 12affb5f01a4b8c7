/*
 * Shows wishlist products in a RecyclerView. ListAdapter compares each submitted list using
 * DIFF_CALLBACK, onCreateViewHolder inflates the favourite-product row, and onBindViewHolder
 * passes the product at a position to the holder's bindProduct. The inner holder reads the
 * adapter's imageLoader and clickListener, so every row shares them. A tap on a row goes to the
 * optional listener.
 */
package com.ixdaro.ecommerce.social.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemFavouriteProductBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import java.util.Locale

class CommunityWishlistAdapter (
    val imageLoader: ImageLoaderGlide,
    private val clickListener: ProductListItemClickListener?
) : ListAdapter<Product, CommunityWishlistAdapter.CommunityWishlistViewHolder>(DIFF_CALLBACK) {


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product>() {

            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
                // Rows are matched by id, so a product whose other fields change is rebound in
                // place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
                // Relies on Product's equals; any difference makes the row rebind.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(communityWishlistViewHolder: CommunityWishlistViewHolder, position: Int) {
        communityWishlistViewHolder.bindProduct(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityWishlistViewHolder {
        return CommunityWishlistViewHolder(ItemFavouriteProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CommunityWishlistViewHolder(private val binding: ItemFavouriteProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(productCategory: Product) {
            imageLoader.loadImageWithOption(productCategory.imageUrl ?: "", binding.productImage, true)
            binding.productNameText.text = productCategory.productName
            // A null shade count counts as 0, so the label appears only for 2 or more shades: 3
            // shows it, while 1 or null hides it.
            if ((productCategory.shadeCount ?: 0) > 1) {
                binding.shadesText.visibility = View.VISIBLE
                // The ENGLISH locale keeps the formatted number in Western digits whatever the
                // device language is.
                binding.shadesText.text = String.format(java.util.Locale.ENGLISH, binding.root.context.getString(
                    R.string.no_of_shades),productCategory.shadeCount)
                binding.shadesText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_shade_count, 0, 0, 0)
            } else {
                // INVISIBLE keeps the label's space, so row layout stays steady, and the icon is
                // cleared because recycled views may still carry it.
                binding.shadesText.visibility = View.INVISIBLE
                binding.shadesText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            if ("prod".equals(("brazil"), true)) {
                binding.shadesText.visibility = View.GONE
            }
            binding.tryOnFavProd.squircleImage.setImageResource(R.color.colorAccent)
            binding.tryOnFavProd.squircleImage.setShouldDrawBorder(false)
            // A null isActive still shows the try-on image; only isAvailable() returning false or
            // an explicit false hides it.
            if (!productCategory.isAvailable() || productCategory.isActive == false) {
                binding.tryOnFavProd.squircleImage.visibility = View.GONE
            } else {
                binding.tryOnFavProd.squircleImage.visibility = View.VISIBLE
            }
            // Missing prices are passed as 0.0.
            IxdaRoUtility.showPriceWithFreeLabel(productCategory.offerPrice?.toDouble() ?: 0.0, productCategory.mrp?.toDouble() ?: 0.0, binding.tvProductMRP, binding.tvProductOfferedPrice, ContextCompat.getColor(binding.root.context, R.color.black))
            // The listener is set again on each bind, so a recycled row reports its current
            // product.
            binding.root.setOnClickListener { handleItemClick(productCategory, it) }
        }

        private fun handleItemClick(it: Product, view: View) {
            // With no listener supplied, taps do nothing.
            clickListener?.onItemClick(it)
        }
    }

    interface ProductListItemClickListener {
        fun onItemClick(it: Product)
    }

}
