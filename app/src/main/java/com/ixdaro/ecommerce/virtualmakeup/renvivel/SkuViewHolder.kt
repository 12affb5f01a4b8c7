/*
 * Binds one shade tile and forwards its taps. The position argument to bind is the adapter's
 * selected index, not this row's own, and each visual flag comes from comparing it with
 * bindingAdapterPosition. The callbacks are set once in create and reused across binds. The click
 * listener is replaced on every bind so that it holds the current product.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.LayoutShadeItemMakeupBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class SkuViewHolder(val binding: LayoutShadeItemMakeupBinding): RecyclerView.ViewHolder(binding.getRoot()) {
    var clickCallback: ((Product) -> Unit)? = null
    var adapterCallback: ((Int, Product) -> Unit)? = null

    fun bind(product: Product?, position: Int, mPrefs: SharedPreferencesManager) {
        if (product != null) {
            binding.setProduct(product)
            binding.setViewHolder(this)
            // Selected is true only when this row is not the chosen one and the product reports
            // isSelectedFor with the stored preferences; e.g. with selection 2, row 2 gives false
            // whatever the product says.
            binding.setSelected(position != bindingAdapterPosition && product.isSelectedFor(mPrefs))
            // Highlighted when this row is the chosen one or the product is available.
            binding.setHighlighted(position == bindingAdapterPosition || product.isAvailable())
            updateSelectedState(position)
            // Debounce filters repeated taps; the adapter callback reads bindingAdapterPosition at
            // click time, so a row that has moved since binding reports its current index.
            itemView.setOnClickListener(object : Debounce()  {
                override fun onDebouncedClick(v: View) {
                    clickCallback?.invoke(product)
                    adapterCallback?.invoke(bindingAdapterPosition,product)
                }
            })
        }
    }

    /**
     * The overlay is shown only on the row whose adapter position equals the selected index, and
     * hidden on every other row.
     */
    private fun updateSelectedState(position: Int) {
        if(bindingAdapterPosition == position){
            binding.overlayImage.visibility = View.VISIBLE
        } else {
            binding.overlayImage.visibility = View.GONE
        }

    }


    companion object {
        /**
         * Inflates the tile without attaching it to parent, since RecyclerView attaches it itself,
         * and sets the image loader once per holder.
         */
        fun create(parent: ViewGroup, imageLoaderGlide: ImageLoaderGlide,clickCallback: (Product) -> Unit,adapterCallback: (Int, Product) -> Unit
        ): SkuViewHolder {
            val binding: LayoutShadeItemMakeupBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_shade_item_makeup,
                parent,
                false
            )
            binding.setImageLoader(imageLoaderGlide)
            return SkuViewHolder(binding).apply {
                this.clickCallback = clickCallback
                this.adapterCallback = adapterCallback
            }
        }
    }
}
