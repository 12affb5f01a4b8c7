/*
 * Holds mutable list spacing values; both default to Float.MIN_VALUE, the smallest positive float.
 */
package com.fentavio.storyly.styling

import androidx.annotation.Keep

@Keep
data class StoryGroupListStyling @JvmOverloads constructor(
    var edgePadding: Float = Float.MIN_VALUE,
    var paddingBetweenItems: Float = Float.MIN_VALUE
)
