/*
 * Fills one bestseller card from a relational product response. The image comes from the first
 * asset, the title and description from the first CMS entry, and prices are formatted through
 * IxdaRoUtility. A click records tracking data on App and then routes to the product detail screen
 * by slug.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemBestsellersBinding
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse

class BestsellerProductViewHolder(private val binding: ItemBestsellersBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(imageLoader: ImageLoaderGlide, item: RelationalDataObjectResponse,
             host: Activity, sourceName: String?, sectionName: String?, widgetPosition:Int,position:Int) {
        // The image load is skipped when the first asset has no URL or an empty one, and the
        // description below is skipped when it is null or empty.
        if(item.assets?.firstOrNull()?.url?.isNotEmpty() == true) {
            imageLoader.loadNormalImageFromUrlIntoViewBackground(item.assets?.firstOrNull()?.url, binding.productImage)
        }
        binding.productNameText.text = item.cms?.firstOrNull()?.content?.title
        if(!item.cms?.firstOrNull()?.content?.description.isNullOrEmpty()) {
            binding.productDescText.text = item.cms?.firstOrNull()?.content?.description
        }

        // INVISIBLE hides the shades line but keeps its space in the layout, and all four compound
        // drawables are cleared.
        binding.shadesAvailableText.visibility = View.INVISIBLE
        binding.shadesAvailableText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        val offerPrice = item.offerPrice
        val price = item.price
        // Both prices must be present; if either is null, neither price text is set.
        if(price!= null && offerPrice != null) {
            IxdaRoUtility.setPriceTexts(
                offerPrice.toDouble(), price.toDouble(),
                binding.tvProductMRP, binding.tvProductOfferedPrice, ContextCompat.getColor(binding.root.context, R.color.black)
            )
        }

        binding.root.setOnClickListener {
            // A click does nothing without a product URL. Otherwise tracking data is updated
            // before routing, with the URL used as the slug. host must be a BaseActivityCustomer
            // or the cast throws.
            item.urlManager?.url?.also {
                App.updateIcidData(sectionName = sectionName?:"",sourceName = sourceName ?: "",
                    widgetPosition = widgetPosition,widgetName = item.cms?.firstOrNull()?.content?.title?:"",itemPosition = position)
                Router2.route(host as BaseActivityCustomer, "product-detail", "show", RouterSlug(slug = it), false)
            }
        }
    }
}
