package com.fentavio.storyly.data

/** The ad a group slot is waiting for or showing. */
internal class AdState(val adGroupItem: StoryGroupItem)
