/*
 * Wraps either the vertical or the horizontal flash sale strip binding and exposes the views both
 * layouts share, so one view holder can drive either layout. Whenever the vertical binding is
 * non-null it wins and the horizontal one is ignored.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.flashSale

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout
import com.ixdaro.ecommerce.databinding.ItemFlashSaleStripHorizontalBinding
import com.ixdaro.ecommerce.databinding.ItemFlashSaleStripVerticalBinding

class FlashSalePLPAndPDPWidgetViewBindingAdapter(
    private var verticalBinding: ItemFlashSaleStripVerticalBinding? = null,
    private var horizontalBinding: ItemFlashSaleStripHorizontalBinding? = null
) {
    /**
     * Null only when neither binding is given; the view holder's constructor asserts it with !!.
     */
    val root: View? = verticalBinding?.root ?: horizontalBinding?.root

    val imageView: ImageView? =
        if (verticalBinding != null) verticalBinding?.imgBg else horizontalBinding?.imgBg

    val textView: TextView? =
        if (verticalBinding != null) verticalBinding?.txtEndsIn else horizontalBinding?.txtEndsIn

    /**
     * Resolves to null when the chosen countdown view is not a CountdownTimerWithCustomLayout, so
     * callers must null-check before using it.
     */
    val countdownTimer: CountdownTimerWithCustomLayout? =
        (if (verticalBinding != null) verticalBinding?.countDownCustomView
        else horizontalBinding?.countDownCustomView) as? CountdownTimerWithCustomLayout
}
