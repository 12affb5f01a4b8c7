package com.g3.community_ui.util.customview.imageslider

/** A tap on the media at the given index of a slider. */
interface MediaInteractor {
    fun onMediaClick(index: Int)
}
