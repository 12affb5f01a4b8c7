/*
 * Shows a list of media in a ViewPager2 with a dot indicator and passes page selections on to a
 * listener. The pager callback is registered once at construction and reads pageChangeCallback on
 * each selection. So the listener can be set before or after setMedia, and with no listener set,
 * selections are ignored. Each call to setMedia builds a new adapter, which replaces the pages
 * rather than updating them.
 */
package com.g3.community_ui.util.customview.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_ui.databinding.MediaSliderCustomViewBinding

class MediaSliderCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = MediaSliderCustomViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var pageChangeCallback: PageChangeCallback? = null

    init {
        binding.mediaViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageChangeCallback?.onPageSelected(position)
            }
        })
    }

    fun setMedia(
        media: List<MediaResponse>,
        position: Int,
        videoPlayerInteractor: VideoPlayerInteractor?,
        postPosition: Int,
        isPostDisplayedInMaximize: Boolean = true,
        mediaInteractor: MediaInteractor? = null
    ) {
        val mediaViewPagerAdapter = MediaViewPagerAdapter(
            videoPlayerInteractor = videoPlayerInteractor,
            postPosition = postPosition,
            fullscreen = isPostDisplayedInMaximize,
            mediaInteractor = mediaInteractor
        )
        binding.mediaViewpager.setAdapter(mediaViewPagerAdapter)
        mediaViewPagerAdapter.submitList(media.toList())
        // Passing false skips the scroll animation, so the slider shows the requested page
        // directly.
        binding.mediaViewpager.setCurrentItem(position, false)
        // Dots are hidden for an empty list or a single item.
        binding.mediaDotSelector.visibility = if (media.size <= 1) View.GONE
        else View.VISIBLE
        binding.mediaDotSelector.attachTo(binding.mediaViewpager)
    }

    fun setPageChangeCallback(listener: PageChangeCallback) {
        this.pageChangeCallback = listener
    }
}
