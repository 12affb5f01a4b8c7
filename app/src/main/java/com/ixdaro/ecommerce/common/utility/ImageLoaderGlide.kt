/*
 * Wraps Glide behind one injectable class so that screens can load remote URLs, byte arrays and
 * drawable resources into image views, view backgrounds or bitmaps. Every load except getBitmap
 * goes through a single RequestManager, which is bound to the context given at construction.
 * Several public methods pass their URL through resolveImageUrl, which can rewrite the host on
 * pre-Lollipop devices. Many of them then funnel into the private loadImage, which applies the
 * shared placeholder, an optional center crop and an optional corner radius.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.squareup.picasso.Callback

import java.net.URI
import java.net.URISyntaxException

import javax.inject.Inject

/**
 * Built by dependency injection. The preferences manager is read only by resolveImageUrl.
 */
class ImageLoaderGlide @Inject constructor(private val context: Context,
                                           private val mPrefs: SharedPreferencesManager) {

    /**
     * Created once per instance, so the requests are tied to the lifecycle of the context passed
     * in. An application context lives as long as the process.
     */
    private val requestManager: RequestManager = Glide.with(context)
    /**
     * The same manager as requestManager, exposed so callers can build requests that these helpers
     * do not cover.
     */
    val glideRequests = requestManager

    /**
     * Lazy, so the drawable is inflated on the first load that needs it rather than at
     * construction.
     */
    private val squarePlaceHolder: Drawable? by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_square)
    }

    /**
     * Eight density-independent pixels converted to whole pixels and truncated. For example,
     * density 2.75 gives 22 and density 1.5 gives 12.
     */
    private val defaultCornerRadius: Int by lazy {
        (8 * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Used only by loadCircularImage.
     */
    private val circlePlaceHolder: Drawable? by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_circular)
    }

    /**
     * Cancels any pending load for this view and releases what Glide holds for it. Call it before
     * reusing a recycled view for a different image.
     */
    fun clear(imageView: ImageView) {
        requestManager.clear(imageView)
    }

    // ----------------------------------------------------------------------------------------------------
    // region load from Bytes

    fun loadFromBytes(imgByteArray: ByteArray, imageView: ImageView) {
        // The square placeholder is shown both while loading and when the bytes fail to decode.
        val options = RequestOptions()
            .placeholder(squarePlaceHolder)
            .error(squarePlaceHolder)
        // The bytes are sent straight to Glide without URL resolution. RESOURCE caches only the
        // decoded result on disk.
        requestManager
            .load(imgByteArray)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(options)
            .into(imageView)
    }

    // endregion

    // ----------------------------------------------------------------------------------------------------
    // region loadBlurredImage

    fun loadBlurredImage(imageView: ImageView, url: String) {
        // ALL keeps the original download and the blurred result on disk, so a later unblurred
        // load of the same URL can reuse the source.
        requestManager
            .load(url.resolveImageUrl())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(ImageBlurTransformation(context))
            .into(imageView)
    }

    // endregion

    // ----------------------------------------------------------------------------------------------------
    // region loadCroppedImage

    fun loadCroppedImage(url: String?, imageView: ImageView?, cornerRadius: Int) {
        var requestOptions = RequestOptions()
                .placeholder(squarePlaceHolder)
                .error(squarePlaceHolder)

        // The transforms run in the given order, so the corners are rounded on the frame after
        // cropping. A radius of 12 gives a cropped image with 12px corners, while 0 or any
        // negative value gives the crop alone.
        requestOptions = if (cornerRadius > 0) {
            requestOptions.transform(CenterCrop(), RoundedCorners(cornerRadius))
        } else {
            requestOptions.transform(CenterCrop())
        }

        // A null view makes the whole call do nothing.
        if (imageView != null) {
            requestManager
                .load(url.resolveImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(requestOptions)
                .into(imageView)
        }
    }

    // endregion

    fun loadGif(url: String, imageView: ImageView) {
        // Center crop is set through the manager's default options rather than on this request
        // alone. asBitmap decodes the URL as a single bitmap.
        requestManager
            .applyDefaultRequestOptions(RequestOptions.centerCropTransform())
            .asBitmap()
            .load(url)
            .into(imageView)
    }

    /**
     * Circular only in its placeholder. The image itself goes through loadImage with no crop and
     * no corner radius.
     */
    fun loadCircularImageFromUrl(url: String, imageView: ImageView) {
        loadCircularImage(url, imageView, null)
    }

    /**
     * Same path as loadCroppedImage but without CenterCrop, so only a positive radius adds a
     * transform.
     */
    fun loadImageWithCornerRadius(url: String?, imageView: ImageView?, cornerRadius: Int) {
        var requestOptions = RequestOptions()
            .placeholder(squarePlaceHolder)
            .error(squarePlaceHolder)

        if (cornerRadius > 0) {
            requestOptions = requestOptions.transform(RoundedCorners(cornerRadius))
        }

        if (imageView != null) {
            requestManager
                .load(url.resolveImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(requestOptions)
                .into(imageView)
        }
    }

    /**
     * Always uncropped.
     */
    fun loadImageRounded(url: String?, imageView: ImageView?, cornerRadius: Int) {
        loadImageWithRadius(url, imageView, false, cornerRadius)
    }

    /**
     * No corner radius. The callback is handed on to loadImage.
     */
    fun loadImageWithCallback(url: String?, imageView: ImageView?, callback: Callback?, centerCrop: Boolean) {
        loadImage(url, imageView, squarePlaceHolder, callback, centerCrop, 0)
    }

    /**
     * JvmOverloads gives Java callers a two-argument form with centerCrop false.
     */
    @JvmOverloads
    fun loadImageWithOption(url: String?, imageView: ImageView?, centerCrop: Boolean = false) {
        loadImageWithCallback(url, imageView, null, centerCrop)
    }

    /** Called with the URL and view alone, it loads uncropped with 8dp corners. */
    fun loadImageWithRadius(url: String?, imageView: ImageView?, centerCrop: Boolean = false, cornerRadius: Int = defaultCornerRadius) {
        loadImage(url, imageView, squarePlaceHolder, null, centerCrop, cornerRadius = cornerRadius)
    }

    /** The plain load: the square placeholder while loading and on error, no crop, no corners. */
    fun loadImage(url: String?, imageView: ImageView?) {
        loadImage(url, imageView, squarePlaceHolder, null, false, 0)
    }

    /** Loads the image and sets it as the view's background; a blank url does nothing. */
    fun loadBackgroundImage(url: String?, view: View) {
        if (url.isNullOrBlank()) return
        // A CustomTarget with no size loads at the original size. The URL is not passed through
        // resolveImageUrl.
        requestManager.load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            // The background is left as it is when the request is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    fun loadImageWithTint(url: String, imageView: ImageView) {
        // The square drawable serves as placeholder and error image.
        loadTintedImage(url, imageView, squarePlaceHolder)
    }

    // ----------------------------------------------------------------------------------------------------
    // region LoadBitmap

    /** The image at [url] as a bitmap, loaded blocking (call off the main thread); null when it fails. */
    fun getBitmap(context: Context, url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        return try {
            // Uses the context passed in, not the shared manager. get() blocks until the load
            // finishes, and any exception, including a failed load or an interrupt, is turned into
            // null.
            Glide.with(context).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    fun loadBitmap(url: String?, listener: RequestListener<Bitmap>?) {

        // submit has no view target, so the bitmap reaches the caller only through the listener. A
        // null listener means the result is never delivered.
        requestManager
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .load(url.resolveImageUrl())
            .listener(listener)
            .submit()
    }

    // endregion

    // ----------------------------------------------------------------------------------------------------
    // region loadResourceImage

    fun loadResourceImage(resId: Int, imageView: ImageView?) {

        // A null view skips the request.
        if (imageView != null) {
            val options = RequestOptions()
                .placeholder(squarePlaceHolder)
                .error(squarePlaceHolder)
                .centerCrop()
            requestManager
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(options)
                .into(imageView)
        }

    }

    // endregion

    // ----------------------------------------------------------------------------------------------------
    // region loadImageCenterCrop

    fun loadImageCenterCrop(url: String?, imageView: ImageView?, centerCrop: Boolean = false) {

        if (imageView != null) {
            // The URL goes to Glide unresolved and with no placeholder or error drawable.
            var request = requestManager
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

            if (centerCrop) {
                request = request.centerCrop()
            }
            request.into(imageView)
        }
    }

    // endregion

    // ----------------------------------------------------------------------------------------------------
    // region loadNormalImageFromUrlIntoViewBackground

    fun loadNormalImageFromUrlIntoViewBackground(url: String?, view: View?, centerCrop: Boolean = false) {
        if (view != null) {

            // Like loadImageCenterCrop, but the drawable is set as the view's background instead
            // of an ImageView's content.
            var request = requestManager
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

            if (centerCrop) {
                request = request.centerCrop()
            }

            request.into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {

                    view.background = resource
                }
            })
        }
    }

    // endregion

    // ----------------------------------------------------------------------------------------------------
    // region Helper Functions

    // Below Lollipop, images on the configured image host are loaded from the legacy base URL instead.
    private fun String?.resolveImageUrl(): String? {
        // From Lollipop on, the URL is returned exactly as given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return this
        }
        // Parsing a null receiver throws NullPointerException and a malformed string throws
        // URISyntaxException. Both end in the null return at the bottom.
        try {
            val uri = URI(this)
            // When IMAGE_BASE_URL is stored and the URL's host differs from it, ignoring case, the
            // URL is left alone. A null host also compares unequal here. When no base URL is
            // stored, every parseable URL falls through to the rewrite.
            if (this@ImageLoaderGlide.mPrefs.getStringOrDefault("IMAGE_BASE_URL", "").isNotEmpty() && !uri.host.equals(this@ImageLoaderGlide.mPrefs.getStringOrDefault("IMAGE_BASE_URL", ""), true)) {
                return this
            }
            // Rebuilds the URI with the same scheme, path and fragment but with the host set to
            // LEGACY_IMAGE_BASE_URL. This four-argument constructor takes no query, so any query
            // string is dropped.
            return URI(uri.scheme,
                this@ImageLoaderGlide.mPrefs.getStringOrDefault("LEGACY_IMAGE_BASE_URL",""),
                uri.path,
                uri.fragment)
                .toString()
        } catch (e: URISyntaxException) {
        } catch (e: NullPointerException) {
        }
        return null
    }

    private fun loadImage(url: String?, imageView: ImageView?, placeHolderDrawable: Drawable?,
                          callback: Callback?, centerCrop: Boolean, cornerRadius: Int) {

        // producing rounded corners
        var requestOptions = RequestOptions()
            .placeholder(placeHolderDrawable)
            .error(placeHolderDrawable)

        // Any non-zero radius adds RoundedCorners.
        if (cornerRadius != 0) {
            requestOptions = requestOptions.transform(RoundedCorners(cornerRadius))
        }

        // The two branches differ only in whether centerCrop() is added to the options. Both send
        // the resolved URL into the view and do nothing when the view is null.
        if (centerCrop) {
            if (imageView != null) {
                requestManager
                    .load(url.resolveImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(requestOptions.centerCrop())
                    .into(imageView)
            }
        }
        else {
            if (imageView != null) {
                requestManager
                    .load(url.resolveImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(requestOptions)
                    .into(imageView)
            }
        }
    }

    private fun loadTintedImage(url: String?, imageView: ImageView, drawable: Drawable?) {

        // RGB_565 uses two bytes per pixel instead of four and has no alpha channel. The color
        // filter is applied as the request's transform.
        val options = RequestOptions()
            .placeholder(drawable)
            .format(DecodeFormat.PREFER_RGB_565)
            .error(drawable)
            .transform(GlideColorFilterTransformation(0x40000000)) // For overlay color with 25% opacity

        requestManager
            .load(url.resolveImageUrl())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(options)
            .into(imageView)


    }

    private fun loadCircularImage(url: String?, imageView: ImageView?, callback: Callback?) {

        // Goes through the same loadImage path as the square variants, changing only the
        // placeholder.
        loadImage(url, imageView, circlePlaceHolder, callback, false, 0)
    }

    // endregion

}
