/*
 * Binds one product tile in a product listing grid, turning a Product plus user, config and
 * affinity data into view state. bindTo fills the image, name, shade block, rating, prices,
 * discount, wishlist icon, tag image, offer chips and concern tags, then calls updateButtons to
 * pick the action buttons. Every tap is forwarded to the nullable ProductListItemClickListener, so
 * a null listener makes taps do nothing. Because holders are recycled, most branches set
 * visibility both ways so one product's state does not carry over to the next.
 */
package com.ixdaro.ecommerce.product.category

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.formatCompactNumber
import com.ixdaro.ecommerce.common.utility.isTryOnSupported
import com.ixdaro.ecommerce.common.utility.setPriceOffPercentageText
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.toSafeList
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemPlpProductBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import com.ixdaro.ecommerce.v2.socials.models.UserAffinityResponse
import java.util.Locale

/**
 * listener is internal because CategoryItemViewHolderBindToClosure1x12x1x1x1x1 reads it to report
 * concern-tag taps.
 */
class CategoryItemViewHolder(private val binding: ItemPlpProductBinding, internal val listener: ProductListItemClickListener?) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Icon shown when the product is in the logged-in user's wishlisted ids; wishlistIconRes is
     * the plain fallback.
     */
    private val wishlistedIconRes = R.drawable.plp_wishlisted
    private val wishlistIconRes = R.drawable.icon_wishlist_option

    interface ProductListItemClickListener {
        fun onProductClicked(product: Product)
        fun onAddToBagClicked(product: Product)
        fun onPreOrderClicked(product: Product)
        fun onTryOnClicked(product: Product)
        fun onWishlistClicked(product: Product)
        fun onSelectShadeClicked(product: Product)
        fun onNotifyClicked(product: Product)
        /**
         * Receives the holder's adapter position, the tapped tag text and a page label.
         */
        fun onConcernTagClicked(adapterPosition: Int, tag: String, pageName: String)
    }

    /**
     * Must run on every rebind, because each click lambda captures the productCategory of this
     * call. A null config hides the concern/ingredient block, and a null affinity leaves no tags
     * to show.
     */
    fun bindTo(imageLoader: ImageLoaderGlide, productCategory: Product,
               mPrefs: SharedPreferencesManager,
               config: FirebaseRemoteConfig?, affinity: UserAffinityResponse?) {
        binding.root.setDebouncedClickListener {
            listener?.onProductClicked(productCategory)
        }
        binding.cvPLPButtons.imgWishlistProduct.setDebouncedClickListener {
            listener?.onWishlistClicked(productCategory)
        }
        binding.cvPLPButtons.btnAddToBag.setDebouncedClickListener {
            // The analytics event fires before the listener. The id falls back from productId to
            // id and then to an empty string.
            AdobeAnalytics.trackAddToBag(
                "product listing page", productCategory.productId ?: productCategory.id.orEmpty(),
                productCategory.categoryName.orEmpty(), productCategory.subCategoryName.orEmpty(), false, null
            )
            listener?.onAddToBagClicked(productCategory)
        }
        binding.cvPLPButtons.btnSelectShade.setDebouncedClickListener {
            listener?.onSelectShadeClicked(productCategory)
        }
        binding.cvPLPButtons.btnPreOrder.setDebouncedClickListener {
            listener?.onPreOrderClicked(productCategory)
        }
        binding.cvPLPButtons.btnNotify.setDebouncedClickListener {
            listener?.onNotifyClicked(productCategory)
        }
        binding.ivTryOnImage.setDebouncedClickListener {
            listener?.onTryOnClicked(productCategory)
        }

        imageLoader.loadImageWithOption(productCategory.imageUrl, binding.ivProductImage, true)
        binding.tvProductName.text = productCategory.name
        // Try-on needs both the product flag and device support; the icon visibility is set on
        // every bind.
        val isTryOnEnabled = (productCategory.productMeta?.tryItOn == true) && isTryOnSupported()
        if (isTryOnEnabled) {
            binding.ivTryOnImage.setImageResource(R.drawable.ic_try_on_24)
        }
        binding.ivTryOnImage.setVisibleOrGone(isTryOnEnabled)
        // The branch depends on the shades list size, while the count text comes from
        // productMeta.shadeCount. The description is INVISIBLE rather than GONE so it keeps its
        // space.
        if ((productCategory.shades ?: emptyList()).size > 1) {
            binding.layoutShade.visibility = View.VISIBLE
            binding.tvProductDescription.visibility = View.INVISIBLE
            // Missing shadeCount passes 0 to decrementIndex; the count label shows only when the
            // result is positive.
            val shadesCount = IxdaRoUtility.instance.decrementIndex(productCategory.productMeta?.shadeCount ?: 0)
            binding.tvShadeCount.visibility = if (shadesCount > 0) View.VISIBLE else View.GONE
            binding.tvShadeCount.text = mPrefs.getStringWithPlaceholders("plpXShades", R.string.shade_count, "shadeCount" to shadesCount)
            imageLoader.loadImage(productCategory.shades?.firstOrNull()?.shadeImage, binding.ivShadeImage)
        } else {
            binding.tvShadeCount.visibility = View.GONE
            binding.layoutShade.visibility = View.GONE
            binding.tvProductDescription.visibility = View.VISIBLE
            // Falls back to an empty string when there is no CMS short description.
            binding.tvProductDescription.text = productCategory.cms?.firstOrNull()?.content?.shortDescription ?: ""
        }
        // Locale.ENGLISH keeps a dot separator and one decimal, e.g. 3.67 gives "3.7". A null or
        // non-positive rating makes the block INVISIBLE so tile heights stay aligned.
        productCategory.ratingValue?.let { rating ->
            if (rating > 0.0) {
                binding.layoutRating.ratingValue.text = String.format(Locale.ENGLISH, "%.1f", rating)
                binding.layoutRating.ratingCount.text = (productCategory.rating?.totalCount ?: 0).formatCompactNumber()
                binding.layoutRating.ratingValue.visibility = View.VISIBLE
                binding.layoutRating.root.visibility = View.VISIBLE
            } else {
                binding.layoutRating.root.visibility = View.INVISIBLE
            }
        } ?: run {
            binding.layoutRating.root.visibility = View.INVISIBLE
        }

        IxdaRoUtility.instance.showSlashedAndFinalPrice(
                binding.tvProductMRP, binding.tvProductOfferedPrice,
                productCategory.priceValue, productCategory.offerPriceValue, false
        )

        // Both values are truncated by toInt before the percentage is set, e.g. 499.9 becomes 499.
        if (productCategory.priceValue != productCategory.offerPriceValue) {
            binding.txtDiscountPercent.visibility = View.VISIBLE
            binding.txtDiscountPercent.setPriceOffPercentageText(productCategory.offerPriceValue.toInt(), productCategory.priceValue.toInt(), mPrefs)
        } else {
            binding.txtDiscountPercent.visibility = View.GONE
        }
        // Only a logged-in user with a non-null wishlisted-id list sees the wishlisted icon; every
        // other path resets to the plain icon.
        if (mPrefs.isLoggedIn) {
            App.wishlistedProductIds?.apply {
                if (contains(productCategory.productId))
                    binding.cvPLPButtons.imgWishlistProduct.setImageResource(wishlistedIconRes)
                else
                    binding.cvPLPButtons.imgWishlistProduct.setImageResource(wishlistIconRes)
            } ?: run {
                binding.cvPLPButtons.imgWishlistProduct.setImageResource(wishlistIconRes)
            }
        } else {
            binding.cvPLPButtons.imgWishlistProduct.setImageResource(wishlistIconRes)
        }

        // The tag image loads only in the onVisible callback, so hidden tags trigger no image
        // request.
        val (isTagVisible, tag) = productCategory.getTagStatus(mPrefs)
        binding.ivProductTag.setVisibleOrGone(isTagVisible, onVisible = {
            imageLoader.loadImage(tag.tagUrl, binding.ivProductTag)
        })

        if (productCategory.productMeta?.isOfferAvailable == true) binding.layoutOffers.offerTag.visibility = View.VISIBLE
        else binding.layoutOffers.offerTag.visibility = View.GONE
        if (productCategory.productMeta?.isFreeProduct == true) binding.layoutOffers.freeProductTag.visibility = View.VISIBLE
        else binding.layoutOffers.freeProductTag.visibility = View.GONE
        // The divider appears only when both the offer and free-product chips are visible.
        binding.layoutOffers.divider.visibility = if (binding.layoutOffers.offerTag.isVisible && binding.layoutOffers.freeProductTag.isVisible) View.VISIBLE else View.GONE
        with(binding.layoutConcernIngredients) {
            // The outer check gates the block on the showSkinConcernOnPLP remote flag. Inside it,
            // the root is set again: visible if either tag list is non-empty, otherwise INVISIBLE.
            // The tag binding runs only in the visible case.
            this.root.setVisibleOrGone(config?.getBoolean("showSkinConcernOnPLP") == true, onVisible = {
                val (skinTags, ingredientTags) = splitAffinityTags(productCategory, affinity)
                val hasSkinTags = skinTags.isNotEmpty()
                val hasIngredientTags = ingredientTags.isNotEmpty()
                val bindTags = CategoryItemViewHolderBindToClosure1x12x1x1(this@with, hasSkinTags, skinTags,
                                this@CategoryItemViewHolder, hasIngredientTags, ingredientTags)
                root.setVisibleOrGone(hasSkinTags || hasIngredientTags, View.INVISIBLE, { bindTags() })
            })
        }

        updateButtons(productCategory)
    }

    companion object

    /**
     * Splits the product's comma lists and keeps only the entries also in the user's affinity
     * sets. Example: concern "Acne,Dryness" with affinity concern [Dryness] gives skin tags
     * ["Dryness"]. Entries are not trimmed, so "Acne, Dryness" yields " Dryness", which would not
     * match. A null response makes both intersections null before toSafeList.
     */
    internal fun splitAffinityTags(product: Product, response: UserAffinityResponse?): Pair<List<String>, List<String>> {
        val skinTags = product.concern?.split(",").toSafeList()
        val skinConcernFilterTags = response?.concern?.intersect(skinTags.toSet())
        val ingredientTags = product.ingredient?.split(",").toSafeList()
        val ingredientFilterTags = response?.ingredients?.intersect(ingredientTags.toSet())
        return Pair(skinConcernFilterTags?.toList().toSafeList(), ingredientFilterTags?.toList().toSafeList())
    }

    /**
     * Notify and pre-order are always hidden here. Select-shade replaces add-to-bag when several
     * shades exist.
     */
    private fun toggleShadeButtons(isShadeVisible: Boolean) {
        binding.cvPLPButtons.apply {
            btnNotify.visibility = View.GONE
            btnPreOrder.visibility = View.GONE
            if (isShadeVisible) {
                btnAddToBag.visibility = View.GONE
                btnSelectShade.visibility = View.VISIBLE
            } else {
                btnAddToBag.visibility = View.VISIBLE
                btnSelectShade.visibility = View.GONE
            }
        }
    }

    // Picks the action button from stock, pre-order and shade state
    private fun updateButtons(product: Product) {
        // Missing productMeta defaults to not pre-order, in stock, and a single shade, which leads
        // to add-to-bag.
        val isPreProduct = product.productMeta?.isPreProduct ?: false
        val inStock = product.productMeta?.inStock ?: true
        val isShadeVisible = (product.productMeta?.shadeCount ?: 1) > 1
        val preOrderDetails = product.productMeta?.preOrderDetails
        // Cases: in stock with pre-order details goes to pre-order. Other in-stock products go to
        // shade or add-to-bag. Out-of-stock pre-order products go to updatePreOrderButtons even
        // with null details, which shows add-to-bag. Anything else shows notify.
        when {
            inStock -> when {
                isPreProduct && preOrderDetails != null -> updatePreOrderButtons(preOrderDetails)
                else -> toggleShadeButtons(isShadeVisible)
            }
            isPreProduct -> updatePreOrderButtons(preOrderDetails)
            else -> resetButtons()
        }
    }

    /**
     * Changes only views whose state differs, checking isVisible/isGone, so a view left INVISIBLE
     * keeps that state. Non-null details show pre-order; null details show add-to-bag.
     */
    private fun updatePreOrderButtons(preOrderDetails: ProductMetaPreOrderDetailsResponse?) {
        binding.cvPLPButtons.apply {
            preOrderDetails?.let {
                if (btnNotify.isVisible) btnNotify.visibility = View.GONE
                if (btnAddToBag.isVisible) btnAddToBag.visibility = View.GONE
                if (btnSelectShade.isVisible) btnSelectShade.visibility = View.GONE
                if (btnPreOrder.isGone) btnPreOrder.visibility = View.VISIBLE
            } ?: run {
                if (btnNotify.isVisible) btnNotify.visibility = View.GONE
                if (btnAddToBag.isGone) btnAddToBag.visibility = View.VISIBLE
                if (btnSelectShade.isVisible) btnSelectShade.visibility = View.GONE
                if (btnPreOrder.isVisible) btnPreOrder.visibility = View.GONE
            }
        }
    }

    /**
     * Out-of-stock, non-pre-order path: notify is shown and the other three are hidden.
     */
    private fun resetButtons() {
        binding.cvPLPButtons.apply {
            if (btnNotify.isGone) btnNotify.visibility = View.VISIBLE
            if (btnAddToBag.isVisible) btnAddToBag.visibility = View.GONE
            if (btnSelectShade.isVisible) btnSelectShade.visibility = View.GONE
            if (btnPreOrder.isVisible) btnPreOrder.visibility = View.GONE
        }
    }
}
