package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs an image for backgrounds: it is scaled down by [SCALE] with filtering and back up to the
 * size Glide asks for, which smooths away detail.
 */
class ImageBlurTransformation(private val context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width / SCALE).coerceAtLeast(1),
            (toTransform.height / SCALE).coerceAtLeast(1),
            true
        )
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is ImageBlurTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val SCALE = 8
        const val ID = "com.ixdaro.ecommerce.common.utility.ImageBlurTransformation"
    }
}
