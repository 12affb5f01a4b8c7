/*
 * Shows a list of Product items as shade tiles and tracks one selected row. Each view holder gets
 * two callbacks: the caller's clickCallback, which receives the product, and an internal one that
 * moves the selection, so both fire on one tap. The selected index is passed into every bind, and
 * each holder compares it with its own position to decide how it looks.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.diffUtilsCallback
import com.ixdaro.ecommerce.v2.product.models.Product

class SkuAdapter(
    private val imageLoaderGlide: ImageLoaderGlide,
    private val mPrefs: SharedPreferencesManager,
    private val clickCallback: (Product) -> Unit
) : ListAdapter<Product, SkuViewHolder>(diffUtilsCallback()) {
    private val adapterClickCallback: (Int, Product) -> Unit
    /**
     * Index of the selected row; it starts at 0, so the first item shows as selected before any
     * tap.
     */
    private var selectedPosition = 0

    /**
     * Rebinds both the old and the new row, so one loses the overlay and the other gains it; if
     * both are the same index, that row is simply rebound twice.
     */
    private fun setSelectedPosition(position: Int) {
        val lastPosition = this.selectedPosition
        this.selectedPosition = position
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        holder.bind(getItem(position), selectedPosition, mPrefs)
    }

    init {
        adapterClickCallback =  { position, _ ->
            setSelectedPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        return SkuViewHolder.create(parent,imageLoaderGlide,clickCallback, adapterClickCallback)
    }
}
