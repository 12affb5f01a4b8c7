/*
 * Shows a fixed list of products as read-only rows in a RecyclerView, reusing the shopping bag
 * item layout. The list is passed in at construction and never changed here, so item count and
 * positions come straight from it. Each ViewHolder fills its row from one Product and hands the
 * image to the shared ImageLoaderGlide.
 */
package com.ixdaro.ecommerce.product.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemProductShoppingBagBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class OutOfStockAdapter(
    private val products : List<Product>,
    private val imageLoader : ImageLoaderGlide
) : RecyclerView.Adapter<OutOfStockAdapter.ViewHolder>(){

    /**
     * Position indexes products directly, so it must stay below products.size as reported by
     * getItemCount.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(products[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        return ViewHolder(ItemProductShoppingBagBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int = products.size

    inner class ViewHolder(
        private val binding: ItemProductShoppingBagBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val outOfStockLabel = itemView.context.getString(R.string.out_of_stock)
        private val outOfStockTextColor = ContextCompat.getColor(binding.root.context,R.color.black)

        fun bind(product : Product) {

            // Quantity, action and selection controls are hidden so these rows stay read-only.
            binding.quantityLayout.visibility = View.GONE
            binding.actionText.visibility = View.GONE
            binding.productCheckBox.visibility = View.GONE
            binding.productName.text = product.name
            // A missing price is shown as a zero amount through formatPricePaise rather than left
            // blank.
            binding.mrpPriceText.text = IxdaRoUtility.formatPricePaise(product.price ?: 0)
            binding.skuIdText.text = product.sku
            binding.skuIdText.visibility = View.VISIBLE
            imageLoader.loadImageWithOption(product.imageUrl, binding.productImage,true)
        }

    }
}
