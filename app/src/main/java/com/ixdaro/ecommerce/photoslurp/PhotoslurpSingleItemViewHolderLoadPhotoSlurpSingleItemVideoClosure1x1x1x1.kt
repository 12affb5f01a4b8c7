/*
 * Listens to a media3 player and, when playback reaches its end, restores the play controls inside
 * the holder's video player view. It loads an image, whose URL comes from shared preferences, into
 * one view and switches a second view to the play drawable.
 */
package com.ixdaro.ecommerce.photoslurp

import android.view.View
import android.widget.ImageView
import androidx.media3.common.Player
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.LayoutSinglePhotoslurpPostBinding
import com.orhanobut.logger.Logger

class PhotoslurpSingleItemViewHolderLoadPhotoSlurpSingleItemVideoClosure1x1x1x1(
    private val binding: LayoutSinglePhotoslurpPostBinding,
    private val imageLoader:ImageLoaderGlide,
    private val sharedPreferencesManager:SharedPreferencesManager
):Player.Listener {

    // Shows the play image and the play icon once the video has ended
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only the ended state is handled, and every other state change does nothing.
        when (playbackState) {
            Player.STATE_ENDED -> {
                Logger.d("inside state_ended")
                // The nullable lookup lets the image load be skipped when that view is not in the
                // layout.
                binding.videoPlayer.findViewById<ImageView?>(R.id.imgPlay)
                    ?.let {
                        imageLoader.loadImage(
                            sharedPreferencesManager.getImageUrl("playVideoImage") ,
                            it
                        )
                    }
                binding.videoPlayer
                    .findViewById<ImageView>(R.id.ivPlayPause).apply {
                        setImageResource(R.drawable.ic_play)
                        visibility = View.VISIBLE
                    }
            }
        }
    }

}
