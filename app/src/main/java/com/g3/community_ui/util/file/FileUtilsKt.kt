package com.g3.community_ui.util.file

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import com.g3.community_core.G3CommunityCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Truncates toward zero: 3 at density 2.625 gives 7.
 */
fun Int.dpToPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

fun getFileFromUri(selectedPhotoUri: Uri, context: Context): File {
    val projection = arrayOf(MediaStore.MediaColumns.DATA)
    // Returns File("") when the query gives no cursor or the DATA column is missing.
    context.contentResolver.query(selectedPhotoUri, projection, null, null, null)?.use { cursor ->
        var filePath = ""
        try {
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            filePath = cursor.getString(columnIndex)
            cursor.close()
        } catch (e: IllegalArgumentException) {
            G3CommunityCore.instance.logger.error("", e)
        }
        return File(filePath)
    } ?: return File("")
}

/**
 * Return filename based on G3 string + timestamp + given extension
 */
private fun buildFileName(extension: String = "jpg"): String =
    "G3" + getTimestamp() + ".$extension"

/**
 * Return compression quality based on image size
 */
fun getCompressionQuality(file: File): Int {
    // Integer division floors to whole megabytes: a 2.9 MB file counts as 2 and gets quality 80.
    val fileSize = file.length() / 1024 / 1024
    return if (fileSize <= 1L) {
        100
    } else if (fileSize <= 2L) {
        80
    } else {
        70
    }
}

/**
 * Save image in device
 * Below Android Q: save image into external storage
 */
suspend fun saveImageLegacy(
    context: Context,
    bitmap: Bitmap,
    fileName: String
): Uri? {
    val outputStream = ByteArrayOutputStream()
    val path = MediaStore.Images.Media.insertImage(context.contentResolver,
        bitmap,
        fileName, null)
    return path.toUri()
}

/**
 * Save image in device
 * Android Q and above: save image into pictures directory
*/
@RequiresApi(Build.VERSION_CODES.Q)
suspend fun saveImageScoped(
    context: Context,
    bitmap: Bitmap,
    fileName: String
): Uri? {
    var outputStream: OutputStream? = null
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    // IS_PENDING 1 keeps the entry hidden from other apps until the JPEG bytes are written.
    values.put(MediaStore.MediaColumns.IS_PENDING, 1)
    val contentResolver = context.contentResolver
    val uri: Uri? = contentResolver?.let {
        val insertedUri = it.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        outputStream = insertedUri?.let { returnUri -> it.openOutputStream(returnUri) }
        insertedUri
    }
    outputStream?.use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    }
    // Cleared so that the update below changes only IS_PENDING and leaves the name and path as
    // inserted.
    values.clear()
    if (uri != null) {
        // Runs after the stream is closed by use, so the image is complete when it becomes
        // visible.
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        contentResolver?.update(uri, values, null, null)
    }
    return uri
}

/**
 * Return current timestamp
 */
fun getTimestamp(): String =
    with(Calendar.getInstance()) {
        // Spaces are removed after formatting, giving a 14-digit string.
        return@with SimpleDateFormat(
            "yyyy MM dd hh mm ss",
            Locale.US
        ).format(this.time).replace(" ", "")
    }

/**
 * Save bitmap in external device storage
 * Accessible via Pictures directory
 */
suspend fun saveToExternalStorage(context: Context, uri: Uri): File {
    val appContext = context.applicationContext
    val bitmap = loadBitmap(context, uri)
    val fileName = buildFileName()
    // Version 29 is Q, the first level with RELATIVE_PATH and IS_PENDING.
    val resultUri: Uri? = if (Build.VERSION.SDK_INT < 29) {
        saveImageLegacy(appContext, bitmap, fileName)
    } else {
        saveImageScoped(appContext, bitmap, fileName)
    }
    // Try to retrieve the file if the Uri existed
    return if (resultUri != null) {
        getFileFromUri(resultUri, appContext)
    } else {
        File("")
    }
}

/**
 * Save image to device internal storage
 * 1. Create images directory if missing
 * 2. Create file path whose name is timestamp + file extension
 * 3. Compress bitmap into the app's private file
 * 4. Return absolute path of the file
 */
suspend fun saveToInternalStorage(context: Context, uri: Uri): String {
    val appDir = context.filesDir
    val mediaFile = File("$appDir/images")
    // Create directory for our media
    if (!mediaFile.exists()) {
        mediaFile.mkdir()
    }
    val fileName = buildFileName()
    // mediaFile.parent is filesDir, the same directory openFileOutput writes to, so the returned
    // path names the written file.
    val path = File(mediaFile.parent, fileName)
    val outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
    outputStream.use {
        val bitmap = loadBitmap(context, uri)
        val compressedImageQuality = getCompressionQuality(path)
        bitmap.compress(
            Bitmap.CompressFormat.PNG,
            compressedImageQuality,
            it
        )
    }
    return path.absolutePath
}

suspend fun loadBitmap(context: Context, uri: Uri): Bitmap {
    // ImageDecoder exists only from API 28.
    return if (Build.VERSION.SDK_INT < 28) {
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    } else {
        val source = ImageDecoder.createSource(context.contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    }
}

/**
 * Scale the bitmap down so that its longer side is at most [max], keeping the aspect ratio
 */
suspend fun resizeBitmap(bitmap: Bitmap, max: Int): Bitmap = withContext(Dispatchers.Default) {
    var resizedBitmap = bitmap

    val height = bitmap.height.dpToPx()
    val width = bitmap.width.dpToPx()

    // Sizes are compared after dp-to-px conversion, so max is in pixels. With width 800, height
    // 1600, density 1 and max 1000, the result is 500x1000. A square bitmap is never scaled.
    if (height > width && height > max) {
        val resizedWidth = width.toFloat() / height * max
        return@withContext Bitmap.createScaledBitmap(
            bitmap,
            resizedWidth.toInt(),
            max,
            false
        )
    }
    // Only one branch can apply; if neither side exceeds max, the input bitmap is returned
    // unchanged.
    if (width > height && width > max) {
        val resizedHeight = height.toFloat() / width * max
        resizedBitmap = Bitmap.createScaledBitmap(
            bitmap,
            max,
            resizedHeight.toInt(),
            false
        )
    }
    resizedBitmap
}
