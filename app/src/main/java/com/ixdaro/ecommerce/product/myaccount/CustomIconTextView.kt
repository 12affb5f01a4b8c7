/*
 * Stacks two plain TextViews, centred and vertical, inside a LinearLayout: a title and a subtitle.
 */
package com.ixdaro.ecommerce.product.myaccount

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A dashboard summary cell: a title (the value) above a subtitle (what it counts).
 */
class CustomIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val subTitleView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The title is added first, so it sits above the subtitle.
        addView(titleView)
        addView(subTitleView)
    }

    fun setTitle(title: String?) {
        // orEmpty turns a null title into empty text.
        titleView.text = title.orEmpty()
    }

    fun setSubTitle(subTitle: String?) {
        subTitleView.text = subTitle.orEmpty()
    }
}
