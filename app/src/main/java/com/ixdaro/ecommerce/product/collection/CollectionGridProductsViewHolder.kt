/*
 * Binds one product into a grid cell of the collection list and routes its taps to the adapter's
 * CollectionClickListener. bindTo is the only entry point. It fills the image, name, shade row,
 * rating, prices, discount, wishlist icon, offer and gift labels and action buttons, then attaches
 * debounced click handlers. Most labels come from SharedPreferencesManager by key with a string
 * resource beside it, and the wishlist state is read from the shared App.wishlistedProductIds.
 * updateButtons then calls one of three helpers, each of which leaves exactly one of the four
 * action buttons visible.
 */
package com.ixdaro.ecommerce.product.collection

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.formatCompactNumber
import com.ixdaro.ecommerce.common.utility.isTryOnSupported
import com.ixdaro.ecommerce.common.utility.setPriceOffPercentageText
import com.ixdaro.ecommerce.common.utility.setVisible
import com.ixdaro.ecommerce.databinding.ItemPlpProductBinding
import com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductShade
import java.util.Locale

class CollectionGridProductsViewHolder(private val binding: ItemPlpProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var clickListener: CollectionProductsAdapter.CollectionClickListener? = null

    /**
     * Runs on every bind of a recycled cell, so most branches set visibility in both directions.
     * product.shades decides whether the shade row is shown, while shadesList supplies the shade
     * count and the product id used for the wishlist lookup.
     */
    fun bindTo(
        product: Product,
        shadesList: List<ProductShade>,
        mListener: CollectionProductsAdapter.CollectionClickListener,
        imageLoaderGlide: ImageLoaderGlide,
        mPrefs: SharedPreferencesManager,
        currentSpan: CollectionViewType
    ) = binding.run {
        clickListener = mListener
        onBindProduct(product)
        imageLoaderGlide.loadImageWithOption(product.imageUrl, firstImage, true)
        secondText.text = product.name
        // Try-on needs both the product flag and isTryOnSupported(). The icon drawable is only set
        // when try-on is available, but visibility is updated either way.
        val isTryOnAvailable = (product.productMeta?.tryItOn == true && isTryOnSupported())
        if (isTryOnAvailable) ivTryOnImage.setImageResource(R.drawable.ic_try_on_24)
        ivTryOnImage.setVisible(isTryOnAvailable)
        val shade = product.shades ?: listOf()
        // The shade row appears only for more than one shade, and a null shades list counts as
        // empty. fifthText becomes INVISIBLE rather than GONE here, so it keeps its layout space.
        if (shade.size > 1) {
            group.visibility = View.VISIBLE
            fifthText.visibility = View.INVISIBLE
            val count = IxdaRoUtility.decrementIndex(shadesList.size)
            // The count label is hidden unless the value from decrementIndex is positive.
            tvShadeCount.visibility = if (count > 0) View.VISIBLE else View.GONE

            tvShadeCount.text = mPrefs.getStringWithPlaceholders(
                "plpXShades",
                R.string.shade_count,
                Pair("shadeCount", count)
            )
            // Loads the first shade's image as the swatch; nothing is loaded when that shade or
            // its image is missing.
            imageLoaderGlide.loadImage(product.shades?.firstOrNull()?.shadeImage, productImage)
        } else {
            tvShadeCount.visibility = View.GONE
            group.visibility = View.GONE
            fifthText.visibility = View.VISIBLE
            fifthText.text = product.subtitle ?: ""
        }

        // A null or zero rating hides the block with INVISIBLE, so the cell keeps its height.
        if (product.ratingValue == null || product.ratingValue == 0.0) {
            averageRatingBinding.root.visibility = View.INVISIBLE
        } else {
            averageRatingBinding.root.visibility = View.VISIBLE
        }
        // The text is filled even when hidden. A null rating becomes 0.0, and Locale.ENGLISH keeps
        // a dot as the decimal separator. For example, 4.26 is shown as "4.3".
        averageRatingBinding.averageRatingText.text =
            String.format(Locale.ENGLISH, "%.1f", product.ratingValue ?: 0.0)
        averageRatingBinding.ratingCountText.text =
            (product.rating?.totalCount ?: 0).formatCompactNumber()
        IxdaRoUtility.showSlashedAndFinalPrice(
            tvProductMRP, tvProductOfferedPrice,
            product.priceValue, product.offerPriceValue, false
        )
        // The discount shows whenever the two prices differ. Both prices are truncated by toInt()
        // before the percentage is built, so 499.9 is passed as 499.
        if (product.priceValue != product.offerPriceValue) {
            txtDiscountPercent.visibility = View.VISIBLE
            txtDiscountPercent.setPriceOffPercentageText(
                product.offerPriceValue.toInt(), product.priceValue.toInt(), mPrefs
            )
        } else {
            txtDiscountPercent.visibility = View.GONE
        }

        // The background is reassigned on each bind; the !! throws if the drawable cannot be
        // resolved.
        buttonsBinding.wishlistImage.background = ResourcesCompat.getDrawable(
            buttonsBinding.wishlistImage.resources,
            R.drawable.bg_white_background_accent_stroke_rad_2dp, null
        )!!

        // Wishlist icon
        if (mPrefs.isLoggedIn()) {
            // With no wishlist set in App, a logged-in user sees the same unfilled icon as a
            // logged-out one.
            if (App.wishlistedProductIds == null) {
                buttonsBinding.wishlistImage.setImageResource(R.drawable.icon_wishlist_option)
            } else {
                // The lookup uses the productId of shadesList's first entry, not
                // product.productId. If shadesList is empty, it checks for a null id.
                if (App.wishlistedProductIds?.contains(shadesList.firstOrNull()?.productId) == true)
                    buttonsBinding.wishlistImage.setImageResource(R.drawable.plp_wishlisted)
                else
                    buttonsBinding.wishlistImage.setImageResource(R.drawable.icon_wishlist_option)
            }
        } else {
            buttonsBinding.wishlistImage.setImageResource(R.drawable.icon_wishlist_option)
        }

        buttonsBinding.wishlistImage.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // follows any later moves of the item. A null productId is sent as an empty
                // string.
                mListener.onPositionLabelClicked(
                    bindingAdapterPosition,
                    product.productId ?: ""
                )
            }
        })

            // The whole card opens the product, passing null as the third argument along with the
            // slug.
            cvProduct.setDebouncedClickListener { mListener.onProductItemClicked( bindingAdapterPosition, product, null, product.slug) }
        // Labels
        offersBinding.run {
            tvOfferLabel.text = mPrefs.getStringResolved("offerAvailable", R.string.plp_offer_available)
            tvFreeGiftLabel.text = mPrefs.getStringResolved("getFreeGift", R.string.get_free_gift)
        }
        buttonsBinding.run {
            btnAddToBag.text = mPrefs.getStringResolved("addToBag", R.string.add_to_bag)
            btnSelectShade.text = mPrefs.getStringResolved("selectShade", R.string.select_shade_)
            btnPreOrder.text = mPrefs.getStringResolved("preOrderNow", R.string.pre_order_now)
            btnNotify.text = mPrefs.getStringResolved("notifyMe", R.string.notify_me)
        }
        // The offer tag image needs a non-blank sku and a non-blank URL from prefs for that sku.
        // Only the blank-sku case sets the image to GONE.
        if (product.sku.isNullOrBlank()) secondImage.visibility = View.GONE else {
            val offerImageUrl = mPrefs.getProductOfferTagImageUrl(product.sku)
            if (offerImageUrl.isNotBlank()) {
                imageLoaderGlide.loadImage(offerImageUrl, secondImage)
                secondImage.visibility = View.VISIBLE
            }
        }
        offersBinding.run {
            if (product.productMeta?.isOfferAvailable == true) {
                tvOfferLabel.visibility = View.VISIBLE
                tvOfferLabel.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        tvOfferLabel.resources,
                        R.drawable.ic_offers_12, tvOfferLabel.context.theme
                    )!!, null, null, null
                )
            } else {
                tvOfferLabel.visibility = View.GONE
            }
            if (product.productMeta?.isFreeProduct == true) {
                tvFreeGiftLabel.visibility = View.VISIBLE
                tvFreeGiftLabel.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        tvFreeGiftLabel.resources,
                        R.drawable.ic_giftbox_12, tvFreeGiftLabel.context.theme
                    )!!, null, null, null
                )
            } else {
                tvFreeGiftLabel.visibility = View.GONE
            }
            // The separator appears only when both the offer and free-gift labels are visible.
            viewSeparator.visibility =
                (tvOfferLabel.visibility == View.VISIBLE && tvFreeGiftLabel.visibility == View.VISIBLE).let { if (it) View.VISIBLE else View.GONE }
        }
        // Button visibility is decided after the labels, from stock, pre-order and shade data.
        updateButtons(product, buttonsBinding)
        buttonsBinding.btnNotify.setDebouncedClickListener {
            mListener.onProductCheckedChanged(
                product.productId ?: "", product.isPreOrder ?: false
            )
        }
        buttonsBinding.btnAddToBag.setDebouncedClickListener {
            // The add-to-bag and pre-order buttons send identical arguments to
            // onViewTypeActionClicked. The isPreOrder value is the only thing that tells them
            // apart.
            mListener.onViewTypeActionClicked(
                product.productId ?: "",
                product.isPreOrder ?: false,
                currentSpan,
                product.categoryName,
                product.subCategoryName
            )
        }
        buttonsBinding.btnSelectShade.setDebouncedClickListener {
            mListener.onProductIdClicked(product.productId ?: "")
        }
        buttonsBinding.btnPreOrder.setDebouncedClickListener {
            mListener.onViewTypeActionClicked(
                product.productId ?: "",
                product.isPreOrder ?: false,
                currentSpan, product.categoryName, product.subCategoryName
            )
        }

        ivTryOnImage.setDebouncedClickListener {
            mListener.onProductSelected(product)
        }
    }


    fun onBindProduct(plpProduct: Product?) {

    }

    // Shows the notify, add-to-bag, select-shade or pre-order button depending on stock and pre-order state
    private fun updateButtons(
        plpProduct: Product, itemButtonsLayoutBinding: ViewPlpItemButtonsBinding
    ) {
        // A missing isPreOrder counts as false.
        val isPreOrder = plpProduct.isPreOrder == true
        val isInStock = plpProduct.isInStock
        val preOrderDetails = plpProduct.productMeta?.preOrderDetails
        // A null shades list counts as one shade, so it never triggers the select-shade button.
        val isMultipleShade = (plpProduct.shades?.size ?: 1) > 1

        when {
            isInStock -> {
                // An in-stock pre-order shows the pre-order button only when details exist;
                // otherwise it falls through to the shade buttons.
                if (isPreOrder && preOrderDetails != null) {
                    showPreOrderButtons(itemButtonsLayoutBinding, preOrderDetails)
                } else {
                    showShadeButtons(itemButtonsLayoutBinding, isMultipleShade)
                }
            }

            // Out of stock but pre-orderable: details may be null here, and in that case
            // showPreOrderButtons shows add-to-bag instead.
            isPreOrder -> showPreOrderButtons(itemButtonsLayoutBinding, preOrderDetails)

            else -> showDefaultButtons(itemButtonsLayoutBinding)
        }
    }

    /**
     * Used for items that are neither in stock nor pre-order, leaving only the notify button
     * shown.
     */
    private fun showDefaultButtons(itemButtonsLayoutBinding: ViewPlpItemButtonsBinding) {
        // Each check tests one exact state, so a button that is INVISIBLE is left untouched rather
        // than forced to the target state.
        if (itemButtonsLayoutBinding.btnNotify.visibility == View.GONE) {
            itemButtonsLayoutBinding.btnNotify.visibility = View.VISIBLE
        }
        if (itemButtonsLayoutBinding.btnAddToBag.visibility == View.VISIBLE) {
            itemButtonsLayoutBinding.btnAddToBag.visibility = View.GONE
        }
        if (itemButtonsLayoutBinding.btnSelectShade.visibility == View.VISIBLE) {
            itemButtonsLayoutBinding.btnSelectShade.visibility = View.GONE
        }
        if (itemButtonsLayoutBinding.btnPreOrder.visibility == View.VISIBLE) {
            itemButtonsLayoutBinding.btnPreOrder.visibility = View.GONE
        }
    }

    private fun showPreOrderButtons(
        itemButtonsLayoutBinding: ViewPlpItemButtonsBinding,
        preOrderDetails: ProductMetaPreOrderDetailsResponse?
    ) {
        // With details, only the pre-order button is shown; without them, only add-to-bag is
        // shown.
        if (preOrderDetails != null) {
            if (itemButtonsLayoutBinding.btnNotify.visibility == View.VISIBLE) {
                itemButtonsLayoutBinding.btnNotify.visibility = View.GONE
            }
            if (itemButtonsLayoutBinding.btnAddToBag.visibility == View.VISIBLE) {
                itemButtonsLayoutBinding.btnAddToBag.visibility = View.GONE
            }
            if (itemButtonsLayoutBinding.btnSelectShade.visibility == View.VISIBLE) {
                itemButtonsLayoutBinding.btnSelectShade.visibility = View.GONE
            }
            if (itemButtonsLayoutBinding.btnPreOrder.visibility == View.GONE) {
                itemButtonsLayoutBinding.btnPreOrder.visibility = View.VISIBLE
            }
        } else {
            if (itemButtonsLayoutBinding.btnNotify.visibility == View.VISIBLE) {
                itemButtonsLayoutBinding.btnNotify.visibility = View.GONE
            }
            if (itemButtonsLayoutBinding.btnAddToBag.visibility == View.GONE) {
                itemButtonsLayoutBinding.btnAddToBag.visibility = View.VISIBLE
            }
            if (itemButtonsLayoutBinding.btnSelectShade.visibility == View.VISIBLE) {
                itemButtonsLayoutBinding.btnSelectShade.visibility = View.GONE
            }
            if (itemButtonsLayoutBinding.btnPreOrder.visibility == View.VISIBLE) {
                itemButtonsLayoutBinding.btnPreOrder.visibility = View.GONE
            }
        }

    }

    /**
     * These writes are unconditional. A single-shade item gets add-to-bag, and a multi-shade item
     * gets select-shade so a shade is chosen first.
     */
    private fun showShadeButtons(
        itemButtonsLayoutBinding: ViewPlpItemButtonsBinding,
        isMultipleShade: Boolean
    ) {
        itemButtonsLayoutBinding.btnNotify.visibility = View.GONE
        itemButtonsLayoutBinding.btnPreOrder.visibility = View.GONE
        if (isMultipleShade) {
            itemButtonsLayoutBinding.btnAddToBag.visibility = View.GONE
            itemButtonsLayoutBinding.btnSelectShade.visibility = View.VISIBLE
        } else {
            itemButtonsLayoutBinding.btnAddToBag.visibility = View.VISIBLE
            itemButtonsLayoutBinding.btnSelectShade.visibility = View.GONE
        }
    }

    /**
     * bindTo overwrites this field on every bind with its own listener.
     */
    fun setClickListener(listener: CollectionProductsAdapter.CollectionClickListener?) {
        this.clickListener = listener
    }
}
