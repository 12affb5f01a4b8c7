package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * What a StorylyView loads: the token of the story set and the user's segments.
 */
@Keep
data class StorylyInit @JvmOverloads constructor(
    val storylyId: String,
    val storylySegmentation: StorylySegmentation = StorylySegmentation()
)

/**
 * User segments sent with a load; null sends none.
 */
@Keep
data class StorylySegmentation @JvmOverloads constructor(
    val segments: Set<String>? = null
)
