/*
 * Loads an image from a content Uri as a Bitmap, turns it upright from its EXIF orientation, and
 * shrinks it so its longest side fits a limit times the caller's scale. loadScaledBitmap opens the
 * Uri twice: once to decode the pixels, and once in getExifRotationMatrix to read the EXIF data.
 * getMaxDimension picks the limit from the API level and total RAM, which getMemTotal reads from
 * /proc/meminfo and caches under a lock. Each in-between bitmap is recycled once a new one
 * replaces it.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel.utility

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.annotation.GuardedBy
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.exifinterface.media.ExifInterface
import com.orhanobut.logger.Logger
import com.renvivel.common.java7.Objects
import java.io.IOException
import java.io.RandomAccessFile
import java.util.regex.Pattern

internal object SdkUtility {
    private val lock = Any()

    @GuardedBy("lock")
    private var memTotalCache: Int? = null

    @Nullable
    private fun getMemTotal(): Int? {
        synchronized(lock) {
            if (memTotalCache == null) {
                try {
                    RandomAccessFile("/proc/meminfo", "r").use { reader ->
                        val line = reader.readLine()
                        // Only the first line of /proc/meminfo is matched, so "MemTotal:   3951200
                        // kB" gives 3951200.
                        val matcher = Pattern.compile("^MemTotal:\\s+(\\d+)\\s+kB$").matcher(line)
                        if (matcher.find() && matcher.groupCount() >= 1) {
                            memTotalCache = Objects.requireNonNull(matcher.group(1)).toInt()
                        }
                    }
                } catch (e: Exception) {
                    Logger.d("Get MemTotal failed", e)
                }
            }
            return memTotalCache
        }
    }

    private fun getMaxDimension(): Int {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                // 1200*2
                2400
            }
            else -> {
                val memTotal = getMemTotal()
                // MemTotal is reported in kB, so this threshold is 3 GB
                when {
                    // Example: 3951200 kB is above 3145728, so the limit is 3200; a null reading
                    // falls back to 2400.
                    memTotal != null && memTotal > 3072 * 1024 -> {
                        // 1600*2
                        3200
                    }
                    else -> {
                        // 1200*2
                        2400
                    }
                }
            }
        }
    }

    private fun getExifRotationMatrix(@NonNull resolver: ContentResolver, uri: Uri?): Matrix {
        // If EXIF can't be read, or the orientation is not one of the three rotations, this stays
        // the identity matrix and the image keeps its decoded orientation.
        val matrix = Matrix()
        try {
            resolver.openInputStream(uri!!).use {
                val rotation =
                    ExifInterface(it!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val degree = when (rotation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                matrix.postRotate(degree.toFloat())
            }
        } catch (e: Throwable) {
            Logger.d("Can't get image EXIF", e)
        }
        return matrix
    }

    @Throws(IOException::class)
    @Nullable
    fun loadScaledBitmap(@NonNull context: Context, uri: Uri?, scale: Float): Bitmap? {
        return context.contentResolver.openInputStream(uri!!).use {
            // If the stream can't be decoded, the whole method returns null instead of throwing.
            var loadedScaledBitmap = BitmapFactory.decodeStream(it) ?: return@use null

            val matrix = getExifRotationMatrix(context.contentResolver, uri)
            val rotatedBitmap = Bitmap.createBitmap(loadedScaledBitmap, 0, 0,
                loadedScaledBitmap.width, loadedScaledBitmap.height, matrix, true)
            // createBitmap may hand back the source itself when no change is needed, so the source
            // is recycled only when a new bitmap was made.
            if (loadedScaledBitmap != rotatedBitmap) {
                loadedScaledBitmap.recycle()
            }
            loadedScaledBitmap = rotatedBitmap

            // Example: a scale of 0.5 on a 2400 limit gives 1200.
            val maxDimension: Float = scale * getMaxDimension().toFloat()
            val largeDimension = loadedScaledBitmap.width.coerceAtLeast(loadedScaledBitmap.height)
            if (largeDimension > maxDimension) {
                // Example: 4000x3000 with a 3200 limit gives a factor of 0.8 and a 3200x2400
                // result, which keeps the aspect ratio. toInt truncates, so a side can come out
                // one pixel short.
                val scaleFactor = maxDimension / largeDimension.toFloat()
                val width = (loadedScaledBitmap.width.toFloat() * scaleFactor).toInt()
                val height = (loadedScaledBitmap.height.toFloat() * scaleFactor).toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(
                    loadedScaledBitmap,
                    width, height, true)
                if (loadedScaledBitmap != scaledBitmap) {
                    loadedScaledBitmap.recycle()
                }
                loadedScaledBitmap = scaledBitmap

            }
            loadedScaledBitmap
        }
    }
}
