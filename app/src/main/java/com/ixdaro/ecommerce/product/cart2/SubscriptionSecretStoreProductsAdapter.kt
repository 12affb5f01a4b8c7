/*
 * Shows a list of Asset images, each loaded through the injected Glide loader and sized from the
 * asset's own dimensions. Data arrives through ListAdapter's submitList, and DiffCallback decides
 * which rows to reuse and rebind. Two assets count as the same item when their names match, and as
 * unchanged when they are equal. Each ViewHolder is an inner class so it can reach mGlide.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemSubscriptionSecretStoreProductsBinding
import com.ixdaro.ecommerce.v2.cart.models.Asset

class SubscriptionSecretStoreProductsAdapter(
    private val mGlide: ImageLoaderGlide,
) : ListAdapter<Asset, SubscriptionSecretStoreProductsAdapter.SubscriptionSecretStoreProductsViewHolder>(DiffCallback) {

    object DiffCallback : DiffUtil.ItemCallback<Asset>() {
        override fun areContentsTheSame(oldItem: Asset, newItem: Asset): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity rests on name alone, so two assets with the same name are treated as one row
         * moving or changing.
         */
        override fun areItemsTheSame(oldItem: Asset, newItem: Asset): Boolean {
            return oldItem.name == newItem.name
        }
    }

    override fun onBindViewHolder(holder: SubscriptionSecretStoreProductsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionSecretStoreProductsViewHolder {
        return SubscriptionSecretStoreProductsViewHolder(
            ItemSubscriptionSecretStoreProductsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    inner class SubscriptionSecretStoreProductsViewHolder(private val mBinding: ItemSubscriptionSecretStoreProductsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * A null asset still calls loadImage, with a null url, and skips the sizing step.
         */
        fun bind(asset: Asset?) {
            mGlide.loadImage(asset?.url, mBinding.ivProductImage)
            // setWidthAsPerHeight is an extension brought into scope by with(Utility); it runs
            // only when the asset has a size.
            asset?.size?.let { size -> with(Utility) { mBinding.ivProductImage.setWidthAsPerHeight(size.width, size.height) } }
        }
    }
}
