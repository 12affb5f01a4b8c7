/*
 * Ties a wishlist row's inflated view binding to a RecyclerView holder, so the adapter can reach
 * row views through the binding instead of looking them up.
 */
package com.ixdaro.ecommerce.wishlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.databinding.ItemWishlistProductBinding

class WishlistProductViewHolder(val binding: ItemWishlistProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): WishlistProductViewHolder {
            // Inflates with the parent so its layout params apply, but with attach set to false,
            // because RecyclerView adds each row to the list itself.
            return WishlistProductViewHolder(
                ItemWishlistProductBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }
    }
}
