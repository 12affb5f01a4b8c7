/*
 * Wraps one of two generated layout bindings behind a shared set of view properties, so one view
 * holder works with either layout. Each property reads from the standard binding when it is
 * present and from the G3 binding otherwise.
 */
package com.ixdaro.ecommerce.product.cart2.adapter

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.ixdaro.ecommerce.databinding.ItemCartChildProductBinding
import com.ixdaro.ecommerce.databinding.ItemCartG3ChildProductBinding

class CartChildDataBindingAdapter(
    private val cartChildBinding: ItemCartChildProductBinding? = null,
    private val cartG3ChildBinding: ItemCartG3ChildProductBinding? = null
) {
    /**
     * Throws if both bindings are null, so callers must pass at least one.
     */
    val root: View = cartChildBinding?.root ?: cartG3ChildBinding!!.root
    val titleText: TextView? = cartChildBinding?.productNameText ?: cartG3ChildBinding?.productNameText
    val priceText: TextView? = cartChildBinding?.productShadeText ?: cartG3ChildBinding?.productShadeText
    val productImage: ShapeableImageView? = cartChildBinding?.productImage ?: cartG3ChildBinding?.productImage
    val divider: View? = cartChildBinding?.dividerView ?: cartG3ChildBinding?.dividerView
}
