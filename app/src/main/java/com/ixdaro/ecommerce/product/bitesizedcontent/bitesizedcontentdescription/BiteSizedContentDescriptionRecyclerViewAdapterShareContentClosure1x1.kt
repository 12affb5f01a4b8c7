/*
 * Suspending task that downloads an image URL as a bitmap with Glide and publishes it into an
 * AtomicReference shared with the share flow.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class BiteSizedContentDescriptionRecyclerViewAdapterShareContentClosure1x1(
    private val bitmap: AtomicReference<Bitmap?>,
    private val adapter: BiteSizedContentDescriptionRecyclerViewAdapter,
    private val s: String
) : suspend (CoroutineScope) -> Unit {
    // Loads the bitmap synchronously and stores it in the shared reference
    override suspend fun invoke(scope: CoroutineScope) {
        // get() blocks the calling thread until Glide finishes; a failed load throws from get()
        // and leaves the reference unchanged.
        bitmap.set(adapter.imageLoaderGlide.asBitmap().load(s).submit().get())
    }
}
