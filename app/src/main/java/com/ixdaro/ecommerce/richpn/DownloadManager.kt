package com.ixdaro.ecommerce.richpn

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixdaro.android.shared.utility.ExceptionLogger
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the images of rich push notifications. preloadImage downloads an image ahead into the
 * cache; getBitmapFromURL(url, true) answers from the cache only, (url, false) downloads it.
 * Null when the address is blank or the image can't be had.
 */
object DownloadManager {
    private val cache = ConcurrentHashMap<String, Bitmap>()

    @JvmStatic
    fun getBitmapFromURL(url: String?, fromCache: Boolean): Bitmap? {
        if (url.isNullOrBlank()) return null
        cache[url]?.let { return it }
        if (fromCache) return null
        return download(url)?.also { cache[url] = it }
    }

    @JvmStatic
    fun preloadImage(url: String?) {
        getBitmapFromURL(url, false)
    }

    private fun download(url: String): Bitmap? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            null
        }
    }
}
