package com.ixdaro.ecommerce.product.productdetails.v2files

/** Told which shade was picked in a shades list. */
interface ShadeSelectedListener {
    fun onShadeSelected(position: Int, slug: String, label: String, fromPosLabelClick: Boolean, skinTone: String?)
}
