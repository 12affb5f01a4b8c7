package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View

import com.fentavio.storyly.data.StorylyVodLayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal class ThumbnailLoader(
    private val view: View,
    private val videoLayerView: VideoLayerView,
    private val context: Context
) : Runnable {
    override fun run() {
        // Path thumbnails join the group's base URL and the layer path; every other source uses
        // the full URL as given.
        val dataSource = when (videoLayerView.storylyLayer.thumbnailSource) {
            StorylyVodLayer.ThumbnailSourceType.ThumbnailPath -> {
                videoLayerView.storylyGroupItem.mediaHost + videoLayerView.storylyLayer.thumbnailPath
            }
            else -> videoLayerView.storylyLayer.thumbnailUrl
        }

        // The application context is passed so the request is not bound to this view's context;
        // the fade lasts 100 ms.
        Glide.with(context.applicationContext)
            .load(dataSource).transition(DrawableTransitionOptions.withCrossFade(100))
            .into(videoLayerView.thumbnailView)
    }
}
