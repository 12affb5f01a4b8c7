package com.ixdaro.ecommerce.product.productdetails.v2files

/** Told that a product's shades list was opened out in full. */
interface ShadeExpandedListener {
    fun onShadeExpanded(productId: String)
}
