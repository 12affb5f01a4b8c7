package com.ixdaro.ecommerce.common.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The star rating of the review and order screens: a rating bar whose change listener also gets
 * the bar as this type.
 */
class CustomRatingBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    interface OnRatingBarChangeListener {
        fun onRatingChanged(ratingBar: CustomRatingBarView, rating: Float, fromUser: Boolean)
    }

    fun setOnRatingBarChangeListener1(listener: OnRatingBarChangeListener?) {
        setOnRatingBarChangeListener(listener?.let { l -> android.widget.RatingBar.OnRatingBarChangeListener { _, rating, fromUser -> l.onRatingChanged(this, rating, fromUser) } })
    }
}
