/*
 * A clickable text span drawn in a fixed color, with underlining off because underlined is never
 * set; its click does nothing unless a subclass overrides it.
 */
package com.ixdaro.ecommerce.common.customview

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class MySpannable : ClickableSpan {
    private var underlined = false
    override fun updateDrawState(ds: TextPaint) {
        ds.color = (Color.parseColor("#dfbd51"))
        ds.isUnderlineText = underlined
    }

    constructor() : super()
    override fun onClick(widget: View) {

    }
}
