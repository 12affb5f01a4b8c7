package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import android.content.Context
import android.net.Uri
import com.ixdaro.ecommerce.common.utility.getFileFromUriViaBitmap

// Uploads the image behind uri and adds its url to the list; null when no file could be made from the uri
suspend fun uploadAttachmentAndAddUrl(
    uri: Uri,
    context: Context,
    attachmentsList: ArrayList<String>,
    viewModel: WriteReviewViewModel,
    fileName: String
): Boolean? {
    // No file from the uri skips the upload and returns null; otherwise the result is whatever the
    // list add reports.
    val path = getFileFromUriViaBitmap(uri, context)
    return path?.let {
        // A failed upload still adds an empty string, so the list keeps one entry per file made
        // from a uri.
        val encodedImage = viewModel.uploadImage(path, fileName)?.original ?: ""
        attachmentsList.add(encodedImage)
    }
}
