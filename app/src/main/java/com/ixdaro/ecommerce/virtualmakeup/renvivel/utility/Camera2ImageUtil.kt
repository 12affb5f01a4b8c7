/*
 * Converts a YUV_420_888 camera Image into one NV21 byte array: the full-resolution Y plane first,
 * then V and U interleaved at half resolution. Each plane is read row by row, starting from its
 * crop offset and honoring its row and pixel strides. Bytes are written with a step of 1 for Y and
 * 2 for chroma.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel.utility

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import com.google.common.base.Preconditions

object Camera2ImageUtil {
    /**
     * Returns byte array in NV21 format from a YUV_420_888 image.
     */
    @JvmStatic
    fun imageToNv21(image: Image): ByteArray {
        // Any other format throws IllegalArgumentException before any buffer is touched.
        Preconditions.checkArgument(image.format == ImageFormat.YUV_420_888, "Unsupported image format " + image.format)
        val crop: Rect = image.getCropRect()
        val width: Int = crop.width()
        val height:Int  = crop.height()
        val planes: Array<Image.Plane> = image.getPlanes()
        // Scratch row sized to the Y plane's stride; it is used when a row must be copied first
        // and then sampled at pixelStride.
        val rowData = ByteArray(planes[0].getRowStride())
        val bitsPerPixel: Int = ImageFormat.getBitsPerPixel(image.getFormat())
        // For this format getBitsPerPixel is 12, so a 640x480 crop needs 12*307200/8 = 460800
        // bytes: 307200 for Y and 153600 for chroma.
        val nv21 = ByteArray(bitsPerPixel * (width * height) / 8)
        var outputOffset = 0
        var outputStride = 1
        for (planeIndex in planes.indices) {
            when (planeIndex) {
                0 -> {
                    outputStride = 1
                    outputOffset = 0
                }
                1 -> {
                    outputStride = 2
                    // U goes to the odd bytes after the Y block and V to the even ones, which
                    // gives NV21's VU order; for 640x480, V starts at 307200 and U at 307201.
                    outputOffset = width * height + 1
                }
                2 -> {
                    outputStride = 2
                    outputOffset = width * height
                }
            }
            val plane: Image.Plane = planes[planeIndex]
            val rowStride: Int = plane.getRowStride()
            val pixelStride: Int = plane.getPixelStride()
            // Chroma planes are subsampled by 2 in both directions, so width, height and crop
            // origin are halved for them.
            val shift = if (planeIndex == 0) 0 else 1
            val widthShifted = width shr shift
            val heightShifted = height shr shift
            plane.getBuffer().position(rowStride * (crop.top shr shift) + pixelStride * (crop.left shr shift))
            for (row in 0 until heightShifted) {
                val length: Int
                // Fast path: a tightly packed Y row is copied with one bulk get.
                if (pixelStride == 1 && outputStride == 1) {
                    length = widthShifted
                    plane.getBuffer().get(nv21, outputOffset, length)
                    outputOffset += length
                } else {
                    // Bytes spanning widthShifted samples spaced pixelStride apart; e.g. 320
                    // samples at stride 2 read 639 bytes, and every second byte is kept.
                    length = (widthShifted - 1) * pixelStride + 1
                    plane.getBuffer().get(rowData, 0, length)
                    for (col in 0 until widthShifted) {
                        nv21[outputOffset] = rowData[col * pixelStride]
                        outputOffset += outputStride
                    }
                }
                // Skips the row padding to reach the next row's start; this is not done after the
                // last row, whose data may end the buffer.
                if (row < heightShifted - 1) {
                    plane.getBuffer().position(plane.getBuffer().position() + rowStride - length)
                }
            }
        }
        return nv21
    }
}
