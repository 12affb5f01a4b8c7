/*
 * Suspend block run after an image result: it writes the bitmap to a file through bitmapToFile and
 * passes that file to the fragment.
 */
package com.ixdaro.ecommerce.product.myaccount.editprofile

import android.graphics.Bitmap
import com.ixdaro.ecommerce.common.utility.bitmapToFile
import kotlinx.coroutines.CoroutineScope

internal class EditProfileFragmentOnActivityResultClosure2(
    private val image: Bitmap?,
    private val fragment: EditProfileFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null bitmap stops here with a toast, so no file is written.
        if (image == null) {
            fragment.showInvalidImageToast()
            return
        }
        val file = bitmapToFile(fragment.requireContext(), image)
        fragment.handleSelectedImage(file)
    }
}
