package com.ixdaro.ecommerce.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * One sub-rating category as a row: its name, a bar filled to rating / 5 and the rating value
 * (the row form of [CircularSubRatingView]).
 */
class HorizontalSubRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val categoryTitleText = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 50 }
    private val averageRatingText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(categoryTitleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(progressBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f))
        addView(averageRatingText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setUpSubRatingCategory(subRatingTitle: String, rating: Double) {
        categoryTitleText.text = subRatingTitle
        averageRatingText.text = rating.toString()
        // Scaled by ten on a bar of 50, so 4.2 fills 42 of 50.
        progressBar.progress = (rating * 10).toInt()
    }
}
