/*
 * Owns one ExoPlayer for a screen and attaches it to whichever PlayerView last asked to play. It
 * ties the player to the host lifecycle: it is built with a scroll listener in onCreate, paused in
 * onPause and onStop, and released in onDestroy. playVideo releases the current player, makes the
 * previous item's play button visible again and builds a fresh player for the new URL. The stored
 * position marks the playing item, and stopIfAtPosition and the scroll listener compare against it
 * to release playback when that item is stopped or scrolled mostly out of the optional
 * RecyclerView.
 */
package com.g3.community_ui.util.exoplayer

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.G3CommunityCore
import com.g3.community_ui.util.customview.imageslider.VideoPlayerInteractor

class ExoPlayerLifecycleObserver(private val recyclerView: RecyclerView? = null) : DefaultLifecycleObserver,
    VideoPlayerInteractor {

    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var playButton: View? = null
    /**
     * A value of (-1, -1) means nothing is playing; the scroll listener matches only the first
     * component, while stopIfAtPosition matches both.
     */
    private var position: Pair<Int, Int> = Pair(-1, -1)

    private fun initPlayer() {
        // The player stays null when the core holds no application context, and playVideo then
        // attaches nothing.
        player = G3CommunityCore.instance.appContext?.let { context -> ExoPlayer.Builder(context).build() }
        // A repeat mode of 0 is Player.REPEAT_MODE_OFF, so a video stops at its end.
        player?.repeatMode = 0
    }

    private fun pausePlayer() {
        player?.pause()
    }

    private fun releasePlayer() {
        // The view is detached before release so it drops the dead player, and the old item's play
        // button is shown again.
        playerView?.player = null
        playButton?.visibility = View.VISIBLE
        playButton = null
        player?.release()
        player = null
    }

    private fun removeScrollListener() {
        recyclerView?.clearOnScrollListeners()
    }

    private fun addScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                // Without a LinearLayoutManager both bounds fall back to 0, so only position 0 is
                // checked.
                val firstVisibleItemPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                val lastVisibleItemPosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0

                val recyclerViewRect = Rect()
                val view = Rect()
                val visibleItemsWithPercentage = mutableListOf<Pair<Int, Float>>()

                recyclerView.getGlobalVisibleRect(recyclerViewRect)

                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val child = linearLayoutManager?.findViewByPosition(i)
                    if (child != null && child.height > 0) {
                        if (child.getGlobalVisibleRect(view)) {
                            // A child touching the list's bottom edge counts from its top to that
                            // edge, otherwise from the list's top to its bottom; for example, a
                            // list bottom of 1100 and a 400 px child visible from 900 gives 200
                            // px, or 50%.
                            val visibleHeight = if (view.bottom >= recyclerViewRect.bottom) {
                                recyclerViewRect.bottom - view.top
                            } else {
                                view.bottom - recyclerViewRect.top
                            }

                            // The share is capped at 100 so it never exceeds a full item.
                            val percentage = (visibleHeight.toFloat() / child.height).coerceAtMost(1.0f) * 100

                            visibleItemsWithPercentage.add(Pair(i, percentage))

                            Pair(i, percentage).apply {
                                G3CommunityCore.instance.logger.debug("Position is $first percentage is ${second}")
                                // Release the player once the playing item is mostly scrolled out of view
                                if ( first == position.first && second < 40f){
                                    releasePlayer()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onCreate(owner: LifecycleOwner) {
        initPlayer()
        addScrollListener()
        super.onCreate(owner)
    }

    override fun playVideo(url: String, playerControlView: PlayerView, position: Pair<Int, Int>, playBtn: ImageView) {
        // Releasing first always leaves player null, so each call builds a new instance below.
        releasePlayer()
        this.position = position
        playerView = playerControlView
        playButton = playBtn
        if (player == null) initPlayer()

        if (player != null) {
            playerView?.player = player
            player?.apply {

                val dataSourceFactory = DefaultHttpDataSource.Factory()

                // ProgressiveMediaSource reads the URL as a single progressive file over HTTP.
                val source = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(url)))

                setMediaSource(source)
                // Setting playWhenReady before prepare starts playback as soon as enough data is
                // buffered.
                playWhenReady = true
                prepare()
            }
        }
    }

    override fun stopIfAtPosition(position: Pair<Int, Int>) {
        if (this.position.first == position.first && this.position.second == position.second) {
            this.position = Pair(-1, -1)
            pausePlayer()
            releasePlayer()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        pausePlayer()
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        pausePlayer()
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releasePlayer()
        // clearOnScrollListeners removes every scroll listener on the RecyclerView, not only the
        // one added in onCreate.
        removeScrollListener()
        super.onDestroy(owner)
    }
}
