/*
 * Binds one product into a grid cell of a collection listing and sends its clicks to a
 * CollectionClickListener. bindTo is the single entry point and should run on every bind: it fills
 * the name, images, try-on badge, shade row, rating, prices, discount, wishlist icon, offer tag
 * and offer labels. It then calls bindButtons, which picks one of the three private show helpers
 * to set the action buttons. Click handlers are set again on every bind, so each closure holds the
 * product of the latest bind. Wishlist state comes from the shared App.wishlistedProductIds set
 * and the login flag in SharedPreferencesManager.
 */
package com.ixdaro.ecommerce.product.collection.adapters

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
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
import com.ixdaro.ecommerce.product.collection.CollectionProductsAdapter
import com.ixdaro.ecommerce.product.collection.CollectionViewType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import java.util.Locale

class CollectionGridProductsViewHolder(
    private val binding: ItemPlpProductBinding,
    private val listener: CollectionProductsAdapter.CollectionClickListener?,
):
    RecyclerView.ViewHolder(binding.root) {

    // Chooses which action button (notify, pre-order, add to bag, select shade) is shown
    private fun bindButtons(product: Product) {
        val isPreOrderAvailable = product.isPreOrder == true
        val isInStock = product.isInStock
        val preOrderDetails = product.productMeta?.preOrderDetails
        // A null shade list counts as one shade, so a product without shade data gets the plain
        // add-to-bag button.
        val isMultipleShades = (product.shades?.size ?: 1) > 1

        if (isInStock) {
            if (isPreOrderAvailable && preOrderDetails != null) {
                showPreOrderButtons(preOrderDetails)
            } else {
                showInStockButtons(isMultipleShades)
            }
        } else {
            // An out-of-stock pre-order product with null preOrderDetails still goes to
            // showPreOrderButtons, which then shows add to bag rather than pre-order.
            if (isPreOrderAvailable) {
                showPreOrderButtons(preOrderDetails)
            } else {
                showNotifyButton()
            }
        }
    }

    /**
     * Drawable resource ids for the empty and filled wishlist heart, chosen in bindTo from the
     * login state and the shared wishlist set.
     */
    private val wishlistIcon = R.drawable.icon_wishlist_option
    private val wishlistedIcon = R.drawable.plp_wishlisted


    fun currentListener() = this.listener

    fun bindTo(imageLoaderGlide: ImageLoaderGlide, product: Product?, mPrefs: SharedPreferencesManager) {
        binding.secondText.text = product?.productName
        imageLoaderGlide.loadImageWithOption(product?.imageUrl, binding.firstImage, true)
        // Try-on needs both the product's tryItOn flag and device support; otherwise the badge is
        // hidden and its click does nothing visible.
        val isTryOnEnabled = product?.productMeta?.tryItOn == true && isTryOnSupported()
        if (isTryOnEnabled) { binding.ivTryOnImage.setImageResource(R.drawable.ic_try_on_24)
        }
        binding.ivTryOnImage.setVisible(isTryOnEnabled)
        // The elvis binds tighter than the comparison, so this reads (size ?: 0) > 1. The shade
        // swatch group replaces the shade label only for two or more shades.
        if (product?.shades?.size ?: 0 > 1) {
            binding.group.visibility = View.VISIBLE
            binding.fifthText.visibility = View.INVISIBLE
            // The count shows shades beyond two. For example, 5 shades gives 3, while exactly 2
            // hides the view, though its text is still set to 0.
            if (((product?.shades?.size ?: 0) - 2) > 0) {
                binding.tvShadeCount.visibility = View.VISIBLE
            } else {
                binding.tvShadeCount.visibility = View.GONE
            }
            binding.tvShadeCount.text = mPrefs.getStringWithPlaceholders(
                "plpXShades",
                R.string.shade_count,
                Pair("shadeCount", ((product?.shades?.size ?: 0) - 2))
            )

            imageLoaderGlide.loadImage(product?.shades?.firstOrNull()?.shadeImage,
                binding.productImage
            )
        } else {
            binding.tvShadeCount.visibility = View.GONE
            binding.group.visibility = View.GONE
            binding.fifthText.visibility = View.VISIBLE
            binding.fifthText.text = product?.shadeLabel ?: ""
        }

        // INVISIBLE rather than GONE keeps the rating row's space, so cards stay aligned whether
        // or not they have ratings.
        if (product?.ratingValue == 0.0 || product?.ratingValue == null) {
            binding.averageRatingBinding.root.visibility = View.INVISIBLE
        } else {
            binding.averageRatingBinding.root.visibility = View.VISIBLE
        }
        // Locale.ENGLISH keeps a dot as the decimal separator on every device locale; a rating of
        // 4.0 shows as "4.0".
        binding.averageRatingBinding.averageRatingText.text = String.format(Locale.ENGLISH,"%.1f", product?.ratingValue ?: 0.0)
        binding.averageRatingBinding.ratingCountText.text = (product?.rating?.totalCount ?: 0).formatCompactNumber()

        IxdaRoUtility.showSlashedAndFinalPrice(
            binding.tvProductMRP,
            binding.tvProductOfferedPrice,
            product?.priceValue ?: 0.0,
            product?.offerPriceValue ?: 0.0,
            false
        )

        // Both sides are nullable, so two null prices count as equal and hide the badge. The badge
        // compares mrp and offerPrice, while the prices above come from priceValue and
        // offerPriceValue.
        if (product?.mrp != product?.offerPrice) {
            binding.txtDiscountPercent.visibility = View.VISIBLE
            // The prices are truncated to Int before the percentage is made, so 499.9 is passed as
            // 499.
            binding.txtDiscountPercent.setPriceOffPercentageText(
                (product?.offerPrice ?: 0.0).toInt(),
                (product?.mrp ?: 0.0).toInt(),
                mPrefs
            )
        } else {
            binding.txtDiscountPercent.visibility = View.GONE
        }

        // Logged-out users always see the empty wishlist icon, whatever App.wishlistedProductIds
        // holds.
        if (mPrefs.isLoggedIn) {
            if (App.wishlistedProductIds?.contains(product?.productId) == true) {
                binding.cvPLPButtons.wishlistImage.setImageResource(wishlistedIcon)
            } else {
                binding.cvPLPButtons.wishlistImage.setImageResource(wishlistIcon)
            }
        } else {
            binding.cvPLPButtons.wishlistImage.setImageResource(wishlistIcon)
        }

        // bindingAdapterPosition is read when the click happens, not at bind time, so it follows
        // later moves in the adapter.
        binding.cvPLPButtons.wishlistImage.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(view: View) {
                listener?.onPositionLabelClicked(
                    this@CollectionGridProductsViewHolder.bindingAdapterPosition,
                    product?.productId ?: ""
                )
            }

        })

        binding.cvProduct.setDebouncedClickListener {
            listener?.onProductItemClicked(
                bindingAdapterPosition,
                product, null, product?.imageUrl
            )
        }

        val value = product?.sku
        // A null or blank SKU hides the offer-tag image. A non-blank SKU shows it only when the
        // preferences hold a non-blank tag URL for that SKU.
        if (value == null) {
            binding.secondImage.visibility = View.GONE
        } else if (value.isNotBlank()) {
            val offerTagUrl = mPrefs.getProductOfferTagImageUrl(value)
            if (offerTagUrl.isNotBlank()) {
                imageLoaderGlide.loadImage(offerTagUrl, binding.secondImage)
                binding.secondImage.visibility = View.VISIBLE
            }
        } else {
            binding.secondImage.visibility = View.GONE
        }

        binding.cvProductOffers.tvOfferLabel.setVisible(product?.productMeta?.isOfferAvailable == true)
        binding.cvProductOffers.tvFreeGiftLabel.setVisible(product?.productMeta?.isFreeProduct == true)
        // This must run after the two labels above are set, because it reads their new visibility;
        // the separator appears only when both labels show.
        binding.cvProductOffers.viewSeparator.setVisible(binding.cvProductOffers.tvOfferLabel.isVisible && binding.cvProductOffers.tvFreeGiftLabel.isVisible)

        // A null product leaves the action buttons as the previous bind set them.
        product?.let {

            bindButtons(it)

        }


        // The notify button reports the product id and pre-order flag, with an empty id and false
        // when the product is null.
        binding.cvPLPButtons.btnNotify.setDebouncedClickListener {
            currentListener()?.onProductCheckedChanged(product?.productId ?: "", product?.isPreOrder ?: false)
        }

        // Add to bag and pre-order call the same callback with the GRID view type, so the listener
        // tells them apart by the isPreOrder flag it receives.
        binding.cvPLPButtons.btnAddToBag.setDebouncedClickListener {
            currentListener()?.onViewTypeActionClicked(product?.productId ?: "", product?.isPreOrder ?: false, CollectionViewType.GRID, product?.slug, product?.shadeLabel)
        }

        binding.cvPLPButtons.btnSelectShade.setDebouncedClickListener {
            currentListener()?.onProductIdClicked(product?.productId ?: "")
        }

        binding.cvPLPButtons.btnPreOrder.setDebouncedClickListener {
            currentListener()?.onViewTypeActionClicked(product?.productId ?: "", product?.isPreOrder ?: false, CollectionViewType.GRID, product?.slug, product?.shadeLabel)
        }

        // The null check is inside the click, so a cell bound with a null product ignores try-on
        // taps.
        binding.ivTryOnImage.setDebouncedClickListener {
            product?.let { product1 -> currentListener()?.onProductSelected(product1) }
        }
    }

    /**
     * The notify button is made visible only if it is currently GONE, and the other three buttons
     * are hidden if shown.
     */
    private fun showNotifyButton() {
        with(binding.cvPLPButtons) {
            if (btnNotify.isGone) {
                btnNotify.isVisible = true
            }

            if (btnAddToBag.isVisible) {
                btnAddToBag.isVisible = false
            }
            if (btnSelectShade.isVisible) {
                btnSelectShade.isVisible = false
            }
            if (btnPreOrder.isVisible) {
                btnPreOrder.isVisible = false
            }
        }

    }

    /**
     * Null details swap the pre-order button for add to bag; both branches hide notify and select
     * shade.
     */
    private fun showPreOrderButtons(preOrderDetails: ProductMetaPreOrderDetailsResponse?) {
        val isPreOrder = preOrderDetails != null
        with(binding.cvPLPButtons) {
            if (isPreOrder) {
                if (btnNotify.isVisible) {
                    btnNotify.isVisible = false
                }
                if (btnAddToBag.isVisible) {
                    btnAddToBag.isVisible = false
                }
                if (btnSelectShade.isVisible) {
                    btnSelectShade.isVisible = false
                }
                if (btnPreOrder.isGone) {
                    btnPreOrder.isVisible = true
                }
            } else {
                if (btnNotify.isVisible) {
                    btnNotify.isVisible = false
                }
                if (btnAddToBag.isGone) {
                    btnAddToBag.isVisible = true
                }
                if (btnSelectShade.isVisible) {
                    btnSelectShade.isVisible = false
                }
                if (btnPreOrder.isVisible) {
                    btnPreOrder.isVisible = false
                }
            }
        }

    }

    /**
     * Visibility is assigned outright here, not checked first. Products with several shades get
     * select shade in place of add to bag, so the user picks a shade before adding.
     */
    private fun showInStockButtons(isMultipleShades: Boolean) {
        with(binding.cvPLPButtons) {
            btnNotify.isVisible = false
            btnPreOrder.isVisible = false
            if (isMultipleShades) {
                btnAddToBag.isVisible = false
                btnSelectShade.isVisible = true
            } else {
                btnAddToBag.isVisible = true
                btnSelectShade.isVisible = false
            }
        }
    }
}
