/*
 * A RecyclerView for a scrolling product row nested inside another scrolling view. It stops its
 * parent from intercepting touches, so the row keeps its own gestures.
 */
package com.ixdaro.ecommerce.photoslurp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ProductRecyclerview : RecyclerView {

    /**
     * The constructors assert a non-null context, so a null context throws before the view is
     * built.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // keep the parent from taking over touch events meant for this list
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(event)
    }
}
