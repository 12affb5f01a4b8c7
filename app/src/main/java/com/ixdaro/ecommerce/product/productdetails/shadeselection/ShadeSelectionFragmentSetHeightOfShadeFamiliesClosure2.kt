package com.ixdaro.ecommerce.product.productdetails.shadeselection

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.atomic.AtomicReference

/**
 * Like the first-position listener, but the measured ConstraintLayout height goes into the second
 * argument of setShadeFamiliesHeight. It runs once after the first layout pass. The first and
 * third arguments come from the shared references, and a null reference counts as 0.
 */
class ShadeSelectionFragmentSetHeightOfShadeFamiliesClosure2 internal constructor(private val layout: ConstraintLayout,
                                              private val height: AtomicReference<Int?>,
                                              private val fragment: ShadeSelectionFragment,
                                              private val first: AtomicReference<Int?>,
                                              private val second: AtomicReference<Int?>) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        height.set(layout.height)
        // Argument order is first reference, this height, second reference. For example, with
        // first = 120 and second unset, a height of 300 gives (120, 300, 0).
        fragment.setShadeFamiliesHeight(first.get() ?: 0, height.get() ?: 0, second.get() ?: 0)
    }
}
