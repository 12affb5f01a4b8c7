/*
 * Shows cart-related products as a list of cards, each with an image, a name and a price line.
 * Products with an offer use the free-price display. Other products show list price against offer
 * price per pack unit. A tap on an in-stock product with a slug records tracking data from the
 * widget's title, subtitle and position plus the item's position. It then opens that product's
 * details. The product list is fixed when the adapter is built, and the item count is always its
 * size.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemCartWidgetProductBinding
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.v2.product.models.Product

class CartWidgetProductAdapter(
        cartProductList: List<Product>,
        imageLoaderGlide: ImageLoaderGlide,
        mHost: BaseActivityCustomer,
        private val widgetDisplays: List<WidgetDisplay<*>?>?,
        private val sourceTitle: String?,
        private val sourceSubtitle: String?,
        private val sourcePosition: Int
): RecyclerView.Adapter<CartWidgetProductAdapter.CartWidgetProductHolder>() {

    private val products = cartProductList
    private val imageLoader = imageLoaderGlide
    private val host = mHost

    inner class CartWidgetProductHolder(private val binding: ItemCartWidgetProductBinding)
        : RecyclerView.ViewHolder(binding.root){
        fun bind() {
            // position is the holder's own adapter position, already set when onBindViewHolder
            // calls bind.
            val item = products[position]
            with(binding.root) {
                this@CartWidgetProductAdapter.imageLoader.loadImageCenterCrop(item.imageUrl, binding.ivProductImage)
                binding.tvProductName.text = item.productName.orEmpty()
                if(item.hasOffer){
                    // A missing final price is shown as 0.0.
                    IxdaRoUtility.showFreePrice(binding.tvActualPrice, binding.tvOfferPrice, item.finalPrice ?: 0.0)
                } else {
                    val price = item.price?.toDouble()?:0.0
                    // Offer price is per pack unit: an offer price of 300 with packSize 3 shows
                    // 100; a null offer price gives 0.0.
                    val offerPrice = item.offerPrice?.toDouble()?.div(item.packSize)?:0.0
                    IxdaRoUtility.showPrices(price, offerPrice, binding.tvActualPrice, binding.tvOfferPrice,
                            ContextCompat.getColor(context, R.color.black))
                }
                setOnClickListener {
                    // Taps on out-of-stock items or items without a slug do nothing.
                    if(!item.slug.isNullOrBlank() && item.isInStock) {
                        // Subtitle is passed as the source and title as the widget name, followed
                        // by the widget position, product name and item position.
                        App.updateIcidData(null, null, this@CartWidgetProductAdapter.sourceSubtitle.orEmpty(), this@CartWidgetProductAdapter.sourceTitle.orEmpty(), this@CartWidgetProductAdapter.sourcePosition, item.name.orEmpty(), position)
                        // The details screen is opened by slug with "Homepage" as its source
                        // label.
                        host.startActivity(ProductDetailsActivity.createSlugIntent(host, item.slug, "Homepage"))
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CartWidgetProductHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartWidgetProductHolder {
        val binding = ItemCartWidgetProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartWidgetProductHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
