package com.ixdaro.ecommerce.product.productdetails.shadeselection

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import java.util.concurrent.atomic.AtomicReference

/**
 * Like the other height listeners, but it measures a LinearLayout and places that height in the
 * third argument of setShadeFamiliesHeight. The listener removes itself after one layout pass, and
 * a null reference is passed as 0.
 */
class ShadeSelectionFragmentSetHeightOfShadeFamiliesClosure3 internal constructor(private val layout: LinearLayout,
                                   private val height: AtomicReference<Int?>,
                                   private val fragment: ShadeSelectionFragment,
                                   private val first: AtomicReference<Int?>,
                                   private val second: AtomicReference<Int?>) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        height.set(layout.height)
        fragment.setShadeFamiliesHeight(first.get() ?: 0, second.get() ?: 0, height.get() ?: 0)
    }
}
