/*
 * Lists the shades of one family with a single highlighted position, starting at the first item.
 * Clicks go to the fragment's clickCallback. View holders are given selectionCallback, which moves
 * the highlight to the position they report.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.productDiffCallback
import com.ixdaro.ecommerce.v2.product.models.Product

class ShadeItemAdapter(
        private val imageLoaderGlide: ImageLoaderGlide,
        private val mPrefs: SharedPreferencesManager,
        private val clickCallback: (Product) -> Unit
) : ListAdapter<Product, ShadeItemViewHolder>(productDiffCallback()) {
    private var selectedPosition = 0
    /**
     * The product argument is ignored; only the position matters.
     */
    private val selectionCallback: (Int, Product) -> Unit = { layoutPosition, selectedProduct ->
        setSelectedPosition(layoutPosition)
    }

    /**
     * Rebinds both the old and the new row so the highlight moves; for example, going from 0 to 3
     * rebinds rows 0 and 3.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        val prevSelectedPosition = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(prevSelectedPosition)
        notifyItemChanged(this.selectedPosition)
    }

    override fun onBindViewHolder(holder: ShadeItemViewHolder, position: Int) {
        holder.bind(getItem(position), selectedPosition, mPrefs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShadeItemViewHolder {
        return ShadeItemViewHolder.create(parent, imageLoaderGlide, clickCallback, selectionCallback)
    }

    fun refreshSelectedItem() {
        // Rebinds just the highlighted row.
        notifyItemChanged(selectedPosition)
    }




}
