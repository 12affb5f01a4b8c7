package com.g3.community_ui.screen.base

import android.content.Context
import android.net.Uri
import com.g3.community_ui.util.file.saveToExternalStorage
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class BaseImagePickerFragmentCropImageFileClosure1x1x1(
    private val context: Context,
    private val uri: Uri,
) : suspend (CoroutineScope) -> File {
    /**
     * Returns whatever saveToExternalStorage gives for this uri; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): File = saveToExternalStorage(context, uri)
}
