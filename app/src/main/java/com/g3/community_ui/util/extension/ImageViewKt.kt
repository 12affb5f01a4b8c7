/*
 * Loads images into an ImageView with Coil: avatars, video thumbnails, and general pictures with
 * placeholders.
 */
package com.g3.community_ui.util.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.g3.community_ui.R

fun ImageView.loadImage(avatar: Any?, circleCrop: Boolean = true) {
    val request = ImageRequest.Builder(this.context).data(avatar).target(this)
    // The default profile drawable serves for both loading and failure, and circle cropping is on
    // unless it is turned off.
    request.error(R.drawable.ic_default_profile)
    request.placeholder(R.drawable.ic_default_profile)
    if (circleCrop) {
        request.transformations(CircleCropTransformation())
    }
    this.context.imageLoader.enqueue(request.build())
}

fun ImageView.loadVideoFrame(data: Any?) {
    // Each call builds a separate loader that has a video frame decoder, leaving the shared
    // context loader unchanged.
    val imageLoader = ImageLoader.Builder(this.context).components {
        add(VideoFrameDecoder.Factory())
    }.build()
    val request = ImageRequest.Builder(this.context).data(data).target(this)
        .videoFrameMillis(1000L)

    imageLoader.enqueue(request.build())
}

fun ImageView.loadImageWithPlaceholder(data: Any?, @DrawableRes placeholder: Int? = null) {
    val request = ImageRequest.Builder(this.context).data(data).target(this)
    request.error(R.drawable.ic_placeholder_square)
    // Only the loading placeholder can be overridden, and Scale.FIT keeps the whole image inside
    // the target.
    request.placeholder(placeholder ?: R.drawable.ic_placeholder_square)
    request.scale(Scale.FIT)
    this.context.imageLoader.enqueue(request.build())
}
