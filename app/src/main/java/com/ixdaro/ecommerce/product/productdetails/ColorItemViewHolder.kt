package com.ixdaro.ecommerce.product.productdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.databinding.ItemProductCircularColorBinding

/** Holder for one round shade swatch; fixedSize is passed as for the square swatch holder. */
class ColorItemViewHolder(val binding: ItemProductCircularColorBinding, private val fixedSize: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    /** Marks the swatch as one of the user's saved shades. */
    fun setSelected(selected: Boolean) {
        binding.wishlistHeartImage.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
