package com.ixdaro.ecommerce.common.utility

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Starts (for [requestCode]) a chooser titled [title] offering the gallery and the camera. The
 * camera writes to a new file in the cache dir, shared through the app's FileProvider
 * ("<package>.provider"); that Uri is returned so onActivityResult can fall back to it when the
 * result Intent has no data. Without such a provider only the gallery is offered and null is
 * returned.
 */
fun Fragment.startImagePickerChooser(requestCode: Int, title: String? = null): Uri? {
    val context = context ?: return null
    val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "image/*"
        addCategory(Intent.CATEGORY_OPENABLE)
    }
    val cameraUri: Uri? = runCatching {
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File.createTempFile("picked_", ".jpg", dir)
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }.getOrNull()
    val chooser = Intent.createChooser(galleryIntent, title)
    cameraUri?.let { uri ->
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
    }
    @Suppress("DEPRECATION")
    startActivityForResult(chooser, requestCode)
    return cameraUri
}
