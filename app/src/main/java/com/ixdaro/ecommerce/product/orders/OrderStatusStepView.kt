package com.ixdaro.ecommerce.product.orders

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The order card's status tracker: confirmed, in transit, then estimated delivery with its date.
 * setPosition marks the steps reached (0 confirmed, 1 in transit, 2 delivered); later steps are
 * dimmed.
 */
class OrderStatusStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val txtConfirmed: TextView? = TextView(context)
    val txtInTransit: TextView? = TextView(context)
    val txtEstimatedDelivery: TextView? = TextView(context)
    val txtDeliveryDate: TextView? = TextView(context)

    private val steps = listOf(txtConfirmed, txtInTransit, txtEstimatedDelivery)

    init {
        orientation = HORIZONTAL
        (steps + txtDeliveryDate).forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setPosition(position: Int) {
        steps.forEachIndexed { index, step ->
            step?.isSelected = index <= position
            step?.alpha = if (index <= position) 1f else 0.4f
        }
        txtDeliveryDate?.alpha = txtEstimatedDelivery?.alpha ?: 1f
    }
}
