package com.g3.community_ui.util.customview.imageslider

import android.widget.ImageView
import androidx.media3.ui.PlayerView

/** Plays a post's video in the player view at a (list item, media item) position, and stops it. */
interface VideoPlayerInteractor {
    fun playVideo(url: String, playerControlView: PlayerView, position: Pair<Int, Int>, playBtn: ImageView)
    fun stopIfAtPosition(position: Pair<Int, Int>)
}
