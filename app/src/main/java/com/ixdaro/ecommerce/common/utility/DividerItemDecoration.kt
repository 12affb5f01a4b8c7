package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.drawable.Drawable
import com.ixdaro.ecommerce.common.app.App

/** A divider between list items: the theme's divider in the given orientation, or the drawable given. */
class DividerItemDecoration(context: Context, orientation: Int = DividerItemDecoration.VERTICAL) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation) {

    constructor(drawable: Drawable) : this(App.getContext(), DividerItemDecoration.VERTICAL) {
        setDrawable(drawable)
    }

    companion object {
        /** The same values as LinearLayout's orientations. */
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
