/*
 * Binds paged wishlist products to rows, showing the image, name, subtitle, shade label and
 * slashed and final prices, with a localised label on the bag button. Each row has three click
 * targets. Delete and bag clicks go to callbacks passed in by the owner. A tap on the rest of the
 * row opens product details. Rows are compared with productDiffCallback, so paged updates change
 * only the rows that differ.
 */
package com.ixdaro.ecommerce.wishlist

import androidx.paging.PagedListAdapter
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.productDiffCallback
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.v2.product.models.Product
import android.view.ViewGroup

/**
 * The adapter never changes the list. Removal and bag adds happen in the two callbacks, and the
 * adapter only supplies the product, its id and the row position.
 */
class WishlistProductsAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val mPrefs: SharedPreferencesManager,
    private val funRemoveProductFromWishlist: (productId: String, position: Int, isFromDialog: Boolean) -> Unit,
    private val funAddProductToBag: (Product) -> Unit
) :
    PagedListAdapter<Product, WishlistProductViewHolder>(productDiffCallback()) {
    override fun onBindViewHolder(holder: WishlistProductViewHolder, position: Int) {
        kotlin.run {
            // In a paged list getItem may return null for a row that is not loaded yet, so every
            // field read below is null-safe.
            val receiver = getItem(position)
            val it = holder.binding
            imageLoader.loadImage(receiver?.imageUrl, it.ivProduct)
            it.tvProductName.text = receiver?.productName
            it.tvProductDescription.text = receiver?.subtitleOrCms
            it.tvProductLabel.text = receiver?.shadeLabelOrCms
            // A missing price falls back to 0 paise before conversion, so a null item shows zero
            // prices instead of failing.
            val productPriceOffered = IxdaRoUtility.paiseToRupees(receiver?.offerPrice ?: 0)
            val productMRP = IxdaRoUtility.paiseToRupees(receiver?.price ?: 0)
            IxdaRoUtility.showSlashedAndFinalPrice(
                it.tvProductMRP,
                it.tvProductOfferedPrice,
                productMRP,
                productPriceOffered
            )
            it.btnAddToBag.text = mPrefs.getStringResolved(
                "moveToBag",
                R.string.move_to_bag
            )
            it.ivDelete.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it is still
                // correct after rows above have shifted. A null item sends an empty id.
                funRemoveProductFromWishlist.invoke(receiver?.productId ?: "", holder.bindingAdapterPosition, false)
            }
            it.btnAddToBag.setDebouncedClickListener {
                // A null item makes the click do nothing, and the debounced listener filters out
                // rapid repeat taps.
                funAddProductToBag.invoke(receiver ?: return@setDebouncedClickListener)
            }
            it.root.setOnClickListener {
                // The row only opens product details when the item has a slug. It passes
                // "Wishlist" as the source label and the SHOW action.
                val id = receiver?.slug ?: return@setOnClickListener
                val ctx = holder.binding.root.context ?: return@setOnClickListener
                val fromLabel = "Wishlist"
                val action = Constants.PDP_ACTIONS.SHOW
                ctx.startActivity(
                    ProductDetailsActivity.createProductIntent(
                        ctx,
                        id,
                        fromLabel,
                        action
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistProductViewHolder {
        return WishlistProductViewHolder.create(parent)
    }
}
