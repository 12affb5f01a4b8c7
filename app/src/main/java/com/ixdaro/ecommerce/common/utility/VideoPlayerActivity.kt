/*
 * Plays the URL from the intent extra full screen, and a missing extra becomes an empty URL.
 * youTubeVideoId decides the branch: a link it extracts an id from goes to a YouTube player view,
 * and anything else to a VideoView. The three static intent builders produce the same intent.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.regex.Pattern

/**
 * Plays one video full screen: a YouTube link in the YouTube player, any other link (such as an
 * mp4 asset) in a plain video view with playback controls.
 */
class VideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val youTubeId = youTubeVideoId(url)
        if (youTubeId != null) {
            val playerView = YouTubePlayerView(this)
            // As a lifecycle observer, the player view follows the activity's lifecycle and is
            // released with it.
            lifecycle.addObserver(playerView)
            setContentView(playerView)
            playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // A video can be loaded only once the player reports it is ready; the 0f start
                    // time plays it from the beginning.
                    youTubePlayer.loadVideo(youTubeId, 0f)
                }
            })
        } else {
            val videoView = VideoView(this)
            setContentView(FrameLayout(this).apply { addView(videoView) })
            // The media controller anchored to the video view supplies the play, pause and seek
            // controls.
            videoView.setMediaController(MediaController(this).apply { setAnchorView(videoView) })
            videoView.setVideoURI(Uri.parse(url))
            videoView.start()
        }
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun newIntent(context: Context, url: String?): Intent =
            Intent(context, VideoPlayerActivity::class.java).putExtra(EXTRA_URL, url)

        @JvmStatic
        fun createIntent(context: Context, url: String?): Intent = newIntent(context, url)

        @JvmStatic
        fun getVideoActivityIntent(context: Context, url: String?): Intent = newIntent(context, url)

        private val YOUTUBE_ID = Pattern.compile("(?:youtu\\.be/|watch\\?v=|/videos/|embed/|shorts/)([^#&?/]+)")

        /** The video id of a YouTube link ("https://youtu.be/abc" gives "abc"), or null for other links. */
        @JvmStatic
        fun youTubeVideoId(url: String?): String? {
            // The "youtu" test covers both youtube and youtu.be hosts. It keeps other links whose
            // paths contain "/videos/" or "embed/" from being read as YouTube ids.
            if (url.isNullOrBlank() || !url.contains("youtu")) return null
            val matcher = YOUTUBE_ID.matcher(url)
            return if (matcher.find()) matcher.group(1) else null
        }
    }
}
