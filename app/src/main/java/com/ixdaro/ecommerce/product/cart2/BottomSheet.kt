package com.ixdaro.ecommerce.product.cart2

/**
 * Cart interaction asking for the best-price sheet.
 */
object BottomSheet : CartInteraction()
