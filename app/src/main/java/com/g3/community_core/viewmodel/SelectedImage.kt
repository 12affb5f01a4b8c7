package com.g3.community_core.viewmodel

import android.net.Uri
import java.io.File

/** An image picked for a new post; id is its place when it was added. */
data class SelectedImage(val id: Int, val file: File) {
    val uri: Uri get() = Uri.fromFile(file)
}
