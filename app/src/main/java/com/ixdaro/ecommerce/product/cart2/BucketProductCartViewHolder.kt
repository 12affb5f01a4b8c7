/*
 * Binds one upsell product into a bucket product card: its image, an optional tag image, rating,
 * slashed and final price, discount text and an add to bag button. The product click and the add
 * to bag click both pass the product and the given bucketUpsellViewType to
 * BucketProductsInteractor. A click on the root view instead navigates through BasePageInteractor
 * using the PersonalizedWidgetChild's destination and routing data. Views are written on each
 * bindTo call because RecyclerView reuses holders for other products.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.databinding.ItemBucketProductCartBinding
import com.ixdaro.ecommerce.newwidget.navigateToDestination
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class BucketProductCartViewHolder(private val binding: ItemBucketProductCartBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindTo(
        imageLoader : ImageLoaderGlide,
        productCategory: Product,
        mPrefs : SharedPreferencesManager,
        interactor : BucketProductsInteractor?,
        pageInteractor: BasePageInteractor?,
        child : PersonalizedWidgetChild?,
        bucketUpsellViewType : BucketUpsellViewTypeEnum
    ){

        // Prefer the flag image, falling back to the product image
        val url = if(productCategory.flagImageUrl.isNotBlank()) productCategory.flagImageUrl
        else if(!productCategory.imageUrl.isNullOrBlank()) productCategory.imageUrl.orEmpty()
        else ""

        // For example, a blank flagImageUrl and an imageUrl of "a.png" load "a.png" as a circle,
        // and if both are blank an empty url is passed.
        imageLoader.loadCircularImageFromUrl(url, binding.productFlagImage)

        binding.offeredPriceText.text = productCategory.productName
        binding.productImage.let { iv ->
            val (showTag, tag) = productCategory.getProductTag(mPrefs)
            // The tag image is loaded only when getProductTag says to show it.
            iv.showIf(showTag, onShow = {
                imageLoader.loadImage(tag.tagUrl, iv)
            })
        }

        // Reset to INVISIBLE first because the holder is reused; INVISIBLE keeps the rating row's
        // space instead of collapsing it.
        binding.rootLayout.visibility = View.INVISIBLE
        if (productCategory.hasRatingDetails) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.averageRatingText.text = productCategory.ratingString
            binding.ratingCountText.text = productCategory.ratingText
        }
        with(IxdaRoUtility) {
            showSlashedAndFinalPrice(
                binding.tvProductMRP,
                binding.tvProductOfferedPrice,
                productCategory.priceFraction,
                productCategory.offerPriceFraction
            )
        }
        binding.mainLayout.setOnClickListener(object : Debounce(){
            override fun onDebouncedClick(v: View) {
                interactor?.onProductClicked(productCategory, bucketUpsellViewType)
            }

        })
        binding.addToBagText.visibility = View.VISIBLE
        binding.addToBagText.text = mPrefs.getStringResolved("addToBag",R.string.add_to_bag)

        binding.addToBagText.setOnClickListener(object : Debounce(){
            override fun onDebouncedClick(v: View) {
                interactor?.onAddToBagClicked(productCategory, bucketUpsellViewType)
            }

        })
        // For example, a price of 500 and an offer price of 400 give 100, so the discount line is
        // filled; at zero or below it is not written.
        val discountPrice = productCategory.priceFraction - productCategory.offerPriceFraction
        if (discountPrice > 0) {
            binding.discountPercentText.text =
                binding.root.resources.getString(
                    R.string.discount_price,
                    IxdaRoUtility.formatPriceRaw(discountPrice)
                )
        }

        binding.root.setOnClickListener {
            // Navigation happens only when the child, its destination data and routing data, and
            // pageInteractor are all present; otherwise the click does nothing.
            if(child != null && child.destinationData != null && child.routingData != null && pageInteractor != null)
            pageInteractor.navigateToDestination(
                child.destinationData!!,
                child.routingData!!,
                child.actualItem,
                true
            )
        }
    }
}
