/*
 * Wraps a single product so it can be passed along as one value.
 */
package com.ixdaro.ecommerce.wishlist

import com.ixdaro.ecommerce.v2.product.models.Product

data class WishlistProductAddedToCart(val addedProduct: Product)
