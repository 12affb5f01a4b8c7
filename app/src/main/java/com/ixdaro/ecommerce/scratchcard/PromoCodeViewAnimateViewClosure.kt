/*
 * Sets the copy text's width in view to each Int it is invoked with. The view field must be
 * assigned first, or the lateinit access throws.
 */
package com.ixdaro.ecommerce.scratchcard

internal class PromoCodeViewAnimateViewClosure : (Int) -> Unit {

    lateinit var view: PromoCodeView

    override fun invoke(value: Int) {
        applyWidth(value)
    }

    fun applyWidth(value: Int) {
        view.binding?.copyCouponText?.run {
            val params = layoutParams.apply {
                width = value
            }
            // Reassigning the params makes the view request a new layout; mutating them in place
            // alone would not.
            view.binding?.copyCouponText?.layoutParams = params
        }
    }
}
