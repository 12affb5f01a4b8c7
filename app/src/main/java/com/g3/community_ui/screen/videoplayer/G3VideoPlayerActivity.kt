/*
 * Plays one YouTube video whose URL arrives in the "url" extra that createIntent writes. onCreate
 * takes a video id from either a youtu.be link or a watch?v=, /videos/ or embed/ link and parses
 * the start offset. It then initializes the player view with the configured API key, or logs and
 * finishes when the key is missing. Once the player is ready, onInitializationSuccess loads those
 * stored values, so they must be set before initialize runs.
 */
package com.g3.community_ui.screen.videoplayer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.g3.community_core.G3CommunityCore
import com.g3.community_ui.databinding.ActivityG3VideoPlayerBinding
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import java.util.regex.Pattern

@Suppress("SpellCheckingInspection")
class G3VideoPlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    private var binding: ActivityG3VideoPlayerBinding? = null
    private var videoId: String? = null
    private var startMillis: Int = 0

    companion object {
        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, G3VideoPlayerActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }

    /**
     * Reads the "t" query value as seconds and returns milliseconds for loadVideo. For example,
     * t=90 gives 90000, t=12.7 gives 12000, and no t, or one that is not a number such as 1m30s,
     * gives 0.
     */
    private fun parseStartMillis(url: String?): Int {
        val uri = Uri.parse(url)
        val timeSeconds = uri?.getQueryParameter("t") ?: "0"
        return (timeSeconds.toFloatOrNull()?.toInt() ?: 0) * 1000
    }

    private fun extractVideoId(videoUrl: String): String? {
        // The lookbehind needs watch?v=, /videos/ or embed/ just before the match, which then runs
        // to the first #, & or ?. For example, watch?v=abc123&t=5 gives abc123, and a URL with
        // none of these markers gives null.
        val pattern = "(?<=watch\\?v=|/videos/|embed/)[^#&?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(videoUrl)

        return if (matcher.find()) {
            matcher.group()
        } else {
            null
        }
    }

    private fun extractYouTubeShortId(url: String?): String {
        var videoId = ""
        try {
            // For example, youtu.be/abc123?t=5 gives abc123; a null URL or one lacking youtu.be/
            // throws, and the catch leaves the empty string.
            videoId = url!!.split("youtu.be/")[1].split("?", "&", "#")[0]
        } catch (e: Exception) {
            // Do nothing
        }
        return videoId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle.EMPTY)
        binding = ActivityG3VideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val videoUrl = if (intent.extras != null) intent.extras!!.getString("url") else null
        // The contains check picks the short-link parser; everything else, including a missing URL
        // treated as empty, goes through the pattern.
        videoId = if (videoUrl?.contains("youtu.be") == true) {
            extractYouTubeShortId(videoUrl)
        } else {
            extractVideoId(videoUrl ?: "")
        }
        startMillis = parseStartMillis(videoUrl)

        val youTubeKey = G3CommunityCore.instance.config?.youtubeApiKey
        if (!youTubeKey.isNullOrBlank()) {
            binding?.youTubePlayerView?.initialize(youTubeKey, this)
        } else {
            G3CommunityCore.instance.logger.log("Youtube API key is null or blank.")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider,
        youTubePlayer: YouTubePlayer,
        wasRestored: Boolean
    ) {
        // A restored player does not get the video reloaded; only a fresh initialization loads it.
        if (!wasRestored) {
            youTubePlayer.loadVideo(videoId, startMillis)
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider,
        youTubeInitializationResult: YouTubeInitializationResult
    ) {
        return
    }
}
