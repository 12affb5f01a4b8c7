/*
 * Renders a single banner widget whose first child asset is either an image or a YouTube video,
 * and can overlay a countdown timer on it. The `bind` method stores the page interactor and passes
 * the first widget item to `bindAssetMedia`. It then sets a root click that records tracking data
 * and navigates, and shows and positions the countdown from the first multimedia details. For
 * videos, a thumbnail and a play button are shown, and the YouTube player is created only on the
 * first tap. Once the player is ready, a listener keeps the latest playback second, so entering
 * fullscreen opens a separate video screen at that offset.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.mulitmediasinglebanner

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaSingleBannerBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.WidgetNavigator
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class MultimediaSingleBannerViewHolder(private val binding: ItemMultimediaSingleBannerBinding)
    : PersonalizedWidgetBaseViewHolder(binding.root) {

    /**
     * Assigned only inside the ready callback of `initYouTubePlayer`; the play button checks
     * `isInitialized`, so the first tap creates the player and later taps reuse it.
     */
    private lateinit var ytPlayer: YouTubePlayer
    /**
     * Set on every `bind`; `fullScreenClickListener` reads it, which can only happen after a tap
     * has created the player, so after `bind`.
     */
    private lateinit var basePageInteractor: BasePageInteractor
    /**
     * Assigned only for video assets that have a non-blank thumbnail, which are also the only
     * assets that give the play button a click listener.
     */
    private lateinit var videoUri: Uri
    /**
     * Last position reported by `onCurrentSecond`; read when fullscreen is entered.
     */
    private var playedSeconds: Float = 0f
    /**
     * Looked up by id and may be null, so every use below goes through safe calls.
     */
    private val countDownCustomView = binding.root.findViewById<CountdownTimerWithCustomLayout>(R.id.countDownCustomView)

    /**
     * Appends the current position as a `t` query value, e.g. a `videoUri` ending in `?v=abc` with
     * `playedSeconds` 12.5 becomes `?v=abc&t=12.5`, and hands the string to the interactor instead
     * of going fullscreen in place.
     */
    private val fullScreenClickListener = View.OnClickListener {
        Logger.d("onYouTubePlayerEnterFullScreen")
        val targetUri = Uri.parse("${videoUri}&t=${playedSeconds}")
        basePageInteractor.navigateToVideoPlayer(targetUri.toString())
    }

    /**
     * Every callback only logs except `onCurrentSecond`, which is the only one that changes state
     * here.
     */
    private val youtubePlayerListener = object : YouTubePlayerListener {
        override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
            Logger.d("onPlaybackRateChange")
        }

        override fun onApiChange(youTubePlayer: YouTubePlayer) {
            Logger.d("onApiChange")
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            Logger.d("onVideoId:$videoId")
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            Logger.d("onReady")
        }

        override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
            Logger.d("onVideoLoadedFraction:$loadedFraction")
        }

        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
            Logger.d("onVideoDuration:$duration")
        }

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, currentSecond: Float) {
            Logger.d("onCurrentSecond:$currentSecond")
            // Keeps the Float position so the fullscreen handler can resume from it.
            playedSeconds = currentSecond
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            Logger.d("onStateChange")
        }

        override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
            Logger.d("onPlaybackQualityChange")
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            Logger.d("onError:$error")
        }
    }

    /**
     * Registers a one-shot listener on the view; when the player is ready it stores it, hooks
     * fullscreen, removes itself, attaches `youtubePlayerListener`, and cues the video.
     */
    private fun initYouTubePlayer(videoId: String?) {
        binding.mYtPlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                ytPlayer = youTubePlayer
                binding.mYtPlayerView.addFullscreenListener(object : FullscreenListener {
                    // Entering fullscreen is redirected to the navigation handler; the
                    // `exitFullscreen` callback is never invoked here.
                    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                        fullScreenClickListener.onClick(fullscreenView)
                    }

                    override fun onExitFullscreen() {}
                })
                // Removing the listener inside its own callback keeps a repeated ready event from
                // adding a second fullscreen listener and a second `youtubePlayerListener`.
                binding.mYtPlayerView.removeYouTubePlayerListener(this)
                ytPlayer.addListener(youtubePlayerListener)
                // The id is nullable; without one the player is prepared but nothing is cued.
                if (videoId != null) {
                    cueVideoAndHideControls(videoId)
                }
            }
        })
    }

    /**
     * Without asset properties or a view, nothing is loaded. With both width and height the image
     * is sized first, e.g. 1200 by 600 gives an aspect of 2.0. Otherwise the image loads at the
     * view's current size.
     */
    private fun loadImageWithAspect(
        child: PersonalizedWidgetChild?,
        glide: ImageLoaderGlide,
        url: String,
        view: ImageView?
    ) {
        val res = child?.asset?.firstOrNull()?.properties
        if (res == null || view == null) return
        if (res.width != null && res.height != null) {
            val aspect = res.width!!.toFloat() / res.height!!.toFloat()
                // Posting defers the work until the view has been laid out, so
                // `applyAspectAndLoad` reads a real width instead of 0.
                view.post {
                applyAspectAndLoad(view, aspect, glide, url)
            }
        } else {
            glide.loadImage(url, view)
        }
    }

    /**
     * Leaves only `mYtPlayerView` visible and cues the video at 0 seconds, which loads it without
     * starting playback; `ytPlayer` must already be initialized.
     */
    private fun cueVideoAndHideControls(videoId: String) {
        binding.imgvwPlayVideo.visibility = View.GONE
        binding.bannerImage.visibility = View.GONE
        binding.mPlayerView.visibility = View.GONE
        ytPlayer.cueVideo(videoId, 0f)
    }

    /**
     * Chooses on the first asset's type. A missing type becomes an empty string and, like any
     * other value, matches no branch, so the visibilities from the previous bind stay as they
     * were.
     */
    private fun bindAssetMedia(
        child: PersonalizedWidgetChild?,
        glide: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        if (child == null) return

        val assetProperties = child.asset?.firstOrNull()
        val assetType = assetProperties?.type ?: ""

        when (assetType) {
            "video" -> {
                //asset type is video

                //load the image for the button that plays the video
                val playVideoButtonUrl = sharedPreferencesManager.getImageUrl("playVideoImage")
                // The button image comes from a URL stored under the `playVideoImage` key in
                // shared preferences.
                glide.loadImage(playVideoButtonUrl, binding.imgvwPlayVideo)
                binding.imgvwPlayVideo.visibility = View.VISIBLE
                val thumbnailUrl = assetProperties?.properties?.thumbnailUrl.orEmpty()

                //if there is a thumbnail show it
                if(thumbnailUrl.isNotBlank()){
                    loadImageWithAspect(child, glide, thumbnailUrl, binding.bannerImage)

                    binding.mPlayerView.visibility = View.GONE
                    binding.imgvwPlayVideo.visibility = View.VISIBLE
                    binding.bannerImage.visibility = View.VISIBLE
                    // The YouTube view is shown alongside the thumbnail; `cueVideoAndHideControls`
                    // later hides the thumbnail and the button.
                    binding.mYtPlayerView.visibility = View.VISIBLE

                    // `Uri.parse` is given the raw asset URL; `fullScreenClickListener` later
                    // appends the position to it.
                    val mediaUrl = Uri.parse(assetProperties?.url)
                    videoUri = mediaUrl
                    // extracts the YouTube video id from the asset url
                    val youTubeRegex = "((?<=(v|V)/)|(?<=be/)|(?<=(\\?|\\&)v=)|(?<=embed/))([\\w-]++)"
                    // `find` returns only the first match; with no match `videoId` is null.
                    val videoId = youTubeRegex.toRegex()
                        .find(assetProperties?.url.orEmpty())?.value

                    //play the video on click, initializing the player on first use
                    videoId?.let { vid ->
                        binding.imgvwPlayVideo.setOnClickListener {
                            // The first tap builds the player, which cues once ready; later taps
                            // cue directly.
                            if (::ytPlayer.isInitialized) {
                                cueVideoAndHideControls(vid)
                            } else {
                                initYouTubePlayer(vid)
                            }
                        }
                    }
                }
            }

            "image" -> {
                // Hides every video view so a recycled holder that last showed a video now shows
                // only the image.
                binding.mYtPlayerView.visibility = View.GONE
                binding.mPlayerView.visibility = View.GONE
                binding.imgvwPlayVideo.visibility = View.GONE
                binding.bannerImage.visibility = View.VISIBLE
                val imageUrl = assetProperties?.url.orEmpty()
                if (imageUrl.isNotBlank()) {
                    loadImageWithAspect(child, glide, imageUrl, binding.bannerImage)
                }
            }
        }
    }

    /**
     * The steps run in order: media, click handling, then countdown. The countdown view is
     * explicitly shown or hidden on every path.
     */
    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        tag: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        this.basePageInteractor = basePageInteractor
        // Only the first widget item is displayed; further items are ignored.
        val child = item.widgetItems?.firstOrNull()
        bindAssetMedia(child, imageLoader, sharedPreferencesManager)

        // Records tracking data with `itemPosition` fixed at 0, then navigates only when the
        // resolved URL is non-blank.
        binding.root.setOnClickListener { v ->
            App.updateIcidData(
                sectionName = item.designId?.widgetName ?: "",
                sourceName = item.title.orEmpty(),
                widgetPosition = position,
                widgetName = item.title.orEmpty(),
                itemPosition = 0
            )
            val url = IxdaRoUtility.resolveJsonOrDefault(child?.url, child?.targetLink)
            if (url.isNotBlank()) {
                WidgetNavigator.navigate(basePageInteractor, url)
            }
        }

        // The countdown needs `actualItem` to be a `WidgetV2` whose first multimedia entry has
        // both dates non-blank; otherwise the view is hidden.
        val wv2 = item.actualItem as? WidgetV2
        val multimediaDetails = wv2?.multimediaDetails?.firstOrNull()
        val startDateStr = multimediaDetails?.startDate
        val endDateStr = multimediaDetails?.endDate
        if (!startDateStr.isNullOrBlank() && !endDateStr.isNullOrBlank()) {
            val currentDate = Date()
            // Formatting in UTC and parsing back with the same zone yields the same instant with
            // milliseconds dropped, because the pattern has no millisecond field.
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val currentDateUtc = sdf.parse(sdf.format(currentDate))
            val outputSDF = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val currentDateStr = DateUtil.convertDateToString(currentDateUtc, outputSDF)
            // The `?:` fallbacks never apply here, because both dates were checked to be non-blank
            // above.
            var diffStartCurr =
                DateUtil.getDateDifference(multimediaDetails?.startDate ?: currentDateStr, currentDateStr)
            var diffCurrentEnd =
                DateUtil.getDateDifference(currentDateStr, multimediaDetails?.endDate ?: currentDateStr)
            Logger.d("thanos diffrence between start and current - $diffStartCurr && end and current - $diffCurrentEnd")
            // The timer is shown only when both differences are non-negative.
            if (diffStartCurr >= 0 && diffCurrentEnd >= 0) {

                Logger.d("thanos hiding countdownview on line 163")

                // Any exception while reading the end date leaves the timer at 0 instead of
                // failing the bind.
                var diff: Long = try {
                    DateUtil.getTimeInMillis(multimediaDetails?.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                } catch (e: Exception) {
                    0
                }

                // The timer value is set before the timer starts, and the view is set up
                // afterwards.
                countDownCustomView?.setTimer(diff)
                countDownCustomView?.startTimer()
                countDownCustomView?.setupTimerView()

                // Each case below copies the current constraints of `rootLayout`, clears one or
                // two anchors of the timer so it stays pinned to the remaining sides, and applies
                // the result. For example, `LEFTBOTTOM` drops `END` and `TOP`, keeping `START` and
                // `BOTTOM`.
                val constraintSet = ConstraintSet()

                val multimedia = multimediaDetails?.assetDetails
                val assetProperty = multimedia?.properties

                // When no `timerPosition` is given, `RIGHTTOP` is used.
                when (assetProperty?.timerPosition ?: TimerPosition.RIGHTTOP) {
                    TimerPosition.LEFTBOTTOM -> {
                        constraintSet.clone(binding.rootLayout)
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.END
                        )
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(binding.rootLayout)
                    }
                    TimerPosition.LEFTTOP -> {
                        constraintSet.clone(binding.rootLayout)
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.END
                        )
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.applyTo(binding.rootLayout)
                    }
                    TimerPosition.RIGHTBOTTOM -> {
                        constraintSet.clone(binding.rootLayout)
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.START
                        )
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(binding.rootLayout)
                    }
                    TimerPosition.RIGHTTOP -> {
                        constraintSet.clone(binding.rootLayout)
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.START
                        )
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.applyTo(binding.rootLayout)
                    }
                    // Both horizontal anchors are kept, and only `TOP` is dropped.
                    TimerPosition.MIDDLEBOTTOM -> {
                        constraintSet.clone(binding.rootLayout)
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(binding.rootLayout)
                    }
                    // Both horizontal anchors are kept, and only `BOTTOM` is dropped.
                    TimerPosition.MIDDLETOP -> {
                        constraintSet.clone(binding.rootLayout)
                        constraintSet.clear(
                            R.id.countDownCustomView,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.applyTo(binding.rootLayout)
                    }
                    // No constraint is cleared, so the timer keeps the placement the layout
                    // currently gives it.
                    TimerPosition.CENTER -> {}
                }
                countDownCustomView?.visibility = View.VISIBLE
            } else {
                countDownCustomView?.visibility = View.GONE
            }
        } else {
            countDownCustomView?.visibility = View.GONE
        }
    }

    /**
     * The target height is `Utility.computeRatio` of the aspect and the measured width, rounded to
     * the nearest pixel (359.6 becomes 360). It is set only if layout params exist, then a
     * relayout is requested before the image loads.
     */
    private fun applyAspectAndLoad(v: ImageView, aspect: Float, glide: ImageLoaderGlide, url: String) {
        val w = v.width.toFloat()
        val h = Utility.computeRatio(aspect, w)
        v.layoutParams?.height = h.roundToInt()
        v.requestLayout()
        glide.loadImage(url, v)
    }
}
