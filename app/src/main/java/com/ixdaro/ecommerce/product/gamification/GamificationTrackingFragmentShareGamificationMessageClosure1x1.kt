/*
 * Acts as a suspending function value that has Glide load the image at the URL as a bitmap. When
 * the image is ready, the code PNG-encodes it and passes the bytes and the share message to the
 * fragment's WhatsApp share. The caller shares both AtomicReferences with this code: the loaded
 * bitmap is stored in one, and the other must already hold a ShareObject by the time the image
 * arrives.
 */
package com.ixdaro.ecommerce.product.gamification

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixdaro.ecommerce.common.share.ShareObject
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GamificationTrackingFragmentShareGamificationMessageClosure1x1(
    private val fragment: GamificationTrackingFragment,
    private val url: String?,
    private val bitmap: AtomicReference<Bitmap?>,
    private val shareObject: AtomicReference<ShareObject?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loads the image as a bitmap, then shares it as PNG together with the message
        fragment.imageLoaderGlide.glideRequests.asBitmap().load(url?:"")
            .listener(object : RequestListener<Bitmap>{
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, and nothing is shared.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        bitmap.set(resource)
                        val stream = ByteArrayOutputStream()
                        // PNG is lossless, so the quality value 100 is ignored by the encoder.
                        bitmap.get()?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        val shareImage = stream.toByteArray()

                        // Launching in the fragment's lifecycle scope means the share is cancelled
                        // if the fragment is destroyed first.
                        fragment.lifecycleScope.launch {
                            withContext(Dispatchers.Main){
                                // Throws if shareObject is still empty, and a null message is sent
                                // as an empty string.
                                val msg = shareObject.get()!!.bottomSheetConfig.shareMessage
                                fragment.shareImageToWhatsApp(shareImage, msg?:"")
                            }
                        }

                    }
                    return false
                }
            }).submit()
    }
}
