package com.ixdaro.ecommerce.skinanalyser

import android.graphics.Bitmap

/**
 * Hands the analysed face picture from the skin care screen to the result screen; a bitmap is too
 * large for the result Intent.
 */
object BitmapHolder {
    private var bitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getBitmap(): Bitmap? = bitmap

    fun clearBitmaps() {
        bitmap = null
    }
}
