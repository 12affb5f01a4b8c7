/*
 * Turns a captured JPEG into a bitmap for the caller. It decodes with subsampling, applies the
 * EXIF rotation, and shrinks the longer side to at most 1600 pixels while mirroring horizontally.
 * The result goes to the consumer on the UI thread, and errors thrown by the consumer are logged
 * through the SkinCare instance.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import androidx.exifinterface.media.ExifInterface
import com.renvivel.thirdparty.io.reactivex.functions.Consumer
import java.io.ByteArrayInputStream

class CaptureCallback(
    private val fragment: BasePageFragment,
    private val pictureConsumer: Consumer<Bitmap>
) : Camera.PictureCallback {

    /**
     * The first decode reads only the bounds. inSampleSize is floor(longer side / 1600), so a
     * 4000x3000 JPEG gives 2, while anything under 1600 gives 0, which BitmapFactory treats as 1.
     */
    private fun decodeRotatedBitmap(bs: ByteArray): Bitmap {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bs, 0, bs.size, options)
        options.inJustDecodeBounds = false
        options.inSampleSize = Math.floor(
            (1 / (MAX_IMAGE_SIZE.toFloat() / Math.max(
                options.outWidth,
                options.outHeight
            ))).toDouble()
        ).toInt()

        var bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size, options)
        val matrix = Matrix()
        var rotation =
            0

        try {
            val exif =
                ExifInterface(
                    ByteArrayInputStream(
                        bs
                    )
                )
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
            }
        } catch (e: Throwable) {
            // unreadable EXIF data: keep the default rotation
        }

        matrix.postRotate(rotation.toFloat())
        // The scale is capped at 1, so small images are never enlarged, and the negative x factor
        // mirrors the image. For example, a 2000x1500 decode gets 0.8, so its longest side becomes
        // 1600.
        val scale = MAX_IMAGE_SIZE.toFloat() / Math.max(bitmap.width, bitmap.height)
        matrix.postScale(-1 * if (scale > 1) 1f else scale, if (scale > 1) 1f else scale)
        bitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        return bitmap
    }

    override fun onPictureTaken(data: ByteArray, camera: Camera) {
        camera.stopPreview()
        val bitmap =
            decodeRotatedBitmap(
                data
            )
        fragment.activity?.runOnUiThread {
            try {
                pictureConsumer.accept(bitmap)
            } catch (t: Throwable) {
                fragment.getSkinCareInstance()?.logError("pictureConsumer.accept() throwable=$t")
            }
        }
    }

    companion object {
        private const val MAX_IMAGE_SIZE = 1600
    }
}
