/*
 * Downloads the image at url as a bitmap and encodes it as PNG, then passes the bytes and the
 * share link to the fragment's WhatsApp share. shareObjectRef must already hold a ShareObject.
 */
package com.ixdaro.ecommerce.product.booking

import android.graphics.Bitmap
import com.ixdaro.ecommerce.common.share.ShareObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference

class OrderConfirmationGameFragmentShareGamificationMessageClosure(
    private val bitmapRef: AtomicReference<Bitmap?>,
    private val fragment: OrderConfirmationGameFragment,
    private val shareObjectRef: AtomicReference<ShareObject?>,
    private val url: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {

            bitmapRef.set(withContext(Dispatchers.IO) {
                // submit().get() blocks until Glide finishes, which is why it runs on the IO
                // dispatcher.
                fragment.imageLoaderGlide.glideRequests.asBitmap().load(url ?: "").submit().get()
            })
        } catch (e: Exception) {
            // Share without an image if it could not be loaded
        }
        val stream = ByteArrayOutputStream()
        // With no bitmap, nothing is written and an empty byte array is shared.
        bitmapRef.get()?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        val shareLink = shareObjectRef.get()!!.bottomSheetConfig.shareUrl
        fragment.shareImageToWhatsapp(byteArray, shareLink ?: "")
    }
}
