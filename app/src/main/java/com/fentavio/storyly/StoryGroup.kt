package com.fentavio.storyly

import androidx.annotation.Keep

/** A story group as the listener sees it. */
@Keep
data class StoryGroup(
    val id: String,
    val title: String,
    val index: Int,
    val seen: Boolean,
    val iconUrl: String?,
    val stories: List<Story>,
    val type: StoryGroupType
)

/** A story as the listener sees it. */
@Keep
data class Story(
    val id: String,
    val index: Int,
    val title: String,
    val name: String?,
    val seen: Boolean,
    val media: StoryMedia
)

@Keep
data class StoryMedia(
    val type: String?,
    val actionUrl: String?
)

/** A layer the user touched, as the listener sees it. */
@Keep
data class StoryComponent(
    val id: String?,
    val type: StoryComponentType
)
