/*
 * Shows a single-item empty-state panel for either the cart or the wishlist. onCreateViewHolder
 * inflates the panel through EmptyCartViewHolder.create, and onBindViewHolder fills it in. The
 * image URL comes from mPrefs, and the texts come from App.sharedPreferencesManager, with string
 * resources as fallbacks. Taps on the shop-now text go to the optional listener.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide

class EmptyCartAdapter (
    private val listener: EmptyCartListener? = null,
    val entityType: EntityType = EntityType.CART,
    val imageLoader: ImageLoaderGlide,
    val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<EmptyCartViewHolder>(){

    override fun onBindViewHolder(holder: EmptyCartViewHolder, position: Int) {
        holder.binding.apply {
            // entityType is a val, so every bind of one adapter instance draws the same variant;
            // showing the other variant takes a new adapter.
            when(entityType){
                EntityType.CART -> {
                    imageLoader.loadImage(mPrefs.getImageUrl("nsCart"),bagImage)
                    // Text is looked up by key with the string resource as fallback; if
                    // App.sharedPreferencesManager is null the text is set to null.
                    bagEmptyText.text = App.sharedPreferencesManager?.getStringResolved("oopsBagIsEmpty",R.string.oops_your_bag_is_empty)
                    emptyCartMessage.text = App.sharedPreferencesManager?.getStringResolved("emptyCartMsg",R.string.empty_cart_message)
                }
                EntityType.WISHLIST -> {
                    imageLoader.loadImage(mPrefs.getImageUrl("nsWishlist"),bagImage)
                    bagEmptyText.text = App.sharedPreferencesManager?.getStringResolved("wishListEmptyTitle",R.string.your_wishlist_is_empty)
                    emptyCartMessage.text = App.sharedPreferencesManager?.getStringResolved("wishListEmptyDesc",R.string.empty_wishlist_message)
                }
            }
            // Shared by both variants, so it is set after the when rather than inside each branch.
            shopNowText.text = App.sharedPreferencesManager?.getStringResolved("shopNow",R.string.shop_now)
            // With no listener given, the click is accepted but nothing happens.
            shopNowText.setOnClickListener {
                listener?.openCategoryTabs()
            }
        }

    }

    /**
     * The count is always one, so the panel is the whole list content, and the bind ignores
     * position.
     */
    override fun getItemCount(): Int = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyCartViewHolder = EmptyCartViewHolder.create(parent)

}
