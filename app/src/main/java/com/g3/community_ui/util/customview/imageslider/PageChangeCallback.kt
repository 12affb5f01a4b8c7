package com.g3.community_ui.util.customview.imageslider

/** Told which page of a media slider is now shown. */
interface PageChangeCallback {
    fun onPageSelected(position: Int)
}
