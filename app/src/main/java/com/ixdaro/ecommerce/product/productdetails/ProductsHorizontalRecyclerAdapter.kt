/*
 * Shows a row of products, each with its name, first media image and the price from its first
 * attribute set, and opens product details when an item is tapped. A null product list counts as
 * empty, and product ids serve as stable ids. The click handler is attached once, when each holder
 * is created, and finds the product by the holder's position at tap time; binding only fills in
 * the views. If the host is the checkout screen, that screen is finished after details are
 * started.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemProductsYouMayLikeBinding
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.product.model.Product

class ProductsHorizontalRecyclerAdapter(
    private val mHost: Activity,
    private val imageLoader: ImageLoaderGlide, private val products: List<Product>?
) :
    RecyclerView.Adapter<ProductsHorizontalRecyclerAdapter.ProductsHorizontalHolder>() {

    init {
        // Works with getItemId below, which gives each product's id so RecyclerView can match
        // views to products across changes.
        setHasStableIds(true)
    }

    @SuppressLint("NewApi")
    private fun createProductsViewHolder(parent: ViewGroup): ProductsHorizontalHolder {
        val itemBinding =
            ItemProductsYouMayLikeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Checked as each holder is created: with exactly one product, the item stretches to the
        // parent's width instead of using its layout's own width.
        if (itemCount == 1) {
            val layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            itemBinding.root.layoutParams = layoutParams
        }
        val holder = ProductsHorizontalHolder(itemBinding)
        holder.binding.root.setDebouncedClickListener(1000L) {
            // The position is read at tap time, so it follows moves; if the holder has no
            // position, getOrNull gives null and an empty slug is passed on.
            val product = products?.getOrNull(holder.adapterPosition)

            mHost.startActivity(
                ProductDetailsActivity.createProductIntent(
                    mHost,
                    product?.slug ?: "",
                    "People Also Bought",
                    Constants.PDP_ACTIONS.SHOW,
                    null
                )
            )

            // Finishing the checkout host removes it from the back stack beneath the details
            // screen.
            if (mHost is CheckoutActivity) {
                mHost.finish()
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ProductsHorizontalHolder, position: Int) {
        products?.getOrNull(position)?.let { product ->
            holder.bind(imageLoader, product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsHorizontalHolder =
        createProductsViewHolder(parent)

    override fun getItemCount(): Int = products?.size ?: 0

    override fun getItemId(position: Int): Long = products?.getOrNull(position)?.id ?: 0

    class ProductsHorizontalHolder(val binding: ItemProductsYouMayLikeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imageLoader: ImageLoaderGlide, product: Product) {
            binding.productName.text = product.name
            imageLoader.loadImageWithOption(
                IxdaRoUtility.getFirstMediaUrl(product.productMediaImage),
                binding.productImage,
                true
            )
            // With no attribute set the price views are not touched, so a recycled view keeps the
            // prices from its earlier bind.
            product.productAttributeSet?.firstOrNull()?.let { attributeSet ->
                val color = ContextCompat.getColor(binding.root.context, R.color.black)
                IxdaRoUtility.showProductAttributePrice(
                    attributeSet,
                    binding.productMrp,
                    binding.productOfferedPrice,
                    color
                )
            }
        }
    }
}
