/*
 * A one-shot layout listener. After the ConstraintLayout's first layout pass, it stores the
 * measured height in the shared reference. It then passes that height as the first of three
 * heights to setShadeFamiliesHeight. The other two heights come from the shared references, and a
 * null reference counts as 0.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.atomic.AtomicReference

class ShadeSelectionFragmentSetHeightOfShadeFamiliesClosure internal constructor(private val layout: ConstraintLayout,
                                       private val height: AtomicReference<Int?>,
                                       private val fragment: ShadeSelectionFragment,
                                       private val first: AtomicReference<Int?>,
                                       private val second: AtomicReference<Int?>) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener unregisters itself before doing anything else, so it runs once. Without
        // this, every later layout pass would call setShadeFamiliesHeight again.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        height.set(layout.height)
        fragment.setShadeFamiliesHeight(height.get() ?: 0, first.get() ?: 0, second.get() ?: 0)
    }
}
