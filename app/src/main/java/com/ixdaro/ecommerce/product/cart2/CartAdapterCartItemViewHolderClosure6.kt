/*
 * A debounced plus button on a cart row sends IncreaseQuantity of 1 for the row's adapter position
 * at click time through the adapter's relay.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.View
import com.ixdaro.android.shared.utility.Debounce

class CartAdapterCartItemViewHolderClosure6(private val adapter: CartAdapter,
                               private val holder: CartAdapter.CartItemViewHolder): Debounce() {
    override fun onDebouncedClick(v: View) {
        adapter.interactionRelay.accept(
                IncreaseQuantity(holder.bindingAdapterPosition, 1)
        )
    }
}
