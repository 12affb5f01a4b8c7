/*
 * Binds one home-screen product tile: the action button takes its label from shared preferences,
 * with a string resource as fallback, and the image loads only when the product has a URL. Name,
 * label and description are filled in, and the tile shows either a single price or a
 * struck-through MRP beside an offer price. Both the whole tile and its button go through
 * openWidgetItem. That method passes the holder's position and the widget list to
 * openProductFromWidget, so the product opened is found from the position, not from the product
 * given to bind.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.openProductFromWidget
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.strikeThrough
import com.ixdaro.ecommerce.databinding.ItemProductHomeProductBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class SingleProductViewHolder(
    private val binding: ItemProductHomeProductBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        picasso: ImageLoaderGlide,
        productLabel: String?,
        productOfferedLabel: String?,
        product: Product,
        list: List<WidgetDisplay<*>>?,
        mHost: BaseActivityCustomer
    ) {
        val rootView: View = binding.root
        // When App.sharedPreferencesManager is null, the safe call yields null and the button text
        // is set to null.
        binding.btnAddToBag.text = App.sharedPreferencesManager?.getStringResolved("viewProduct", R.string.view_product)
        // The image loader is called only for a non-null, non-empty URL.
        if (!product.imageUrl.isNullOrEmpty()) {
            product.let {
                picasso.loadImageWithRadius(
                    it.imageUrl,
                    binding.ivProduct
                )
            }
        }
        binding.tvName.text = product.name
        binding.tvProductLabel.text = IxdaRoUtility.formatText(productLabel)
        binding.tvDescription.text = product.description
        // The struck-through MRP shows only when an offer price is set and differs from the price.
        if (product.offerPrice != null && product.offerPrice != product.price) {
            binding.tvProductMRP.visibility = View.VISIBLE
            // Each price is formatted only when it is non-null. Example: price 500 with offerPrice
            // 400 takes this branch, and both texts are set.
            product.price?.let { binding.tvProductMRP.text = IxdaRoUtility.formatPricePaise(it) }
            binding.tvProductMRP.strikeThrough()
            product.offerPrice?.let { binding.tvProductOfferedPrice.text = IxdaRoUtility.formatPricePaise(it) }
        } else {
            binding.tvProductMRP.visibility = View.GONE
            // Equal prices, or no offer price, show a single price and hide the MRP.
            product.price?.let { binding.tvProductOfferedPrice.text = IxdaRoUtility.formatPricePaise(it) }
        }
        // The tile and the button share one click path, so tapping either opens the same item.
        rootView.setOnClickListener {
            openWidgetItem(list, mHost)
        }
        binding.btnAddToBag.setOnClickListener {
            openWidgetItem(list, mHost)
        }
    }

    private fun openWidgetItem(
        list: List<WidgetDisplay<*>>?,
        customer: BaseActivityCustomer
    ) {
        // adapterPosition is read when the click happens, not at bind time, so it follows later
        // moves of this item in the adapter.
        openProductFromWidget(adapterPosition, list, customer)
    }
}
