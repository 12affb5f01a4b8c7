/*
 * A full-size layer view stacks a thumbnail image, a video surface and an end-card overlay, and
 * drives an ExoPlayer that is assigned from outside. The thumbnail is not loaded until the first
 * pre-draw, so storylyLayer can be set after construction. Each playback control does nothing
 * while player is null. The end-card buttons and TimerRunnable report through lateinit callbacks
 * that must be assigned first. release() drops pending handler work, releases the player and
 * resets the view, so a later player can be attached from a clean state.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.OneShotPreDrawListener

import com.fentavio.storyly.R
import com.fentavio.storyly.data.StorylyItem
import com.fentavio.storyly.data.StorylyVodLayer
import com.fentavio.storyly.data.StoryGroupItem
import com.fentavio.storyly.databinding.EndCardViewBinding
import com.fentavio.storyly.exoplayer2.common.video.VideoSize
import com.fentavio.storyly.exoplayer2.core.ExoPlayer

import kotlin.math.max
import kotlin.math.min

/**
 * Lint flags the missing (Context, AttributeSet) constructor that XML inflation needs, so this
 * view can only be built in code.
 */
@SuppressLint("ViewConstructor")
internal class VideoLayerView(
    context: Context,
    val storylyItem: StorylyItem,
    val storylyGroupItem: StoryGroupItem
) : StorylyLayerView(context) {

    companion object {
        internal const val INITIAL_STATE = 0
    }

    /**
     * ThumbnailLoader reads this on the first pre-draw, so it must be set before the view is first
     * drawn.
     */
    internal lateinit var storylyLayer: StorylyVodLayer

    internal val thumbnailView: ImageView
    internal val videoTextureView: VideoTextureView
    internal val endCardView: EndCardView

    /**
     * Invoking any of these callbacks before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var onReplayClicked: () -> Unit
    internal lateinit var onNextClicked: (shouldUpdateSeenCount: Boolean) -> Unit
    internal lateinit var onBufferStart: () -> Unit
    internal lateinit var onBufferEnd: () -> Unit
    internal lateinit var onCompleted: () -> Unit
    internal lateinit var onTimeUpdated: (currentTime: Long, duration: Long) -> Unit
    internal lateinit var onSessionTimeUpdated: (time: Long) -> Unit
    internal lateinit var onVideoReady: (videoResolution: Int) -> Unit

    internal var player: ExoPlayer? = null

    /**
     * TimerHandlerFactory is itself a () -> Handler, so lazy uses it directly; release() reads
     * this field, so the handler is created then if nothing touched it earlier.
     */
    private val timerHandler: Handler by lazy(TimerHandlerFactory)
    private val timerRunnable: Runnable by lazy { TimerRunnable(this) }

    /**
     * Pending work on this handler is cleared by both end-card buttons and by release().
     */
    private val postScreenTimeoutHandler: Handler by lazy(MainLooperHandlerFactory)

    /**
     * While null, VideoTextureView falls back to the default measurement.
     */
    private var videoSize: VideoSize? = null

    /**
     * Starts at INITIAL_STATE + 1, the same value release() restores.
     */
    var state: Int = INITIAL_STATE + 1
    var playbackPosition: Long = 0

    inner class EndCardView(context: Context) : RelativeLayout(context) {
        init {
            val endCardViewBinding: EndCardViewBinding = EndCardViewBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            // The end card starts hidden.
            visibility = View.GONE
            setBackgroundColor(Color.parseColor("#B3000000"))
            val layout =
                endCardViewBinding.root
            // The inflated card keeps its wrapped size and is centred over the dimmed full-size
            // background.
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams.addRule(CENTER_IN_PARENT)
            addView(layout, layoutParams)

            endCardViewBinding.replayButton.setOnClickListener {
                onReplayButtonClick(it)
            }
            endCardViewBinding.nextButton.setOnClickListener {
                onNextButtonClick(it)
            }
            endCardViewBinding.replayButton.text = context.resources.getString(R.string.st_vod_replay_button_text)
            endCardViewBinding.nextButton.text = context.resources.getString(R.string.st_vod_next_button_text)
        }

        private fun onNextButtonClick(view: View) {
            // Pending timeout work is cleared first, so it cannot fire after the user has moved
            // on; true asks the callback to update the seen count.
            postScreenTimeoutHandler.removeCallbacksAndMessages(null)
            onNextClicked(true)
        }

        private fun onReplayButtonClick(view: View) {
            // The callback runs first, then the card is hidden and playback restarts from zero.
            onReplayClicked()
            postScreenTimeoutHandler.removeCallbacksAndMessages(null)
            visibility = View.GONE

            player?.seekTo(0)
            player?.setPlayWhenReady(true)
        }
    }

    inner class VideoTextureView(context: Context) : TextureView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // A local copy lets the mutable property be smart-cast to non-null.
            val videoSize = videoSize
            if (videoSize == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            } else {
                // Fit the video inside the available area, keeping its aspect ratio
                var width = min(
                    MeasureSpec.getSize(widthMeasureSpec),
                    this@VideoLayerView.measuredWidth
                )
                var height = min(
                    MeasureSpec.getSize(heightMeasureSpec),
                    this@VideoLayerView.measuredHeight
                )
                // The shorter side stays fixed and the other side follows the video ratio. For a
                // 1080x1920 area and a 1920x1080 video, height becomes 1080*1080/1920 = 607. For a
                // 1920x1080 area and a 1080x1920 video, width becomes 607.
                if (width <= height) {
                    height = (width.toDouble() *
                        (videoSize.height.toDouble() / videoSize.width)).toInt()
                } else {
                    width = (height.toDouble() *
                        (videoSize.width.toDouble() / videoSize.height)).toInt()
                }
                setMeasuredDimension(
                    width, height
                )
            }
        }
    }

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The black background and FIT_CENTER letterbox thumbnails whose ratio does not match the
        // layer.
        thumbnailView = ImageView(context).apply {
            setBackgroundColor(Color.BLACK)
            isEnabled = false
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        videoTextureView = VideoTextureView(context).apply {
            isEnabled = false
        }

        endCardView = EndCardView(context)

        // Children are added in drawing order: thumbnail, then video, then end card, so each later
        // view draws over the earlier ones.
        var layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        addView(thumbnailView, layoutParams)

        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        addView(videoTextureView, layoutParams)

        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        addView(endCardView, layoutParams)

        // The same view is passed as both View and VideoLayerView; the listener runs the loader
        // once before the first draw and then removes itself.
        ThumbnailLoader(this, this, context).also {
            OneShotPreDrawListener.add(this, it)
        }
    }

    override fun play() {
        player?.setPlayWhenReady(true)
    }

    override fun pause() {
        player?.setPlayWhenReady(false)
    }

    override fun seekToPercent(percent: Int) {
        player?.let {
            // Percent is taken of the duration, e.g. 50 percent of 60000 gives 30000.
            val gotoPosition = (it.duration * (percent * 0.01)).toLong()
            it.seekTo(gotoPosition)
        }
    }

    override fun rewind() {
        player?.let {
            // Steps back ten seconds from the position, never below zero.
            val gotoPosition = max(0L, it.currentPosition - 10000)
            it.seekTo(gotoPosition)
        }
    }

    override fun fastForward() {
        player?.let {
            // Steps forward ten seconds from the position, capped at the duration.
            val gotoPosition = min(it.duration, it.currentPosition + 10000)
            it.seekTo(gotoPosition)
        }
    }

    override fun layoutInSafeFrame(safeFrame: SafeFrame) {
        // The safe frame is ignored; the layer keeps filling its parent.
        return
    }

    override fun release() {
        // Queued timer and timeout callbacks are removed first so none of them run against a
        // released player.
        timerHandler.removeCallbacks(timerRunnable)
        postScreenTimeoutHandler.removeCallbacksAndMessages(null)

        // The player is stopped only while it is actually playing.
        if (player?.isPlaying == true) {
            player?.stop()
        }

        videoSize = null
        player?.release()
        // Clearing the reference turns every later control call into a no-op.
        player = null
        playbackPosition = 0L
        endCardView.visibility = GONE
        state = INITIAL_STATE + 1
        // INVISIBLE keeps the thumbnail's layout space, unlike the end card, which is set to GONE.
        thumbnailView.visibility = INVISIBLE
    }
}

/** Reports the time of the playing video to the layer's callbacks. */
internal class TimerRunnable(private val view: VideoLayerView) : Runnable {
    override fun run() {
        // Returns silently once release() has cleared the player, so no time callbacks fire after
        // release.
        val player = view.player ?: return
        view.onTimeUpdated(player.currentPosition, player.duration)
        // The session time reuses the same current position.
        view.onSessionTimeUpdated(player.currentPosition)
    }
}
