/*
 * Shows the product cards of one personalized widget as a RecyclerView list. onCreateViewHolder
 * inflates a card, sets its four button labels and wishlist background, and fills the two icon
 * fields. onBindViewHolder passes the child and the widget title to bindData. bindData casts the
 * child to a Product, fills the image, name, rating, prices, wishlist icon and offer tag, and
 * picks which action button shows. It then routes each tap to the interactor, which means the icon
 * fields must be set in onCreateViewHolder before any bind reads them.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwelve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.formatCompactNumber
import com.ixdaro.ecommerce.common.utility.setPriceOffPercentageText
import com.ixdaro.ecommerce.common.utility.setVisibleIf
import com.ixdaro.ecommerce.databinding.ItemTextModuleTwelveChildBinding
import com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.TagsResponse
import java.util.Locale

class TextModuleTwelveChildAdapter (
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    widgetIndex: Int,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<TextModuleTwelveChildAdapter.ModuleTwelveTextChildViewHolder>() {

    /**
     * Both start at 0 and get their drawables in onCreateViewHolder. RecyclerView creates a holder
     * before it binds it, so bindData never sees the 0.
     */
    private var wishlistIconRes: Int = 0
    private var wishlistedIconRes: Int = 0

    inner class ModuleTwelveTextChildViewHolder(private val binding: ItemTextModuleTwelveChildBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Picks one action button from stock, pre-order and shade data. Missing productMeta counts
         * as in stock, not pre-order and one shade, so the card shows Add to bag. Example: in
         * stock, not pre-order, shadeCount 3 shows Select shade. Out of stock and not pre-order
         * shows Notify.
         */
        private fun updateActionButtons(
            product: Product,
            buttons: ViewPlpItemButtonsBinding
        ) {
            val preOrder = product.productMeta
            val isPreOrder = preOrder?.isPreProduct == true
            val isInStock = preOrder?.inStock ?: true
            val preDetails = preOrder?.preOrderDetails
            // A count of 1 or less, or none, means a single shade. Only 2 or more switches Add to
            // bag to Select shade.
            val shadeCount = preOrder?.shadeCount ?: 1
            val hasShades = shadeCount > 1

            if (isInStock) {
                if (isPreOrder && preDetails != null)
                    showPreOrderButtons(buttons, preDetails)
                else
                    showAddOrShadeButtons(buttons, hasShades)
            } else {
                // Out of stock pre-order products pass details even when null. showPreOrderButtons
                // then falls back to Add to bag instead of the pre-order button.
                if (isPreOrder) showPreOrderButtons(buttons, preDetails)
                else showDefaultButtons(buttons)
            }
        }

        /**
         * Shows only Notify. Each view changes only from the one state tested, so a button that is
         * INVISIBLE rather than GONE is left as it is.
         */
        private fun showDefaultButtons(buttons: ViewPlpItemButtonsBinding) {
            if (buttons.btnNotify.visibility == View.GONE)
                buttons.btnNotify.visibility = View.VISIBLE

            if (buttons.btnAddToBag.visibility == View.VISIBLE)
                buttons.btnAddToBag.visibility = View.GONE

            if (buttons.btnSelectShade.visibility == View.VISIBLE)
                buttons.btnSelectShade.visibility = View.GONE

            if (buttons.preOrderButton.visibility == View.VISIBLE)
                buttons.preOrderButton.visibility = View.GONE
        }

        /**
         * With details, only the pre-order button shows. With null details, only Add to bag shows.
         * Like showDefaultButtons, each change happens only from the exact visibility tested.
         */
        private fun showPreOrderButtons(
            buttons: ViewPlpItemButtonsBinding,
            preDetails: ProductMetaPreOrderDetailsResponse?
        ) {
            if (preDetails != null) {
                if (buttons.btnNotify.visibility == View.VISIBLE) buttons.btnNotify.visibility =
                    View.GONE
                if (buttons.btnAddToBag.visibility == View.VISIBLE) buttons.btnAddToBag.visibility =
                    View.GONE
                if (buttons.btnSelectShade.visibility == View.VISIBLE) buttons.btnSelectShade.visibility =
                    View.GONE
                if (buttons.preOrderButton.visibility == View.GONE) buttons.preOrderButton.visibility =
                    View.VISIBLE
            } else {
                if (buttons.btnNotify.visibility == View.VISIBLE) buttons.btnNotify.visibility =
                    View.GONE
                if (buttons.btnAddToBag.visibility == View.GONE) buttons.btnAddToBag.visibility =
                    View.VISIBLE
                if (buttons.btnSelectShade.visibility == View.VISIBLE) buttons.btnSelectShade.visibility =
                    View.GONE
                if (buttons.preOrderButton.visibility == View.VISIBLE) buttons.preOrderButton.visibility =
                    View.GONE
            }
        }

        /**
         * Sets all four visibilities with no checks, so a recycled card is always reset. Add to
         * bag and Select shade are never shown together.
         */
        private fun showAddOrShadeButtons(
            buttons: ViewPlpItemButtonsBinding,
            hasShades: Boolean
        ) {
            buttons.btnNotify.visibility = View.GONE
            buttons.preOrderButton.visibility = View.GONE
            if (hasShades) {
                buttons.btnAddToBag.visibility = View.GONE
                buttons.btnSelectShade.visibility = View.VISIBLE
            } else {
                buttons.btnAddToBag.visibility = View.VISIBLE
                buttons.btnSelectShade.visibility = View.GONE
            }
        }


        /**
         * actualItem must be a Product, or the cast throws ClassCastException. Every view is
         * rewritten on each bind because holders are reused across products.
         */
        fun bindData(item: PersonalizedWidgetChild, widgetTitle: String) {
            val product = item.actualItem as Product
            imageLoaderGlide.loadImageWithOption(product.imageUrl, binding.ivProduct, true)
            binding.tvProductName.text = product.name
            binding.tvSubCategory.visibility = View.VISIBLE
            binding.tvSubCategory.text = product.subCategoryName ?: ""
            val ivProductTag = binding.ivProductFlag
            // Without tag data the flag stays hidden
            val (tagShow, tagData) = item.productTagData
                ?: Pair(false, TagsResponse(name = ""))
            ivProductTag.setVisibleIf(tagShow, onVisible = {
                imageLoaderGlide.loadImage(tagData.tagUrl, ivProductTag)
            })

            val averageRating = product.ratingValue
            with(binding.averageRatingBinding) {
                // A null or zero rating hides the block with INVISIBLE, which keeps its layout
                // space, rather than GONE.
                if (averageRating != null && averageRating.toDouble() > 0) {
                    // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                    // locale. For example, 4.36 shows as "4.4".
                    averageRatingText.text = String.format(
                        Locale.ENGLISH,
                        "%.1f", averageRating.toDouble()
                    )

                    // A missing rating or count is shown as 0.
                    val compactNumber = (product.rating?.totalCount ?: 0).formatCompactNumber()
                    ratingCountText.text = compactNumber
                    averageRatingText.visibility = View.VISIBLE
                    root.visibility = View.VISIBLE
                } else {
                    root.visibility = View.INVISIBLE
                }
            }
            IxdaRoUtility.showSlashedAndFinalPrice(
                binding.tvProductMRP,
                binding.tvProductOfferedPrice,
                product.priceValue,
                product.offerPriceValue,
                false
            )
            // Compares the raw price fields, so two nulls count as equal and hide the discount. A
            // null on only one side shows it, with 0 passed in place of the null.
            if (product.price != product.offerPrice) {
                binding.txtDiscountPercent.visibility = View.VISIBLE
                binding.txtDiscountPercent.setPriceOffPercentageText(
                    product.offerPrice ?: 0,
                    product.price ?: 0,
                    mPrefs
                )
            } else {
                binding.txtDiscountPercent.visibility = View.INVISIBLE
            }

            val plpButtons = binding.plpItemButtonsBinding
            // The filled icon shows only when the user is logged in and the cached wishlist holds
            // this product id. Every other path, including a null list, sets the outline icon, so
            // a recycled card never keeps a stale filled heart.
            if (mPrefs.isLoggedIn) {
                val wishlistedProductList =
                    App.getWishlistProductIds()
                if (wishlistedProductList != null) {
                    if (wishlistedProductList.contains(product.id)) {
                        plpButtons.imgWishlistProduct.setImageResource(wishlistedIconRes)
                    } else
                        plpButtons.imgWishlistProduct.setImageResource(wishlistIconRes)
                } else
                    plpButtons.imgWishlistProduct.setImageResource(wishlistIconRes)
            } else
                plpButtons.imgWishlistProduct.setImageResource(wishlistIconRes)

            // The offer tag image is looked up in mPrefs by SKU. A null or blank SKU, or a blank
            // URL, hides the tag.
            product.sku?.let {
                var skuProductTagUrl: String
                if (it.isBlank()) {
                    binding.ivTag.visibility = View.GONE
                } else {
                    skuProductTagUrl = mPrefs.getProductOfferTagImageUrl(it)
                    if (skuProductTagUrl.isNotBlank()) {
                        imageLoaderGlide.loadImage(skuProductTagUrl, binding.ivTag)
                        binding.ivTag.visibility = View.VISIBLE
                    } else {
                        binding.ivTag.visibility = View.GONE
                    }
                }

            } ?: run { binding.ivTag.visibility = View.GONE }

            updateActionButtons(product, plpButtons)


            // Listeners are set again on every bind, replacing the ones from the product this
            // holder showed before.
            binding.rootLayout.setOnDebouncedClickListener {
                // A product without a slug has no page to open, so the tap does nothing.
                product.slug?.let { slug -> interactor.navigateUsingSlug(slug = slug) }
            }
            plpButtons.imgWishlistProduct.setOnDebouncedClickListener {
                interactor.onWishlistIconClicked(
                    product,
                    widgetTitle
                ) {
                    // After the interactor handles the wishlist tap, the whole adapter rebinds, so
                    // every card reads the wishlist ids again.
                    notifyDataSetChanged()
                }
            }

            plpButtons.btnAddToBag.setOnDebouncedClickListener {
                // The qualified this is needed because bindData's parameter named item hides the
                // adapter's widget property. The event data comes from the widget, not from the
                // child.
                interactor.addDsProductToCart(
                    product,
                    widgetTitle,
                    this@TextModuleTwelveChildAdapter.item.eventData
                )
            }

            plpButtons.btnSelectShade.setOnDebouncedClickListener {
                // A product with no id is passed as an empty string.
                interactor.openGenericBottomSheet(
                    productId = product.id ?: "", null, widgetTitle, null, null
                )
            }
            plpButtons.btnNotify.setOnDebouncedClickListener {
                interactor.onNotifyClicked2(product)
            }
            plpButtons.preOrderButton.setOnDebouncedClickListener {
                interactor.onPreOrderClicked(product)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleTwelveTextChildViewHolder {
        val binding = ItemTextModuleTwelveChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = ModuleTwelveTextChildViewHolder(binding)
        // These fields are shared by all holders, so setting them on every create just writes the
        // same drawables again.
        wishlistIconRes =  R.drawable.icon_wishlist_option
        wishlistedIconRes =  R.drawable.plp_wishlisted
        val buttons = binding.plpItemButtonsBinding
        // Labels are set once per holder at creation rather than per bind, because they do not
        // depend on the product. Each one comes from mPrefs.getStringResolved, given a key and a
        // string resource.
        buttons.btnAddToBag.text = mPrefs.getStringResolved("addToBag", R.string.add_to_bag)
        buttons.btnSelectShade.text = mPrefs.getStringResolved("selectShade", R.string.select_shade_)
        buttons.preOrderButton.text = mPrefs.getStringResolved("preOrderNow", R.string.pre_order_now)
        buttons.btnNotify.text = mPrefs.getStringResolved("notifyMe", R.string.notify_me)
        buttons.imgWishlistProduct.background = ResourcesCompat.getDrawable(parent.resources,R.drawable.bg_white_background_accent_stroke_rad_2dp,null)
        return holder
    }

    override fun onBindViewHolder(holder: ModuleTwelveTextChildViewHolder, position: Int) {
        val childItem = items[position]
        // A widget with no title passes an empty string, which the click handlers then receive.
        holder.bindData(childItem, item.title ?: "")
    }

    override fun getItemCount(): Int = items.size
}
