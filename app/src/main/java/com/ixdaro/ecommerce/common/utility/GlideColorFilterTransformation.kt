/*
 * Tints an image with a single colour for Glide loads. transform draws the source onto a pooled
 * bitmap of the same size through a SRC_ATOP colour filter. The colour therefore covers visible
 * pixels while transparent pixels stay transparent. updateDiskCacheKey and hashCode both derive
 * from the fixed ID string.
 */
package com.ixdaro.ecommerce.common.utility

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideColorFilterTransformation(private val color: Int) : BitmapTransformation() {

    private val VERSION = 1
    private val ID = "jp.wasabeef.glide.transformations.ColorFilterTransformation.$VERSION"
    private val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int,
                           outHeight: Int): Bitmap {

        // The output keeps the source width and height, not outWidth and outHeight. A missing
        // config falls back to ARGB_8888.
        val bitmap = pool.get(toTransform.width, toTransform.height,
            toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // SRC_ATOP keeps each source pixel's alpha and replaces its colour, so the image's shape
        // shows as a solid tint.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideColorFilterTransformation
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    override fun toString(): String {
        return "ColorFilterTransformation(color=$color)"
    }
}
