/*
 * A text view that styles itself in code: each constructor calls applyDefaultStyle after the
 * superclass constructor has run. The semibold font, rounded background, white-tinted star icon at
 * the start, text size, icon padding and black text are therefore applied whichever constructor a
 * caller or layout inflater uses. Because the superclass has already applied any XML attributes by
 * then, these settings override matching values from attrs.
 */
package com.ixdaro.ecommerce.newwidget.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixdaro.ecommerce.R

class WidgetTitle2 : AppCompatTextView {

    private var map = mutableMapOf<String, String>()
    constructor(context: Context) : super(context) {
        applyDefaultStyle()
    }

    private fun applyDefaultStyle() {
        val typeface: Typeface? = context?.let {
            ResourcesCompat.getFont(
                it,
                R.font.proxima_nova_semibold
            )
        }
        background =
            ContextCompat.getDrawable(context, R.drawable.right_top_bottom_rounded_corner_7dp)
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.ic_star_12dp),
            null, null, null
        )
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so passing the
        // value as sp would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._12_g3_ssp))
        setCompoundDrawablePadding(context.resources.getDimension(R.dimen._10sdp).toInt())
        setTextColor(ContextCompat.getColor(context, R.color.black))
        // Tint the start (left) compound drawable
        compoundDrawables.getOrNull(0)?.setTint(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        setTypeface(typeface)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyDefaultStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyDefaultStyle()
    }
}
