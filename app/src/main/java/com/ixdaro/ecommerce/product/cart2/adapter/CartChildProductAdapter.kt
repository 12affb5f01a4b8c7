/*
 * Lists the child products of a cart entry, inflating either the standard or the G3 child layout
 * depending on useG3Layout. onCreateViewHolder wraps the chosen binding in
 * CartChildDataBindingAdapter, and bind fills the name, the optional shade text and the image from
 * the Product at that position.
 */
package com.ixdaro.ecommerce.product.cart2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.productDiffCallback
import com.ixdaro.ecommerce.databinding.ItemCartChildProductBinding
import com.ixdaro.ecommerce.databinding.ItemCartG3ChildProductBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class CartChildProductAdapter(private val imageLoaderGlide: ImageLoaderGlide, private val useG3Layout: Boolean = false) :
        ListAdapter<Product, CartChildProductAdapter.CartChildProductViewHolder>(productDiffCallback()) {

    override fun onBindViewHolder(holder: CartChildProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartChildProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The standard binding is passed by position and the G3 one by name, so the wrapper gets
        // exactly one non-null binding.
        val binding = if (!useG3Layout) {
            CartChildDataBindingAdapter(ItemCartChildProductBinding.inflate(inflater, parent, false))
        } else {
            CartChildDataBindingAdapter(cartG3ChildBinding = ItemCartG3ChildProductBinding.inflate(inflater, parent, false))
        }
        return CartChildProductViewHolder(binding)
    }

    inner class CartChildProductViewHolder(private val binding: CartChildDataBindingAdapter) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            // This runs while the holder is being created, before it is bound, so
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1). Because -1 never equals a
            // list size, this line makes the divider visible.
            binding.divider?.isVisible = bindingAdapterPosition != currentList.size
        }

        fun bind(product: Product?) {
            binding.titleText?.text = product?.nameOrDescription
            // A null product or a null or blank attributeImageValue hides the shade text. The else
            // branch is needed because a recycled holder would otherwise keep a previous product's
            // visible text.
            if (!product?.attributeImageValue.isNullOrBlank()) {
                binding.priceText?.text = product?.attributeImageValue
                binding.priceText?.isVisible = true
            } else {
                binding.priceText?.isVisible = false
            }
            imageLoaderGlide.loadImage(product?.imageUrlOrDefault, binding.productImage)
        }
    }
}
