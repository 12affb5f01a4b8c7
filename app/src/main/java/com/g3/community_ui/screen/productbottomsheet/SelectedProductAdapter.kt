/*
 * A ListAdapter of product chips that runs in one of two modes, set by which constructor argument
 * is passed. With a SelectedProductInteractor, each chip shows its remove button, and a tap on
 * that button reports the product. With only onProductClick, the remove button is hidden, and a
 * tap on the chip passes the product's slug. DiffUtil matches products by id and compares their
 * contents by equality, so submitList rebinds only the chips that changed.
 */
package com.g3.community_ui.screen.productbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_ui.databinding.ItemTagProductBinding
import com.g3.community_ui.util.extension.loadImageWithPlaceholder

/**
 * Product chips: in the product sheet each has a remove button (onProductBottomSheetClick); on a
 * post a tap opens the product by its slug (onProductClick).
 */
class SelectedProductAdapter(
    private val onProductBottomSheetClick: SelectedProductInteractor? = null,
    private val onProductClick: ((String) -> Unit)? = null,
) : ListAdapter<ProductResponse, SelectedProductAdapter.ProductBottomSheetViewHolder>(DIFF) {

    inner class ProductBottomSheetViewHolder(private val binding: ItemTagProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductResponse) {
            binding.ivProduct.loadImageWithPlaceholder(product.imageUrl)
            // The remove button is visible exactly when an interactor was given, which lets one
            // adapter serve both modes.
            binding.ivRemoveProduct.isVisible = onProductBottomSheetClick != null
            binding.ivRemoveProduct.setOnClickListener { onProductBottomSheetClick?.onProductSelected(product) }
            // A product with a null slug ignores taps, and so does every chip when onProductClick
            // is null.
            binding.root.setOnClickListener { product.slug?.let { onProductClick?.invoke(it) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductBottomSheetViewHolder(
        ItemTagProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ProductBottomSheetViewHolder, position: Int) = holder.bind(getItem(position))

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ProductResponse>() {
            // Products with the same id count as the same chip. areContentsTheSame then uses
            // ProductResponse's equals to decide whether the chip is rebound.
            override fun areItemsTheSame(oldItem: ProductResponse, newItem: ProductResponse) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ProductResponse, newItem: ProductResponse) = oldItem == newItem
        }
    }
}
