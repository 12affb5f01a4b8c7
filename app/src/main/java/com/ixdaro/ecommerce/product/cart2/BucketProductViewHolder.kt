/*
 * Binds one bucket product card: an image with a fallback URL, the name, an optional rating,
 * either shade previews or a sub-category label, and the slashed and final price. It then attaches
 * a click that records section analytics and navigates. bind stores the image loader before it
 * calls bindShadeInfo, which reads it. The click handler lives in the companion, so it holds only
 * the values captured at bind time and not the holder.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemBucketProductBinding
import com.ixdaro.ecommerce.newwidget.WidgetNavigator
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class BucketProductViewHolder(private val binding: ItemBucketProductBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned at the start of each bind and read by bindShadeInfo; being lateinit, reading it
     * before the first bind would throw.
     */
    private lateinit var imageLoader: ImageLoaderGlide

    fun bind(imageLoader: ImageLoaderGlide, productCategory: Product, pageInteractor: BasePageInteractor?, widgetItem: PersonalizedWidgetChild?, positionInAdapter: Int, widget: PersonalizedWidget?, widgetPosition: Int) {
        this.imageLoader = imageLoader
        binding.apply {
            // Uses imageUrl unless it is null or blank, then defaultImageUrl under the same test,
            // and passes the blank fallback only when both fail.
            imageLoader.loadImageWithOption(productCategory.imageUrl?.takeIf { it.isNotBlank() }
                ?: productCategory.defaultImageUrl?.takeIf { it.isNotBlank() } ?: "", productImage, true)
            productNameText.text = productCategory.productName
            shadeGroup.visibility = View.GONE
            // The rating row is hidden on every bind so a recycled card never keeps an earlier
            // product's rating; INVISIBLE still reserves its space.
            rootLayout.visibility = View.INVISIBLE

            if (productCategory.hasRatingDetails) {
                rootLayout.visibility = View.VISIBLE
                averageRatingText.text = productCategory.ratingString
                ratingCountText.text = productCategory.ratingText
            }

            bindShadeInfo(productCategory)
            IxdaRoUtility.showSlashedAndFinalPrice(tvProductMRP, tvProductOfferedPrice,
                    productCategory.priceFraction,
                    productCategory.offerPriceFraction,
                    false
            )
            wishlistImage.visibility = View.GONE
            addToBagText.visibility = View.GONE

            // Width and start margin come from dimension resources and are applied as new
            // FrameLayout params on each bind, replacing those the layout declared.
            val width = ratingCard.context.resources.getDimension(R.dimen._125sdp).toInt()
            val ratingLayoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            ratingLayoutParams.marginStart = ratingCard.context.resources.getDimension(R.dimen._10sdp).toInt()
            ratingCard.layoutParams = ratingLayoutParams
            productNameText.setTextColor(ContextCompat.getColor(productNameText.context, R.color.black))

            // The lambda captures this bind's arguments, so rebinding a recycled holder replaces
            // the listener along with the previous product's routing.
            root.setOnClickListener { onProductClicked(widgetItem, widget, widgetPosition, positionInAdapter, pageInteractor, it) }
        }
    }

    /**
     * All three views are reset first so recycled state does not carry over. Previews appear only
     * when the first two shades both have non-blank images. With a single shade the second image
     * is blank, so the sub-category view stays.
     */
    private fun bindShadeInfo(product: Product) {
        binding.tryOnGroup.visibility = View.GONE
        binding.shadeCountText.visibility = View.GONE
        binding.subCategoryText.visibility = View.VISIBLE
        val shades = product.shades
        if (!shades.isNullOrEmpty()) {
            val firstShade = shades.first().shadeImage
            val secondShade = if (shades.size > 1) {
                shades[1].shadeImage
            } else {
                ""
            }

            if (firstShade.isNotBlank() && secondShade.isNotBlank()) {
                imageLoader.loadImageWithOption(firstShade, binding.primaryShadeImage, true)
                imageLoader.loadImageWithOption(secondShade, binding.firstShadeImage, true)
                binding.tryOnGroup.visibility = View.VISIBLE
                binding.shadeCountText.visibility = View.VISIBLE
                binding.subCategoryText.visibility = View.GONE

                // Without a known total, the number of listed shades is shown instead
                val totalShades = product.shadeCount
                // For example, shadeCount 12 with 2 listed gives +10, shadeCount null or 0 with 3
                // listed gives +3, and shadeCount 2 with 2 listed gives 0, which leaves the text
                // unchanged.
                var pendingShadesCount = totalShades?.takeIf { it > 0 }?.minus(shades.size) ?: shades.size

                if (pendingShadesCount > 0){
                    binding.shadeCountText.text = "+$pendingShadesCount Shades"
                }
            }
        } else {
            if (!product.subChildCategoryName.isBlank()) {
                binding.tryOnGroup.visibility = View.GONE
                binding.shadeCountText.visibility = View.GONE
                binding.subCategoryText.visibility = View.VISIBLE
                binding.subCategoryText.text = product.subChildCategoryName
            }
        }
    }

    companion object {
        /**
         * Returns before any analytics when destinationData or routingData is null. Otherwise it
         * records slug, title, widget position and item position, with a missing slug or title
         * becoming blank. It navigates only if a page interactor was given, so analytics are
         * recorded even without navigation.
         */
        private fun onProductClicked(widgetItem: PersonalizedWidgetChild?, widget: PersonalizedWidget?, widgetPosition: Int, positionInAdapter: Int, pageInteractor: BasePageInteractor?, view: View) {
            if (widgetItem?.destinationData == null || widgetItem.routingData == null)
                return
            App.updateIcidData(sectionName = widget?.slug ?: "", sourceName = widget?.title ?: "", widgetPosition = widgetPosition, widgetName = widgetItem.name ?: "", itemPosition = positionInAdapter)

            pageInteractor?.let {
                WidgetNavigator.navigateTo(it, widgetItem.destinationData, widgetItem.routingData, widgetItem.actualItem, true)
            }
        }

    }
}
