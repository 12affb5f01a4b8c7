/*
 * Renders one product card in a collection list: name, image, price, rating, discount badge,
 * wishlist and try-on icons, the action button that fits the stock state, and a nested grid of
 * shades. The caller must call bind, which stores the product, shade list, loader, prefs and
 * listeners in fields, then fills the views for the selected shade index, then installs a fresh
 * ShadesAdapter. The holder acts as that adapter's ShadeSelectedListener. It forwards shade taps
 * through ShadeSelectionListener, tagged with the card's adapter position. Button taps go to
 * CollectionClickListener with the selected shade's product id.
 */
package com.ixdaro.ecommerce.product.collection

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.setPriceOffPercentageText
import com.ixdaro.ecommerce.databinding.ItemSingleProductOnCollectionBinding
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeExpandedListener
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeSelectedListener
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadesAdapter
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductShade
import java.util.Locale

/**
 * Implements ShadeSelectedListener so the nested shades grid can report taps back to this card.
 */
class CollectionSingleProductsViewHolder(
    private val binding: ItemSingleProductOnCollectionBinding
) : RecyclerView.ViewHolder(binding.root), ShadeSelectedListener {

    /**
     * Receives the card's adapter position, the tapped shade's index within the card's shade list,
     * and that shade's label.
     */
    interface ShadeSelectionListener {
        fun onShadeSelected(pos: Int, shadePos: Int, shadeLabel: String)
    }

    /**
     * These four lateinit fields are assigned in bind before setupEverything reads them; touching
     * them before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var product: Product
    lateinit var shadesList: List<ProductShade>
    lateinit var imageLoaderGlide: ImageLoaderGlide
    lateinit var mPrefs: SharedPreferencesManager
    /**
     * Null until bind runs, so every click lambda calls it with ?. and does nothing in that state.
     */
    var clickListener: CollectionProductsAdapter.CollectionClickListener? = null
        private set
    private var shadeSelectionListener: ShadeSelectionListener? = null

    /**
     * Here position is an index into shadesList, not the adapter position; an index outside the
     * list throws. viewType is only passed on to the add-to-bag and pre-order callbacks.
     */
    private fun setupEverything(position: Int, viewType: CollectionViewType) {
        binding.tvProductName.text = product.productName
        imageLoaderGlide.loadImage(shadesList[position].productImage, binding.ivProductImage)
        // The expand icon and shade grid hide when product.shades is null or has at most one
        // entry; this checks product.shades, not shadesList.
        if ((product.shades?.size ?: 0) <= 1) {
            binding.ivShadeExpand.visibility = View.GONE
            binding.rvShades.visibility = View.GONE
        } else {
            binding.ivShadeExpand.visibility = View.VISIBLE
            binding.rvShades.visibility = View.VISIBLE
        }
        // A zero price skips paiseToRupees and becomes 0.0 directly; the offer price below follows
        // the same rule.
        val priceMRP = if (shadesList[position].priceMRP != 0)
            IxdaRoUtility.paiseToRupees(shadesList[position].priceMRP)
        else
            0.0
        val priceOffer = if (shadesList[position].priceOffer != 0)
            IxdaRoUtility.paiseToRupees(shadesList[position].priceOffer)
        else
            0.0
        IxdaRoUtility.showPriceRange(
            binding.tvCollectionPrice,
            binding.tvCollectionOfferPrice, priceMRP, priceOffer
        )
        // The rating pills appear only when ratingValue is non-null and non-zero; the text is the
        // Double's toString, so 4.0 shows as "4.0".
        if (product.ratingValue != null && product.ratingValue != 0.0) {
            binding.llRatingLeft.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.rating_border_left_corner)
            binding.llRatingRight.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.rating_border_right_corner)
            binding.ivStar.setImageResource(R.drawable.ic_average_rating_small_star)
            binding.tvRating.text = product.ratingValue.toString()
            binding.llRatingRight.visibility = View.VISIBLE
            binding.llRatingLeft.visibility = View.VISIBLE
        } else {
            binding.llRatingRight.visibility = View.GONE
            binding.llRatingLeft.visibility = View.GONE
        }

        // Each label is looked up by key through mPrefs, with a string resource passed alongside
        // it.
        binding.tvViewDetails.text = mPrefs.getStringResolved("viewDetails", R.string.view_details_capital)
        // View-details and try-on send the same callback; bindingAdapterPosition is read when the
        // tap happens, not when the card is bound.
        binding.tvViewDetails.setDebouncedClickListener {
            clickListener?.onProductItemClicked(bindingAdapterPosition, product, null, product.slug)
        }
        binding.ivCollectionTryOn.setDebouncedClickListener {
            clickListener?.onProductItemClicked(bindingAdapterPosition, product, null, product.slug)
        }

        binding.btnCollectionAddToBag.text = mPrefs.getStringResolved("addToBag", R.string.add_to_bag)
        binding.btnCollectionNotifyMe.text = mPrefs.getStringResolved("notifyMe", R.string.notify_me)
        binding.btnCollectionPreOrder.text = mPrefs.getStringResolved("preOrderNow", R.string.pre_order_now_capital)

        // Depending on product inventory, show add to bag, pre-order or notify me.
        if (shadesList[position].inStock) {
            // An in-stock pre-order item shows pre-order instead of add-to-bag. An out-of-stock
            // item always shows notify-me, whatever isPreOrder says. In each branch exactly one of
            // the three buttons is visible.
            if (shadesList[position].isPreOrder) {
                binding.btnCollectionPreOrder.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_black_rounded_button_gradient_2dp
                    )
                binding.btnCollectionAddToBag.visibility = View.GONE
                binding.btnCollectionNotifyMe.visibility = View.GONE
                binding.btnCollectionPreOrder.visibility = View.VISIBLE
            } else {
                binding.btnCollectionAddToBag.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_black_rounded_button_gradient_2dp
                    )
                binding.btnCollectionAddToBag.visibility = View.VISIBLE
                binding.btnCollectionNotifyMe.visibility = View.GONE
                binding.btnCollectionPreOrder.visibility = View.GONE
            }
        } else {
            binding.btnCollectionNotifyMe.background =
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_black_rounded_button_gradient_2dp
                )
            binding.btnCollectionAddToBag.visibility = View.GONE
            binding.btnCollectionNotifyMe.visibility = View.VISIBLE
            binding.btnCollectionPreOrder.visibility = View.GONE
        }

        // These lambdas capture the shade index from this bind, so they report the shade that was
        // selected when the card was last bound.
        binding.btnCollectionNotifyMe.setDebouncedClickListener {
            val productId = shadesList[position].productId
            clickListener?.onProductCheckedChanged(
                productId,
                shadesList[position].isPreOrder
            )
        }

        binding.btnCollectionAddToBag.setDebouncedClickListener {
            val productId = shadesList[position].productId
            clickListener?.onViewTypeActionClicked(
                productId,
                shadesList[position].isPreOrder, viewType, null, null
            )
        }

        binding.btnCollectionPreOrder.setDebouncedClickListener {
            val productId = shadesList[position].productId
            clickListener?.onViewTypeActionClicked(
                productId,
                shadesList[position].isPreOrder, viewType, null, null
            )
        }

        // The filled wishlist icon appears only when all three hold: the user is logged in,
        // App.wishlistedProductIds is non-null, and it contains the selected shade's productId.
        // Every other case shows the outline icon.
        if (mPrefs.isLoggedIn()) {
            App.wishlistedProductIds?.let { wishlistProductIds ->
                if (wishlistProductIds.contains(shadesList[position].productId)) {
                    binding.ivWishlist.setImageResource(R.drawable.plp_wishlisted)
                } else {
                    binding.ivWishlist.setImageResource(R.drawable.plp_wishlist)
                }
            } ?: run {
                binding.ivWishlist.setImageResource(R.drawable.plp_wishlist)
            }
        } else {
            binding.ivWishlist.setImageResource(R.drawable.plp_wishlist)
        }

        // The try-on icon is visible only when productMeta exists and its tryItOn is true.
        if (product.productMeta?.tryItOn == true) {
            with(product.productMeta!!) {
                if (tryItOn) {
                    binding.ivCollectionTryOn.setImageResource(R.drawable.ic_try_on)
                    binding.ivCollectionTryOn.visibility = View.VISIBLE
                } else {
                    binding.ivCollectionTryOn.visibility = View.GONE
                }
            }
        } else {
            binding.ivCollectionTryOn.visibility = View.GONE
        }

        // Reports the card's current adapter position and the selected shade's productId.
        binding.ivWishlist.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                clickListener?.onPositionLabelClicked(bindingAdapterPosition, shadesList[position].productId)
            }

        })

        // Worked example: an MRP of 1000 with an offer of 750 gives (250 * 100) / 1000 = 25. If
        // the division throws, the catch leaves 0, which hides the badge.
        var offPercentage = 0
        try {
            offPercentage = ((shadesList[position].priceMRP - shadesList[position].priceOffer) * 100 / shadesList[position].priceMRP).toInt()
        } catch (e: Exception) {
            offPercentage = 0
        }

        // The badge shows only for a positive percentage; an offer at or above MRP gives zero or
        // less and hides it.
        if (offPercentage > 0) {
            binding.tvDiscountPercentage.visibility = View.VISIBLE
            binding.tvDiscountPercentage.setPriceOffPercentageText(
                shadesList[position].priceOffer.toInt(),
                shadesList[position].priceMRP.toInt(),
                mPrefs
            )
        } else {
            binding.tvDiscountPercentage.visibility = View.GONE
        }

        binding.tvSelectedShadeLabel.text = mPrefs.getStringResolved("shade", R.string.dummy_selected_shade)
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        binding.tvShadeName.text = shadesList[position].shadeLabel.uppercase(Locale.ROOT)
    }

    /**
     * Only the shade index and label are forwarded; slug, fromPosLabelClick and skinTone are
     * dropped. The card's adapter position is added so the receiver knows which card changed.
     */
    override fun onShadeSelected(pos: Int, slug: String, label: String, fromPosLabelClick: Boolean, skinTone: String?) {
        shadeSelectionListener?.onShadeSelected(bindingAdapterPosition, pos, label)
    }

    /**
     * shadesSelectedList and shadesExpandedList are keyed by adapter position. A card with no
     * entry starts on shade 0, collapsed.
     */
    fun bind(
        product: Product,
        shadesList: List<ProductShade>,
        shadesSelectedList: HashMap<Int, Int>,
        shadesExpandedList: HashMap<Int, Boolean>,
        mListener: CollectionProductsAdapter.CollectionClickListener,
        shadeSelectionListener: ShadeSelectionListener,
        imageLoaderGlide: ImageLoaderGlide,
        mPrefs: SharedPreferencesManager,
        shadesExpandedListener: ShadeExpandedListener,
        currentSpan: CollectionViewType
    ) {
        this.product = product
        this.shadesList = shadesList
        this.imageLoaderGlide = imageLoaderGlide
        this.mPrefs = mPrefs
        this.clickListener = mListener
        this.shadeSelectionListener = shadeSelectionListener
        // This call must come after the field assignments above, because setupEverything reads
        // every lateinit field.
        setupEverything(shadesSelectedList[bindingAdapterPosition] ?: 0, currentSpan)
        // A new six-column layout manager and a new ShadesAdapter are created on each bind, so a
        // recycled holder never keeps the previous product's shades.
        binding.rvShades.layoutManager = GridLayoutManager(binding.root.context, 6)
        binding.rvShades.isNestedScrollingEnabled = false
        binding.rvShades.setHasFixedSize(true)
        binding.rvShades.adapter = ShadesAdapter(
            emptyList(),
            shadesList,
            this,
            imageLoaderGlide,
            3,
            6, mPrefs,
            isFromGrid = false,
            2,
            shadesExpandedList[bindingAdapterPosition] ?: false,
            shadesExpandedListener
        ).apply {
            // The grid's highlight uses the same index passed to setupEverything, so the
            // highlighted swatch matches the image, price and name shown.
            this.updateSelectedPosition(shadesSelectedList[bindingAdapterPosition] ?: 0)
        }
    }
}
