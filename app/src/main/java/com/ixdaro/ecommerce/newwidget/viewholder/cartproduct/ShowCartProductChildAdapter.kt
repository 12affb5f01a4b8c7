/*
 * Shows cart products inside a widget as tappable tiles with an image, a name and prices, and
 * opens a product page on tap. ShowCartProductViewHolder supplies the product list, the parent
 * widget and its position. Each inner holder reads its product by index from the adapter's list.
 * It uses the adapter's image loader, interactor and widget for display, tracking and navigation.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.cartproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemCartWidgetProductBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product

class ShowCartProductChildAdapter(
    private val items: List<Product>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val position: Int
) : RecyclerView.Adapter<ShowCartProductChildAdapter.ShowCartProductChildViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShowCartProductChildViewHolder, position: Int) {
        holder.bindProduct(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowCartProductChildViewHolder {
        val binding = ItemCartWidgetProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ShowCartProductChildViewHolder(binding)
    }

    inner class ShowCartProductChildViewHolder(private val binding: ItemCartWidgetProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindProduct(position: Int) {
            val product = items[position]
            imageLoaderGlide.loadImage(product.imageUrl, binding.ivProductImage)
            binding.tvProductName.text = product.name ?: ""
            // Free products skip the price arithmetic and show freeProductPrice through the
            // free-price formatter.
            if (product.isFreeProduct) {
                IxdaRoUtility.showFreePrice(binding.tvActualPrice, binding.tvOfferPrice, product.freeProductPrice)
            } else {
                val mrp = product.price?.toDouble() ?: 0.0
                // The MRP is used as given, while the offer price is divided by quantity. For
                // price 500, offerPrice 900 and quantity 3, the tile shows 500 against 300. A
                // missing value becomes 0.0.
                val price = product.offerPrice?.let { it.toDouble() / product.quantity } ?: 0.0
                IxdaRoUtility.showPrices(
                    mrp,
                    price,
                    binding.tvActualPrice,
                    binding.tvOfferPrice,
                    ContextCompat.getColor(binding.root.context, R.color.black)
                )
            }
            binding.root.setOnClickListener {
                onProductClick(product, position)
            }
        }

        /**
         * The position parameter is the child index and shadows the adapter's position field. That
         * field holds the widget's own position and is reached through the label qualifier.
         */
        private fun onProductClick(product: Product, position: Int) {
            val slug = product.slug
            // A null or blank slug ends the click before any tracking data is written.
            if(slug.isNullOrBlank()) {
                return
            }
            // A null isActive counts as active, and only an explicit false blocks the click.
            // Tracking data is updated before navigation starts.
            if(product.isActive != false) {
                App.updateIcidData(
                    sectionName = item.designId?.widgetName ?: "",
                    sourceName = item.title ?: "",
                    widgetPosition = this@ShowCartProductChildAdapter.position,
                    widgetName = product.name ?: "",
                    itemPosition = position
                )
                interactor.navigateUsingSlug(slug)
            }
        }
    }
}
