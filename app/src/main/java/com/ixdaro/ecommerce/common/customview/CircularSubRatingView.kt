/*
 * Shows a sub-rating category title and its rating, both as text and as progress-bar fill, inside
 * a FrameLayout that inflates its own layout.
 */
package com.ixdaro.ecommerce.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixdaro.ecommerce.databinding.ItemSubratingCircularProgressIndicatorBinding

class CircularSubRatingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing attachToRoot as true adds the inflated views as children of this view, so the fields
     * below can read them from the binding.
     */
    private val binding: ItemSubratingCircularProgressIndicatorBinding =
            ItemSubratingCircularProgressIndicatorBinding.inflate(LayoutInflater.from(context),
                    this, true)

    private val progressBar: ProgressBar = binding.progressBarOuter
    private val averageRatingText: TextView = binding.tvAverageCategorySubRating
    private val categoryTitleText: TextView = binding.tvSubRatingCategory

    fun setUpSubRatingCategory(subRatingTitle: String, rating: Double) {
        averageRatingText.text = rating.toString()
        categoryTitleText.text = subRatingTitle
        // Scales the rating by ten and truncates it, so 4.35 gives 43.5 and is stored as 43, while
        // the text above shows 4.35 unrounded.
        progressBar.progress = (rating*10).toInt()
    }
}
