/*
 * Listener for a dismissable layout: dragging fades the background and turns off swiping,
 * cancelling restores full opacity and swiping, and a completed dismiss finishes the activity with
 * its transition.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.graphics.drawable.ColorDrawable
import com.ixdaro.ecommerce.common.utility.DismissFrameLayout

class BiteSizedContentDescriptionRecyclerViewAdapterOnCreateViewHolderClosure internal constructor(private val drawable: ColorDrawable, private val layout: DismissFrameLayout, private val adapter: BiteSizedContentDescriptionRecyclerViewAdapter) :
        DismissFrameLayout.OnDismissListener {
    override fun onDragProgress(f: Float) {
        // Each drag step lowers alpha by the progress scaled to 255, for example alpha 255 with f
        // 0.1 becomes 255 - 25 = 230; min caps the result at 255.
        drawable.alpha = Math.min(255, drawable.alpha - (f * 255).toInt())
        layout.setBackgroundColor(drawable.color)
        adapter.biteSizedContentDescriptionInteractor.setSwipeEnabled(false)
    }

    override fun onCancel() {
        // Resets to fully opaque so the next drag starts from the full background.
        drawable.alpha = 255
        layout.setBackgroundColor(drawable.color)
        adapter.biteSizedContentDescriptionInteractor.setSwipeEnabled(true)
    }

    override fun onDismiss() {
        adapter.biteSizedContentDescriptionInteractor.activity?.finishAfterTransition()
    }
}
