/*
 * Holds icon size and corner radius in pixels, defaulting to an 80 dp square with a 40 dp radius.
 */
package com.fentavio.storyly.styling

import androidx.annotation.Keep
import com.fentavio.storyly.util.DimensionUtil

@Keep
data class StoryGroupIconStyling @JvmOverloads constructor(
    val height: Float = DimensionUtil.dpToPx(80),
    val width: Float = DimensionUtil.dpToPx(80),
    val cornerRadius: Float = DimensionUtil.dpToPx(40)
)
