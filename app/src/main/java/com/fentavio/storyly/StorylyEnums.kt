package com.fentavio.storyly

import androidx.annotation.Keep

/** Where a loaded list came from: the service or the local copy of the last load. */
@Keep
enum class StorylyDataSource { API, Local }

@Keep
enum class StoryGroupSize { Large, Small, Custom }

@Keep
enum class StoryGroupAnimation { BorderRotation, Disabled }

@Keep
enum class StorylyLayoutDirection { LTR, RTL }

@Keep
enum class StoryGroupType { Default, Ad, Vod, MomentsDefault, MomentsBlock }

@Keep
enum class StoryComponentType { Undefined, Button, SwipeAction, Emoji, Vod }
