/*
 * Shows a list of upsell products and turns taps on them into `CartInteraction` events.
 * `updateCartItems` replaces the list and rebinds every row. Each view holder fills in the image,
 * category, HTML description and price views. Tapping the button sends `AddToBag`, and tapping the
 * row sends `OpenProductDetails`. Both go through a `PublishRelay`, which callers reach through
 * `observeInteractions`. Callers must subscribe before taps happen, because a `PublishRelay` gives
 * each subscriber only the events that come after it subscribes.
 */
package com.ixdaro.ecommerce.product.cart2

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemProductCartUpsellBinding
import com.ixdaro.ecommerce.v2.product.models.Product

import io.reactivex.Observable

import javax.inject.Inject

class CartUpsellAdapter @Inject constructor(
    private val imageLoader: ImageLoaderGlide
) : RecyclerView.Adapter<CartUpsellAdapter.CartUpsellViewHolder>() {

    /**
     * This is null until `updateCartItems` runs. `getItemCount` then returns 0, so
     * `onBindViewHolder` is not called while the list is null.
     */
    private var cartItems: List<Product>? = null
    private val clickRelay = PublishRelay.create<CartInteraction>()

    /**
     * `hide` exposes the relay only as an `Observable`, so subscribers cannot push their own
     * events into it.
     */
    fun observeInteractions(): Observable<CartInteraction> = clickRelay.hide()

    inner class CartUpsellViewHolder(val binding: ItemProductCartUpsellBinding):
        RecyclerView.ViewHolder(binding.root) {
            private val categoryNameView = binding.tvCategoryName
            private val upsellImageView = binding.ivUpsell
            private val productDescriptionView = binding.tvProductDescription
            private val mrpView = binding.tvProductMRP
            private val offerPriceView = binding.tvProductOfferPrice
            private val addToBagButton = binding.btnAddToBag

            init {
                addToBagButton.text = App.sharedPreferencesManager?.getStringResolved("addToBag", R.string.add_to_bag)
                // The listeners are set once per holder, not in `bind`. The product is looked up
                // from the holder's current position at tap time, so a recycled holder reports the
                // product it shows now.
                addToBagButton.setOnClickListener { onAddToBagClick(this@CartUpsellViewHolder, this@CartUpsellAdapter, it) }
                binding.root.setOnClickListener { onProductClick(this@CartUpsellViewHolder, this@CartUpsellAdapter, it) }
            }

            private fun onAddToBagClick(viewHolder: CartUpsellViewHolder, adapter: CartUpsellAdapter, view: View) {
                // `NO_POSITION` means the holder is not tied to an adapter item, for example while
                // it is being removed, so the tap is ignored.
                if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                val product = adapter.cartItems?.get(viewHolder.bindingAdapterPosition) ?: return
                adapter.clickRelay.accept(AddToBag(product))
            }

            private fun onProductClick(viewHolder: CartUpsellViewHolder, adapter: CartUpsellAdapter, view: View) {
                if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                val product = adapter.cartItems?.get(viewHolder.bindingAdapterPosition) ?: return
                adapter.clickRelay.accept(OpenProductDetails(product))
            }

            fun bind(product: Product?) {
                product?.let {
                    // The image URL is `firstImageUrl` unless it is null or blank, then
                    // `imageUrlOrFallback` under the same test, and otherwise an empty string.
                    imageLoader.loadImageWithOption(if(!product.firstImageUrl.isNullOrBlank()) product.firstImageUrl else if(!product.imageUrlOrFallback.isNullOrBlank()) product.imageUrlOrFallback else "", upsellImageView,true)
                    categoryNameView.text = product.categoryName
                    CustomHtmlTextView.setHtmlText(product.description, productDescriptionView)
                    // This puts the add icon at the end position of the button, with no start, top
                    // or bottom drawable.
                    addToBagButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, ContextCompat.getDrawable(binding.root.context, R.drawable.ic_add_white),null)
                    // The offer layout is used only when `offerPrice` is set, non-zero and differs
                    // from `price`. For example, price 50000 with offer 45000 shows both, while an
                    // offer of 0 or 50000 shows `price` alone.
                    if(product.offerPrice != null && product.offerPrice != 0 && product.price != product.offerPrice) {
                        // Show us offer price
                        mrpView.visibility = View.VISIBLE
                        offerPriceView.visibility = View.VISIBLE

                        product.price?.let {
                            mrpView.text = IxdaRoUtility.formatPricePaise(it)
                        }
                        // Strikethrough is added with a bitwise OR, which keeps the view's other
                        // paint flags.
                        mrpView.paintFlags = mrpView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        product.offerPrice?.let { offerPriceView.text = IxdaRoUtility.formatPricePaise(it) }
                    } else {
                        // Show only mrp
                        mrpView.visibility = View.GONE
                        offerPriceView.visibility = View.VISIBLE

                        // In this branch the single price shown is `price`, written into
                        // `offerPriceView`, because `mrpView` is hidden.
                        product.price?.let { offerPriceView.text = IxdaRoUtility.formatPricePaise(it) }
                    }

                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartUpsellViewHolder {
        val binding = ItemProductCartUpsellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartUpsellViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cartItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: CartUpsellViewHolder, position: Int) {
        // The `!!` relies on `getItemCount` being 0 whenever `cartItems` is null.
        holder.bind(cartItems!![position])
    }

    /**
     * This stores the given list as it is and calls `notifyDataSetChanged`, so every visible row
     * is rebound with no diffing or item animations.
     */
    fun updateCartItems(cartItems: List<Product>) {
        this.cartItems = cartItems
        notifyDataSetChanged()
    }
}
