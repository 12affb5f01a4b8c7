/*
 * Feeds a RecyclerView of search results with three kinds of rows: a single empty-state row, a
 * header row, and product cards. While showNoProducts is true, getItemCount reports one row, and
 * that row uses the NO_PRODUCT layout. Otherwise position 0 is the header and every later position
 * is a product card taken from currentList. The adapter passes its shared collaborators
 * (preferences, image loader, remote config) and the optional SearchedProductsListener into each
 * holder's bind call. The holders fill their views from that data and connect button clicks back
 * to the listener.
 */
package com.ixdaro.ecommerce.product.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.customview.setDebounceClick
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.productDiffCallback
import com.ixdaro.ecommerce.common.utility.formatCompactNumber
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setPriceOffPercentageText
import com.ixdaro.ecommerce.common.utility.setTryOnImage
import com.ixdaro.ecommerce.databinding.ItemPlpProductBinding
import com.ixdaro.ecommerce.databinding.ItemSearchedProductHeaderBinding
import com.ixdaro.ecommerce.databinding.LayoutNoProductSearchResultBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import java.util.Locale

/**
 * query and headerCount are shown in the header row and in the empty-state title. headerCount is
 * the only one of these that can change after construction, through updateHeaderCount.
 */
class ProductsAdapter(context: Context, private var listener: Listener, val sharedPreferencesManager: SharedPreferencesManager,
val imageLoaderGlide: ImageLoaderGlide, private val query: String = "",val searchedProductsListener: SearchedProductsListener?, private val firebaseRemoteConfig: FirebaseRemoteConfig, private var headerCount: Int = 0): ListAdapter<Product, RecyclerView.ViewHolder>(productDiffCallback()) {

    /**
     * Changes row count and view types at once. Setting it does not refresh the list by itself, so
     * callers must notify the adapter afterwards.
     */
    var showNoProducts = false

    interface Listener {

    }
    interface SearchedProductsListener{
        fun onProductClick(position: Int, productId: String, imageView: View?)
        fun onWishlistClick(position: Int, productId: String)
        fun onAddToBag(product: Product)
        fun onSelectShade(product: Product)
        fun onPreOrder(product: Product)
        fun onNotify(product: Product)
        fun onTryOn(product: Product)
    }


    /**
     * Only position 0 is redrawn, because the count appears only in the header row. In the empty
     * state, position 0 is the no-products row, and it is rebound instead.
     */
    fun updateHeaderCount(count: Int) {
        headerCount = count
        notifyItemChanged(0)
    }

    /**
     * Position 0 is taken by the header, so it stands in for currentList[0] rather than being
     * added to the count. A list of 5 products yields 5 rows: the header plus products at indices
     * 1 to 4.
     */
    override fun getItemCount(): Int {
        return if (showNoProducts) 1
        else currentList.size
    }

    /**
     * The returned ordinals must match the checks in onCreateViewHolder, which creates the holder
     * for each type.
     */
    override fun getItemViewType(position: Int): Int {
        if (showNoProducts) return ProductSearch.NO_PRODUCT.ordinal
        else {
            return if (position == 0) ProductSearch.HEADER.ordinal
            else ProductSearch.PRODUCT.ordinal
        }
    }

    /**
     * The casts rely on getItemViewType having chosen the matching holder for the same position
     * and flag state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (showNoProducts && position == 0) {
            (holder as NoProductsViewHolder).run {
                bind(query, sharedPreferencesManager, imageLoaderGlide, firebaseRemoteConfig)
            }
        } else if (position == 0) {
            (holder as SearchHeaderViewHolder).run {
                bind(query, headerCount, sharedPreferencesManager)
            }
        } else {
            // Position n binds currentList[n], so the product at index 0 is never bound. getOrNull
            // leaves the holder untouched if the list shrank before binding.
            currentList.getOrNull(position)?.let {
                (holder as ProductViewHolder).run {
                    bind(it, imageLoaderGlide, sharedPreferencesManager, searchedProductsListener)
                }
            }
        }
    }

    /**
     * Any view type other than NO_PRODUCT or HEADER falls through to a product card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ProductSearch.NO_PRODUCT.ordinal) {
            val binding = LayoutNoProductSearchResultBinding.inflate(layoutInflater, parent, false)
            NoProductsViewHolder(binding)
        } else if (viewType == ProductSearch.HEADER.ordinal) {
            val binding = ItemSearchedProductHeaderBinding.inflate(layoutInflater, parent, false)
            SearchHeaderViewHolder(binding)
        } else {
            val binding = ItemPlpProductBinding.inflate(layoutInflater, parent, false)
            ProductViewHolder(binding)
        }
    }

    class NoProductsViewHolder(private val binding: LayoutNoProductSearchResultBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(query: String, sharedPreferencesManager: SharedPreferencesManager, imageLoaderGlide: ImageLoaderGlide, firebaseRemoteConfig: FirebaseRemoteConfig) {
            // Texts are fetched from preferences by key, with a string resource id passed
            // alongside. The query is handed in as a span argument under the name searchQuery.
            binding.emptySearchImageBinding.emptyTitleText.text = sharedPreferencesManager.getStringWithSpans(
                "searchNoProductsFound",
                R.string.search_no_products_found,
                "searchQuery" to (query to true)
            )
            binding.emptySearchImageBinding.emptyMessageText.text = sharedPreferencesManager.getStringResolved("noProductsFound", R.string.no_products_found)
            // The empty-state artwork URL is also read from preferences, under the key nsSearch.
            imageLoaderGlide.loadImageWithOption(
                url = sharedPreferencesManager.getImageUrl("nsSearch"),
                imageView = binding.emptySearchImageBinding.emptyImage
            )

        }
    }

    class SearchHeaderViewHolder(private val binding: ItemSearchedProductHeaderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(query: String, count: Int, sharedPrefs: SharedPreferencesManager) {
            binding.queryText.text = query
            // The count is turned into a string before it is passed as the span argument, so 12
            // arrives as "12".
            binding.noOfProductsText.text = sharedPrefs.getStringWithSpans(
                "countProducts",
                R.string.count_products, "count" to ("$count" to true))


        }
    }

    /**
     * Holders are recycled, so every visibility and icon below is set on each bind. Otherwise a
     * card could keep state left over from a product shown in it earlier.
     */
    class ProductViewHolder(private val binding: ItemPlpProductBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product, imageLoaderGlide: ImageLoaderGlide, sharedPreferencesManager: SharedPreferencesManager, searchedProductsListener: SearchedProductsListener?) {
            imageLoaderGlide.loadImageWithOption(
                url = product.imageUrl,
                imageView = binding.firstImage,
                centerCrop = true
            )
            // A title "Lip Tint" with subtitle "Rose" shows "Lip Tint - Rose". A null or empty
            // subtitle shows just the title.
            binding.secondText.text = if (product.subtitle.isNullOrEmpty()) product.title else "${product.title} - ${product.subtitle}"
            setTryOnImage(binding.ivTryOnImage, product.tryOnImage)
            // A product with two or more entries in shades gets the shade group and count, plus a
            // swatch image from the first shade. sixthText is made invisible rather than gone, so
            // the card keeps its height.
            if ((product.shades ?: emptyList()).size > 1) {
                binding.group.isVisible = true
                binding.sixthText.isInvisible = true
                // The count label stays hidden unless the derived value is positive.
                val shadeCount = IxdaRoUtility.decrementIndex(product.variantCount)
                binding.tvShadeCount.isVisible = shadeCount > 0
                binding.tvShadeCount.text = sharedPreferencesManager.getStringWithPlaceholders(
                    "plpXShades",
                    R.string.shade_count, "shadeCount" to shadeCount)
                imageLoaderGlide.loadImageWithOption(
                    product.shades?.firstOrNull()?.shadeImage,
                    binding.productImage
                )
            } else {
                // A single shade or none shows the description in sixthText instead, using an
                // empty string when the description is null.
                binding.tvShadeCount.isVisible = false
                binding.group.isVisible = false
                binding.sixthText.isVisible = true
                binding.sixthText.text = product.description ?: ""

            }
            // Only an exact 0.0 hides the rating block, and it does so invisibly so the layout
            // does not shift. A null rating is not equal to 0.0, so the block stays visible and
            // shows "0.0".
            if (product.ratingValue == 0.0) {
                    binding.averageRatingBinding.root.isInvisible = true
            } else {
                binding.averageRatingBinding.root.isVisible = true
            }
            // Locale.ENGLISH keeps a dot as the decimal separator on every device, so 3.86 is
            // shown as "3.9".
            binding.averageRatingBinding.ratingText.text = String.format(Locale.ENGLISH, "%.1f", product.ratingValue ?: 0.0)
            val totalCount  = product.rating?.totalCount ?: 0
            // A missing rating object counts as 0 reviews before compact formatting.
            binding.averageRatingBinding.reviewCountText.text = totalCount.formatCompactNumber()
            val ixdaRoUtility = IxdaRoUtility
            // The final false argument goes straight to the shared price helper, which shows the
            // list price and the offer price.
            ixdaRoUtility.showSlashedAndFinalPrice(
                binding.tvProductMRP,
                binding.tvProductOfferedPrice,
                product.priceValue,
                product.offerPriceValue,
                false
            )
            // Any difference between list price and offer price shows the discount badge. Both
            // values are converted with toInt before the percentage text is built.
            if(product.priceValue != product.offerPriceValue) {
                binding.txtDiscountPercent.isVisible = true
                binding.txtDiscountPercent.setPriceOffPercentageText(product.offerPriceValue.toInt(), product.priceValue.toInt(), sharedPreferencesManager)

            } else {
                binding.txtDiscountPercent.isVisible = false
            }
            // The wishlisted icon is shown only when the user is logged in, the global id set has
            // been loaded (not null) and that set contains this product. Every other case resets
            // to the default icon.
            if (sharedPreferencesManager.isLoggedIn()) {
                val wishListProductIds = App.wishlistedProductIds
                if (wishListProductIds == null) {
                    binding.buttonsBinding.wishlistImage.setImageResource(R.drawable.icon_wishlist_option)
                }
                else if (wishListProductIds.contains(product.productId))
                    binding.buttonsBinding.wishlistImage.setImageResource(R.drawable.plp_wishlisted)
                else
                    binding.buttonsBinding.wishlistImage.setImageResource(R.drawable.icon_wishlist_option)
            } else {
                binding.buttonsBinding.wishlistImage.setImageResource(R.drawable.icon_wishlist_option)
            }
            // The product is captured at bind time, but bindingAdapterPosition is read when the
            // click happens. This keeps the reported position current if rows have moved since
            // binding.
            binding.buttonsBinding.wishlistImage.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    searchedProductsListener?.onWishlistClick(bindingAdapterPosition, product.productId.orEmpty())
                }
            })


            binding.buttonsBinding.btnAddToBag.text = sharedPreferencesManager.getStringResolved("addToBag", R.string.add_to_bag)
            binding.buttonsBinding.btnSelectShade.text = sharedPreferencesManager.getStringResolved("selectShade", R.string.select_shade_)
            binding.buttonsBinding.btnPreOrder.text = sharedPreferencesManager.getStringResolved("preOrderNow", R.string.pre_order_now)
            binding.buttonsBinding.btnNotify.text = sharedPreferencesManager.getStringResolved("notifyMe", R.string.notify_me)

            // Tapping the card reports the product slug, not productId, and passes no shared image
            // view.
            binding.cvProduct.setDebouncedClickListener {
                searchedProductsListener?.onProductClick(bindingAdapterPosition, product.slug.orEmpty(), null)
            }
            binding.offersBinding.tvOfferLabel.text = sharedPreferencesManager.getStringResolved(
                "offerAvailable",
                R.string.plp_offer_available
            )
            binding.offersBinding.tvFreeGiftLabel.text = sharedPreferencesManager.getStringResolved(
                "getFreeGift",
                R.string.get_free_gift
            )
            // The sku is the key for the offer-tag image. A null or blank sku hides the tag, and a
            // non-blank sku shows it only once a non-blank image URL has been loaded.
            val offerTag = product.sku
            if (offerTag == null) {
                binding.secondImage.isVisible = false
            } else if (offerTag.isNotBlank()){
                val imageUrl = sharedPreferencesManager.getProductOfferTagImageUrl(offerTag)
                if (imageUrl.isNotBlank()) {
                    imageLoaderGlide.loadImageWithOption(
                        url = imageUrl,
                        imageView = binding.secondImage
                    )
                    binding.secondImage.isVisible = true
                }
            } else{
                binding.secondImage.isVisible = false
            }
            if(product.productMeta?.isOfferAvailable == true){
                binding.offersBinding.tvOfferLabel.isVisible = true
            } else{
                binding.offersBinding.tvOfferLabel.isVisible = false
            }
            if (product.productMeta?.isFreeProduct == true) {
                binding.offersBinding.tvFreeGiftLabel.isVisible = true
            } else {
                binding.offersBinding.tvFreeGiftLabel.isVisible = false
            }
            // The separator sits between the two labels, so it is shown only when both are
            // visible.
            binding.offersBinding.separator.isVisible =
                binding.offersBinding.tvOfferLabel.isVisible && binding.offersBinding.tvFreeGiftLabel.isVisible
            // Buttons are configured last. The choice of buttons depends on productMeta alone,
            // separate from the shades list used above.
            configureButtons(product, binding, searchedProductsListener)
        }

        /**
         * Picks which single action button the card shows, then attaches click handlers to all of
         * them, whether visible or not.
         */
        private fun configureButtons(
            product: Product,
            binding: ItemPlpProductBinding,
            listener: SearchedProductsListener?
        ) {
            // When productMeta is missing, the defaults are: not a pre-order product, in stock,
            // and one shade. With those defaults the card ends up showing Add to Bag.
            val isPreProduct = product.productMeta?.isPreProduct ?: false
            val isInStock = product.productMeta?.inStock ?: true
            val preOrderDetails = product.productMeta?.preOrderDetails
            val shadeCount =product.productMeta?.shadeCount ?: 1
            val shouldShowShadeSection = shadeCount > 1

            // In stock, a pre-order product shows Pre-order only when pre-order details exist;
            // without details it falls back to the shade rules. For example, a shadeCount of 3
            // shows Select Shade, and a shadeCount of 1 shows Add to Bag.
            if (isInStock) {
                if (isPreProduct && preOrderDetails != null) {
                    configurePreOrder(binding, preOrderDetails)
                }  else {
                    configureShadeSelection(binding, shouldShowShadeSection)
                }
            } else {
                // Out of stock, a pre-order product still goes through configurePreOrder even with
                // null details. In that case Add to Bag is shown, not Notify.
                if(isPreProduct) {
                    configurePreOrder(binding, preOrderDetails)
                } else {
                    showNotifyOnly(binding)
                }
            }

            // With no listener, no click handlers are attached here. The receiver of run, the
            // listener, is passed into each closure together with the product.
            listener?.run {
                with(binding.buttonsBinding) {
                    btnSelectShade.setDebouncedClickListener { onSelectShade(product) }
                    btnAddToBag.setDebounceClick(listener = ProductsAdapterProductViewHolderConfigureButtonsClosure1x1x1x2(this@run, product))
                    btnPreOrder.setDebounceClick(listener = ProductsAdapterProductViewHolderConfigureButtonsClosure1x1x1x3(this@run, product))
                    btnNotify.setDebounceClick(listener = ProductsAdapterProductViewHolderConfigureButtonsClosure1x1x1x4(this@run, product))
                }
                binding.ivTryOnImage.setDebounceClick(
                    listener = ProductsAdapterProductViewHolderConfigureButtonsClosure1x1x2(
                        this,
                        product
                    )
                )
            }
        }

        /**
         * Leaves Notify as the only action button. Each button is switched only when its current
         * state differs from the one wanted.
         */
        private fun showNotifyOnly(binding: ItemPlpProductBinding) {
            with(binding.buttonsBinding) {
                if (btnNotify.isGone) btnNotify.isVisible = true
                if (btnAddToBag.isVisible) btnAddToBag.isVisible = false
                if (btnSelectShade.isVisible) btnSelectShade.isVisible = false
                if (btnPreOrder.isVisible) btnPreOrder.isVisible = false
            }
        }

        /**
         * Non-null details show only Pre-order. Null details show only Add to Bag.
         */
        private fun configurePreOrder(
            binding: ItemPlpProductBinding,
            preOrderDetails: ProductMetaPreOrderDetailsResponse?
        ) {
            with(binding.buttonsBinding) {
                if (preOrderDetails != null) {
                    if (btnNotify.isVisible) btnNotify.isVisible = false
                    if (btnAddToBag.isVisible) btnAddToBag.isVisible = false
                    if (btnSelectShade.isVisible) btnSelectShade.isVisible = false
                    if (btnPreOrder.isGone) btnPreOrder.isVisible = true
                } else {
                    if (btnNotify.isVisible) btnNotify.isVisible = false
                    if (btnAddToBag.isGone) btnAddToBag.isVisible = true
                    if (btnSelectShade.isVisible) btnSelectShade.isVisible = false
                    if (btnPreOrder.isVisible) btnPreOrder.isVisible = false
                }
            }
        }

        /**
         * Notify and Pre-order are always hidden here. More than one shade swaps Add to Bag for
         * Select Shade.
         */
        private fun configureShadeSelection(
            binding: ItemPlpProductBinding,
            shouldShowShadeSection: Boolean
        ) {
            with(binding.buttonsBinding) {
                btnNotify.isVisible = false
                btnPreOrder.isVisible = false
                if (shouldShowShadeSection) {
                    btnAddToBag.isVisible = false
                    btnSelectShade.isVisible = true
                } else {
                    btnAddToBag.isVisible = true
                    btnSelectShade.isVisible = false
                }
            }
        }
    }
}
