/*
 * Makes grid position 0 span two columns and every other position one.
 */
package com.ixdaro.ecommerce.product.search

import androidx.recyclerview.widget.GridLayoutManager

class ProductSearchFragmentSetupSpanSizeLookupClosure : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position == 0) 2 else 1
}
