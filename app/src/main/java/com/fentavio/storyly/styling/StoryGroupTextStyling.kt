package com.fentavio.storyly.styling

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.Keep

/**
 * Title of the story group icons. textSize is (TypedValue unit, size); a null size keeps the
 * default.
 */
@Keep
data class StoryGroupTextStyling @JvmOverloads constructor(
    val showText: Boolean = true,
    val textSize: Pair<Int, Int?> = Pair(1, null),
    val textColorSeen: Int = Color.BLACK,
    val textColorNotSeen: Int = Color.BLACK,
    val textNumberOfLines: Int? = null,
    val typeface: Typeface = Typeface.DEFAULT
) {
    val isVisible: Boolean get() = showText
    val lines: Int? get() = textNumberOfLines
    val minLines: Int? get() = null
    val maxLines: Int? get() = textNumberOfLines
}
