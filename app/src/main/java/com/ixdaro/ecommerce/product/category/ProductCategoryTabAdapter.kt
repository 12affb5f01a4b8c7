/*
 * A RecyclerView adapter for category tab titles that marks the selected tab and reports taps. A
 * selected item gets the semibold font and a visible underline. The others get the regular font
 * and an invisible underline. Both fonts are loaded in onCreateViewHolder and shared by all
 * holders through the adapter's fields. A tap sends the holder's current position to the
 * interactor with every filter cleared.
 */
package com.ixdaro.ecommerce.product.category

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemShopCategoryTitleBinding
import com.ixdaro.ecommerce.v2.product.models.ProductCategoryTitle

class ProductCategoryTabAdapter(
    private val productCategoryTitleInteractor: ProductCategoryTitleInteractor
): ListAdapter<ProductCategoryTitle, ProductCategoryTabAdapter.ProductCategoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items count as the same only when they are equal as a whole. Their contents are then
         * compared by slug alone.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductCategoryTitle>() {
            override fun areItemsTheSame(
                oldItem: ProductCategoryTitle,
                newItem: ProductCategoryTitle
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ProductCategoryTitle, newItem: ProductCategoryTitle
            ): Boolean = oldItem.slug == newItem.slug

        }
    }

    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before any bind of that
     * holder, so bind can read these fields. The !! throws if a font resource cannot be loaded.
     */
    private lateinit var selectedFont: Typeface
    private lateinit var unSelectedFont: Typeface

    override fun onBindViewHolder(holder: ProductCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductCategoryViewHolder {
        val binding = ItemShopCategoryTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        selectedFont = ResourcesCompat.getFont(parent.context, R.font.proxima_nova_semibold)!!
        unSelectedFont = ResourcesCompat.getFont(parent.context, R.font.proxima_nova_regular)!!

        return ProductCategoryViewHolder(binding)
    }


    inner class ProductCategoryViewHolder(
        private val binding: ItemShopCategoryTitleBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductCategoryTitle) {
            // The hidden state is INVISIBLE rather than GONE, so the underline keeps its space and
            // the title does not shift when the selection changes.
            binding.categoryTitleUnderLine.setVisibleOrGone(
                item.isSelected,
                hiddenState = View.INVISIBLE
            )

            if (item.isSelected) {
                binding.categoryTitleUnderLine.setBackgroundResource(R.drawable.rounded_underline_drawable)
            }

            binding.categoryTitle.text = item.title

            binding.categoryTitle.typeface = if (item.isSelected) selectedFont else unSelectedFont

            binding.root.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not when the item is bound,
                // so it follows later moves. It is NO_POSITION (-1) if the item has been removed.
                // The applied, price and brand filters are all sent empty, with showAll and
                // tabClick set.
                productCategoryTitleInteractor.onTabChanged(
                    bindingAdapterPosition,
                    showAll = true,
                    tabClick = true,
                    appliedFilters = emptyList(),
                    appliedPriceFilter = emptyList(),
                    appliedBrandFilter = emptyList()
                )
            }
        }

    }
}
